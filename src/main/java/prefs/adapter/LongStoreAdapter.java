/*
 * Passes long preference values through unchanged in both directions, leaving store type and
 * default to BaseLongTypeAdapter.
 */
package prefs.adapter;

import net.orange_box.storebox.adapters.base.BaseLongTypeAdapter;

public class LongStoreAdapter extends BaseLongTypeAdapter<Long> {

    @Override
    public Long adaptFromPreferences(Long object) {
        return object;
    }

    @Override
    public Long adaptForPreferences(Long value) {
        return value;
    }

}
