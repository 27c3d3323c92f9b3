/*
 * Shows a paged list of job notifications in a RecyclerView and sends taps on them to other
 * screens. The view model's jobNotifications flow is handed to NotificationStateCollector, which
 * writes back into this fragment's notifications, pageNumber, isLoading and isEndReached fields,
 * so those fields are the state the two classes share. Each request passes pageNumber, plus the
 * selected filter ids joined by commas when filtersApplied is set. Filter choices arrive as
 * FiltersData events on EventBus and reload from page 1, and swipe-to-refresh resets paging the
 * same way.
 */
package com.elverel.app.ui.dashboard.alert

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.elverel.app.R
import com.elverel.app.data.model.FiltersData
import com.elverel.app.data.model.JobNotificationsModel
import com.elverel.app.data.model.ReadNotificationTrigger
import app.databinding.FragmentJobNotificationsBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import alert.ui.EndlessScrollListener
import alert.ui.JobNotificationsAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class JobNotificationsFragment : Hilt_JobNotificationsFragment<FragmentJobNotificationsBinding>(FragmentJobNotificationsBinding::inflate){
    val viewModel: AlertViewModel by viewModels()
    /**
     * Backing list handed to the adapter; NotificationStateCollector clears and appends to it, and
     * the tap handler indexes into it by action1.
     */
    var notifications =  ArrayList<JobNotificationsModel>()
    /**
     * Page to request; refresh and a filter change reset it to 1, which makes the collector
     * replace the list rather than append to it.
     */
    var pageNumber = 1
    /**
     * True from a Loading emission until its result arrives; while true the filter screen cannot
     * be opened.
     */
    var isLoading:Boolean = false
    /**
     * Set by the collector once a page comes back empty or without a list; cleared by refresh and
     * by a filter change.
     */
    var isEndReached = false
    lateinit var alertsAdapter: JobNotificationsAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs once per fragment instance: once the adapter exists, a recreated view skips
        // registration, the first request and a second flow collector.
        if (!::alertsAdapter.isInitialized){
            // EventBus throws when the same subscriber registers twice, so registration is checked
            // first.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }

            // action1 is used as a list position and action2 as the event kind; only "OnClick"
            // with a position other than -1 is handled.
            alertsAdapter = JobNotificationsAdapter(requireContext(), notifications) { action1, action2, action3 ->
                if (notifications.isNotEmpty() && action1 != -1 && action2 == "OnClick" && notifications.isNotEmpty() && action1 != -1){
                    // Unread items are marked read locally before the trigger is posted, so
                    // repeated taps on the same loaded item post ReadNotificationTrigger only
                    // once.
                    if (notifications[action1].readFlag == false){
                        EventBus.getDefault().post(ReadNotificationTrigger(notifications[action1].notificationID.toString(),notifications[action1].messageType.toString()))
                        notifications[action1].readFlag = true
                        ArrayList<JobNotificationsModel>().apply { addAll(notifications) }
                        alertsAdapter.notifyItemChanged(action1)
                    }
                    if (notifications[action1].messageType  == "ShareDorneRex"){
                        // No navigation when the detail screen is already current or the item's
                        // groupId is null or 0; the groupId goes into the bundle as a string.
                        if (findNavController().currentDestination?.id == R.id.dorneRexDetail || notifications[action1].groupId == null || notifications[action1].groupId==0) return@JobNotificationsAdapter
                        val bundle = bundleOf(
                            Pair("groupId", notifications[action1].groupId.toString()),
                            Pair("groupName", notifications[action1].groupName)
                        )
                        findNavController().navigate(R.id.action_global_dorneRexDetail, bundle)
                    }else if(notifications[action1].messageType  == "Company" || notifications[action1].messageType  == "Designation"){
                        // Company and Designation items open the people dashboard with personType
                        // fixed to EXECUTIVE, unless it is already the current destination.
                        if (findNavController().currentDestination?.id == R.id.peopleDashboardFragment ) return@JobNotificationsAdapter
                        val bundle = bundleOf(
                            Pair("personId", notifications[action1].personId.toString()),
                            Pair("personName", notifications[action1].personName),
                            Pair("personType", "EXECUTIVE")
                        )
                        findNavController().navigate(R.id.action_global_peopleDashboardFragment, bundle)
                    }

                }
            }
            binding.recyclerView.adapter =alertsAdapter
            // The companion filter state decides whether filter ids are sent with the first page;
            // for example, ids 3 and 9 are sent as "3,9".
            if (filtersApplied){
                viewModel.getJobNotifications(pageNumber.toString(),selectedFilterIds.joinToString(",") ,resources.getString(R.string.one_signal_app_name))
            }else{
                viewModel.getJobNotifications(pageNumber.toString(), appName = resources.getString(R.string.one_signal_app_name))
            }

            // Collection pauses while the fragment is below STARTED and resumes when it starts
            // again.
            lifecycleScope.launchWhenStarted {
                viewModel.jobNotifications.collect(NotificationStateCollector(this@JobNotificationsFragment) )
            }

            val linearLayoutManager = binding.recyclerView.layoutManager
            // The listener receives this fragment and the recycler's layout manager.
            binding.recyclerView.addOnScrollListener(EndlessScrollListener(this, linearLayoutManager ))
            binding.swipeRefreshLayout.setOnRefreshListener {
                // Resetting to page 1 makes the next Success replace the list instead of appending
                // to it.
                pageNumber = 1
                isEndReached = false
                if (filtersApplied){
                    viewModel.getJobNotifications(pageNumber.toString(),selectedFilterIds.joinToString(",") ,resources.getString(R.string.one_signal_app_name))
                }else{
                    viewModel.getJobNotifications(pageNumber.toString(), appName = resources.getString(R.string.one_signal_app_name))
                }
            }
        }
    }
    /**
     * Kept in the companion, so the filter state is shared by every instance and outlives a single
     * fragment; a new instance therefore loads with the last chosen filters.
     */
    companion object {
        var filtersApplied = false
        val selectedFilterIds = ArrayList<String>()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

    }
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration done in onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {

        val filterItem:MenuItem = menu.findItem(R.id.action_filter)

        // The filter action is made visible each time the menu is prepared.
        filterItem.isVisible = true
    }
    override  fun onOptionsItemSelected(item: MenuItem): Boolean {

        when(item.itemId){
            R.id.action_filter ->{

                // Blocked while a page is loading or when the filter screen is already the
                // destination, so it cannot be pushed twice.
                if (findNavController().currentDestination?.id != R.id.jobNotificationFilterFragment  && !isLoading)
                    findNavController().navigate(R.id. action_global_jobNotificationFilterFragment)

            }
            R.id.action_search ->{
                if (findNavController().currentDestination?.id != R.id.searchBottomSheet )
                    findNavController().navigate(R.id.action_global_searchBottomSheet)
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Delivered on the main thread because the handler touches the adapter and starts a request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(data: FiltersData) {
        // Only a non-empty filter list from the "peopleNotification" source is acted on; any other
        // FiltersData event is ignored.
        if (data.filters != null && data.filters?.isNotEmpty() == true){
            if (data.isFrom == "peopleNotification"){
                filtersApplied = true
                pageNumber = 1
                isEndReached = false
                isLoading = false
                // The list is emptied and passed to the adapter at once, so old items are not
                // shown while the filtered page loads.
                notifications.clear()
                alertsAdapter.replaceItems(notifications)
                selectedFilterIds.clear()
                // Only selected filters count; for example, filters 3 (selected), 7 and 9
                // (selected) leave the ids "3" and "9".
                data.filters!!.filter { it.isSelected == true }.forEach {
                    selectedFilterIds.add(it.filterId.toString())
                }

                viewModel.getJobNotifications(pageNumber.toString(),selectedFilterIds.joinToString(",") ,resources.getString(R.string.one_signal_app_name))

            }
        }

    }
}
