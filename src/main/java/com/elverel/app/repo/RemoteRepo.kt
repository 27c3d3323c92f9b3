/*
 * Exposes each remote call as a flow: a method captures its arguments in a flow block that calls a
 * helper with this repo first, then moves that work onto the IO dispatcher. The helper's argument
 * order often differs from the method's own parameter order, so values are reordered at several
 * call sites. Only uploadAvatar prepares request data before returning, building multipart parts
 * eagerly. Some typed results come from unchecked casts of the flow.
 */
package com.elverel.app.repo

import app.api.ApiService
import com.elverel.app.data.model.AddCompany
import com.elverel.app.data.model.FollowPeople
import com.elverel.app.data.model.SearchModel
import com.elverel.app.data.model.SearchResults
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Each method returns a cold flow, so the request runs only when the result is collected, and
 * again on every collection. flowOn(Dispatchers.IO) moves only the request upstream onto IO, while
 * downstream operators keep the collector's context. Where the declared type is Any?, callers must
 * cast it back to a Flow.
 */
class RemoteRepo : BaseRepo() {

    /**
     * Not a stored field: every read calls getApiService() again.
     */
    val api: ApiService
        get() = getApiService()

    fun getRemoveCompany(companyId: String, companyRemoved: String, feedId: String, personId: String): Any? {
        return flow { getRemoveCompany(this@RemoteRepo, companyId, companyRemoved, feedId, personId) }.flowOn(Dispatchers.IO)
    }

    fun getResendCode(username: String, appName: String, resetCode: String): Any? {
        return flow { getResendCode(this@RemoteRepo, username, appName, resetCode) }.flowOn(Dispatchers.IO)
    }

    fun getResetPassword(login: String, code: String, appName: String): Any? {
        return flow { getResetPassword(this@RemoteRepo, login, code, appName) }.flowOn(Dispatchers.IO)
    }

    fun getSSOAuthCallback(login: String, state: String, code: String, appName: String): Any? {
        // Arguments go in the helper's order, code, state, appName, login, which differs from this
        // method's. A swap of these same-typed Strings would still compile.
        return flow { getSSOAuthCallback(this@RemoteRepo, code, state, appName, login) }.flowOn(Dispatchers.IO)
    }

    fun getSSOLogin(login: String, code: String): Any? {
        return flow { getSSOLogin(this@RemoteRepo, login, code) }.flowOn(Dispatchers.IO)
    }

    fun getSearchContent(feedId: String, personId: String, text: String, term: String, type: String): Any? {
        // Five values after the repo select this getSearchContent overload, and the six in
        // getFeedSearchContent select the other one. Here the helper order is feedId, term,
        // personId, text, type.
        return flow { getSearchContent(this@RemoteRepo, feedId, term, personId, text, type) }.flowOn(Dispatchers.IO)
    }

    /**
     * The cast is unchecked because Flow's type argument is erased, so it cannot fail here. A
     * mismatched element type surfaces only later, when a collected value is used as that type.
     */
    fun getFeedSearchContent(query: String, username: String, appName: String, screenName: String, page: String, type: String): Flow<Response<SearchResults>> {
        // Passing type selects this feed search over the user search above.
        return flow { getSearchContent(this@RemoteRepo, query, username, appName, screenName, page, type) }.flowOn(Dispatchers.IO) as Flow<Response<SearchResults>>
    }

    fun getSearchList(): Flow<Response<SearchModel>> {
        // Same erased cast as the searches: nothing is checked when the flow is built.
        return flow { getSearchList(this@RemoteRepo) }.flowOn(Dispatchers.IO) as Flow<Response<SearchModel>>
    }

    fun getSignUp(login: String, email: String, password: String, username: String, referralCode: String): Any? {
        // referralCode is passed before username, the reverse of this method's parameter order.
        return flow { getSignUp(this@RemoteRepo, login, email, password, referralCode, username) }.flowOn(Dispatchers.IO)
    }

    fun getSocialData(params: HashMap<String, String>): Any? {
        // The map is captured by reference and read only when the flow is collected, so changes
        // the caller makes before collection reach the request.
        return flow { getSocialData(this@RemoteRepo, params) }.flowOn(Dispatchers.IO)
    }

    fun getSpotlightData(): Any? {
        return flow { getSpotlightData(this@RemoteRepo) }.flowOn(Dispatchers.IO)
    }

    fun getSpotlightIntents(): Any? {
        return flow { getSpotlightIntents(this@RemoteRepo) }.flowOn(Dispatchers.IO)
    }

    fun getSpotlightPulse(): Any? {
        return flow { getSpotlightPulse(this@RemoteRepo) }.flowOn(Dispatchers.IO)
    }

    fun getTopEntities(): Any? {
        return flow { getTopEntities(this@RemoteRepo) }.flowOn(Dispatchers.IO)
    }

    fun getUserOnBoarding(email: String, postcode: String): Any? {
        return flow { getUserOnBoarding(this@RemoteRepo, email, postcode) }.flowOn(Dispatchers.IO)
    }

    fun getUserVerify(appName: String, login: String, verificationId: String, code: String): Any? {
        return flow { getUserVerify(this@RemoteRepo, appName, login, verificationId, code) }.flowOn(Dispatchers.IO)
    }

    fun removeFeedCompany(params: HashMap<String, String>): Flow<Response<AddCompany>> {
        return flow { removeCompany(this@RemoteRepo, params) }.flowOn(Dispatchers.IO) as Flow<Response<AddCompany>>
    }

    /**
     * Parts are built eagerly, so a null username, appName, file or MIME type throws
     * NullPointerException from this call before any flow is returned. An unparseable MIME type
     * gives a null media type, and the file part is then sent without one.
     */
    fun uploadAvatar(username: String?, appName: String?, profilepic: File?, mimeType: String?): Any? {
        // Create file part
        val fileRequestBody: RequestBody = profilepic!!.asRequestBody(mimeType!!.toMediaTypeOrNull())
        // The file is read when the request body is written, not here, so it must still exist when
        // the returned flow is collected. The part is named profilepic and carries the file's own
        // name.
        val filePart: MultipartBody.Part = MultipartBody.Part.createFormData("profilepic", profilepic.getName(), fileRequestBody, )

        // Create RequestBody instances for other parameters
        val usernameRequestBody: RequestBody = username!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // Both text parts are labelled with the multipart/form-data media type rather than a plain
        // text type.
        val appNameRequestBody: RequestBody = appName!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())

        // Only the network call is deferred to collection and shifted to IO; everything above ran
        // on the caller's thread.
        return flow { uploadAvatar(this@RemoteRepo, filePart, usernameRequestBody, appNameRequestBody) }.flowOn(Dispatchers.IO)
    }

    fun addRemoveArticle(params: HashMap<String, String>): Any? {
        return flow { addRemoveArticle(this@RemoteRepo, params) }.flowOn(Dispatchers.IO)
    }

    fun followPerson(params: HashMap<String, String>): Flow<Response<FollowPeople>> {
        return flow { followPerson(this@RemoteRepo, params) }.flowOn(Dispatchers.IO)
    }

    fun getAccountActivityAll(params: HashMap<String, String>): Any? {
        return flow { getAccountActivityAll(this@RemoteRepo, params) }.flowOn(Dispatchers.IO)
    }

    fun getUserAddCompany(companyId: String, companyAdded: String, feedId: String, personId: String): Any? {
        // The helper order is companyId, feedId, personId, companyAdded, so companyAdded moves
        // from second to last.
        return flow { getAddCompany(this@RemoteRepo, companyId, feedId, personId, companyAdded) }.flowOn(Dispatchers.IO)
    }

    fun getFeedAddCompany(params: HashMap<String, String>): Flow<Response<AddCompany>> {
        // This uses the same helper name as getUserAddCompany; the map-only argument list selects
        // a different overload.
        return flow { getAddCompany(this@RemoteRepo, params) }.flowOn(Dispatchers.IO) as Flow<Response<AddCompany>>
    }

    fun getAddRemoveFavorite(feedId: String, personId: String, link: String, addRemove: String): Any? {
        // Passed in the helper's order link, addRemove, personId, feedId, nearly the reverse of
        // this method's parameters.
        return flow { getAddRemoveFavorite(this@RemoteRepo, link, addRemove, personId, feedId) }.flowOn(Dispatchers.IO)
    }

    fun getArticleDetails(params: HashMap<String, String>): Any? {
        return flow { getArticleDetails(this@RemoteRepo, params) }.flowOn(Dispatchers.IO)
    }

    fun getChangeSettings(name: String, email: String, profilepic: String, username: String, appName: String, oldPassword: String, newPassword: String, validatePassword: Boolean): Any? {
        return flow { getChangeSettings(this@RemoteRepo, name, email, profilepic, username, appName, oldPassword, newPassword, validatePassword) }.flowOn(Dispatchers.IO)
    }

    fun getCompanyPulse(feedId: String, personId: String): Any? {
        return flow { getCompanyPulse(this@RemoteRepo, feedId, personId) }.flowOn(Dispatchers.IO)
    }

    fun getEditPersonNetwork(personUpdates: List<HashMap<String, String>>, updates: List<String>, personId: String, feedId: String): Any? {
        // personId and feedId move ahead of updates, so the helper receives personUpdates,
        // personId, feedId, updates.
        return flow { getEditPersonNetwork(this@RemoteRepo, personUpdates, personId, feedId, updates) }.flowOn(Dispatchers.IO)
    }

    fun getEmailVerification(login: String, code: String, status: Boolean): Any? {
        return flow { getEmailVerification(this@RemoteRepo, login, code, status) }.flowOn(Dispatchers.IO)
    }

    fun getExtendedCompanySearch(query: String, username: String, appName: String, screenName: String, page: String, type: String): Flow<Response<SearchResults>> {
        // The company and person extended searches take the same six Strings as the feed search
        // but call separate helpers.
        return flow { getExtendedCompanySearch(this@RemoteRepo, query, username, appName, screenName, page, type) }.flowOn(Dispatchers.IO) as Flow<Response<SearchResults>>
    }

    fun getExtendedPersonSearch(query: String, username: String, appName: String, screenName: String, page: String, type: String): Flow<Response<SearchResults>> {
        return flow { getExtendedPersonSearch(this@RemoteRepo, query, username, appName, screenName, page, type) }.flowOn(Dispatchers.IO) as Flow<Response<SearchResults>>
    }

    fun getFavoriteArticles(username: String, appName: String, limit: String): Any? {
        // limit moves to the front of the helper's argument list.
        return flow { getFavoriteArticles(this@RemoteRepo, limit, username, appName) }.flowOn(Dispatchers.IO)
    }

    fun getForgotPassword(username: String, appName: String): Any? {
        return flow { getForgotPassword(this@RemoteRepo, username, appName) }.flowOn(Dispatchers.IO)
    }

    fun getLogin(username: String, password: String, status: Boolean, appName: String): Any? {
        return flow { getLogin(this@RemoteRepo, username, password, status, appName) }.flowOn(Dispatchers.IO)
    }

    fun getLoginPPD(username: String, appName: String, longToken: String, token: String, status: Boolean): Any? {
        // status is passed before token, which swaps the last two parameters.
        return flow { getLoginPPD(this@RemoteRepo, username, appName, longToken, status, token) }.flowOn(Dispatchers.IO)
    }

    fun getLogout(username: String, appName: String): Any? {
        return flow { getLogout(this@RemoteRepo, username, appName) }.flowOn(Dispatchers.IO)
    }

    fun getNewsData(params: HashMap<String, String>): Any? {
        // As with getSocialData, the map is read at collection time, not when this method returns.
        return flow { getNewsData(this@RemoteRepo, params) }.flowOn(Dispatchers.IO)
    }

    fun getProfileLogin(username: String): Any? {
        return flow { getProfileLogin(this@RemoteRepo, username) }.flowOn(Dispatchers.IO)
    }

    fun getReadNotification(id: String, username: String, appName: String, type: String): Any? {
        return flow { getReadNotification(this@RemoteRepo, id, username, appName, type) }.flowOn(Dispatchers.IO)
    }
}
