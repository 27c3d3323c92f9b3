package prefs.adapter;

import net.orange_box.storebox.adapters.StoreType;

import store.StoreAdapter;

public class IntegerStoreAdapter implements StoreAdapter {

    @Override
    public final StoreType storeType() {
        return StoreType.INTEGER;
    }

    @Override
    public Object fromStore(Object object) {
        // This is a plain cast: a non-Integer throws ClassCastException, and null passes through.
        return (Integer) object;
    }

    @Override
    public Object toStore(Object value) {
        return (Integer) value;
    }

    @Override
    public Object defaultValue() {
        // The default value is 0.
        return 0;
    }

}
