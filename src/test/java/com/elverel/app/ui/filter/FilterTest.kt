/*
 * Checks the filter screen's round trip: a signed-in MainActivity navigates to FilterFragment with
 * two unselected filters and a source tag, select-all ticks both rows, and apply posts the result
 * on the default EventBus and returns to the feed. Receiver captures that post so the test can
 * read the selection and the echoed source tag.
 */
package com.elverel.app.ui.filter

import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.elverel.app.R
import com.elverel.app.data.model.Filter
import com.elverel.app.data.model.FiltersData
import com.elverel.app.ui.MainActivity
import com.elverel.app.xiQHiltApplication
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import start.Launch
import start.Launch.idleUntil
import stubs.StubBackend

/** The content filter, opened from the feed the way the Triggers tab's filter item opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class FilterTest {
    /**
     * An EventBus subscriber that keeps the last FiltersData posted; it only sees posts made while
     * it is registered.
     */
    class Receiver {
        var data: FiltersData? = null
        @Subscribe
        fun onFilters(data: FiltersData) { this.data = data }
    }

    @After
    fun tearDown() = StubBackend.stop()

    @Test
    fun selectAllThenApplyPostsTheSelectionToTheScreenThatOpenedIt() {
        // There is no @Before here, so the test starts the backend itself before signing in.
        Launch.backend()
        Launch.signIn("ada", "Secret#123")
        val main = Launch.fromLauncher() as MainActivity
        val filters = arrayListOf(Filter("#10AC84", "1", "Funding", "Triggers", false, null),
            Filter("#2E86DE", "2", "Hiring", "Triggers", false, null))
        // isFrom is passed as "news" so the posted result can be checked to carry the same tag
        // back.
        main.navController.navigate(R.id.action_global_filterFragment, bundleOf("filters" to filters, "isFrom" to "news"))
        val host = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val filter = idleUntil { host.childFragmentManager.fragments.filterIsInstance<FilterFragment>().firstOrNull() }
        // Waits until both rows are laid out as children, so getChildAt(0) and getChildAt(1) are
        // the two filters in order.
        val rows = idleUntil { filter.binding.rvFilters.takeIf { it.childCount == 2 } }
        assertEquals("Hiring", rows.getChildAt(1).findViewById<TextView>(R.id.tvFilter).text.toString())

        filter.binding.tvSelectAll.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Unselect All", filter.binding.tvSelectAll.text.toString())
        assertEquals(listOf(true, true), (0..1).map { rows.getChildAt(it).findViewById<CheckBox>(R.id.checkbox).isChecked })

        // Registered only around apply and removed after the looper idles, so the receiver holds
        // the post from apply and nothing else.
        val receiver = Receiver().also { EventBus.getDefault().register(it) }
        filter.onOptionsItemSelected(RoboMenuItem(R.id.action_apply))
        shadowOf(Looper.getMainLooper()).idle()
        EventBus.getDefault().unregister(receiver)
        assertEquals("news", receiver.data!!.isFrom)
        assertEquals(listOf("1", "2"), receiver.data!!.filters!!.filter { it.isSelected == true }.map { it.filterId })
        // Applying also leaves the filter screen: the navigation controller is back on the feed.
        assertEquals(R.id.feedFragment, main.navController.currentDestination!!.id)
    }
}
