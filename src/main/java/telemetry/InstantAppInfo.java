package telemetry;

/**
 * Whether the app runs as an instant app, and its name then.
 */
public final class InstantAppInfo {
    public boolean isInstantApp;
    public String name;
}
