/*
 * Forwards network availability, loss and capability changes to h_2.n with the owner and a null
 * argument. Every one of these events therefore triggers the same call, whichever network changed.
 */
package telemetry;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.flurry.sdk.h_2;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final h_2 owner;

    public NetworkChangeCallback(final h_2 telemetryManager) {
        owner = telemetryManager;
    }

    @Override
    public final void onAvailable(Network network) {
        h_2.n(owner, null);
    }

    @Override
    public final void onLost(Network network) {
        h_2.n(owner, null);
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        h_2.n(owner, null);
    }
}
