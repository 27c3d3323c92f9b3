package app.ui.listeners;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands a dialog's JSON, with the choice the user made, to the action handler that the dialog's
 * opener set.
 */
public final class JsonActionHelper {
    public static volatile Handler handler;

    public interface Handler {
        void onResult(JSONObject result);
    }

    /** A copy of the JSON with the choice under "result". */
    public static JSONObject buildResult(JSONObject json, String choice) {
        try {
            return new JSONObject(json.toString()).put("result", choice);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void execute(JSONObject result) {
        Handler h = handler;
        if (h != null) {
            h.onResult(result);
        }
    }
}
