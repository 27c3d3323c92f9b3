/*
 * Shows the people the user follows in a three-column grid, first from a local copy and then page
 * by page from the server, and lets the user open a person, unfollow one, or select several and
 * unfollow them together. Every network request goes through fetchPeople to the view model, and
 * results come back on flows collected in onViewCreated; those collectors rewrite the shared
 * members list and push it into the adapter. EventBus events from other screens insert, remove or
 * refetch members, and the filter screen returns its choices through onFilters. The edit menu item
 * toggles a selection mode tracked by isDeleting, and a second press with selections opens a
 * confirmation whose listener sends the unfollow request. The EventBus registration made in
 * onViewCreated is released in onDestroy.
 */
package com.elverel.app.ui.dashboard.people.peoples

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elverel.app.R
import com.elverel.app.data.model.Filter
import com.elverel.app.data.model.FiltersData
import com.elverel.app.data.model.FollowUnFollowTrigger
import com.elverel.app.data.model.PeopleMember
import com.elverel.app.data.model.RefreshApis
import app.databinding.FragmentPeoplesBinding
import com.elverel.app.ui.dashboard.people.PeopleViewModel
import app.db.migration.Resource
import android.util.Log
import app.db.migration.AppUtils as Utils
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Job
import people.CancelDialogListener
import people.PeopleAdapter
import people.PeopleScrollListener

@AndroidEntryPoint
class PeoplesFragment : Hilt_PeoplesFragment<FragmentPeoplesBinding>(FragmentPeoplesBinding::inflate) {
    /**
     * Created once in onViewCreated, and its isInitialized check is what keeps that setup from
     * running twice on the same fragment instance.
     */
    lateinit var peopleAdapter: PeopleAdapter
    private val logTag = "PeoplesFragment"
    var isLoading: Boolean = false
    var emptyResult: Boolean=false
    /**
     * True while selection mode is on. The edit item, refreshes, list results and unfollow results
     * all read or reset it, and pages that arrive while it is true are flagged for selection too.
     */
    private var isDeleting: Boolean = false
    /**
     * Holds the collector of followPersonFlow. Each unfollow cancels the previous one before
     * launching a new one, so a result is handled by a single collector instead of once per
     * earlier unfollow.
     */
    private var unfollowJob: Job? = null
 /**
  * Mirrors the number in the header; it is set from server counts and moved by one locally when an
  * event adds or removes a member.
  */
 private var followedCount: Int = 0
    private val viewModel: PeopleViewModel by viewModels()
    /**
     * The one list handed to the adapter; each change here is followed by a setPeople,
     * insertPeople, removePeopleAt or replacePeople call so the grid matches it.
     */
    private val members: ArrayList<PeopleMember> = ArrayList()
    /**
     * Page of the next request; every full reload resets it to 1, and page 1 results replace the
     * list rather than append to it.
     */
    var page = 1
    /**
     * Companion members are static, so the filter list and flag are shared by all instances of
     * this fragment and keep their values after one is destroyed; a recreated screen reuses the
     * last filters.
     */
    companion object {
        var filters: ArrayList<Filter>? = ArrayList()
        var hasFilters: Boolean = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMemberRefresh(event: RefreshApis) {
        // Only refreshes raised by the search screen are handled, so this fragment's own
        // RefreshApis("PeopleFragment") posts after an unfollow don't loop back into a reload.
        if (event.from == "SearchFragment") {
            // Resets paging, selection and empty state and drops the current members before page 1
            // is requested again.
            isDeleting = false
            emptyResult = false
            page = 1
            members.clear()
            hasFilters = false
            // Every stored filter is marked selected, so a later buildFilterIds call includes all
            // of their ids.
            if (!filters.isNullOrEmpty()) {
                filters?.forEach { it.isSelected = true }
            }
            if (hasFilters) {
                fetchPeople(page, true, buildFilterIds(filters))
            } else fetchPeople(page, false, "")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: FollowUnFollowTrigger) {
        // Only "People" triggers are handled; the event carries a person id and isAdded as text.
        if (event.type != null && event.type == "People") {
            if (members.isNotEmpty()) {
                var position = -1
                members.forEachIndexed { i, item ->
                    if (item.personId == event.id) {
                        // An isAdded of "false" sets personAdded to true and records the index, so
                        // that member is removed below; any other value only sets personAdded to
                        // false. With duplicate ids the last matching index wins.
                        item.personAdded = event.isAdded == "false"
                        if (item.personAdded == true) position = i
                    }
                }
                // Removes from the backing list first, then passes the position to the adapter,
                // and lowers the header count by one; nothing changes when no member matched.
                if (position != -1) {
                    members.removeAt(position)
                    peopleAdapter.removePeopleAt(members, position)
                    binding.peopleIFollow.text = "People I Follow (${--followedCount})"
                }
            }
        }


    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMember(data: PeopleMember?) {
         logMessage("onMember :" + data)
        // A null event skips the insert and only re-evaluates the empty state.
        data?.let {
            it.personAdded = true
            // With existing members the new one goes to the top and the grid scrolls there; with
            // none the list is set in full.
            if (members.isNotEmpty()) {
                members.add(0, it)
                peopleAdapter.insertPeople(members, 0)
                binding.rvPeople.scrollToPosition(0)
            } else {
                members.add(it)
                peopleAdapter.setPeople(members)
            }
            binding.peopleIFollow.text = "People I Follow (${++followedCount})"
        }
        // Runs for a null event too, so the placeholder and grid visibility follow members.
        updateEmptyState()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
     fun onFilters(data: FiltersData) {


        // "peopleFilters" is the isFrom tag sent with the filter screen's arguments in
        // onOptionsItemSelected, so only that screen's results are applied.
        if (data.isFrom == "peopleFilters") {
             logMessage("onFilters :" + data)
             filters?.clear()
            filters = data.filters
            page = 1
            hasFilters = true
            // The request uses the ids selected in the returned filters; members is cleared after
            // the call, and page 1 results replace the list in any case.
            fetchPeople(page, hasFilters, buildFilterIds(data.filters))
            members.clear()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> {

                // The filter screen opens only when filters are known, either from an earlier
                // choice or from a server response that supplied them.
                if(!filters.isNullOrEmpty()) {
                    val args = Bundle()
                    args.putParcelableArrayList("filters", filters)
                    args.putString("isFrom", "peopleFilters")
                    findNavController().navigate(R.id.action_global_filterFragment, args)
                }
            }

            // Edit is a two-step toggle: the first press enters selection mode, and the second
            // either leaves it when nothing is selected or asks to confirm unfollowing the
            // selection.
            R.id.action_edit -> {
                if (isDeleting) {
                    val selectedItems = peopleAdapter.getSelectedIds()
                    // Returning false here skips the superclass call after selection mode is left.
                    if (selectedItems.size < 1) {
                        peopleAdapter.disableFollow=false
                        isDeleting = false
                        members.forEachIndexed { i, member -> member.isDeleting = false }
                        peopleAdapter.replacePeople(members)
                        return false
                    }
                    else {
                        val builder = AlertDialog.Builder(requireContext())
                        builder.setMessage("Are you sure you want to unfollow these people?")
                        builder.setCancelable(true)
                        builder.setPositiveButton("Yes", UnfollowClickListener(this))
                        builder.setNegativeButton("No", CancelDialogListener.INSTANCE)
                        val alertDialog = builder.create()
                        alertDialog.show()
                    }
                } else {
                    // Entering selection mode disables follow actions in the adapter, flags each
                    // member and rebinds the whole list, so every cell shows its selection state.
                    peopleAdapter.disableFollow=true
                    isDeleting = true
                    members.forEachIndexed { i, member -> member.isDeleting = true }
                    peopleAdapter.replacePeople(members)
                }

            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {


        // Both items are made visible each time the menu is prepared.
        val edit = menu.findItem(R.id.action_edit)
        val filter = menu.findItem(R.id.action_filter)
        edit.isVisible = true
        filter.isVisible = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onPrepareOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the conditional register in onViewCreated; without it the bus would keep
        // delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shows the no-results view when members is empty and the grid otherwise.
     */
    private fun updateEmptyState() {
        if (members.isNotEmpty()) {
            Utils.hide(binding.noResults)
            Utils.show(binding.rvPeople)
        } else {
            Utils.show(binding.noResults)
            Utils.hide(binding.rvPeople)
        }
    }

    /**
     * "page" is always sent, and "filters" only when filter is true, so an unfiltered request
     * carries no filter key. Results arrive through followedPeopleListFlow, not as a return value.
     */
    fun fetchPeople(page: Int, filter: Boolean, filterIds: String) {

        val map = hashMapOf<String, String>()
        map["page"] = page.toString()
        if (filter) map["filters"] = filterIds
        viewModel.loadFollowedPeopleList(map)
    }

    /**
     * Joins the ids of the selected filters with ", ": selected ids 4 and 9 give the list text
     * "[4, 9]", and cutting the first and last characters leaves "4, 9". No selected filter gives
     * "[]" and so "", the same as a null or empty list.
     */
    fun buildFilterIds(filters: ArrayList<Filter>?): String {
        var filterIds = ""
        if (!filters.isNullOrEmpty()) {

            val ids = arrayListOf<String>()
            filters.forEach { if (it.isSelected == true) ids.add(it.filterId.toString()) }

            filterIds = ids.toString().substring(1, ids.toString().length - 1)

        }
        return filterIds

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything below runs only the first time a view is created for this fragment instance;
        // later views skip it, including listeners, collectors and the initial fetch.
        if (!::peopleAdapter.isInitialized) {
            val mLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(requireContext(), 3)
            binding.rvPeople.layoutManager = mLayoutManager

            // The adapter reports taps through this callback with a position and a method name;
            // "People" opens a person and "UnFollowPeople" unfollows one.
            peopleAdapter = PeopleAdapter(requireActivity(), findNavController(), true, true, false, { position, _, methodName ->
                if (methodName == "People") {


                    // The position indexes members directly, so members must hold what the adapter
                    // shows.
                    if (members.size > 0) {
                        isDeleting=false
                        val pId = members[position].personId
                        val pName = members[position].personName
                        val pType = members[position].personType

                        val bundle = bundleOf(
                            "personId" to pId,
                            "personName" to pName,
                            "personType" to pType
                        )

                        // Opening a person passes id, name and type to the person dashboard.
                        findNavController().navigate(
                            R.id.action_global_peopleDashboardFragment,
                            bundle
                        )

                    }
                }else if(methodName=="UnFollowPeople"){

                    if (members.size > 0) {
                        val pPos = members[position]
                        val pId = pPos.personId
                        pId?.let {
                            val map: HashMap<String, String> = hashMapOf()
                            // The single id is sent as list text, for example "[42]", the same
                            // shape as the multi-select request.
                            map["feedids"] = arrayListOf(it).toString()
                            viewModel.followPerson(map)

                            unfollowJob?.cancel()
                            // launchWhenStarted suspends collection while the fragment's lifecycle
                            // is below STARTED.
                            unfollowJob = lifecycleScope.launchWhenStarted {
                                viewModel.followPersonFlow.collect { result ->
                                    when (result) {
                                        is Resource.Failure -> {}
                                        is Resource.Success -> {
                                            result.data?.let {
                                                Utils.INSTANCE.showSnackbar(
                                                    activity?.findViewById<View>(
                                                        android.R.id.content
                                                    )!!, it.message.toString(),
                                                    activity?.applicationContext!!
                                                )
                                                // Ends as the index of the last id removed, or -1
                                                // when none matched.
                                                var p = -1
                                                it.response.personIds?.let { ids ->
                                                    for (id: String in ids) {
                                                        // singleOrNull yields null when two members share
                                                        // the id, so duplicates are not removed.
                                                        val m =
                                                            members.filter { it.personId == id }
                                                                .singleOrNull()
                                                        if (m != null) {
                                                            p = members.indexOf(m)
                                                            members.removeAt(p)
                                                        }
                                                    }
                                                }
                                                members.forEach { it.isDeleting = false }
                                                // A single removal that was found outside selection
                                                // mode goes to the adapter by position; any other
                                                // case, including no match, rebinds the whole list.
                                                if (it.response.personIds != null && it.response.personIds.size == 1) {
                                                    if (p == -1 || isDeleting)
                                                        peopleAdapter.replacePeople(members)
                                                    else peopleAdapter.removePeopleAt(
                                                        members,
                                                        p
                                                    )
                                                } else {
                                                    peopleAdapter.replacePeople(members)
                                                }
                                                isDeleting = false
                                                // The "PeopleFragment" tag is ignored by this
                                                // fragment's own onMemberRefresh.
                                                EventBus.getDefault()
                                                    .post(RefreshApis("PeopleFragment"))
                                                binding.peopleIFollow.text =
                                                    "People I Follow (${it.response.personCount})"

                                                // The server's count replaces the local one.
                                                followedCount = it.response.personCount
                                            }
                                        }

                                        is Resource.Loading -> {

                                        }

                                        is Resource.Error -> {
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }, 0)

            binding.rvPeople.adapter = peopleAdapter

            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this)
            val lm: RecyclerView.LayoutManager? = binding.rvPeople.layoutManager
            // The scroll listener receives this fragment and the grid's layout manager.
            binding.rvPeople.addOnScrollListener(PeopleScrollListener(this, lm))
            // Local data is requested before the network fetch, so stored people can fill the grid
            // first.
            viewModel.loadPeopleLocally()
            lifecycleScope.launchWhenStarted {
                viewModel.peopleListFlow.collect { result ->
                    when (result) {
                        is Resource.Failure -> {}
                        is Resource.Success -> {
                            result.data?.let {
                                // A local result replaces members entirely and leaves selection
                                // mode.
                                members.clear()
                                isDeleting = false
                                members.addAll(it)
                                peopleAdapter.setPeople(members)
                            }
                        }

                        is Resource.Loading -> {
                            logMessage("getSocialData Loading Locally")

                        }

                        is Resource.Error -> {
                            logMessage("getSocialData Error Locally:" + result.message)

                        }
                    }
                }
            }
            // The server request starts from page 1 with the stored filter state, so filters
            // chosen earlier in this process apply here.
            page = 1
            members.clear()
            fetchPeople(page, hasFilters, buildFilterIds(filters))
            lifecycleScope.launchWhenStarted {
                viewModel.followedPeopleListFlow.collect { result ->
                    when (result) {
                        is Resource.Failure -> {}
                        is Resource.Success -> {
                            result.data?.let { people ->
                                people.response?.let { response ->
                                    if (response.isNotEmpty()) {
                                        Utils.show(binding.peopleIFollow)
                                        binding.peopleIFollow.text =
                                            "People I Follow (${response[0].followedPeople})"
                                        // The header text and the count both come from the first
                                        // response element.
                                        followedCount = response[0].followedPeople.toInt()
                                        val mem = response[0].members
                                        // An empty page sets emptyResult, and on page 1 it also
                                        // clears the grid.
                                        if (mem.isNotEmpty()) {
                                            mem.forEachIndexed { i, m -> m.personAdded = true }
                                            // Page 1 replaces the list; later pages append to it.
                                            if (page == 1)
                                                members.clear()
                                            // Members arriving while selection mode is on are
                                            // flagged so the whole grid stays selectable.
                                            if (isDeleting)
                                                mem.forEach { it.isDeleting = true }
                                            else isDeleting = false
                                            members.addAll(mem)
                                            peopleAdapter.setPeople(members)
                                        } else { if (page == 1) { members.clear(); peopleAdapter.setPeople(members) }; emptyResult = true }

                                        // Server filters are taken only while the stored list is
                                        // non-null and empty, so a choice made on the filter
                                        // screen is not overwritten.
                                        if (filters != null && filters!!.isEmpty()) {
                                            response[0].filters?.let {
                                                filters = ArrayList()
                                                filters = it as ArrayList<Filter>
                                            }
                                        }


                                        // Each finished page stops the swipe spinner, hides the
                                        // footer and full-screen progress, and clears isLoading.
                                        binding.swipeRefreshLayout.isRefreshing = false
                                        binding.pbFooter.visibility = View.GONE
                                        isLoading = false
                                        Utils.hide(binding.progressBar.imageView1)
                                    }
                                }
                            }

                            // Runs after every success, including one with a null or empty
                            // response.
                            updateEmptyState()


                        }

                        is Resource.Loading -> {
                            isLoading = true
                            // The full-screen progress shows only for the first page.
                            if (page == 1)
                                Utils.show(binding.progressBar.imageView1)
                        }

                        is Resource.Error -> {
                            Utils.hide(binding.progressBar.imageView1)
                            binding.swipeRefreshLayout.isRefreshing = false
                            binding.pbFooter.visibility = View.GONE
                            isLoading = false

                        }
                    }
                }
            }


            // Pull-to-refresh leaves selection mode, hides the no-results view if the last page
            // was empty, and reloads from page 1, with the stored filters only when hasFilters is
            // set.
            binding.swipeRefreshLayout.setOnRefreshListener {
                isDeleting = false
                if (emptyResult) {

                    Utils.hide(binding.noResults)

                    emptyResult = false
                }
                page = 1
                members.clear()

                if (hasFilters) {
                    fetchPeople(page, hasFilters, buildFilterIds(filters))
                } else fetchPeople(page, false, "")
            }

        }
    }

    private fun logMessage(msg: String) {
        // Messages are logged at error level under logTag.
        Log.e(logTag, msg)
    }

    /**
     * Static nested class holding the fragment; being declared inside it, it can reach the
     * fragment's private members.
     */
    class UnfollowClickListener(private val peopleFragment: PeoplesFragment) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.cancel()
            val selectedItems = peopleFragment.peopleAdapter.getSelectedIds()
            val map: HashMap<String, String> = hashMapOf()
            // The adapter's selected ids are sent as list text, for example "[3, 7]".
            map["feedids"] = selectedItems.toString()
            peopleFragment.viewModel.followPerson(map)

            peopleFragment.unfollowJob?.cancel()
            // As with a single unfollow, this replaces any earlier collector of followPersonFlow.
            peopleFragment.unfollowJob = peopleFragment.lifecycleScope.launchWhenStarted {
                peopleFragment.viewModel.followPersonFlow.collect { result ->
                    when (result) {
                        is Resource.Failure -> {}
                        is Resource.Success -> {
                            result.data?.let {
                                Utils.INSTANCE.showSnackbar(
                                    peopleFragment.activity?.findViewById<View>(
                                        android.R.id.content
                                    )!!, it.message.toString(),
                                    peopleFragment.activity?.applicationContext!!
                                )
                                var p = -1
                                it.response.personIds?.let { ids ->
                                    for (id: String in ids) {
                                        val m =
                                            peopleFragment.members.filter { it.personId == id }
                                                .singleOrNull()
                                        if (m != null) {
                                            p = peopleFragment.members.indexOf(m)
                                            peopleFragment.members.removeAt(p)
                                        }
                                    }
                                }
                                peopleFragment.members.forEach { it.isDeleting = false }
                                // Same choice as the single path: a positional removal for one
                                // found id outside selection mode, otherwise a full rebind.
                                if (it.response.personIds != null && it.response.personIds.size == 1) {
                                    if (p == -1 || peopleFragment.isDeleting)
                                        peopleFragment.peopleAdapter.replacePeople(peopleFragment.members)
                                    else peopleFragment.peopleAdapter.removePeopleAt(
                                        peopleFragment.members,
                                        p
                                    )
                                } else {
                                    peopleFragment.peopleAdapter.replacePeople(peopleFragment.members)
                                }
                                peopleFragment.isDeleting = false
                                // Unlike the single unfollow path, this also re-enables follow
                                // actions, ending the selection mode begun from the edit item.
                                peopleFragment.peopleAdapter.disableFollow = false
                                EventBus.getDefault()
                                    .post(RefreshApis("PeopleFragment"))
                                peopleFragment.binding.peopleIFollow.text =
                                    "People I Follow (${it.response.personCount})"

                                peopleFragment.followedCount = it.response.personCount
                            }
                        }

                        is Resource.Loading -> {

                        }

                        is Resource.Error -> {
                        }
                    }
                }
            }
        }
    }
}
