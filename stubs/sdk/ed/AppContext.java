// Stands in for the Flurry SDK's holder of the application context (obfuscated; no Flurry version is served).
package ed;

import android.content.Context;

public final class AppContext {
    /** The application context, set when the SDK starts. */
    public static Context N;
}
