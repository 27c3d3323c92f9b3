package telemetry;

/**
 * The frame carrying user id data.
 */
public final class PayloadFrame {
    public final UserIdData data;
    public final int kind;

    public PayloadFrame(UserIdData data, int kind) {
        this.data = data;
        this.kind = kind;
    }
}
