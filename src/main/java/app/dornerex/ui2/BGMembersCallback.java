/*
 * Declares one method through which an implementer receives a BGMembers instance.
 */
package app.dornerex.ui2;

import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.BGMembers;

public interface BGMembersCallback {

    public void injectBGMembers(BGMembers bgMembers);
}
