/*
 * Binds the fragment_peoples layout, rooted at a RelativeLayout, to typed fields. inflate inflates
 * without a parent and calls bind. bind collects six children by id in a loop, then casts each
 * into place in the private constructor.
 */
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

/** Layout fragment_peoples: the followed-people grid with its count, empty text and progress views. */
public final class FragmentPeoplesBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView peopleIFollow;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView rvPeople;
    @NonNull
    public final TextView noResults;
    @NonNull
    public final ProgressBar pbFooter;
    @NonNull
    public final GifItemBinding progressBar;

    /**
     * Private, so bind is the only way to build one and every instance has passed its lookups.
     */
    private FragmentPeoplesBinding(RelativeLayout rootView, TextView peopleIFollow, SwipeRefreshLayout swipeRefreshLayout,
            RecyclerView rvPeople, TextView noResults, ProgressBar pbFooter, GifItemBinding progressBar) {
        this.rootView = rootView;
        this.peopleIFollow = peopleIFollow;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.rvPeople = rvPeople;
        this.noResults = noResults;
        this.pbFooter = pbFooter;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPeoplesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must attach the root itself.
        return bind(inflater.inflate(R.layout.fragment_peoples, null, false));
    }

    @NonNull
    public static FragmentPeoplesBinding bind(@NonNull View rootView) {
        // The order of this array fixes the indexes used below: index 0 must be the peopleIFollow
        // TextView and index 5 the included loader. Reordering ids without changing the casts puts
        // views in the wrong fields or throws ClassCastException.
        int[] ids = {R.id.peopleIFollow, R.id.swipeRefreshLayout, R.id.rvPeople, R.id.noResults, R.id.pbFooter, R.id.progressBar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Stops at the first id not found and throws with its resource name; later ids are not
            // searched.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // views[5] is the include's root, which is wrapped by GifItemBinding.bind instead of being
        // cast.
        return new FragmentPeoplesBinding((RelativeLayout) rootView, (TextView) views[0], (SwipeRefreshLayout) views[1],
                (RecyclerView) views[2], (TextView) views[3], (ProgressBar) views[4], GifItemBinding.bind(views[5]));
    }
}
