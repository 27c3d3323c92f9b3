/*
 * Builds a typed holder for the views of the fragment_dorne_rex layout. inflate creates the view
 * tree and hands its root to bind. bind looks up nine child views by id, casts each to its widget
 * type and passes them with the root to the constructor. The progressBar child is not stored as a
 * view; it is wrapped by GifItemBinding.bind. A missing child stops bind with a
 * NullPointerException, so a binding returned by bind has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elverel.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Layout fragment_dorne_rex: the views the screen's code reads. */
public final class FragmentDorneRexBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final LinearLayout editLayout;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final TextView noOfGroups;
    @NonNull
    public final TextView noResultFound;
    @NonNull
    public final ProgressBar pbFooter;
    @NonNull
    public final GifItemBinding progressBar;
    @NonNull
    public final RecyclerView rvBuyerGroups;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stores each reference as given and checks nothing. bind passes only views it has found, so
     * bindings made there hold no nulls.
     */
    public FragmentDorneRexBinding(RelativeLayout rootView, LinearLayout editLayout, EditText etSearch, FloatingActionButton fab, TextView noOfGroups, TextView noResultFound, ProgressBar pbFooter, GifItemBinding progressBar, RecyclerView rvBuyerGroups, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.editLayout = editLayout;
        this.etSearch = etSearch;
        this.fab = fab;
        this.noOfGroups = noOfGroups;
        this.noResultFound = noResultFound;
        this.pbFooter = pbFooter;
        this.progressBar = progressBar;
        this.rvBuyerGroups = rvBuyerGroups;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDorneRexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDorneRexBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from the
        // parent without adding the root to it. The root is then added by hand when attachToParent
        // is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_dorne_rex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDorneRexBinding bind(@NonNull View rootView) {
        // The index order here must match the constructor call below. Index 0 is cast to
        // LinearLayout, 6 goes to GifItemBinding.bind and 8 is cast to SwipeRefreshLayout, so
        // reordering one list without the other gives a ClassCastException or a wrongly typed
        // field.
        int[] ids = {R.id.editLayout, R.id.etSearch, R.id.fab, R.id.noOfGroups, R.id.noResultFound, R.id.pbFooter, R.id.progressBar, R.id.rvBuyerGroups, R.id.swipeRefreshLayout};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first id not found, so the message names only that view.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new FragmentDorneRexBinding((RelativeLayout) rootView, (LinearLayout) views[0], (EditText) views[1], (FloatingActionButton) views[2], (TextView) views[3], (TextView) views[4], (ProgressBar) views[5], GifItemBinding.bind(views[6]), (RecyclerView) views[7], (SwipeRefreshLayout) views[8]);
    }
}
