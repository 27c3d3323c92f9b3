/*
 * Android Application class, built with Hilt, that holds injected DAOs and sets up the app's
 * process-wide services at startup. onCreate creates the shared TextToSpeech engine, forces light
 * mode, and starts Firebase, Flurry, Freshchat, Branch and OneSignal. OneSignal is given
 * NotificationOpenedHandler, which turns a tapped notification's "type" into extras for
 * SplashActivity. logoutUnAuthorizedUser clears the local tables on an IO coroutine, then switches
 * to the main thread to open AuthActivity on a fresh task. Screens register themselves through
 * setCurrentActivity so other code can reach the current UpdateCallback.
 */
package com.elverel.app

import android.content.Intent
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import androidx.appcompat.app.AppCompatDelegate
import app.ui.base.BaseBindingActivity
import app.db.migration.UpdateCallback
import com.flurry.sdk.a_2
import com.flurry.sdk.x_2
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.OneSignal
import com.onesignal.b2_2
import com.elverel.app.data.database.doas.ArticleDao
import com.elverel.app.data.database.doas.CompanyDao
import com.elverel.app.data.database.doas.IndustryDao
import com.elverel.app.data.database.doas.PeopleDao
import com.elverel.app.data.database.doas.SpotlightDao
import com.elverel.app.ui.AuthActivity
import com.elverel.app.ui.SplashActivity
import com.elverel.app.util.Coroutines
import dagger.hilt.android.HiltAndroidApp
import app.data.dao.UserDao
import app.di.BaseApplication
import ed.v_2
import i4.c_2
import io.branch.referral.Branch
import telemetry.l1_2
import telemetry.p2_2
import telemetry.x3_2
import q1.k_2
import app.util.AppUtils
import java.util.ArrayList
import javax.inject.Inject

@HiltAndroidApp
class xiQHiltApplication  : BaseApplication() {
    @Inject
    lateinit var userDao: UserDao
    @Inject
    lateinit var  articleDao: ArticleDao
    @Inject
    lateinit var  companyDao : CompanyDao
    @Inject
    lateinit var  industryDao: IndustryDao
    @Inject
    lateinit var  peopleDao: PeopleDao
    @Inject
    lateinit var  spotlightDao: SpotlightDao

    /**
     * Null until a screen registers, and again after one clears it, so readers must handle null.
     */
    var updateCallback: UpdateCallback? = null

    // The resumed screen is the callback the network layer refreshes; BaseBindingActivity sets and clears it.
    fun setCurrentActivity(activity: UpdateCallback?) {
        updateCallback = activity
    }
    /**
     * Assigned in onCreate, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var crashlytics: FirebaseCrashlytics
    /**
     * Deletes every cached user, article, company, industry, people and spotlight row, then sends
     * the user to AuthActivity. Exceptions thrown while starting this work are caught and dropped.
     */
    fun logoutUnAuthorizedUser() {
        try {
            // The shared flag makes this a one-shot: once it is true, later calls do nothing, so
            // concurrent unauthorized responses start only one logout.
            if (!BaseBindingActivity.customTabsOpen) {
                BaseBindingActivity.customTabsOpen = true
                // All deletions run in sequence on the IO coroutine, and navigation is queued only
                // after the last one, so AuthActivity never opens over half-cleared data.
                Coroutines.launchIo {
                    userDao.clearUsers()
                    articleDao.deleteAllArticles()
                    articleDao.deleteAllActivitiesArticles()
                    articleDao.deleteAllHighlights()
                    articleDao.deleteAllAlerts()
                    articleDao.deleteAllIndustryArticles("industryNews")
                    companyDao.deleteAllCompanies()
                    companyDao.deleteAllRecommendedCompanies()
                    industryDao.deleteIndustries()
                    industryDao.clearIndustries()
                    peopleDao.clearPeople()
                    peopleDao.clearTopPeople()
                    peopleDao.deletePeople()
                    spotlightDao.deleteIntents()
                    spotlightDao.clearAllSpotlightData()
                    spotlightDao.clearCompanies()
                    spotlightDao.clearPulses()
                    spotlightDao.clearAllSpotlightData()
                    spotlightDao.clearExecutives()
                    spotlightDao.deleteIntents()
                    Coroutines.launchMain {


                        val intent = Intent(
                            this@xiQHiltApplication, AuthActivity::class.java
                        )
                        // NEW_TASK is required to start an activity from the application context;
                        // with CLEAR_TASK it also removes the old back stack, so Back cannot
                        // return to signed-in screens.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreate() {
        super.onCreate()
        val ctx = applicationContext
        // One engine is created per process and shared through AppUtils. The init status is
        // kept in AppUtils.pendingState: speech is sent only once it is SUCCESS.
        AppUtils.textToSpeech =
            TextToSpeech(
                ctx
            ) { status: Int ->
                AppUtils.pendingState = status
                // The init callback may run after onCreate returns, so pendingState can still hold
                // an older value when the first screens appear.
                if (status == TextToSpeech.SUCCESS) {
                }
            }
        // Runs before any activity exists, so every screen starts in light mode whatever the
        // device setting is.
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        FirebaseAnalytics.getInstance(this)
        crashlytics = FirebaseCrashlytics.getInstance()
        // Turns on Crashlytics collection explicitly for every launch.
        crashlytics.setCrashlyticsCollectionEnabled(true)

        //Lets add flurry
        val appVersion = getString(R.string.app_name) + " 2.1.5"
        // When a_2.p is false, this version step only logs and is skipped. That is the case at
        // this point, because the init block below sets a_2.p only later in onCreate.
        if (v_2.d()) {
            val flurryAgentImpl = a_2.m()
            if (!a_2.p.get()) {
                l1_2.j(2, "FlurryAgentImpl", "Invalid call to setVersionName. Flurry is not initialized")
            } else {
                flurryAgentImpl.f(a_2.h(flurryAgentImpl, appVersion))
            }
        }

        // Starts empty and is passed both to the registration at 152 and to the init call at 155.
        val moduleList: MutableList<c_2> = ArrayList<c_2>()

        val apiKey = "YOUR_FLURRY_API_KEY"
        if (v_2.d()) {
            // Flurry SDK initialization
            if (TextUtils.isEmpty(apiKey)) {
                // An uncaught exception in Application.onCreate ends process startup, so an empty
                // key crashes the app before any screen appears.
                throw IllegalArgumentException("API key not specified")
            }
            v_2.N = applicationContext
            k_2.a().i = apiKey
            val flurryAgentImpl = a_2.m()
            // a_2.p is set only at 214, after every step below, so a repeated pass logs here
            // instead of initializing twice.
            if (a_2.p.get()) { // Flurry is already initialized
                l1_2.j(2, "FlurryAgentImpl", "Invalid call to Init. Flurry is already initialized")
            } else {
                l1_2.j(2, "FlurryAgentImpl", "Initializing Flurry SDK")

                if (a_2.p.get()) {
                    l1_2.j(2, "FlurryAgentImpl", "Invalid call to register. Flurry is already initialized")
                } else {
                    flurryAgentImpl.o = moduleList
                }
                x_2.a()
                flurryAgentImpl.f(
                    a_2.d(
                        flurryAgentImpl,
                        this@xiQHiltApplication,
                        moduleList
                    )
                )

                // Creates p2_2.p under a lock on the p2_2 class the first time it is null, so
                // concurrent callers share one instance.
                val endpoints: p2_2 = synchronized(p2_2::class.java) {
                    if (p2_2.p == null) {
                        p2_2.p = p2_2()
                    }
                    p2_2.p
                }
                // With a null result this whole copy is skipped. Each field pairing below is fixed
                // by these lines, so adding or renaming a field means editing this list.
                x3_2.a()?.also { emxs ->
                    emxs.a.l(endpoints.g)
                    emxs.b.l(endpoints.h)
                    emxs.c.l(endpoints.e)
                    emxs.d.l(endpoints.f)
                    emxs.e.l(endpoints.k)
                    emxs.f.l(endpoints.c)
                    emxs.g.l(endpoints.d)
                    emxs.h.l(endpoints.j)
                    emxs.i.l(endpoints.a)
                    emxs.j.l(endpoints.i)
                    emxs.k.l(endpoints.b)
                    emxs.l.l(endpoints.l)
                    emxs.n.l(endpoints.m)
                    emxs.o.l(endpoints.n)
                    emxs.p.l(endpoints.o)
                }

                val config: k_2 = k_2.a()

                // Falls back to config.i when config.h is null or empty; config.i was set to
                // apiKey at 142, so the key then fills both fields.
                if (TextUtils.isEmpty(config.h as String?)) {
                    config.h = config.i as String?
                }

                x3_2.a().i.a()
                val events: x3_2 = x3_2.a()
                events.f.q = true

                l1_2.w = true

                l1_2.x = 2

                flurryAgentImpl.f(a_2.b(flurryAgentImpl, 10000L, null))

                flurryAgentImpl.f(a_2.g(flurryAgentImpl, true, false))

                flurryAgentImpl.f(
                    a_2.e(
                        flurryAgentImpl,
                        0,
                        this@xiQHiltApplication
                    )
                )

                flurryAgentImpl.f(a_2.f(flurryAgentImpl, false))
                // Set last, so if an earlier call throws, the flag stays false and a later launch
                // goes through the full init again.
                a_2.p.set(true)
            }
        }


        val config = FreshchatConfig(
            "YOUR_FRESHCHAT_APP_ID",
            "YOUR_FRESHCHAT_APP_KEY"
        )
        config.domain = "msdk.freshchat.com"
        // These two flags make the chat open without camera capture or gallery selection.
        config.isCameraCaptureEnabled = false
        config.isGallerySelectionEnabled = false
        Freshchat.getInstance(applicationContext).init(config)
        Branch.h(this)
        // OneSignal Initialization

        OneSignal.g = OneSignal.LOG_LEVEL.VERBOSE
        OneSignal.f = OneSignal.LOG_LEVEL.NONE
        OneSignal.F(this)
        OneSignal.Y("YOUR_ONESIGNAL_APP_ID")

        // The handler is an inner class, so it holds this application and can start activities
        // from its context.
        OneSignal.n = NotificationOpenedHandler()

        if (OneSignal.o) {
            OneSignal.i()
        }


        OneSignal.d0(true)

        OneSignal.N(false, null)

    }


    // Opens the splash screen with the extras matching the notification's "type"
    inner class NotificationOpenedHandler : OneSignal.w_2 {
        override fun a(
            result: b2_2
        ) {
            // This block gets called when the user opens the notification.
            try {
                // A null payload opens nothing.
                val data = result.c.i
                if (data != null) {
                    val type: String = data.getString("type")
                    // An empty type, or one matching no branch, starts no activity.
                    if (type.length > 0) {
                        when (type) {
                            "article" -> {

                                val articleId: String = data.getString("articleId")

                                val pArHomeActivity = Intent(this@xiQHiltApplication, SplashActivity::class.java)
                                // Every branch opens SplashActivity rather than the target screen
                                // and passes the target through extras. NEW_TASK is needed from
                                // the application context, and REORDER_TO_FRONT brings an existing
                                // Splash instance forward instead of stacking a new one.
                                pArHomeActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                pArHomeActivity.putExtra("articleId", articleId)
                                pArHomeActivity.putExtra("from", "Notification")
                                // The "type" extra codes the branch: "0" for article, "1" for
                                // profile, "2" for transcribeArticle.
                                pArHomeActivity.putExtra("type", "0")
                                pArHomeActivity.putExtra("entity_type", "pushNotification")
                                startActivity(pArHomeActivity)

                            }
                            "transcribeArticle" -> {

                                val pArHomeActivity = Intent(this@xiQHiltApplication, SplashActivity::class.java)
                                pArHomeActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                pArHomeActivity.putExtra("from", "Notification")
                                pArHomeActivity.putExtra("type", "2")
                                startActivity(pArHomeActivity)

                            }

                            "profile" -> {

                                // For a payload {"type":"profile","name":"Ann","personId":"42"},
                                // Splash receives personName "Ann", personId "42", from
                                // "Notification" and type "1".
                                val name: String = data.getString("name")
                                val personId: String = data.getString("personId")

                                val pArHomeActivity = Intent(this@xiQHiltApplication, SplashActivity::class.java)
                                pArHomeActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                pArHomeActivity.putExtra("personName", name)
                                pArHomeActivity.putExtra("personId", personId)
                                pArHomeActivity.putExtra("from", "Notification")
                                pArHomeActivity.putExtra("type", "1")
                                startActivity(pArHomeActivity)

                            }
                        }
                    }

                }
            } catch (e: Exception) {

                // Any read of a missing field or failed start lands here, so a malformed
                // notification is logged and nothing opens.
                e.printStackTrace()
            }
        }

    }

}
