/*
 * Inflates fragment_people_dashboard and looks up three children by id in a fixed order. It builds
 * the binding only when all three are found, and otherwise throws a NullPointerException naming
 * the first missing id. getRoot returns the ConstraintLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elverel.app.R;

public final class PeopleDashboardBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final GifItemBinding progressBar;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public PeopleDashboardBinding(ConstraintLayout root, GifItemBinding progressBar,
                                  TabLayout tabLayout, ViewPager viewPager) {
        this.root = root;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static PeopleDashboardBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root is built without parent layout params and is not
        // attached anywhere; the caller must add getRoot() to a hierarchy itself.
        View root = inflater.inflate(R.layout.fragment_people_dashboard, null, false);
        // id is advanced before each lookup, so on failure it names the first missing view. For
        // example, if tab_layout is absent, the message names tab_layout and viewPager is never
        // checked.
        int id = R.id.progressBar;
        View progressBar = ViewBindings.findChildViewById(root, R.id.progressBar);
        if (progressBar != null) {
            // The progressBar view is passed to GifItemBinding.bind, and the nested binding is
            // stored instead of the raw view.
            GifItemBinding binding = GifItemBinding.bind(progressBar);
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, R.id.tab_layout);
            if (tabLayout != null) {
                id = R.id.viewPager;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(root, R.id.viewPager);
                if (viewPager != null) {
                    // The cast requires the layout root to be a ConstraintLayout; any other root
                    // class fails here with ClassCastException.
                    return new PeopleDashboardBinding((ConstraintLayout) root, binding, tabLayout, viewPager);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
