package telemetry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.flurry.sdk.h_2;

/**
 * Broadcast receiver that notifies its owner on every received broadcast.
 */
public final class SystemEventReceiver extends BroadcastReceiver {
    public final h_2 owner;

    public SystemEventReceiver(final h_2 telemetryManager) {
        owner = telemetryManager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The intent is ignored; any broadcast triggers the same notification with no payload.
        h_2.n(owner, null);
    }
}
