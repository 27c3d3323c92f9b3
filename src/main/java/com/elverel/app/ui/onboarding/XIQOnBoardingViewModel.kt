/*
 * Runs five onboarding network requests and reports each one's progress to the UI as Resource
 * values, with one channel per request. Each method sends Loading, reads the email of the first
 * stored user and collects the repository's flow of Retrofit responses. A successful response
 * whose body has status true becomes Success, status false becomes Error with the body's message,
 * and an unsuccessful response becomes Error with the raw HTTP message. Every method is suspend,
 * so the caller supplies the coroutine. Each channel is a rendezvous channel, so every send waits
 * until the matching flow is being collected.
 */
package com.elverel.app.ui.onboarding

import androidx.lifecycle.ViewModel
import app.db.migration.Resource
import com.elverel.app.data.model.AddCompany
import com.elverel.app.data.model.OnBoarding
import com.elverel.app.data.model.OnBoardingEditPerson
import com.elverel.app.repo.RemoteRepo
import app.data.dao.UserDao
import com.elverel.app.data.model.OnBoardingSearchContent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import retrofit2.Response

/**
 * The user DAO supplies only the email, taken from the first stored user, which every request
 * sends along with its own arguments.
 */
class XIQOnBoardingViewModel(private val repository: RemoteRepo,
                                              val userLocalSource: UserDao) : ViewModel() {


    /**
     * Channel() with no capacity argument is a rendezvous channel, so each send suspends the
     * calling method until a collector takes the value.
     */
    val onBoardingChannel = Channel<Resource<OnBoarding>>()
    /**
     * receiveAsFlow hands each value to just one collector, so two screens collecting the same
     * flow split the values between them rather than both seeing each one.
     */
    val onBoardingFlow = onBoardingChannel.receiveAsFlow()

    val addCompanyChannel = Channel<Resource<AddCompany>>()
    val addCompanyFlow = addCompanyChannel.receiveAsFlow()

    val removeCompanyChannel = Channel<Resource<AddCompany>>()
    val removeCompanyFlow = removeCompanyChannel.receiveAsFlow()

    val editPersonChannel = Channel<Resource<OnBoardingEditPerson>>()
    val editPersonFlow = editPersonChannel.receiveAsFlow()

    val searchContentChannel = Channel<Resource<OnBoardingSearchContent>>()
    val searchContentFlow = searchContentChannel.receiveAsFlow()

    suspend fun getUserOnBoarding(searchTerm:String){
        try {
            // Loading is sent before the user lookup. If the lookup or the request throws, the
            // catch prints the exception and sends an Error after it.
            onBoardingChannel.send(Resource.Loading())
            // With no stored user, indexing [0] throws, and the catch turns that into an Error
            // after the Loading.
            val email = userLocalSource.getUsers()[0].email
            // The cast checks only that the result is a Flow, because the generic types are
            // erased, so a wrong element type fails later, inside collect.
            val result = repository.getUserOnBoarding(email, searchTerm) as Flow<Response<OnBoarding>>
            result.collect{
                if (it.isSuccessful) {
                    // A successful response with a null body sends nothing, so collectors are left
                    // holding Loading.
                    it.body()?.let { body ->
                        if (body.status) {
                            onBoardingChannel.send(Resource.Success(body))
                        } else {
                            // If status is false and message is null, the !! throws a
                            // NullPointerException, which the catch turns into an Error built from
                            // the exception.
                            onBoardingChannel.send(
                                body.message?.let { msg ->
                                    Resource.Error(msg)
                                }!!
                            )
                        }
                    }
                }
                else {
                    // raw() is the underlying OkHttp response, and message is its HTTP status
                    // reason phrase, which may be empty.
                    onBoardingChannel.send(Resource.Error(it.raw().message))
                }
            }
        }
        catch (e:Exception){
            e.printStackTrace()
            // Falls back to toString when the exception carries no message, so the Error text
            // still names the exception class.
            onBoardingChannel.send(Resource.Error(e.message ?: e.toString()))
        }
    }


    suspend fun getAddCompany(companyName:String, companyAddress:String, companyPhone:String){
        try {
            addCompanyChannel.send(Resource.Loading())
            val email = userLocalSource.getUsers()[0].email
            // The email goes third here, between the address and the phone, in the repository
            // call's argument order.
            val result = repository.getUserAddCompany(companyName, companyAddress,email,companyPhone) as Flow<Response<AddCompany>>
            result.collect{
                if (it.isSuccessful) {
                    it.body()?.let { body ->
                        if (body.status) {
                            addCompanyChannel.send(Resource.Success(body))
                        } else {
                            addCompanyChannel.send(
                                body.message?.let { msg ->
                                    Resource.Error(msg)
                                }!!
                            )
                        }
                    }
                }
                else {
                    addCompanyChannel.send(Resource.Error(it.raw().message))
                }
            }
        }
        catch (e:Exception){
            e.printStackTrace()
            addCompanyChannel.send(Resource.Error(e.message ?: e.toString()))
        }
    }

    /**
     * Removal reuses the AddCompany response model and mirrors getAddCompany, except that its
     * catch sends nothing.
     */
    suspend fun getRemoveCompany(companyName:String, companyAddress:String, companyPhone:String){
        try {
            removeCompanyChannel.send(Resource.Loading())
            val email = userLocalSource.getUsers()[0].email
            val result = repository.getRemoveCompany(companyName, companyAddress,email,companyPhone) as Flow<Response<AddCompany>>
            result.collect{
                if (it.isSuccessful) {
                    it.body()?.let { body ->
                        if (body.status) {
                            removeCompanyChannel.send(Resource.Success(body))
                        } else {
                            removeCompanyChannel.send(
                                body.message?.let { msg ->
                                    Resource.Error(msg)
                                }!!
                            )
                        }
                    }
                }
                else {
                    removeCompanyChannel.send(Resource.Error(it.raw().message))
                }
            }
        }
        catch (e:Exception){
            // A thrown exception is only printed here, so collectors see Loading with no later
            // Success or Error.
            e.printStackTrace()
        }
    }

    /**
     * Builds the request body as a single-element list holding one map with the keys type, query
     * and entity_id, plus a single-element list of person ids.
     */
    suspend fun getEditPerson(type:String, query:String, entityId:String, personId:String, searchTerm: String){
        try {
            val list = ArrayList<HashMap<String,String>>()
            val map = HashMap<String, String>()
            map["type"] = type
            map["query"] = query
            map["entity_id"] = entityId
            list.add(map)

            val personList = ArrayList<String>()
            personList.add(personId)

            // Loading is sent only after both lists are built, so Loading always comes before the
            // DAO and network calls.
            editPersonChannel.send(Resource.Loading())
            val email = userLocalSource.getUsers()[0].email
            val result = repository.getEditPersonNetwork(list, personList, email, searchTerm) as Flow<Response<OnBoardingEditPerson>>
            result.collect{
                if (it.isSuccessful) {
                    it.body()?.let { body ->
                        if (body.status) {
                            editPersonChannel.send(Resource.Success(body))
                        } else {
                            editPersonChannel.send(
                                body.message?.let { msg ->
                                    Resource.Error(msg)
                                }!!
                            )
                        }
                    }
                }
                else {
                    editPersonChannel.send(Resource.Error(it.raw().message))
                }
            }
        }
        catch (e:Exception){
            // As in getRemoveCompany, a failure here is printed but never sent to the channel.
            e.printStackTrace()
        }
    }

    suspend fun getSearchContent(query:String, page:String, type:String, entityId:String){
        try {
            searchContentChannel.send(Resource.Loading())
            val email = userLocalSource.getUsers()[0].email
            // The repository takes the email second, between query and page.
            val result = repository.getSearchContent(query,email,page,type, entityId) as Flow<Response<OnBoardingSearchContent>>
            result.collect{
                if (it.isSuccessful) {
                    it.body()?.let { body ->
                        if (body.status) {
                            // The caller passes the page number as entityId and the app name as page.
                            body.page = entityId.toInt()
                            // body.page is set from entityId before Success is sent, so "2" gives
                            // page 2. A non-numeric entityId throws NumberFormatException, which
                            // the catch reports as an Error.
                            searchContentChannel.send(Resource.Success(body))
                        } else {
                            searchContentChannel.send(
                                body.message?.let { msg ->
                                    Resource.Error(msg)
                                }!!
                            )
                        }
                    }
                }
                else {
                    searchContentChannel.send(Resource.Error(it.raw().message))
                }
            }
        }
        catch (e:Exception){
            e.printStackTrace()
            searchContentChannel.send(Resource.Error(e.message ?: e.toString()))
        }
    }
}
