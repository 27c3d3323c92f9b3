package telemetry;

import com.flurry.sdk.jo;

/**
 * A frame about the session, wrapping its data; toJson names the frame's type.
 */
public abstract class SessionFrame {
    public final BaseFrame data;

    public SessionFrame(BaseFrame data) {
        this.data = data;
    }

    public abstract jo toJson();
}
