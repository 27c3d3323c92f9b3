/*
 * Delivers the result of a follow-person request to one of two places. Without a position, each
 * response becomes a Resource on followPersonChannel. With a position, emitToNavigator calls
 * model.iFollowPerson directly and passes the position, index and action values so the receiver
 * can tell which item changed. On both paths, failures carry the HTTP reason phrase.
 */
package com.elverel.app.ui.dashboard.company

import android.util.Log
import app.db.migration.Resource
import com.elverel.app.data.model.FollowPeople
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class FollowPersonCollector(
    private val model: CompanyViewModel,
    // Set when the result goes to model.iFollowPerson rather than to followPersonChannel.
    private val position: Int? = null,
    private val index: Int = 0,
    private val action: Boolean = false
) : FlowCollector<Response<FollowPeople>> {
    override suspend fun emit(value: Response<FollowPeople>) {
        // A non-null position skips the channel path entirely, and index and action are read only
        // on the emitToNavigator path.
        if (position != null) return emitToNavigator(value, position)
        if (value.isSuccessful()) {
            val data = value.body()
            // A successful response without a body is ignored
            if (data != null) {
                Log.e("followPerson", "Success :$data")
                if (data.status) {
                    model.followPersonChannel.send(Resource.Success(data))
                } else {
                    model.followPersonChannel.send(Resource.Error(value.message()))
                }
            }
        } else {
            Log.e("followPerson", "ERROR :" + value.message())
            model.followPersonChannel.send(Resource.Error(value.message()))
        }
    }

    private fun emitToNavigator(value: Response<FollowPeople>, position: Int) {
        if (value.isSuccessful) {
            value.body()?.let { it ->
                Log.e("followPerson", "Success :$it")
                if (it.status) {
                    // The collector's own position overwrites whatever position the body held
                    // before the body is passed to success.
                    it.position = position
                    model.iFollowPerson.success(it, it.position, index, action)
                } else {
                    model.iFollowPerson.showMessage(value.message().toString())
                }

            }
        } else {
            Log.e("followPerson", "ERROR :${value.message()}")
            model.iFollowPerson.showMessage(value.message().toString())
        }

    }
}
