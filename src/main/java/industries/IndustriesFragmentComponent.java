package industries;

import com.elverel.app.ui.dashboard.industries.IndustriesFragment;

/**
 * Entry point of the fragment component through which IndustriesFragment is injected.
 */
public interface IndustriesFragmentComponent {
    void injectIndustriesFragment(IndustriesFragment industriesFragment);
}
