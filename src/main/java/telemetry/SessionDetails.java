/*
 * Adds session fields under fl.session.* keys to the base frame's JSON.
 */
package telemetry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Frame data with a session's id, elapsed start and end times and state.
 */
public final class SessionDetails extends BaseFrame {

    public final long sessionId;
    public final long startTime;
    public final long endTime;
    public final int state;

    public SessionDetails(long id, long st, long et, int state) {
        this.sessionId = id;
        this.startTime = st;
        this.endTime = et;
        this.state = state;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        final JSONObject ret = super.toJson();
         ret.put("fl.session.id", this.sessionId);
         ret.put("fl.session.elapsed.start.time", this.startTime);

        // The end time is written only when it is not before the start. Start 500 with end 0 omits
        // it, while 500 and 500 still write it.
        if (this.endTime >= this.startTime)
            ret.put("fl.session.elapsed.end.time", this.endTime);

        ret.put("fl.session.id.current.state", this.state);
        return ret;
    }
}
