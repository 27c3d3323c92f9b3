package prefs.adapter;

import base.AbstractLongAdapter;

public class LongStoreAdapter extends AbstractLongAdapter {

    @Override
    public Object fromStore(Object object) {
        // This is a cast only: a non-Long throws ClassCastException, and null passes unchanged.
        return (Long) object;
    }

    @Override
    public Object toStore(Object value) {
        return (Long) value;
    }

}
