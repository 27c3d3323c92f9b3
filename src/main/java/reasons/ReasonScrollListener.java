/*
 * Feeds EndlessScrollListener from the sheet's own state: endReached and loading stop further
 * paging, and loadMore asks the sheet for the next page of the same group and person.
 */
package reasons;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.R;
import com.elverel.app.ui.dashboard.people.dorneRex.reason.ReasonsBottomSheet;

import app.db.migration.EndlessScrollListener;

/** Loads the next page of reasons when the sheet's list is scrolled to its end. */
public final class ReasonScrollListener extends EndlessScrollListener {
    public final ReasonsBottomSheet sheet;

    public ReasonScrollListener(ReasonsBottomSheet sheet, RecyclerView.LayoutManager layoutManager) {
        super((LinearLayoutManager) layoutManager);
        this.sheet = sheet;
    }

    @Override
    public boolean isLastPage() {
        return sheet.getEndReached();
    }

    @Override
    public boolean isLoading() {
        return sheet.getLoading();
    }

    @Override
    public void loadMore() {
        // Set before the request so isLoading holds back repeated loadMore calls while this page
        // is in flight.
        sheet.setLoading(true);
        sheet.getBinding().pbFooter.setVisibility(View.VISIBLE);
        // Incremented before the call, so from page 1 the request asks for "2".
        sheet.setPage(sheet.getPage() + 1);
        sheet.requestReasonList(sheet.groupId, sheet.groupName, sheet.personId, String.valueOf(sheet.getPage()),
                sheet.getString(R.string.one_signal_app_name));
    }
}
