/*
 * Handles the confirm button of a delete dialog for one buyer group. A position of -1 means no
 * group is selected, and nothing happens. Otherwise the group id is read from the fragment's
 * search results while a search is active, or from its full list, and passed to
 * DorneRexFragment.deleteGroup. The position has to index the list that is active when the button
 * is pressed.
 */
package app.dornerex.ui;

import android.content.DialogInterface;

import com.elverel.app.data.model.BuyerGroups;
import com.elverel.app.ui.dashboard.people.dorneRex.DorneRexFragment;

import java.util.ArrayList;

public final class GroupSelectClickListener implements DialogInterface.OnClickListener {
    public final int position;
    public final DorneRexFragment fragment;

    public GroupSelectClickListener(int position, DorneRexFragment fragment) {
        super();

        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int position = this.position;
        DorneRexFragment fragment = this.fragment;
        if (position != -1) {
            ArrayList<BuyerGroups> localList;
            if (fragment.isSearching) {
                localList = fragment.searchResults;
            } else {
                localList = fragment.buyerGroups;
            }

            String groupId = String.valueOf(localList.get(position).getGroupId());

            DorneRexFragment.deleteGroup(fragment, groupId);
        }

    }
}
