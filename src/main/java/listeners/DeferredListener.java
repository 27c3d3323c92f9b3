package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elverel.app.R;
import com.elverel.app.ui.dashboard.people.dorneRex.reason.ReasonsBottomSheet;

/** Swipe-to-refresh of the reasons sheet (kind 13): reloads the reasons from page 1. */
public final class DeferredListener implements SwipeRefreshLayout.OnRefreshListener {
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
}
