/*
 * Decides where the app opens and sends the user there: it keeps the system splash visible while
 * Coroutines reports pending tasks, asks Play for an immediate in-app update, then starts
 * MainActivity, AuthActivity or CustomActivity and finishes itself. onResume routes from intent
 * extras when a "from" extra is present and dispatches on the "type" code; otherwise it routes
 * from the first stored user. The Branch session started in onStart also routes, through
 * branchCallback and handleBranchResponse, by the link's "entity" field. Every route except
 * reset_password first checks whether UserDao returns any users and falls back to AuthActivity
 * when it returns none.
 */
package com.elverel.app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.ui.clicks.SplashActivityBase
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import app.databinding.ActivitySplashBinding
import com.elverel.app.ui.auth.login.LoginFragment
import com.elverel.app.util.Coroutines
import com.elverel.app.xiQHiltApplication
import app.data.dao.UserDao
import io.branch.referral.Branch
import io.branch.referral.Branch.BranchReferralInitListener
import io.branch.referral.BranchError
import javax.inject.Inject
import org.json.JSONObject
import app.data.preferences.Preferences

/**
 * The lint suppression covers the warning about a custom splash activity, because the androidx
 * splash screen is installed in onCreate.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : SplashActivityBase<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    /**
     * Injected DAO; whether getUsers returns a non-empty list is what every route below treats as
     * being signed in.
     */
    @Inject
    lateinit var userDao: UserDao

    @Inject
    lateinit var sessionStore: Preferences
    /**
     * Passed to each startUpdateFlowForResult call, so onActivityResult can tell the update flow's
     * result apart from other results.
     */
    val updateRequestCode = 781

    /**
     * Assigned in onCreate; onResume reads it, which works because the lifecycle always runs
     * onCreate first.
     */
    lateinit var appUpdateManager: AppUpdateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate so the splash theme is swapped
        // correctly.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        // The predicate is re-evaluated before each frame, and the splash stays on screen as long
        // as it returns true.
        splashScreen.setKeepOnScreenCondition {
            Coroutines.hasPendingTasks()
        }

        // Initialize the app update manager
        appUpdateManager = AppUpdateManagerFactory.create(this)

        // Check for updates
        checkForAppUpdate()
    }

    /**
     * Checks if a new app update is available.
     * If available, it starts the update flow.
     */
    private fun checkForAppUpdate() {

        // appUpdateInfo is an asynchronous Task, so this listener runs later; a failed task is
        // ignored and the app continues without updating.
        appUpdateManager.appUpdateInfo.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val appUpdateInfo = task.result

                // Check if an update is available
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // Starting the flow can throw, so the error is logged and routing in onResume
                    // still proceeds.
                    try {
                        // Start the update flow
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            this, // Activity
                            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                            updateRequestCode
                        )
                    } catch (e: Exception) {
                        // Handle exception
                        Log.e("TAG", "Error starting update flow: ${e.message}")
                    }
                }
            }
        }
    }


    /**
     * Runs when the activity is reused for a new launch intent rather than recreated.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Replacing the stored intent makes later reads of intent in onResume and onStart see the
        // new extras and data.
        setIntent(intent)
        // A Branch session is restarted only when the new intent asks for it with the boolean
        // extra set to true; otherwise the session from onStart stays in place.
        if (intent != null && intent.hasExtra("branch_force_new_session") && intent.getBooleanExtra("branch_force_new_session", false)) {
            Branch.sessionBuilder(this).withCallback(branchCallback)
                .reInit()
        }
    }

    /**
     * Hides any open keyboard before the screen resumes, then re-checks the update state and
     * routes the user.
     */
    override fun onResume() {
        try {
            // Failures here are swallowed so that hiding the keyboard can never block the routing
            // below.
            val inputMethodManager = getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager

            // With no focused view the token is null, and the call has nothing to hide.
            inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        } catch (e: Exception) {
        }
        super.onResume()

        // Checks again on every resume, because an immediate update can still be downloading or
        // waiting to install when the user returns.
        appUpdateManager.appUpdateInfo.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val appUpdateInfo = task.result

                // If an update is downloaded but not installed, complete it
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    appUpdateManager.completeUpdate()
                }

                // If an in-progress update is already running, resume the update
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        this, // Activity
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                        updateRequestCode
                    )
                }
            }
        }
        // A "from" extra marks a launch that carries its own destination, such as a notification;
        // without it the normal start-up path runs.
        val bundle = intent.extras
        if (bundle?.getString("from") == null) {
            // The DAO read runs on the IO dispatcher, and every navigation from it is posted back
            // with launchMain.
            Coroutines.launchIo {
                val user = userDao.getUsers()
                // A null or empty user list sends the user to AuthActivity in the else branch
                // below.
                if (user != null && !user.isNullOrEmpty()) {
                    // Only the first stored user is used; any further rows are ignored.
                    val userInner = user.get(0)
                    // A null first entry is treated like having no user and goes to AuthActivity.
                    if (userInner == null) {
                        Coroutines.launchMain {
                            startActivity(Intent(this@SplashActivity, AuthActivity::class.java))
                            finish()
                        }


                    } else {
                        // The fragment itself is never shown here; its bundle, holding the user
                        // under "user_bundle", is what CustomActivity receives.
                        val fragment = LoginFragment()
                        val bundle = Bundle()
                        bundle.putParcelable("user_bundle", userInner)
                        fragment.arguments = bundle
                        // Users who have skipped onboarding go straight to MainActivity; all
                        // others go to CustomActivity with the user bundle.
                        if (userInner!!.skipOnBoarding) {
                            // The Crashlytics user id is set from the email, and any failure is
                            // ignored so it cannot stop navigation.
                            try {
                                (application as xiQHiltApplication).crashlytics.setUserId(userInner.email)
                            }catch (e:Exception){

                            }

                            // finish() removes the splash from the back stack, so pressing back
                            // does not return to it.
                            Coroutines.launchMain {
                                startActivity(
                                    Intent(
                                        this@SplashActivity,
                                        MainActivity::class.java
                                    )
                                )
                                finish()

                            }



                        } else {
                            Coroutines.launchMain {
                                startActivity(
                                    Intent(
                                        this@SplashActivity,
                                        CustomActivity::class.java
                                    ).putExtra("bundle_extras", bundle)
                                )
                                finish()
                            }

                        }
                    }


                } else {

                    Coroutines.launchMain {
                        startActivity(
                            Intent(
                                this@SplashActivity,
                                AuthActivity::class.java
                            )
                        )
                        finish()
                    }
                }
            }


        }else{
            // Dispatches on the "type" extra; any value other than "0", "1" or "2", or a missing
            // type, starts nothing and leaves the splash open.
            Coroutines.launchMain {
                val type = intent.extras?.getString("type")
                type?.let {
                    when (type) {

                        "0" -> {
                            // Inside this IO coroutine the local intent shadows the activity's
                            // intent, so the activity's extras are read through
                            // this@SplashActivity.
                            Coroutines.launchIo {
                                val user = userDao.getUsers()
                                val intent : Intent
                                if (user != null && !user.isNullOrEmpty()) {
                                    // The article id and the "from", "type" and "entity_type"
                                    // extras are passed on to MainActivity or AuthActivity alike,
                                    // so the article can still be opened after sign-in.
                                    val articleId = this@SplashActivity.intent.extras?.getString("articleId")
                                    intent = Intent(
                                        this@SplashActivity,
                                        MainActivity::class.java
                                    )
                                    // NEW_TASK together with CLEAR_TASK makes the target the root
                                    // of a fresh task, dropping the splash and any earlier
                                    // screens.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    intent.putExtra("articleId", articleId)
                                    intent.putExtra("from", "Notification")
                                    intent.putExtra("type", "0")
                                    val from = this@SplashActivity.intent.extras?.getString("entity_type")
                                    // Any non-empty incoming entity_type is forwarded as the fixed
                                    // value "pushNotification", not as the original string.
                                    if (from.isNullOrEmpty().not()) {
                                        intent.putExtra("entity_type", "pushNotification")
                                    }
                                } else {
                                    val articleId = this@SplashActivity.intent.extras?.getString("articleId")
                                    intent =
                                        Intent(this@SplashActivity, AuthActivity::class.java)
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    intent.putExtra("articleId", articleId)
                                    intent.putExtra("from", "Notification")
                                    intent.putExtra("type", "0")
                                    val from = this@SplashActivity.intent.extras?.getString("entity_type")
                                    if (from.isNullOrEmpty().not()) {
                                        intent.putExtra("entity_type", "pushNotification")
                                    }
                                }
                                startActivity(intent)
                                finish()
                            }

                        }

                        "1" -> {
                            // Person notification: signed-in users get the person screen as an
                            // EXECUTIVE type, and others get a plain AuthActivity with no extras.
                            Coroutines.launchIo {
                                val user = userDao.getUsers()

                                if (user != null && !user.isNullOrEmpty()) {
                                    // The local intent is not declared until after these lines, so
                                    // intent here is still the activity's intent and its extras
                                    // are read.
                                    val personName = intent.extras?.getString("personName")
                                    val personId = intent.extras?.getString("personId")
                                    val intent =
                                        Intent(this@SplashActivity, MainActivity::class.java)
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    intent.putExtra("personId", personId)
                                    intent.putExtra("personName", personName)
                                    intent.putExtra(
                                        "personType",
                                        "EXECUTIVE"
                                    )
                                    intent.putExtra("from", "Notification")
                                    intent.putExtra("type", "1")
                                    startActivity(intent)
                                } else {
                                    val intent =
                                        Intent(this@SplashActivity, AuthActivity::class.java)
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    startActivity(intent)
                                }
                                finish()
                            }

                        }

                        "2" -> {
                            // Type "2" is forwarded to MainActivity as type "4" with no further
                            // extras; without a user, AuthActivity opens with none.
                            Coroutines.launchIo {
                                val user = userDao.getUsers()
                                val intent:Intent

                                if (user != null && !user.isNullOrEmpty()) {
                                    intent =
                                        Intent(this@SplashActivity, MainActivity::class.java)
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    intent.putExtra("from", "Notification")
                                    intent.putExtra("type", "4")
                                } else {
                                    intent =
                                        Intent(this@SplashActivity, AuthActivity::class.java)
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                }
                                startActivity(intent)
                                finish()
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * onStart runs before onResume, so the Branch session starts before the extra-based routing;
     * its callback then arrives asynchronously.
     */
    override fun onStart() {
        super.onStart()
        // The link URI from the launch intent is passed in, so the callback receives that link's
        // data.
        Branch.sessionBuilder(this).withCallback(branchCallback)
            .withData(this.intent?.data)
            .init()
    }

    /**
     * Turns the data of a successfully opened Branch link into a screen, using the same
     * destinations and extras as the notification routes.
     */
    private fun handleBranchResponse(
        branchData: JSONObject?,
        error: BranchError?
    ) {
        // An error or missing data means no link was opened, and nothing happens.
        if (error == null && branchData != null) {
            // Logged at the "what a terrible failure" level, so every handled link shows up
            // prominently in the log.
            Log.wtf("DeepLik", "handleBranchResponse" )
            try {
                // JSONObject.getString throws when a key is absent; the outer catch then ends the
                // method silently, so a missing required key means no navigation.
                val entity = branchData.getString("entity")
                // Routing only continues when the link data reports a guaranteed match; false ends
                // here, and an absent flag throws into the outer catch.
                val matchGuaranteed = branchData.getBoolean("+match_guaranteed")
                if (entity == null || !matchGuaranteed) {
                    return
                }
                when (entity) {
                    "person" -> {
                        val personName = branchData.getString("title")
                        val personId = branchData.getString("id")
                        // Both id and title must be non-empty, or the link is ignored.
                        if (personId.isNullOrEmpty() || personName.isNullOrEmpty()) return
                        // The user lookup runs on IO and the screen change on main, because
                        // startActivity and finish belong on the UI thread.
                        Coroutines.launchIo {
                            val user = userDao.getUsers()
                            Coroutines.launchMain {
                                val intent: Intent

                                if (user != null && !user.isNullOrEmpty()) {
                                    intent =
                                        Intent(this@SplashActivity, MainActivity::class.java)
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    intent.putExtra("personId", personId)
                                    intent.putExtra("personName", personName)
                                    // The extras match the type "1" notification route, so
                                    // MainActivity handles both in the same way.
                                    intent.putExtra("from", "Notification")
                                    intent.putExtra(
                                        "personType",
                                        "EXECUTIVE"
                                    )
                                    intent.putExtra("type", "1")
                                    startActivity(intent)
                                } else {
                                    intent =
                                        Intent(this@SplashActivity, AuthActivity::class.java)
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    startActivity(intent)
                                }
                                finish()
                            }
                        }
                    }

                    "company" -> {
                        // Company links need both title and id, and they reach MainActivity as
                        // type "2" with companyId and companyName.
                        val companyName = branchData.getString("title")
                        val companyId = branchData.getString("id")
                        if (companyId.isNullOrEmpty() || companyName.isNullOrEmpty()) return
                        Coroutines.launchIo {
                            val user = userDao.getUsers()
                            Coroutines.launchMain {
                                val intent: Intent

                                if (user != null && !user.isNullOrEmpty()) {
                                    intent =
                                        Intent(this@SplashActivity, MainActivity::class.java)
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    intent.putExtra("companyId", companyId)
                                    intent.putExtra("companyName", companyName)
                                    intent.putExtra("from", "Notification")
                                    intent.putExtra("type", "2")
                                    startActivity(intent)
                                } else {
                                    intent =
                                        Intent(this@SplashActivity, AuthActivity::class.java)
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    startActivity(intent)
                                }
                                finish()
                            }
                        }
                    }

                    "widget" -> {
                        val widgetName = branchData.getString("title")
                        // Widget links read their id from the "~id" key rather than "id", and
                        // "type_widget" is also required, since getString throws without it.
                        val widgetId = branchData.getString("~id")
                        val typeWidget = branchData.getString("type_widget")
                        // The widget type is not checked for emptiness; only the id and the name
                        // are.
                        if (widgetId.isNullOrEmpty() || widgetName.isNullOrEmpty()) return
                        Coroutines.launchIo {
                            val user = userDao.getUsers()
                            Coroutines.launchMain {
                                val intent: Intent

                                if (user != null && !user.isNullOrEmpty()) {
                                    intent =
                                        Intent(this@SplashActivity, MainActivity::class.java)
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    intent.putExtra("id", widgetId)
                                    intent.putExtra("name", widgetName)
                                    intent.putExtra("type_widget", typeWidget)
                                    intent.putExtra("from", "Notification")
                                    intent.putExtra("type", "3")
                                    startActivity(intent)
                                } else {
                                    intent =
                                        Intent(this@SplashActivity, AuthActivity::class.java)
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    startActivity(intent)
                                }
                                finish()
                            }
                        }
                    }

                    "article" -> {
                        val articleId = branchData.getString("id")
                        // The result is not kept, but an absent "url" key still throws, so an
                        // article link without a url opens nothing.
                        branchData.getString("url")
                        try {
                            // The inner catch makes "source" optional; its absence does not stop
                            // the article route.
                            branchData.getString("source")
                        } catch (e: Exception) {

                        }
                        // Only the id is required to be non-empty; the extras then match the type
                        // "0" notification route.
                        if (articleId.isNullOrEmpty()) return
                        Coroutines.launchIo {
                            val user = userDao.getUsers()
                            Coroutines.launchMain {
                                val intent: Intent

                                if (user != null && !user.isNullOrEmpty()) {
                                    intent =
                                        Intent(this@SplashActivity, MainActivity::class.java)
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    intent.putExtra("articleId", articleId)
                                    intent.putExtra("from", "Notification")
                                    intent.putExtra("type", "0")
                                    val from = this@SplashActivity.intent.extras?.getString("entity_type")
                                    if (from.isNullOrEmpty().not()) {
                                        intent.putExtra("entity_type", "pushNotification")
                                    }
                                } else {
                                    intent =
                                        Intent(this@SplashActivity, AuthActivity::class.java)
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    intent.putExtra("articleId", articleId)
                                    intent.putExtra("from", "Notification")
                                    intent.putExtra("type", "0")
                                    val from = this@SplashActivity.intent.extras?.getString("entity_type")
                                    if (from.isNullOrEmpty().not()) {
                                        intent.putExtra("entity_type", "pushNotification")
                                    }
                                }
                                startActivity(intent)
                                finish()
                            }
                        }
                    }

                    "reset_password" -> {
                        // Reset-password links go straight to AuthActivity with the key as type
                        // "4", without checking for a stored user.
                        val key = branchData.getString("key")
                        Coroutines.launchMain {
                            // A non-empty lastNotificationKey equal to this key skips navigation,
                            // so the same key does not open the reset screen twice in one process;
                            // an empty stored key never matches.
                            if (lastNotificationKey.isEmpty()
                                    .not() && lastNotificationKey == key
                            ) return@launchMain
                            val intent =
                                Intent(this@SplashActivity, AuthActivity::class.java)
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.putExtra("from", "Notification")
                            intent.putExtra("type", "4")
                            intent.putExtra("key", key)
                            startActivity(intent)
                            finish()
                        }
                    }
                }

            } catch (e: Exception) {

            }

        }
    }

    /**
     * Only checks the in-app update result; a cancelled or failed flow is logged, and routing goes
     * on regardless.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == updateRequestCode) {
            if (resultCode != RESULT_OK) {
                Log.wtf("BaseActivity", "Update flow failed! Result code: $resultCode")
            }
        }
    }

    /**
     * Created when the activity instance is constructed, so it already exists when onStart and
     * onNewIntent pass it to Branch.
     */
    val branchCallback = BranchReferralInitListener { branchData, error ->
        handleBranchResponse(branchData, error)
    }


    companion object {
        /**
         * Kept in the companion object, so the value lasts across activity instances for the life
         * of the process and is compared in the reset_password route.
         */
        var lastNotificationKey: String = ""
    }
}
