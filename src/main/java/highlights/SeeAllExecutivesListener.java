/*
 * Stateless click handler, shared through one static instance, that posts a ScrollViewPager event
 * tagged "SeeAllExecutives" on the default EventBus so that subscribers can react to the tap.
 */
package highlights;

import android.view.View;

import com.elverel.app.data.model.ScrollViewPager;
import com.elverel.app.ui.dashboard.company.companyDetails.highlights.CompanyHighlightsFragment;

import org.greenrobot.eventbus.EventBus;

public final class SeeAllExecutivesListener implements View.OnClickListener {
    public static final SeeAllExecutivesListener instance = new SeeAllExecutivesListener();

    @Override
    public final void onClick(View view) {
        int i = CompanyHighlightsFragment.defaultIndex;

        // The clicked view is ignored, so every click posts an identical event.
        EventBus.getDefault().post(new ScrollViewPager("SeeAllExecutives"));
    }
}
