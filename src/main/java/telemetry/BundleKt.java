package telemetry;

import ed.AppContext;

/**
 * Static helpers the R8 build merged into one class.
 */
public final class BundleKt {

    /**
     * Makes sure the SDK holds the app's context before a system service is read from it.
     */
    public static void prepare() {
        if (AppContext.N == null) {
            throw new IllegalStateException("The SDK has no application context");
        }
    }
}
