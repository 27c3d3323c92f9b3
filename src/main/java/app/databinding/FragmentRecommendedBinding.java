/*
 * Binds the fragment_recommended layout, a RelativeLayout root, to typed fields. inflate inflates
 * with no parent and calls bind. bind looks up four children by id in a loop and casts them into
 * the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

/** Layout fragment_recommended: the recommended-people grid with its empty text and progress view. */
public final class FragmentRecommendedBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView rvPeople;
    @NonNull
    public final TextView noResults;
    @NonNull
    public final GifItemBinding progressBar;

    /**
     * Private, so every instance comes from bind after all four views were found.
     */
    private FragmentRecommendedBinding(RelativeLayout rootView, SwipeRefreshLayout swipeRefreshLayout, RecyclerView rvPeople,
            TextView noResults, GifItemBinding progressBar) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.rvPeople = rvPeople;
        this.noResults = noResults;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the returned root itself.
        return bind(inflater.inflate(R.layout.fragment_recommended, null, false));
    }

    @NonNull
    public static FragmentRecommendedBinding bind(@NonNull View rootView) {
        // Indexes in this array must match the casts below; for instance, index 3 is the include
        // handed to GifItemBinding.bind.
        int[] ids = {R.id.swipeRefreshLayout, R.id.rvPeople, R.id.noResults, R.id.progressBar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The loop throws at the first null, naming that id's resource; no later id is
            // searched.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // A view of an unexpected type makes its cast throw ClassCastException.
        return new FragmentRecommendedBinding((RelativeLayout) rootView, (SwipeRefreshLayout) views[0], (RecyclerView) views[1],
                (TextView) views[2], GifItemBinding.bind(views[3]));
    }
}
