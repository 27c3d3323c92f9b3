package app.prefs;

/**
 * A store of preferences whose changes reach the listeners registered on it.
 */
public interface PreferenceStore {
}
