/*
 * A single callback that hands a PulseFragment instance to its implementer.
 */
package pulse.callback;

import com.elverel.app.ui.dashboard.feed.pulse.PulseFragment;

public interface PulseFragmentCallback {
    public void onPulseFragment(PulseFragment pulseFragment);
}
