/*
 * Passes string-set preference values through in both directions by casting to a raw Set.
 */
package prefs.adapter;

import java.util.Set;

import net.orange_box.storebox.adapters.StoreType;

import net.orange_box.storebox.adapters.StoreBoxTypeAdapter;

public class StringSetStoreAdapter implements StoreBoxTypeAdapter {

    @Override
    public final StoreType getStoreType() {
        return StoreType.STRING_SET;
    }

    @Override
    public Object getDefaultValue() {
        // Null is the default, so reading an absent key yields null rather than an empty set, and
        // callers must check for it.
        return null;
    }

    @Override
    public Object adaptFromPreferences(Object object) {
        return (Set) object;
    }

    @Override
    public Object adaptForPreferences(Object value) {
        return (Set) value;
    }

}
