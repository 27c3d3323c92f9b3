package app.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TabFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Keep fragmentList and fragmentTitleList the same length and in the same order. c() counts
     * only fragments, so a page without a title throws in getPageTitle().
     */
    public ArrayList<Fragment> fragmentList = new ArrayList();
    public ArrayList<String> fragmentTitleList = new ArrayList();

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        fragmentTitleList.add(title);
    }

    // Number of pages.
    @Override
    public int getCount() {
        return fragmentList.size();
    }

    // Tab title of the page at the given position.
    @Override
    public CharSequence getPageTitle(int position) {
        Object obj = fragmentTitleList.get(position);
        return (CharSequence) obj;
    }

    // Fragment shown at the given position.
    @Override
    public Fragment getItem(int position) {
        Object obj = fragmentList.get(position);
        return (Fragment) obj;
    }
}
