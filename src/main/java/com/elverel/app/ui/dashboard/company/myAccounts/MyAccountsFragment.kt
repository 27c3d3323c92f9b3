/*
 * Shows the user's followed companies in a two-column grid, with the `companies` list as the
 * working copy that is pushed into `RecommendedCompanyAdapter`. Data comes from `CompanyViewModel`
 * flows: a locally cached list, paged followed-company results requested through `loadCompanies`,
 * and remove-company results. EventBus events add to the list, apply follow and unfollow changes,
 * or force a reload. The edit menu item switches a delete mode that marks every company
 * `isDeleting`, and a second press with a selection asks for confirmation. When the followed count
 * reaches zero, `startOnBoarding` resets the stored user's onboarding flag and leaves the
 * activity.
 */
package com.elverel.app.ui.dashboard.company.myAccounts

import app.ui.company3.RecommendedCompanyAdapter
import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.elverel.app.R
import com.elverel.app.data.model.FollowUnFollowTrigger
import com.elverel.app.data.model.RecommendedCompany
import com.elverel.app.data.model.RefreshApis
import app.databinding.FragmentMyAccountsBinding
import com.elverel.app.ui.dashboard.company.CompanyViewModel
import com.elverel.app.util.Coroutines
import app.db.migration.AppUtils
import app.db.migration.Resource
import dagger.hilt.android.AndroidEntryPoint
import app.ui.listeners2.DialogActionListener
import app.ui.listeners2.DialogCancelListener
import app.company.accounts.MyAccountsPaginationListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MyAccountsFragment :
    Hilt_MyAccountsFragment<FragmentMyAccountsBinding>(FragmentMyAccountsBinding::inflate) {
    /**
     * Shared by `log` and the companion's `logMessage` as the Log.d tag.
     */
    private val tag = this::class.java.simpleName
    val viewModel: CompanyViewModel by viewModels()
    lateinit var companyAdapter: RecommendedCompanyAdapter
    /**
     * Mutated by the flow collectors and the EventBus handlers. All of them run on the main thread
     * (lifecycleScope and ThreadMode.MAIN), so no locking is used.
     */
    val companies = ArrayList<RecommendedCompany>()
    /**
     * Reset to 0 before each full reload. A Success clears the list when `offset` equals `OFFSET`,
     * so a first page replaces the list instead of appending to it.
     */
    var offset = OFFSET
    /**
     * Set true while the followed-list request is Loading, and back to false on Success, Error or
     * Failure.
     */
    var isLoading = false
    /**
     * Set when a Success returns an empty page, and cleared again only by a "SearchFragment"
     * `RefreshApis` event.
     */
    var isEndReached = false
    /**
     * Holds the latest "Company" follow event. The next successful followed-list load re-applies
     * it and then clears it, so a page that arrives after an unfollow does not bring that company
     * back.
     */
    private var pendingTrigger: FollowUnFollowTrigger? = null
    /**
     * Header count, overwritten by list and remove responses, raised by `onCompany` and lowered by
     * an unfollow in `onRefresh`.
     */
    private var companiesCount = 0
    private var isDeleteMode = false

    /**
     * Prepends a newly followed company, marked subscribed. A non-empty list gets an insert
     * animation at position 0 and a scroll to the top; an empty list is passed whole to
     * `setCompanies`. For example, a header showing 3 becomes "My Accounts (4)". A null event
     * changes nothing but still re-evaluates the empty state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCompany(event: RecommendedCompany?) {
        log("onMember :$event")
        event?.let {
            it.companySubscribed = true
            if (companies.isNotEmpty()) {
                companies.add(0,it)
                // The adapter gets a fresh ArrayList holding the same items rather than the
                // `companies` object itself.
                companyAdapter.companies = arrayListOf()
                companyAdapter.companies.addAll(companies)
                companyAdapter.notifyItemInserted(0)
                binding.rvCompany.scrollToPosition(0)
            }else{
                companies.add(it)
                companyAdapter.setCompanies(companies)
            }
            // The pre-increment makes the header show the count after the addition.
            binding.myAccounts.text = ("My Accounts (${++companiesCount})")
        }

        if (companies.isEmpty()) {
            AppUtils.hide(binding.rvCompany)
            AppUtils.show(binding.noResultFound)
        } else {
            AppUtils.show(binding.rvCompany)
            AppUtils.hide(binding.noResultFound)
        }
    }

    /**
     * The first press enters delete mode: follow actions are locked and every item is marked
     * `isDeleting`. A second press with nothing selected leaves delete mode and returns false.
     * With a selection, it shows a Yes/No confirmation and stays in delete mode until a response
     * arrives. Other items go straight to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_edit) {
            if (isDeleteMode) {
                if (companyAdapter.getSelectedCompanyIds().size <1 ){
                    companyAdapter.followLocked = false
                    isDeleteMode = false
                    companies.forEach {
                        it.isDeleting = false
                    }
                    companyAdapter.setCompanies(companies)
                    return false
                }
                 val builder = AlertDialog.Builder(requireContext())
                    builder.setMessage("Are you sure you want to delete companies?")
                    builder.setCancelable(true)
                    builder.setPositiveButton("Yes",DialogActionListener(this,1))
                    builder.setNegativeButton("No",DialogCancelListener.MY_ACCOUNTS_CANCEL)
                val alertDialog = builder.create()
                alertDialog.show()
            } else {
                isDeleteMode = true
                companyAdapter.followLocked = true
                companies.forEach {
                    it.isDeleting = true
                }
                companyAdapter.setCompanies(companies)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * All setup sits inside the adapter-initialized guard. The view can be recreated while the
     * instance survives, and registering the same subscriber with EventBus twice throws, so
     * registration, listeners and collectors are set up once per instance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!this::companyAdapter.isInitialized) {
            EventBus.getDefault().register(this)
            val linearLayoutManager = GridLayoutManager(requireContext(), 2)
            binding.rvCompany.layoutManager = linearLayoutManager
            // The callback reacts only to the value "UnFollowCompany". It reads the companyId at
            // the given position and sends `removeCompany` once for each list entry carrying that
            // id, with the company's name as "companyRemoved".
            companyAdapter = RecommendedCompanyAdapter(
                requireActivity(),
                findNavController(),       // fragment/ navigation controller
                true
            ) { companyPosition, key, value ->
                if (value == "UnFollowCompany") {
                    // Guards the positional lookup when the list has been emptied.
                    if (companies.size > 0) {
                        val companyId = companies[companyPosition].companyId
                        if (companyId != null) {
                            companies.forEach {
                                if (it.companyId == companyId) {
                                    val removeCompanyParam = HashMap<String, String>()
                                    removeCompanyParam["companyId"] = companyId
                                    removeCompanyParam["companyRemoved"] = "${it.companyName}"
                                    log("removeCompaniesApi :$removeCompanyParam")
                                    viewModel.removeCompany(removeCompanyParam)
                                }

                            }
                        }
                    }
                }
            }
            binding.rvCompany.adapter = companyAdapter
            val layoutManager = binding.rvCompany.layoutManager
            // The pagination listener gets the fragment itself and the grid's layout manager.
            binding.rvCompany.addOnScrollListener(
                MyAccountsPaginationListener(
                    this,
                    layoutManager
                )
            )

            // Each cached Success replaces the whole list and drops delete mode.
            viewModel.getCompanyLocally()
            lifecycleScope.launchWhenStarted {
                viewModel.companyLocalFlow.collect {
                    when (it) {
                        is Resource.Success -> {
                            val dataList = it.data
                            dataList?.let {
                                isDeleteMode = false  //on every population bring delete mode as false
                                companies.clear()
                                companies.addAll(it)
                                companyAdapter.replaceCompanies(companies)
                            }
                        }

                        is Resource.Loading -> {
                            logMessage(this@MyAccountsFragment, "getSocialData Loading Locally")
                        }

                        is Resource.Error, is Resource.Failure -> {
                            logMessage(
                                this@MyAccountsFragment,
                                "getSocialData Error Locally:${it.message}"
                            )
                        }
                    }
                }
            }

            // Starts the first remote page at offset 0 from an empty list.
            offset = 0
            companies.clear()
            loadCompanies(offset)
            lifecycleScope.launchWhenStarted {
                viewModel.followedCompanyFlow.collect {
                    when (it) {
                        is Resource.Success -> {
                            // Any Success stops the swipe spinner and the footer, and ends the
                            // loading state.
                            binding.swipeRefreshLayout.isRefreshing = false
                            binding.pbFooter.visibility = View.GONE
                            isLoading = false
                            val companiesObj = it.data
                            val listOfCompanies = companiesObj?.response?.companies
                            AppUtils.show(binding.myAccounts)
                            binding.myAccounts.text =
                                ("My Accounts (${companiesObj?.response?.companiesCount})")
                            // A count of 0 sends the user to onboarding, and the activity is
                            // finished.
                            if (companiesObj?.response?.companiesCount == 0) {
                                startOnBoarding()
                            }
                            // A missing count is stored as 0.
                            companiesCount = companiesObj?.response?.companiesCount ?: 0
                            listOfCompanies?.let { it1 ->
                                Log.e(
                                    "getPeopleList",
                                    "Success ${companies.size} / ${it1.size} / "
                                )
                                if (it1.isNotEmpty()) {
                                    if (offset == OFFSET) {
                                        companies.clear()
                                    }
                                    // New page items copy the current delete-mode flag, so every
                                    // item agrees with the mode.
                                    if (isDeleteMode){
                                        it1.forEach { companyObj->
                                            companyObj.isDeleting = true
                                        }
                                    }else{
                                        it1.forEach { companyObj->
                                            companyObj.isDeleting = false
                                        }
                                    }
                                    companies.addAll(it1)
                                    // `distinct` relies on RecommendedCompany's equals, and only
                                    // the adapter receives the deduplicated copy. For example,
                                    // [A,B] plus page [B,C] leaves `companies` as [A,B,B,C], while
                                    // the adapter gets [A,B,C] if the two Bs compare equal.
                                    val trueFalseRemoved = if (companies.size==1) companies else ArrayList(companies.distinct())
                                    companyAdapter.replaceCompanies(trueFalseRemoved)
                                } else {
                                    isEndReached = true
                                }
                            }
                            // Re-applies the pending follow change to the refreshed list. Only the
                            // last matching index is removed, and the trigger is cleared even when
                            // the list is empty.
                            pendingTrigger?.let { trigger ->
                                if (companies.isNotEmpty()) {
                                    var removedFollowCompanyIndex = -1
                                    companies.forEachIndexed { index, modelCompany ->
                                        if (modelCompany.companyId == trigger.id) {
                                            modelCompany.companySubscribed =
                                                trigger.isAdded == "true"
                                            if (modelCompany.companySubscribed == false) {
                                                removedFollowCompanyIndex = index
                                            }
                                        }
                                    }
                                    if (removedFollowCompanyIndex != -1) {
                                        companies.removeAt(removedFollowCompanyIndex)
                                        companyAdapter.removeCompanyAt(
                                            companies,
                                            removedFollowCompanyIndex
                                        )
                                    }
                                }
                                pendingTrigger = null
                            }
                            // Switches between the grid and the "no result" view after every
                            // Success.
                            if (companies.isEmpty()) {
                                AppUtils.hide(binding.rvCompany)
                                AppUtils.show(binding.noResultFound)
                            } else {
                                AppUtils.show(binding.rvCompany)
                                AppUtils.hide(binding.noResultFound)
                            }
                            AppUtils.hide(binding.progressBar.imageView1)
                        }

                        is Resource.Loading -> {
                            // Only a first-page load shows the central spinner.
                            if (offset == 0)
                                AppUtils.show(binding.progressBar.imageView1)
                            isLoading = true
                            Log.e("getPeopleList", "Loading")
                        }

                        is Resource.Error, is Resource.Failure -> {
                            AppUtils.hide(binding.progressBar.imageView1)
                            binding.swipeRefreshLayout.isRefreshing = false
                            binding.pbFooter.visibility = View.GONE
                            isLoading = false
                            Log.e("getPeopleList", "Error :${it.message}")
                        }
                    }
                }
            }

            // If a followed-list response already exists, the list reloads from offset 0.
            // Otherwise `getFollowedCompanyList` is called without parameters.
            binding.swipeRefreshLayout.setOnRefreshListener {
                viewModel.followedCompanyResponse.value?.let {
                    offset = 0
                    companies.clear()
                    loadCompanies(offset)
                } ?: viewModel.getFollowedCompanyList()
            }

            lifecycleScope.launchWhenStarted {
                // A Success shows the server message in a snackbar, then removes each returned id
                // from the list and refreshes the adapter. States other than Success are ignored.
                viewModel.removeCompanyFlow.collect {
                    when (it) {
                        //when removeCompany Success
                        is Resource.Success -> {
                            val data = it.data
                            data?.let { removeCompanyResponse ->
                                AppUtils.INSTANCE.showSnackbar(
                                    activity?.findViewById<View>(android.R.id.content)!!,
                                    removeCompanyResponse.message.toString(), activity?.applicationContext!!
                                )
                                // Ends up holding the last removed position, which is the only one
                                // used when a single id was removed.
                                var indexToRemove = -1
                                removeCompanyResponse.response.companyIds.forEach { id_company ->
                                    val removedCompany =
                                        companies.filter { it.companyId == id_company }.singleOrNull()
                                    removedCompany?.let {
                                        indexToRemove = companies.indexOf(removedCompany)
                                        companies.removeAt(indexToRemove)
                                    }
                                }
                                companies.forEach { it.isDeleting = false }
                                // One removal outside delete mode animates that single position.
                                // Multiple ids, an id not found, or delete mode fall back to a
                                // full replace.
                                if (removeCompanyResponse.response.companyIds.size==1){
                                    if (indexToRemove == -1 || isDeleteMode) {
                                        companyAdapter.replaceCompanies(companies)
                                    }else{
                                        companyAdapter.removeCompanyAt(companies,indexToRemove)
                                    }
                                }else{
                                    companyAdapter.replaceCompanies(companies)
                                }
                                isDeleteMode = false
                                companyAdapter.followLocked = false
                                if (removeCompanyResponse.response.subcribedCompaniesCount == 0){
                                    startOnBoarding()
                                }
                                // Runs after the replace or remove above, so the adapter ends with
                                // the full current list either way.
                                companyAdapter.setCompanies(companies)
                                // Neither event reloads this list. `onRefresh(RefreshApis)` here
                                // acts only on "SearchFragment", and
                                // `onRefresh(FollowUnFollowTrigger)` only on type "Company".
                                EventBus.getDefault().post(
                                    RefreshApis(
                                        from = "CompanyFragment"
                                    )
                                )

                                EventBus.getDefault().post(
                                    FollowUnFollowTrigger(type = "AlertRefresh")
                                )
                                binding.myAccounts.text =
                                    ("My Accounts (${removeCompanyResponse.response.subcribedCompaniesCount})")
                                // The header and `companiesCount` take the server's subscribed
                                // count rather than a local decrement.
                                companiesCount = removeCompanyResponse.response.subcribedCompaniesCount
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Expects at least one stored user, because `users[0]` throws on an empty result. The database
     * read and update run on the IO coroutine, then navigation and `finish` run on the main one.
     */
    private fun startOnBoarding() {
        Coroutines.launchIo {
            //fetch user on the io thread
            val users = viewModel.userDao.getUsers()
            val user = users[0]
            user.skipOnBoarding = false
            viewModel.userDao.update(user)
            //perform UI related tasks on main thread
            Coroutines.launchMain {
                findNavController().navigate(R.id.action_global_customActivity)
                activity?.finish()
            }
        }
    }

    /**
     * Sends only the offset, as a string, to `getFollowedCompanyList`. Results arrive through
     * `followedCompanyFlow`.
     */
    fun loadCompanies(offset: Int) {
        val getCompanyParam = HashMap<String, String>()
        getCompanyParam["offset"] = offset.toString()
        viewModel.getFollowedCompanyList(getCompanyParam)
    }

    fun log(msg: String) {
        Log.d(tag, msg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the edit item's callbacks are not delivered to this fragment.
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistration is in `onDestroy`, not `onDestroyView`, to match the once-per-instance
        // registration in `onViewCreated`.
        EventBus.getDefault().unregister(this)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The menu must contain `action_edit`. The non-null MenuItem declaration fails if
        // `findItem` returns null.
        val item: MenuItem = menu.findItem(R.id.action_edit)
        item.isVisible = true
    }

    /**
     * Handles only type "Company" and keeps the event for re-application after the next page load.
     * For example, if the id matches index 2 and `isAdded` is "false", that item is removed and
     * the header drops from 5 to 4. "true" only marks the company as subscribed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: FollowUnFollowTrigger) {
        if (!event.type.isNullOrEmpty() && event.type == "Company") {
            pendingTrigger = event
            if (companies.isNotEmpty()) {
                var removedFollowCompanyIndex = -1
                companies.forEachIndexed { index, company ->
                    if (company.companyId == event.id) {
                        company.companySubscribed = event.isAdded == "true"
                        if (company.companySubscribed == false) {
                            removedFollowCompanyIndex = index
                        }
                    }
                }
                if (removedFollowCompanyIndex != -1) {
                    companies.removeAt(removedFollowCompanyIndex)
                    companyAdapter.removeCompanyAt(companies, removedFollowCompanyIndex)
                    binding.myAccounts.text = ("My Accounts (${--companiesCount})")
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshApis) {
        log("onRefresh :$event")
        // Only "SearchFragment" refreshes act: they clear the end flag and reload from the first
        // page.
        when (event.from) {

            "SearchFragment" -> {
                isEndReached = false
                offset = 0
                companies.clear()
                loadCompanies(offset)

            }
        }
    }

    companion object {
        /**
         * First-page offset, compared against `offset` to decide whether a Success replaces the
         * list.
         */
        const val OFFSET = 0

        /**
         * Static helper for the collectors, whose `this` is not the fragment. It can read the
         * private `tag` because the companion belongs to the same class.
         */
        fun logMessage(fragment: MyAccountsFragment, msg: String) {
            Log.d(fragment.tag,msg)
        }
    }
}
