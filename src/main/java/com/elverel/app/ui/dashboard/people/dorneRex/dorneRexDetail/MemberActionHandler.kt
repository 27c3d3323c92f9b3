/*
 * Forwards a member action for one list row to the adapter's memberActionCallback, adding the row
 * position, the item's type and its title as text.
 */
package com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail

import com.elverel.app.data.model.BGMembersData

class MemberActionHandler(
    private val adapter: BGMembersAdapter,
    private val position: Int,
    private val data: BGMembersData
) : (Int, String, String) -> Unit {
    override fun invoke(id: Int, action: String, type: String) {
        adapter.memberActionCallback.invoke(id, position, data.type, data.title.toString(), action, type)
    }
}
