package telemetry;

/**
 * The frame carrying origin attribution data.
 */
public final class OriginAttributeFrame {
    public final OriginAttributeData data;
    public final int version;

    public OriginAttributeFrame(OriginAttributeData data, int version) {
        this.data = data;
        this.version = version;
    }
}
