package app.ui.search;

import com.elverel.app.ui.dashboard.search.SearchResultsDetailFragment;

// Interface for handling search results detail
public interface SearchResultsDetailListener {

    // Handles search results detail
    void handleSearchResultsDetail(SearchResultsDetailFragment searchResultsDetailFragment);
}
