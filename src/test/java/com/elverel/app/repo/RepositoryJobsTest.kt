/*
 * Runs PeopleRepo and CompanyRepo requests against a backend from StubBackend under Robolectric.
 * wire connects each repository to the API service and user DAO of one AppComponent. Before every
 * test, signIn sets the API URL property, builds the component, logs in through a RemoteRepo and
 * stores the returned user; tearDown stops the backend. Each test makes one change, such as
 * following a person, adding a note or adding a company, then reads it back through a list
 * request.
 */
package com.elverel.app.repo

import app.di.AppComponent
import com.elverel.app.data.model.UserResponse
import com.elverel.app.xiQHiltApplication
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response
import stubs.StubBackend

/** The people, notes and company repositories against the stand-in, signed in as ada. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class RepositoryJobsTest {
    private lateinit var component: AppComponent

    // As ViewModelComponent wires each repository: the API proxy and the user DAO.
    private fun <T : BaseRepo> wire(repo: T): T = repo.apply {
        // apply returns the repository itself, typed as the caller's T, so PeopleRepo and
        // CompanyRepo methods are usable without a cast.
        apiService = component.apiServiceProvider.get()
        userDao = component.getFavoriteDao()
    }

    @Before
    @Suppress("UNCHECKED_CAST")
    fun signIn() = runBlocking {
        System.setProperty("elverel.api.url", StubBackend.start())
        val app = RuntimeEnvironment.getApplication() as xiQHiltApplication
        component = AppComponent(ApplicationContextModule(app), null)
        val remote = wire(RemoteRepo())
        val reply = (remote.getLogin("ada", "Secret#123", true, "Nimbus") as Flow<Response<UserResponse>>).first()
        withContext(Dispatchers.IO) { remote.userDao.insert(reply.body()!!.response!!) }
    }

    @After
    fun tearDown() = StubBackend.stop()

    // The view models collect these on Dispatchers.IO: the headers read the stored user.
    @Test
    fun aFollowedPersonIsInTheFollowedList() = runBlocking(Dispatchers.IO) {
        val people = wire(PeopleRepo())
        // person_data is a JSON array string of entities to follow; entity_id 105 is the id
        // searched for in the followed list.
        val follow = people.followPerson(hashMapOf("person_data" to """[{"type":"person","query":"Hedy Lamarr","entity_id":"105"}]""")).first()
        assertEquals(true, follow.body()!!.status)
        // The followed people are the members of the reply's first group; any missing level fails
        // the test through !!.
        val followed = people.getFollowedPeople(hashMapOf()).first().body()!!.response!![0].members!!
        assertTrue(followed.any { it.personId == "105" && it.personName == "Hedy Lamarr" })
    }

    @Test
    fun anAddedNoteComesBackFromGetNotes() = runBlocking(Dispatchers.IO) {
        val people = wire(PeopleRepo())
        val added = people.addNote("105", "Met at the expo", "person", "ada@example.com", "Nimbus", null).first()
        assertEquals(true, added.body()!!.status)
        // getNotes takes the same entity id and type as addNote; the new note is the first entry
        // of notesResult.
        val notes = people.getNotes("1", "105", "person", "ada@example.com", "Nimbus").first().body()!!.response.notesResult
        assertEquals("Met at the expo", notes[0].comment!!.text)
    }

    @Test
    fun anAddedCompanyIsInMyAccounts() = runBlocking {
        val companies = wire(CompanyRepo())
        assertEquals(true, companies.getAddCompany(hashMapOf<String, String>("companyId" to "3")).first().body()!!.status)
        val mine = companies.getCompaniesList(hashMapOf<String, String>()).first().body()!!.response!!.companies!!
        // Only id 3 was sent, so the matching company name shows the backend filled in the rest of
        // the record.
        assertTrue(mine.any { it.companyId == "3" && it.companyName == "Cedar Solar" })
    }
}
