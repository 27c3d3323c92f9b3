/*
 * Inflates or wraps the member detail background layout: a swipe-refresh list with a footer
 * progress bar, a no-results label, a doers label and a nested gif progress binding. Both inflate
 * overloads end in bind. bind looks up six child ids in order and stops at the first missing one
 * with a NullPointerException naming its resource. Otherwise it casts the views and builds the
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elverel.app.R;

/** Layout layout_bg_member_detail: the views the screen's code reads. */
public final class LayoutBgMemberDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView noResults;
    @NonNull
    public final ProgressBar pbFooter;
    /**
     * Unlike the other fields this is a binding, not a view. bind builds it from the view found
     * under R.id.progressBar.
     */
    @NonNull
    public final GifItemBinding progressBar;
    @NonNull
    public final RecyclerView rvBuyerGroups;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvDoers;

    public LayoutBgMemberDetailBinding(RelativeLayout rootView, TextView noResults, ProgressBar pbFooter, GifItemBinding progressBar, RecyclerView rvBuyerGroups, SwipeRefreshLayout swipeRefreshLayout, TextView tvDoers) {
        this.rootView = rootView;
        this.noResults = noResults;
        this.pbFooter = pbFooter;
        this.progressBar = progressBar;
        this.rvBuyerGroups = rvBuyerGroups;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvDoers = tvDoers;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBgMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBgMemberDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflating, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_bg_member_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBgMemberDetailBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.noResults, R.id.pbFooter, R.id.progressBar, R.id.rvBuyerGroups, R.id.swipeRefreshLayout, R.id.tvDoers};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // views[2] goes through GifItemBinding.bind instead of a cast, so the included layout gets
        // its own typed binding. The other indices follow the ids array; for example,
        // rvBuyerGroups is views[3].
        return new LayoutBgMemberDetailBinding((RelativeLayout) rootView, (TextView) views[0], (ProgressBar) views[1], GifItemBinding.bind(views[2]), (RecyclerView) views[3], (SwipeRefreshLayout) views[4], (TextView) views[5]);
    }
}
