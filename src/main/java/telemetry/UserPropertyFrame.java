/*
 * Adds user property id, uptime, key and values entries to the base frame's JSON, set to 0, 0,
 * null and an empty array.
 */
package telemetry;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Frame for a user property.
 */
final public class UserPropertyFrame extends BaseFrame {

    @Override
    public final JSONObject toJson() {
        try {
            final JSONObject ret = super.toJson();
            ret.put("fl.user.property.id", 0);
            ret.put("fl.user.property.uptime", 0L);
            // org.json removes a key that is put with a null value, so no key entry is stored.
            ret.put("fl.user.property.key", null);
            ret.put("fl.user.property.values", new JSONArray());
            // Never completes normally.
            throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable leaves here unwrapped, even a checked one.
        throw (T) thrown;
    }
}
