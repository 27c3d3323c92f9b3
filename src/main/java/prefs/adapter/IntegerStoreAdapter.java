/*
 * Converts integer preference values in both directions by a plain cast, so stored and returned
 * objects are the same, with 0 as the default.
 */
package prefs.adapter;

import net.orange_box.storebox.adapters.StoreType;

import net.orange_box.storebox.adapters.StoreBoxTypeAdapter;

public class IntegerStoreAdapter implements StoreBoxTypeAdapter {

    @Override
    public final StoreType getStoreType() {
        return StoreType.INTEGER;
    }

    @Override
    public Object adaptFromPreferences(Object object) {
        // A non-Integer object, such as a Long, throws ClassCastException; null passes through.
        return (Integer) object;
    }

    @Override
    public Object adaptForPreferences(Object value) {
        return (Integer) value;
    }

    @Override
    public Object getDefaultValue() {
        return 0;
    }

}
