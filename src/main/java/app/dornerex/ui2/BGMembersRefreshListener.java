package app.dornerex.ui2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.BGMembers;

public final class BGMembersRefreshListener implements SwipeRefreshLayout.h_2 {

  private BGMembers members;

  public BGMembersRefreshListener(BGMembers members) {
    this.members = members;
  }

  /**
   * Clears the cached categories and all three groups' data before refetching, so no old results
   * remain when the new ones arrive.
   */
  public final void e() {
    BGMembers bgMembers = this.members;
    int i = BGMembers.DEFAULT_INDEX;
    bgMembers.categories.clear();
    bgMembers.blockersData = null;
    bgMembers.doersData = null;
    bgMembers.coachesData = null;
    // The three groups are fetched by separate calls in this order: doers, coaches, then blockers.
    BGMembers.fetchMembers$default(bgMembers, "doers", false, true, 2);
    BGMembers.fetchMembers$default(bgMembers, "coaches", false, true, 2);
    BGMembers.fetchMembers$default(bgMembers, "blockers", false, true, 2);
  }
}
