/*
 * One binding class serves two layout shapes: snackbar layouts with a single text view, built by
 * bind, and search-result cards, built by the five-view constructor. Fields that a shape lacks
 * stay null, so callers must know which shape they hold before reading cardViewMain,
 * rvSearchResults, tvMore or tvTitle.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

/**
 * Views of the snackbar layouts (layout_red_snackbar, snack_bar_layout_without_action), and of
 * item_search_result (one card per search section).
 */
public final class SnackbarBinding implements ViewBinding {
    public final ViewGroup rootView;
    public final TextView text;
    public CardView cardViewMain;
    public RecyclerView rvSearchResults;
    public TextView tvMore;
    public TextView tvTitle;

    public SnackbarBinding(ViewGroup rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    /**
     * Chains to the two-argument constructor with tvTitle, so text and tvTitle refer to the same
     * view for a search card.
     */
    public SnackbarBinding(ViewGroup rootView, CardView cardViewMain, RecyclerView rvSearchResults, TextView tvMore, TextView tvTitle) {
        this(rootView, tvTitle);
        this.cardViewMain = cardViewMain;
        this.rvSearchResults = rvSearchResults;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }

    public static SnackbarBinding bind(View rootView) {
        TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text));
        }
        // The root must be a LinearLayout here even though the field is typed ViewGroup, and the
        // card fields stay null.
        return new SnackbarBinding((LinearLayout) rootView, text);
    }
}
