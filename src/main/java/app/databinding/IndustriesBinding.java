/*
 * Binds the fragment_industries screen. inflate builds it without a parent, finds the tab_layout
 * and viewPager children in that order, and stores them with the ConstraintLayout root. The first
 * id not found ends the search with a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.elverel.app.R;

public final class IndustriesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    public IndustriesBinding(@NonNull ConstraintLayout rootView,
            @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IndustriesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned view is detached and its layout_ attributes are not
        // yet turned into LayoutParams.
        View root = inflater.inflate(R.layout.fragment_industries, null, false);
        int id;
        // A failed lookup breaks here with id holding that view's id, so the message after the
        // block always names the missing view. If tab_layout is absent, viewPager is never
        // searched.
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(root, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws.
            return new IndustriesBinding((ConstraintLayout) root, tabLayout, viewPager);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
