/*
 * Converts float preference values in both directions by a plain cast, so stored and returned
 * objects are the same, with 0.0f as the default.
 */
package prefs.adapter;

import net.orange_box.storebox.adapters.StoreType;

import net.orange_box.storebox.adapters.StoreBoxTypeAdapter;

public class FloatStoreAdapter implements StoreBoxTypeAdapter {

    @Override
    public final StoreType getStoreType() {
        return StoreType.FLOAT;
    }

    @Override
    public Object adaptFromPreferences(Object object) {
        // A non-Float object, such as a Double, throws ClassCastException; null passes through.
        return (Float) object;
    }

    @Override
    public Object adaptForPreferences(Object value) {
        return (Float) value;
    }

    @Override
    public Object getDefaultValue() {
        return 0.0f;
    }
}
