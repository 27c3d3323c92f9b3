package follow

import com.elverel.app.data.model.FollowPeople

/**
 * What a screen hears back from a follow-person request made through CompanyViewModel.followPersonWithNavigator.
 */
interface FollowCallback {
    fun showMessage(message: String)

    fun success(dataPeople: FollowPeople, position: Int, followFlag: Int, isFollow: Boolean)
}
