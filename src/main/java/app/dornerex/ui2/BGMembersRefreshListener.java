/*
 * Handles a swipe-to-refresh on a BGMembers screen by emptying its category list and nulling the
 * doers, coaches and blockers data, then fetching all three groups again.
 */
package app.dornerex.ui2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.BGMembers;

public final class BGMembersRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  private BGMembers members;

  public BGMembersRefreshListener(BGMembers members) {
    this.members = members;
  }

  @Override
  public final void onRefresh() {
    BGMembers bgMembers = this.members;
    int i = BGMembers.DEFAULT_INDEX;
    bgMembers.getCategories().clear();
    bgMembers.setBlockersData(null);
    bgMembers.setDoersData(null);
    bgMembers.setCoachesData(null);
    // All three fetches pass the same false and true flags, in the order doers, coaches, blockers.
    bgMembers.fetchMembers("doers", false, true);
    bgMembers.fetchMembers("coaches", false, true);
    bgMembers.fetchMembers("blockers", false, true);
  }
}
