package telemetry;

/**
 * A frame for the reporter: its data and the frame kind.
 */
public final class Frame {
    public final Object data;
    public final int kind;

    public Frame(Object data, int kind) {
        this.data = data;
        this.kind = kind;
    }
}
