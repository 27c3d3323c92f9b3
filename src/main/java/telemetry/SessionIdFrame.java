/*
 * create builds SessionDetails from four values and wraps it; toJson returns the jo.SESSION_ID
 * constant, not JSON from the details.
 */
package telemetry;

import com.flurry.sdk.jo;

/**
 * Frame carrying session id details.
 */
public final class SessionIdFrame extends SessionFrame {

    public SessionIdFrame(BaseFrame baseFrame) {
        super(baseFrame);
    }

    public static SessionIdFrame create(long id, long start, long end, int state) {
        SessionDetails details = new SessionDetails(id, start, end, state);
        return new SessionIdFrame(details);
    }

    @Override
    public final jo toJson() {
        return jo.SESSION_ID;
    
    }
}
