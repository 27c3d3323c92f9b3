// Stand-in for Flurry's internal logger (no Flurry SDK is served): logs through android.util.Log.
package telemetry;

import android.util.Log;

public class l1_2 {
    /** Logging on. */
    public static boolean w;
    /** Log level. */
    public static int x;

    public static void j(int level, String tag, String message) {
        Log.println(Math.max(level, Log.VERBOSE), tag, message);
    }
}
