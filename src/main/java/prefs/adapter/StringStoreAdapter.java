/*
 * Passes string preference values through unchanged in both directions, leaving store type and
 * default to BaseStringTypeAdapter.
 */
package prefs.adapter;

import net.orange_box.storebox.adapters.base.BaseStringTypeAdapter;

public class StringStoreAdapter extends BaseStringTypeAdapter<String> {

    @Override
    public String adaptFromPreferences(String object) {
        return object;
    }

    @Override
    public String adaptForPreferences(String value) {
        return value;
    }

}
