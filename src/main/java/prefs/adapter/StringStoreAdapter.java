package prefs.adapter;

import base.AbstractStringAdapter;

public class StringStoreAdapter extends AbstractStringAdapter {

    @Override
    public Object fromStore(Object object) {
        // This is a cast only: a non-String throws ClassCastException, and null passes through.
        return (String) object;
    }

    @Override
    public Object toStore(Object value) {
        return (String) value;
    }

}
