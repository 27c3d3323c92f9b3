/*
 * Static helpers that read and write the private SharedPreferences file FLURRY_SHARED_PREFERENCES
 * through AppContext.N, which must be set before any call. The put and get methods store under
 * "com.flurry.sdk." plus the given key. For example, putInt("count", 3) writes
 * "com.flurry.sdk.count", and getInt2("count", 0) reads it back or returns 0 when it is absent.
 */
package telemetry;

import android.content.SharedPreferences;

import ed.AppContext;

import java.util.Locale;

public final class FlurryPreferences {
    /**
     * Unlike the other helpers, this uses the key as given with no prefix, so removing what
     * putInt("count", 3) wrote takes "com.flurry.sdk.count".
     */
    public static void removeSetting(final String key) {
        final SharedPreferences settings = AppContext.N.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0);
        settings.edit().remove(key).apply();
    }

    public static void putInt(final String key, int value) {
        final SharedPreferences settings = AppContext.N.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0);
        final SharedPreferences.Editor editor = settings.edit();
        final String finalKey = String.format(Locale.US, "com.flurry.sdk.%s", key);
        editor.putInt(finalKey, value);
        // apply writes to disk asynchronously, but later reads in this process already see the new
        // value.
        editor.apply();
    }

    public static void putLong(final String key, long value) {
        final SharedPreferences settings = AppContext.N.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0);
        final SharedPreferences.Editor editor = settings.edit();
        final String finalKey = String.format(Locale.US, "com.flurry.sdk.%s", key);
        editor.putLong(finalKey, value);
        editor.apply();
    }

    public static void putString(final String key, String value) {
        final SharedPreferences settings = AppContext.N.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0);
        final SharedPreferences.Editor editor = settings.edit();
        final String finalKey = String.format(Locale.US, "com.flurry.sdk.%s", key);
        editor.putString(finalKey, value);
        editor.apply();
    }

    /**
     * If a value of another type is stored under the same key, getInt throws ClassCastException
     * instead of returning the default.
     */
    public static int getInt2(final String key, int defaultValue) {
        return AppContext.N.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0)
                .getInt(String.format(Locale.US, "com.flurry.sdk.%s", key), defaultValue);
    }

    public static long getLong2(final String key, long defaultValue) {
        return AppContext.N.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0)
                .getLong(String.format(Locale.US, "com.flurry.sdk.%s", key), defaultValue);
    }

    public static String getString2(final String key, String defaultValue) {
        return AppContext.N.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0)
                .getString(String.format(Locale.US, "com.flurry.sdk.%s", key), defaultValue);
    }
}
