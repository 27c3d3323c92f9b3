package telemetry;

import android.util.Log;

/**
 * Static helpers the R8 build merged into one class.
 */
public final class ViewBindings {

    /**
     * The SDK's log: level is an android.util.Log priority (2 verbose … 6 error).
     */
    public static void log(int level, String tag, String message) {
        Log.println(level, tag, message);
    }
}
