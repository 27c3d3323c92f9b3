/*
 * Handles the search key on the search field. Input that is blank after trimming shows a toast.
 * Otherwise the fragment switches to search mode, its paging resets to page 1 and
 * loadBuyerGroups(1) is called. Any other editor action returns false, so the default handling
 * still applies.
 */
package app.dornerex.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.elverel.app.ui.dashboard.people.dorneRex.DorneRexFragment;

import app.db.migration.AppUtils;
import androidx.fragment.app.FragmentActivity;
import kotlin.text.StringsKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final DorneRexFragment fragment;

    public SearchEditorActionListener(DorneRexFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        DorneRexFragment fragment = this.fragment;
        boolean refreshInProgress = DorneRexFragment.refreshInProgress;
        boolean handled = false;
        // 3 is the search IME action
        if (actionId == 3) {
            if (StringsKt.trim(fragment.getBinding().etSearch.getText().toString()).toString().length() == 0) {
                FragmentActivity activity = fragment.requireActivity();
                AppUtils.showToast(activity, "Please write something in text field");
            } else {
                // Search state is reset before the load, so a new query starts from page 1 with
                // the end flag cleared.
                fragment.isSearching = true;
                fragment.searchPage = 1;
                fragment.reachedEnd = false;
                fragment.loadBuyerGroups(1);
            }

            // The search action is consumed whether the input was blank or not.
            handled = true;
        }

        return handled;
    }
}
