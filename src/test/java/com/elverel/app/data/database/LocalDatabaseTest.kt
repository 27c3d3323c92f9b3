/*
 * Exercises the app's database as AppComponent's provider builds it under Robolectric. Two tests
 * write through the company, industry and pulse DAOs and read back through LocalRepo's flows or
 * the DAO. The third writes a version 11 SQLite file first and checks that its user row survives
 * the upgrade. Each test opens its own database and closes it at the end.
 */
package com.elverel.app.data.database

import android.database.sqlite.SQLiteDatabase
import app.di.AppComponent
import com.elverel.app.R
import com.elverel.app.data.model.Industry
import com.elverel.app.data.model.RecommendedCompany
import com.elverel.app.data.model.User
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The migration test writes its file under this name, which must match the file the database
     * provider opens.
     */
    private val name = context.getString(R.string.app_name) + "DB"

    /** The database from AppComponent's provider 0, as the app builds it. */
    private fun open(): ApplicationDatabase =
        AppComponent(ApplicationContextModule(context), null).databaseProvider.get()

    /**
     * For a name N, the domain argument is N + ".com" and the next one is N in lower case. Only
     * the name and the last argument, the list type, vary between calls.
     */
    private fun company(name: String, type: String) =
        RecommendedCompany(0, "$name.com", name.lowercase(), null, null, name, emptyList(), emptyList(), null, null, "12", null, null, type)

    private fun industry(name: String, type: String) =
        Industry(0, true, "sector", false, null, name.lowercase(), null, name, "industry", type)

    @Test
    fun localRepoReadsWhatTheDaosStored() = runBlocking {
        val db = open()
        // All six DAOs come from the same database, so the repository's reads see inserts made
        // straight through db.
        val repo = LocalRepo(db.articleDao(), db.peopleDao(), db.pulseDao(), db.spotlightDao(), db.industryDao(), db.companyDao())
        db.companyDao().insertCompanyRecommendedList(listOf(company("Acme", "recommended"), company("Globex", "recommended")))
        db.companyDao().insertCompanyFollowedList(listOf(company("Initech", "followed")))
        db.industryDao().insertFollowedIndustries(listOf(industry("Banking", "followed"), industry("Retail", "followed")))
        // A new recommended list replaces the old one and leaves the followed companies alone.
        db.companyDao().insertCompanyRecommendedList(listOf(company("Umbrella", "recommended")))

        // Each getAll… call returns a flow, and first() takes its current list.
        assertEquals(listOf("Umbrella"), repo.getAllCompanyRecommended().first().map { it.companyName })
        assertEquals(listOf("Initech"), repo.getAllCompanyFollowed().first().map { it.companyName })
        assertEquals(listOf("Banking", "Retail"), repo.getAllIndustryFollowed().first().map { it.name })
        // Industries were stored only as followed, and the recommended list stays empty, so reads
        // filter on the type column.
        assertTrue(repo.getAllIndustryRecommended().first().isEmpty())
        db.close()
    }

    @Test
    fun userRowIsStoredReadAndCleared() = runBlocking(Dispatchers.IO) {
        val db = open()
        val user = User(id = 7, email = "ann@example.com", fullName = "Ann Lee", accessToken = "token-7")
        db.pulseDao().insert(user)
        // single() fails unless exactly one user row exists after the insert.
        val stored = db.pulseDao().getUsers().single()
        assertEquals("ann@example.com", stored.email)
        assertEquals("token-7", stored.accessToken)
        // The empty list that follows shows clearUsers removed every user row.
        db.pulseDao().clearUsers()
        assertTrue(db.pulseDao().getUsers().isEmpty())
        db.close()
    }

    @Test
    fun version11DatabaseMigratesWithItsUser() = runBlocking(Dispatchers.IO) {
        // getDatabasePath gives the file the provider will open; its folder may not exist yet in a
        // fresh sandbox, so it is created first.
        val file = context.getDatabasePath(name)
        file.parentFile!!.mkdirs()
        // use closes the old database before open(), so the provider finds a closed file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE User (id INTEGER NOT NULL, fullname TEXT NOT NULL, profilepic TEXT NOT NULL, notifyemail TEXT NOT NULL, email TEXT NOT NULL, deviceToken TEXT NOT NULL, promotioncode TEXT NOT NULL, skipOnBoarding INTEGER NOT NULL, active INTEGER NOT NULL, token TEXT NOT NULL, userType TEXT NOT NULL, PRIMARY KEY(id))")
            old.execSQL("INSERT INTO User VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf<Any>(3, "Ann Lee", "", "ann@example.com", "ann@example.com", "device-1", "", 1, 1, "token-3", "premium"))
            // setVersion stores 11 as the file's SQLite user_version, the number compared on open
            // to decide whether to upgrade.
            old.version = 11
        }
        val db = open()
        // After the upgrade the old columns show under other property names: fullname as fullName,
        // token as accessToken, userType as userPlan.
        val user = db.pulseDao().getUsers().single()
        assertEquals("ann@example.com", user.email)
        assertEquals("Ann Lee", user.fullName)
        assertEquals("token-3", user.accessToken)
        assertEquals("premium", user.userPlan)
        db.close()
    }
}
