package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.db.migration.AppUtils;

import com.elverel.app.R;
import com.elverel.app.ui.dashboard.company.companyDetails.highlights.CompanyHighlightsFragment;
import com.elverel.app.ui.dashboard.people.dorneRex.reason.ReasonsBottomSheet;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

/**
 * Swipe-to-refresh of the reasons sheet (kind 13): reloads the reasons from page 1. The company link Branch made for
 * a highlights share (kind 8) goes to the share sheet.
 */
public final class DeferredListener implements SwipeRefreshLayout.OnRefreshListener, Branch.BranchLinkCreateListener {
    public final Object owner;
    public final int kind;

    public DeferredListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        ReasonsBottomSheet sheet = (ReasonsBottomSheet) owner;
        sheet.setPage(1);
        sheet.setEndReached(false);
        sheet.requestReasonList(sheet.groupId, sheet.groupName, sheet.personId, "1", sheet.getString(R.string.one_signal_app_name));
    }

    @Override
    public void onLinkCreate(String url, BranchError error) {
        AppUtils.shareText(url, ((CompanyHighlightsFragment) owner).requireContext());
    }
}
