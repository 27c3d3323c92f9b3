/*
 * Handles the keyboard action of the search field in the search bottom sheet. On the search action
 * it either warns about an empty query, or records the trimmed query in a shared history list
 * capped at three entries and navigates to the search results with the query in a bundle.
 */
package app.ui.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elverel.app.databinding.SearchBottomSheetBinding;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.db.migration.AppUtils;

import com.elverel.app.R;
import com.elverel.app.ui.dashboard.search.SearchBottomSheet;

import java.util.ArrayList;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchBottomSheet searchSheet;

    public SearchEditorActionListener(SearchBottomSheet bottomSheet) {
        this.searchSheet = bottomSheet;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Becomes true for the search action whatever the outcome, which marks the action as
        // consumed; any other action returns false.
        boolean handled = false;
        SearchBottomSheet it = this.searchSheet;
        ArrayList<String> history = SearchBottomSheet.Companion.getSearchResults();
        Intrinsics.checkNotNullParameter(it, "this$0");
        // 3 is the IME search action
        if (actionId == 3) {
            // Whitespace-only input counts as empty, since "  " trims to length 0; handled briefly
            // serves as the empty flag here.
            if (StringsKt.trim(it.getBinding().etSearch.getText().toString()).toString().length() == 0) {
                handled = true;
            }
            if (handled) {
                FragmentActivity requireActivity = it.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                AppUtils.showToast(requireActivity, "Please write something in text field");
            } else {
                Bundle bundle = new Bundle();
                // The newest query goes to index 0 and duplicates are kept; dropping the last
                // element once the size passes 3 keeps the three most recent, so [c,b,a] plus d
                // gives [d,c,b].
                SearchBottomSheet.Companion.getSearchResults().add(0, StringsKt.trim(it.getBinding().etSearch.getText().toString()).toString());
                if (SearchBottomSheet.Companion.getSearchResults().size() > 3) {
                    ArrayList<String> historyList = SearchBottomSheet.Companion.getSearchResults();
                    historyList.remove(historyList.size() - 1);
                }
                bundle.putString("query", StringsKt.trim(it.getBinding().etSearch.getText().toString()).toString());
                // The text is trimmed again and passed under the key "query" with the navigation
                // action.
                NavHostFragment.findNavController(it).navigate(R.id.action_searchBottomSheet_to_searchResultsFragment, bundle, null, null);
            }
            handled = true;
        }
        return handled;
    }
}
