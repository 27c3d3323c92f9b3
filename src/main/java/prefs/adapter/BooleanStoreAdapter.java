/*
 * Converts boolean preference values in both directions by a plain cast, so stored and returned
 * objects are the same, with false as the default.
 */
package prefs.adapter;

import net.orange_box.storebox.adapters.StoreType;

import net.orange_box.storebox.adapters.StoreBoxTypeAdapter;

public class BooleanStoreAdapter implements StoreBoxTypeAdapter {

    @Override
    public final StoreType getStoreType() {
        return StoreType.BOOLEAN;
    }

    @Override
    public Object getDefaultValue() {
        return false;
    }

    @Override
    public Object adaptFromPreferences(Object object) {
        // A non-Boolean object throws ClassCastException; null passes through unchanged.
        return (Boolean) object;
    }

    @Override
    public Object adaptForPreferences(Object value) {
        return (Boolean) value;
    }

}
