package people;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.ui.dashboard.people.peoples.PeoplesFragment;

import app.db.migration.EndlessScrollListener;

/**
 * Loads the next page of followed people when the grid is scrolled to its end, with the shared
 * filters when they are set.
 */
public final class PeopleScrollListener extends EndlessScrollListener {
    public final PeoplesFragment fragment;

    public PeopleScrollListener(PeoplesFragment fragment, RecyclerView.LayoutManager layoutManager) {
        super((LinearLayoutManager) layoutManager);
        this.fragment = fragment;
    }

    // A page that came back empty ends paging until the list is refreshed.
    @Override
    public boolean isLastPage() {
        return fragment.getEmptyResult();
    }

    @Override
    public boolean isLoading() {
        return fragment.isLoading();
    }

    @Override
    public void loadMore() {
        fragment.setLoading(true);
        fragment.getBinding().pbFooter.setVisibility(View.VISIBLE);
        fragment.setPage(fragment.getPage() + 1);
        PeoplesFragment.Companion companion = PeoplesFragment.Companion;
        fragment.fetchPeople(fragment.getPage(), companion.getHasFilters(), fragment.buildFilterIds(companion.getFilters()));
    }
}
