package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import com.elverel.app.R
import androidx.navigation.fragment.NavHostFragment
import com.elverel.app.data.model.UserResponse
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.SplashActivity
import com.elverel.app.ui.detail.ArticleDetailFragment
import com.elverel.app.ui.filter.FilterFragment
import com.elverel.app.repo.RemoteRepo
import com.elverel.app.xiQHiltApplication
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.robolectric.Robolectric
import retrofit2.Response
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend

/** Starts the program as Android does: the manifest's launcher activity, then each activity it starts. */
object Launch {
    /** (Re)starts the stand-in backend on its seed data and points the app's base URL at it. */
    fun backend() {
        System.setProperty("elverel.api.url", StubBackend.start())
    }

    /** Runs the main looper until the app starts another activity or about two seconds pass. */
    fun nextStarted(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** Signs the user in through the app's own RemoteRepo and stores the user and the username, as the login screen does. */
    @Suppress("UNCHECKED_CAST")
    fun signIn(username: String, password: String) = runBlocking {
        val app = RuntimeEnvironment.getApplication() as xiQHiltApplication
        val graph = AppComponent(ApplicationContextModule(app), null)
        val repo = RemoteRepo()
        repo.apiService = graph.apiServiceProvider.get()
        repo.userDao = app.userDao
        val user = (repo.getLogin(username, password, true, "Nimbus") as Flow<Response<UserResponse>>).first()
        withContext(Dispatchers.IO) { app.userDao.insert(user.body()!!.response!!) }
        graph.preferencesProvider.get().setUsername(username)
    }

    /** Runs the main looper until value() gives something, for up to about 30 seconds (a loaded machine is slow). */
    fun <T> idleUntil(value: () -> T?): T {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Scrolls the list down until [shown] gives something: each scroll at the end lets its paging listener ask for the next page. */
    fun <T> scrollUntil(list: RecyclerView, shown: () -> T?): T = idleUntil { list.scrollBy(0, 10000); shown() }

    /** The list's row [position], scrolled to, as its adapter's holder. */
    @Suppress("UNCHECKED_CAST")
    fun <H : RecyclerView.ViewHolder> row(list: RecyclerView, position: Int): H =
        idleUntil { list.scrollToPosition(position); list.findViewHolderForAdapterPosition(position) } as H

    /** Pulls [layout] down as a finger does: the spinner shows and the screen's refresh listener runs. */
    fun pull(layout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
        layout.isRefreshing = true
        (layout.javaClass.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Taps [view] as a finger does: Robolectric first checks that it is shown and enabled. */
    fun tap(view: View) = shadowOf(view).checkedPerformClick()

    /** Taps the view [id] in the list's row [position]. */
    fun tap(list: RecyclerView, position: Int, id: Int) = tap(row<RecyclerView.ViewHolder>(list, position).itemView.findViewById(id))

    fun scrollUntilShown(list: RecyclerView, text: String) = scrollUntil(list) { visibleTexts(list).takeIf { text in it } }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The launcher activity, followed through every activity it starts, to the screen it stays on. */
    fun fromLauncher(): Activity {
        val app = RuntimeEnvironment.getApplication()
        var activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        while (true) {
            activity = start(nextStarted() ?: return activity)
        }
    }

    /** Opens an article as a push does (through the splash, for the stored user) and gives its screen once the text has loaded. */
    fun pushedArticle(articleId: String): ArticleDetailFragment {
        val app = RuntimeEnvironment.getApplication()
        start(Intent(app, SplashActivity::class.java).putExtra("from", "Notification").putExtra("type", "0").putExtra("articleId", articleId))
        val main = start(idleUntil { shadowOf(app).nextStartedActivity?.takeIf { it.hasExtra("type") } }) as MainActivity
        val host = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val detail = idleUntil { host.childFragmentManager.fragments.filterIsInstance<ArticleDetailFragment>().firstOrNull() }
        idleUntil { detail.binding.clMain.takeIf { it.visibility == View.VISIBLE } }
        return detail
    }

    /** Every fragment of [fm] and, depth first, of their child fragment managers. */
    fun allFragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /** Draws [view] into a bitmap, as the screen does: each view's onDraw runs. */
    fun draw(view: View) = view.draw(Canvas(Bitmap.createBitmap(maxOf(1, view.width), maxOf(1, view.height), Bitmap.Config.ARGB_8888)))

    /** The filter screen, opened from the toolbar's filter item once the screen's filters have come. */
    fun openFilter(activity: FragmentActivity): FilterFragment =
        idleUntil { allFragments(activity.supportFragmentManager).filterIsInstance<FilterFragment>().firstOrNull() ?: run { shadowOf(activity).clickMenuItem(R.id.action_filter); null } }

    /** Opens the screen's filter, ticks the one named [name] and applies it. */
    fun filterBy(activity: FragmentActivity, name: String) {
        val rows = openFilter(activity).binding.rvFilters
        tap(idleUntil { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { name in visibleTexts(it) } }.findViewById(R.id.checkbox))
        shadowOf(activity).clickMenuItem(R.id.action_apply)
    }

    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
