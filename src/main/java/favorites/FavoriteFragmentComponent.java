package favorites;

import com.elverel.app.ui.filter.FilterFragment;

/**
 * Entry point of the fragment component through which FilterFragment is injected.
 */
public interface FavoriteFragmentComponent {
    void injectFilterFragment(FilterFragment filterFragment);
}
