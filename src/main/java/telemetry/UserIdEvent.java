package telemetry;

/**
 * The user id the app set, and whether reporting it is enabled.
 */
public final class UserIdEvent {
    public String userId;
    public boolean enabled;
}
