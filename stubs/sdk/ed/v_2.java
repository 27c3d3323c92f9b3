// Stand-in for Flurry's internal app-context holder (no Flurry SDK is served).
package ed;

import android.content.Context;

public class v_2 {
    public static Context N;

    /** Whether the Flurry SDK can run on this device. */
    public static boolean d() {
        return true;
    }
}
