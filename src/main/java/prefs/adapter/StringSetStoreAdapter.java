package prefs.adapter;

import java.util.Set;

import net.orange_box.storebox.adapters.StoreType;

import store.StoreAdapter;

public class StringSetStoreAdapter implements StoreAdapter {

    @Override
    public final StoreType storeType() {
        return StoreType.STRING_SET;
    }

    @Override
    public Object defaultValue() {
        // The default is null, not an empty set, so callers must handle null.
        return null;
    }

    @Override
    public Object fromStore(Object object) {
        // This is a raw cast, so the set's element types are not checked.
        return (Set) object;
    }

    @Override
    public Object toStore(Object value) {
        return (Set) value;
    }

}
