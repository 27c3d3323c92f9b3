package prefs.adapter;

import net.orange_box.storebox.adapters.StoreType;

import store.StoreAdapter;

public class FloatStoreAdapter implements StoreAdapter {

    @Override
    public final StoreType storeType() {
        return StoreType.FLOAT;
    }

    @Override
    public Object fromStore(Object object) {
        // This is a plain cast: a non-Float throws ClassCastException, and null passes through.
        return (Float) object;
    }

    @Override
    public Object toStore(Object value) {
        return (Float) value;
    }

    @Override
    public Object defaultValue() {
        // The default value is 0.0f.
        return 0.0f;
    }
}
