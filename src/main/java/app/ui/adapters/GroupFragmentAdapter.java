package app.ui.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class GroupFragmentAdapter extends FragmentPagerAdapter {
    public final String groupId;
    public final String groupName;
    public ArrayList<Fragment> fragmentList;
    public ArrayList<String> fragmentTitleList;

    public GroupFragmentAdapter(FragmentManager fragmentManager, String groupId, String groupName) {
        super(fragmentManager);
        this.groupId = groupId;
        this.groupName = groupName;
        this.fragmentList = new ArrayList();
        this.fragmentTitleList = new ArrayList();
    }

    public GroupFragmentAdapter(FragmentManager fragmentManager) {
        this(fragmentManager, null, null, 6);
    }

    // Bits 2 and 4 of defaultsMask replace groupId and groupName with "".
    public GroupFragmentAdapter(FragmentManager fragmentManager, String groupId, String groupName, int defaultsMask) {
        // Each set bit blanks one value. For example, defaultsMask 6 blanks both, 2 blanks only
        // groupId, and other bits are ignored.
        this(fragmentManager, (defaultsMask & 2) != 0 ? "" : groupId, (defaultsMask & 4) != 0 ? "" : groupName);
    }

    // Number of pages.
    @Override
    public int getCount() {
        return this.fragmentList.size();
    }

    // Tab title of the page at the given position.
    @Override
    public CharSequence getPageTitle(int position) {
        Object obj = this.fragmentTitleList.get(position);
        return (CharSequence) obj;
    }

    // Fragment shown at the given position, given the group as arguments.
    @Override
    public Fragment getItem(int position) {
        Object obj = this.fragmentList.get(position);
        Fragment fragment = (Fragment) obj;
        Bundle arguments = new Bundle();
        arguments.putString("groupId", this.groupId);
        arguments.putString("groupName", this.groupName);
        // Every call replaces the fragment's arguments with a new Bundle holding the same group
        // for every page. Any arguments set on the fragment earlier are lost.
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Add pages only through this method so titles stay aligned with fragments. getCount() counts
     * fragments, and getPageTitle() indexes titles by the same position.
     */
    public final void addFragment(Fragment fragment, String title) {
        this.fragmentList.add(fragment);
        this.fragmentTitleList.add(title);
    }
}
