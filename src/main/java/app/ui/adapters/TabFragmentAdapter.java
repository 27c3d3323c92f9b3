package app.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.x_2;

import java.util.ArrayList;

public final class TabFragmentAdapter extends x_2 {
    /**
     * Keep fragmentList and fragmentTitleList the same length and in the same order. c() counts
     * only fragments, so a page without a title throws in d().
     */
    public ArrayList<Fragment> fragmentList = new ArrayList();
    public ArrayList<String> fragmentTitleList = new ArrayList();

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    // Number of pages.
    @Override
    public int c() {
        return fragmentList.size();
    }

    // Tab title of the page at the given position.
    @Override
    public CharSequence d(int position) {
        Object obj = fragmentTitleList.get(position);
        return (CharSequence) obj;
    }

    // Fragment shown at the given position.
    @Override
    public Fragment k(int position) {
        Object obj = fragmentList.get(position);
        return (Fragment) obj;
    }
}
