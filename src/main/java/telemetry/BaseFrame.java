/*
 * Base JSON serialization: subclasses call super.toJson() and add their fields to the object
 * holding fl.frame.version.
 */
package telemetry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base frame for all frames
 */
public abstract class BaseFrame {

    public int version = 1;

    public JSONObject toJson() throws JSONException {
        JSONObject ret = new JSONObject();
        ret.put("fl.frame.version", version);
        return ret;
    }
}
