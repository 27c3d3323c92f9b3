package app.ui.search;

import com.elverel.app.ui.dashboard.search.SearchResultsFragment;

/**
 Interface for handling search results
 */
public interface SearchResultsListener {

    /**
     Handles search results
     @param searchResultsFragment SearchResultsFragment object
     */
    void handleSearchResults(SearchResultsFragment searchResultsFragment);

}
