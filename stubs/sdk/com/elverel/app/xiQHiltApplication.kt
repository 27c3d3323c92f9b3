package com.elverel.app

import android.app.Application
import app.data.dao.UserDao
import app.db.migration.UpdateCallback
import com.elverel.app.data.database.doas.ArticleDao
import com.elverel.app.data.database.doas.CompanyDao
import com.elverel.app.data.database.doas.IndustryDao
import com.elverel.app.data.database.doas.PeopleDao
import com.elverel.app.data.database.doas.SpotlightDao

/**
 * Stand-in, not the app's class: the least of xiQHiltApplication that the network layer and
 * AppComponent (issue 5) need to compile and run. The real class in src/main/java replaces it when
 * the start enters the build (issue 6); delete this file then.
 */
open class xiQHiltApplication : Application() {
    lateinit var userDao: UserDao
    lateinit var articleDao: ArticleDao
    lateinit var companyDao: CompanyDao
    lateinit var industryDao: IndustryDao
    lateinit var peopleDao: PeopleDao
    lateinit var spotlightDao: SpotlightDao
    var updateCallback: UpdateCallback? = null

    // The real class signs the user out here (logoutUnAuthorizedUser).
    fun onForbiddenResponse() {}
}
