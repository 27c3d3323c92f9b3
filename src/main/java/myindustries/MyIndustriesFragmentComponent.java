package myindustries;

import com.elverel.app.ui.dashboard.industries.myIndusturies.MyIndustriesFragment;

/**
 * Entry point of the fragment component through which MyIndustriesFragment is injected.
 */
public interface MyIndustriesFragmentComponent {
    void injectMyIndustriesFragment(MyIndustriesFragment myIndustriesFragment);
}
