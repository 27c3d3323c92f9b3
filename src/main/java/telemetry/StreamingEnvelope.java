package telemetry;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The streamed frame of one error; sequence numbers the error frames sent.
 */
public final class StreamingEnvelope {
    public static final AtomicInteger sequence = new AtomicInteger(0);

    public final ErrorFrameData data;

    public StreamingEnvelope(ErrorFrameData data) {
        this.data = data;
    }
}
