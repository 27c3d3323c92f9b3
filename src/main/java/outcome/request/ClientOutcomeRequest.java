/*
 * Abstract OutcomeSender that stores the d3_2 client passed in, for its subclasses.
 */
package outcome.request;

import androidx.annotation.NonNull;

import com.onesignal.d3_2;

public abstract class ClientOutcomeRequest implements OutcomeSender {
    public final d3_2 client;

    public ClientOutcomeRequest(@NonNull final d3_2 client) {
        this.client = client;
    }
}
