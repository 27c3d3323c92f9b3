/*
 * Throttles signal-strength callbacks before passing them, with the owner, to h_2.n.
 */
package telemetry;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import com.flurry.sdk.h_2;

public final class SignalStrengthListener extends PhoneStateListener {
    public final h_2 owner;
    public long lastSignalTime;

    /**
     * Creates a new SignalStrengthListener
     */
    public SignalStrengthListener(final h_2 telemetryManager) {
        owner = telemetryManager;
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);

        long currentSignalTime = System.currentTimeMillis();
        // lastSignalTime starts at 0, so the first callback's elapsed value is the full epoch time
        // and it always reports.
        long elapsed = currentSignalTime - lastSignalTime;
        int ignored = h_2.E;

        // Report at most once an hour.
        if (elapsed > 3600000L) {
            // The timestamp moves only when a report is made, so dropped callbacks do not push the
            // next report back.
            lastSignalTime = currentSignalTime;
            h_2.n(owner, signalStrength);
        }
    }
}
