package app.ui.search;

import com.elverel.app.ui.dashboard.search.SearchBottomSheet;

/**
 Interface for handling search bottom sheet
 **/
public interface SearchBottomSheetListener {

    // Handles search bottom sheet
    void handleSearchBottomSheet(SearchBottomSheet searchBottomSheet);

}
