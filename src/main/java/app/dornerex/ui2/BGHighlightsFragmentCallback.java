/*
 * Declares one method through which an implementer receives a BGHighlightsFragment.
 */
package app.dornerex.ui2;

import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.BGHighlightsFragment;

public interface BGHighlightsFragmentCallback {

    public void injectBGHighlights(BGHighlightsFragment bgHighlightsFragment);
}
