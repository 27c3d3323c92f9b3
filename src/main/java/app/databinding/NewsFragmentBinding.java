package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

/**
 * Binding for fragment_news, laid out like SocialFragmentBinding: a RelativeLayout root, a
 * ProgressBar, an included progress layout, a RecyclerView, a SwipeRefreshLayout and a TextView.
 */
public final class NewsFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Bound from the include with id progressBar. Not to be confused with the progressBar field,
     * which is pbFooter.
     */
    @NonNull
    public final ProgressBinding progressInclude;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView emptyView;

    public NewsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull ProgressBinding progressInclude, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView emptyView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.progressInclude = progressInclude;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflated without a parent, so the root's layout_ attributes produce no LayoutParams until
     * the caller attaches it. A missing id throws NullPointerException naming it. Lookups run in
     * the order below and stop at the first miss.
     */
    @NonNull
    public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_news, null, false);
        int id;
        missingId: {
            id = R.id.pbFooter;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBar;
            View progressBar1 = ViewBindings.findChildViewById(root, id);
            if (progressBar1 == null) {
                break missingId;
            }
            // The include root is looked up as a View and wrapped by ProgressBinding.bind.
            ProgressBinding progressInclude = ProgressBinding.bind(progressBar1);

            id = R.id.rvNews;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvNoRecord;
            TextView emptyView = ViewBindings.findChildViewById(root, id);
            if (emptyView == null) {
                break missingId;
            }

            return new NewsFragmentBinding((RelativeLayout) root, progressBar, progressInclude,
                    recyclerView, refreshLayout, emptyView);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
