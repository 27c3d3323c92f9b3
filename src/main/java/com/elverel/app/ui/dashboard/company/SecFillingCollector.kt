/*
 * Turns each Retrofit report response from a flow into a Resource and sends it to the view model's
 * secFillingChannel. A successful response with status true becomes Success, and anything else
 * becomes Error with the HTTP message.
 */
package com.elverel.app.ui.dashboard.company

import android.util.Log
import com.elverel.app.data.model.CompanyReport
import kotlinx.coroutines.flow.FlowCollector
import app.db.migration.Resource
import retrofit2.Response

class SecFillingCollector(
    private val model: CompanyViewModel,
) : FlowCollector<Response<CompanyReport>> {


    override suspend fun emit(value: Response<CompanyReport>) {

        if (value.isSuccessful) {
            val body = value.body()
            // A successful response whose body is null sends nothing, so the channel gets no
            // result for that emission.
            if (body != null) {
                Log.e("followPerson", "Success :$body")
                if (body.status == true)
                    // send suspends while the channel cannot accept the value, which also holds
                    // back the upstream flow.
                    model.secFillingChannel.send(Resource.Success(body))
                else
                    model.secFillingChannel.send(Resource.Error(value.message().toString()))
            }
        } else {
            Log.e("followPerson", "ERROR :${value.message()}")
            model.secFillingChannel.send(Resource.Error(value.message()))

        }
    }

}
