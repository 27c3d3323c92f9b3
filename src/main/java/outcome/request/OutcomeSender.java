/*
 * Declares one send method taking JSON request parameters and an f3_2 response handler.
 */
package outcome.request;

import com.onesignal.f3_2;

import org.json.JSONObject;

public interface OutcomeSender {
    void send(JSONObject jSONObject, f3_2 responseHandler);
}
