package app.dornerex.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.ui.dashboard.people.dorneRex.AddGroupBottomSheet;

import app.db.migration.EndlessScrollListener;

/**
 * Loads the next page of followed people into the add-group sheet when its list is scrolled to the
 * end. While a name filter is typed the filtered list is shown, so no page is requested.
 */
public final class PaginationScrollListener extends EndlessScrollListener {
    public final AddGroupBottomSheet sheet;

    public PaginationScrollListener(AddGroupBottomSheet sheet, RecyclerView.LayoutManager layoutManager) {
        super((LinearLayoutManager) layoutManager);
        this.sheet = sheet;
    }

    @Override
    public boolean isLastPage() {
        return sheet.isEndReached() || sheet.isFiltering();
    }

    @Override
    public boolean isLoading() {
        return sheet.isLoading();
    }

    @Override
    public void loadMore() {
        sheet.setLoading(true);
        sheet.getBinding().pbFooter.setVisibility(View.VISIBLE);
        sheet.setCurrentPage(sheet.getCurrentPage() + 1);
        sheet.loadPage(sheet.getCurrentPage());
    }
}
