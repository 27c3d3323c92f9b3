/*
 * OutcomeSender that passes the path "outcomes/measure" and the request parameters to p3_2.c,
 * together with an s3_2 built from the client and the response handler.
 */
package outcome.request;

import androidx.annotation.NonNull;

import com.onesignal.d3_2;
import com.onesignal.f3_2;
import com.onesignal.p3_2;
import com.onesignal.s3_2;
import com.onesignal.t3_2;

import org.json.JSONObject;

public final class MeasureOutcomeRequest extends ClientOutcomeRequest {
    public MeasureOutcomeRequest(@NonNull final d3_2 client) {
        super(client);
    }

    @Override
    public void send(JSONObject requestParams, @NonNull f3_2 responseHandler) {
        // The client must be a t3_2 instance, or this cast throws ClassCastException.
        t3_2 clientImpl = (t3_2) this.client;
        p3_2.c("outcomes/measure", requestParams, new s3_2(clientImpl, responseHandler));
    }
}
