package com.elverel.app.ui.dashboard.search

import android.util.Log
import androidx.lifecycle.ViewModel
import com.elverel.app.data.model.FollowPeople
import com.elverel.app.data.model.RemoveCompanyModel
import com.elverel.app.data.model.RemoveIndustries
import com.elverel.app.repo.CompanyRepo
import com.elverel.app.repo.RemoteRepo
import com.elverel.app.repo.IndustryAlertRepo
import app.db.migration.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import javax.inject.Inject

@HiltViewModel
class SearchViewModel @Inject constructor(private val companyRepo: CompanyRepo, private val feedRepo: RemoteRepo, private val industryRepo: IndustryAlertRepo) : ViewModel() {


    /**
     * These channels have no buffer, so every send suspends until the UI collects the value.
     * receiveAsFlow gives each value to only one collector.
     */
    private var removeCompanyChannel = Channel<Resource<RemoveCompanyModel>>()
    val removeCompany = removeCompanyChannel.receiveAsFlow()

    private var removeIndustryChannel = Channel<Resource<RemoveIndustries>>()
    val removeIndustryLiveData = removeIndustryChannel.receiveAsFlow()

    private var unfollowPeopleChannel = Channel<Resource<FollowPeople>>()
    val unfollowPerson = unfollowPeopleChannel.receiveAsFlow()

    suspend fun removeCompany(params: HashMap<String,String>,position: Int){
        try {
            removeCompanyChannel.send(Resource.Loading())
                companyRepo.removeCompany(params).collect {
                    if (it.isSuccessful) {
                        // If a successful response has a null body, nothing is sent after Loading,
                        // so the collector stays in the loading state.
                        it.body()?.let { data ->
                            Log.e("Success :", data.toString())
                            // A null status counts as failure, the same as false.
                            if (data.status ==true) {
                                // The list position is stamped on the result so the collector
                                // knows which row to update.
                                data.position = position
                                removeCompanyChannel.send(Resource.Success(data))
                            } else {
                                // Unlike the other calls, this error text comes from the response
                                // body, not the HTTP status message.
                                removeCompanyChannel.send(Resource.Error(data.message))
                            }
                        }
                    } else {
                        Log.e("removeCompany", "ERROR :" + it.message())
                        removeCompanyChannel.send(Resource.Error(it.message()))
                    }

                }
            }catch (e: Exception) {
                // Failures are only printed here. If Loading was already sent, no Error follows
                // it.
                e.printStackTrace()
        }
    }


    suspend fun removeIndustryApi(params: HashMap<String, String>) {
        try {
            removeIndustryChannel.send(Resource.Loading())
            industryRepo.removeIndustry(params).collect {
                if (it.isSuccessful) {
                    it.body()?.let { data ->
                        Log.e("removeIndustryApi", "Success :$data")
                        if (data.status == true) {
                            removeIndustryChannel.send(Resource.Success(data))
                        } else {
                            removeIndustryChannel.send(Resource.Error(it.raw().message))
                        }
                    }
                } else {
                    Log.e("removeIndustryApi", "ERROR :" + it.raw().message)
                    removeIndustryChannel.send(Resource.Error(it.raw().message))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun unfollowPerson(params: HashMap<String, String>,position: Int) {
        try {
            unfollowPeopleChannel.send(Resource.Loading())
            feedRepo.followPerson(params).collect {
                if (it.isSuccessful) {
                    it.body()?.let { data ->
                        Log.e("followPerson", "Success :$data")
                        if (data.status ==true) {
                            data.position = position
                            unfollowPeopleChannel.send(Resource.Success(data))
                        } else {
                            unfollowPeopleChannel.send(Resource.Error(it.raw().message))
                        }
                    }
                } else {
                    Log.e("followPerson", "ERROR :" + it.raw().message)
                    unfollowPeopleChannel.send(Resource.Error(it.raw().message))
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

}
