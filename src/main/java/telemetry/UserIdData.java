package telemetry;

/**
 * Frame data with the user id.
 */
public final class UserIdData {
    public final String userId;
    public final boolean enabled;

    public UserIdData(String userId, boolean enabled) {
        this.userId = userId;
        this.enabled = enabled;
    }
}
