package prefs.adapter;

import net.orange_box.storebox.adapters.StoreType;

import store.StoreAdapter;

public class BooleanStoreAdapter implements StoreAdapter {

    @Override
    public final StoreType storeType() {
        return StoreType.BOOLEAN;
    }

    @Override
    public Object defaultValue() {
        // The default value is false.
        return false;
    }

    @Override
    public Object fromStore(Object object) {
        // This is a plain cast: a non-Boolean throws ClassCastException, and null passes through.
        return (Boolean) object;
    }

    @Override
    public Object toStore(Object value) {
        return (Boolean) value;
    }

}
