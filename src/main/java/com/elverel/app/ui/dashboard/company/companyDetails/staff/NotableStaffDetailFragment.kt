/*
 * Shows a company's notable staff in a list and lets the user follow or unfollow each person. The
 * staff model passed in the arguments is bound first, then page 2 is requested from
 * CompanyViewModel, and each successful result on notableStaffFlow is appended through
 * bindStaffData. A tap on a row goes through followPerson to the view model. Because the fragment
 * registers itself as viewModel.iFollowPerson, results come back through success and showMessage,
 * which update the shared people list and the adapter on the main thread.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.staff

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.competitors.CompetitorAdapter
import com.google.gson.Gson
import com.elverel.app.R
import com.elverel.app.data.model.CompanyNotableStaffModel
import com.elverel.app.data.model.FollowPeople
import com.elverel.app.data.model.PeopleMember
import app.databinding.FragmentNotableStaffDetailBinding
import com.elverel.app.ui.dashboard.company.CompanyViewModel
import com.elverel.app.ui.dashboard.company.companyDetails.CompanyDashboardFragment
import com.elverel.app.util.Coroutines
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import listeners.EndlessScrollListener
import follow.FollowCallback
import app.db.migration.HashMapListTypeTokenCopy as PeopleTypeToken
import app.db.migration.show
import app.db.migration.AppUtils
import app.db.migration.Resource

@AndroidEntryPoint
class NotableStaffDetailFragment :
    Hilt_NotableStaffDetailFragment<FragmentNotableStaffDetailBinding>(
        FragmentNotableStaffDetailBinding::inflate
    ),
    FollowCallback {
    val viewModel: CompanyViewModel by viewModels()
    /**
     * Holds every staff member shown so far. Row positions from the adapter and from follow
     * callbacks index into this list, so it must stay in step with what the adapter was given.
     */
    private val people = ArrayList<PeopleMember>()
    private lateinit var companyExecCompetitorsAdapter: CompetitorAdapter
    /**
     * Cleared once a page is bound and set again when a request fails.
     */
    var loading: Boolean = true
    /**
     * Only a value of 1 clears people before new rows are added. At 2, each batch is appended to
     * what is already there.
     */
    var page = 2
    private lateinit var companyNotableStaffModel: CompanyNotableStaffModel
    override fun showMessage(message: String) {
        // A failed follow or unfollow is shown, as a success is.
        Coroutines.launchMain {
            // Skips the snackbar when the fragment is no longer attached to an activity.
            activity?.let { act ->
                AppUtils.INSTANCE.showSnackbar(act.findViewById<View>(android.R.id.content), message, act.applicationContext)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Setup runs only while the adapter is uninitialised, that is, the first time this
        // fragment instance creates its view.
        if (!this::companyExecCompetitorsAdapter.isInitialized) {
            // Follow and unfollow results reach success or showMessage only after this
            // registration.
            viewModel.iFollowPerson = this
            if (arguments != null) {
                companyNotableStaffModel = requireArguments().getParcelable("companyNotableStaffModel")!!
            }
            companyExecCompetitorsAdapter = CompetitorAdapter(requireActivity(), findNavController()) { pos, action, type ->
                val personType = if (!people[pos].personType.isNullOrEmpty()) people[pos].personType else people[pos].executiveType
                // A null personAdded counts as not followed, so the tap becomes a follow, because
                // !personAdded is passed as the follow flag.
                var personAdded = people[pos].personAdded == true
                if (personType != null)
                    followPerson(
                        this,
                        personType,
                        people[pos].personName.toString(),
                        people[pos].personId?.toInt().toString(),
                        !personAdded,
                        pos,
                        2,
                    )
            }
            binding.rvNotableStaff.adapter = companyExecCompetitorsAdapter
            binding.rvNotableStaff.isNestedScrollingEnabled = false
            bindStaffData(companyNotableStaffModel)
            lifecycleScope.launchWhenStarted {
                // Each Success emission is bound like the initial model, so its rows are appended
                // to people.
                viewModel.notableStaffFlow.collect { action ->
                    when (action) {
                        is Resource.Success -> action.data?.let {
                            bindStaffData(it)
                        }

                        is Resource.Loading -> {
                            Log.wtf("getCompanyNotableStaffList", "Loading")
                        }

                        is Resource.Error -> {
                            // Sets loading back to true and hides the footer spinner after a
                            // failed page request.
                            loading = true
                            binding.pbFooter.root.visibility = View.GONE
                            Log.wtf("getCompanyNotableStaffList", "Error :${action.message}")
                        }

                        is Resource.Failure -> {}
                    }
                }
            }
            // Page 2 is requested because the staff passed in arguments is bound as the first
            // batch.
            fetchStaffPage(2)

            binding.rvNotableStaff.addOnScrollListener(
                EndlessScrollListener(
                    this,
                    binding.rvNotableStaff.layoutManager
                )
            )
        }
    }

    private fun bindStaffData(model: CompanyNotableStaffModel) {
        // Only the first response entry is used. For example, title "Executives" and count 12 make
        // the header "Executives (12)". An entry with no data updates the header but leaves the
        // list as it is.
        model.response?.let {
            loading = false
            binding.pbFooter.root.visibility = View.GONE
            if (it.isNotEmpty()) {
                val staff = it[0]
                binding.txt3.text = "${staff.title} (${staff.count})"
                if (!staff.data.isNullOrEmpty()) {
                    staff.data?.let { it1 ->
                        Log.wtf("getCompanyNotableStaffList", "Success ${it1.size}")
                        binding.layNotableStaff.show()
                        if (page == 1) {
                            people.clear()
                        }
                        people.addAll(it1)
                        // Passes the whole accumulated list, not only the new batch, to the
                        // adapter.
                        companyExecCompetitorsAdapter.appendCompanies(people)
                    }
                }
            }

        }
    }

    fun fetchStaffPage(pageNumber: Int) {
        val requestMap = HashMap<String, String>()
        // The company id comes from CompanyDashboardFragment.CompanyIdHolder, not from this
        // fragment's arguments.
        requestMap["companyId"] = CompanyDashboardFragment.CompanyIdHolder.companyId
        requestMap["username"] = viewModel.preferences.username
        requestMap["appName"] = getString(R.string.one_signal_app_name)
        requestMap["page"] = pageNumber.toString()
        viewModel.getNotableStaffList(requestMap)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // Opens the search sheet unless it is already the current destination, so repeated
            // taps do not stack it.
            if (findNavController().currentDestination == null || findNavController().currentDestination != null && findNavController().currentDestination!!.id != R.id.searchBottomSheet)
                findNavController().navigate(R.id.action_global_searchBottomSheet)
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        val placeholderCode = 0

        // Follows the person when follow is true, otherwise unfollows them.
        fun followPerson(
            context: NotableStaffDetailFragment, personType: String,
            query: String,
            entity_id: String,
            follow: Boolean,
            pos: Int, viewType: Int
        ) {
            // A follow sends person_data as a JSON array holding one object with type, query and
            // entity_id, serialised with the PeopleTypeToken type, plus personId.
            if (follow) {
                val type = PeopleTypeToken().type
                val requestMap = HashMap<String, String>()
                val addPeopleDictionary = ArrayList<HashMap<String?, String?>>()
                val arObj = HashMap<String?, String?>()
                arObj["type"] = personType
                arObj["query"] = query
                arObj["entity_id"] = entity_id
                addPeopleDictionary.add(arObj)
                val jsonString = Gson().toJson((addPeopleDictionary), type)
                requestMap["person_data"] = jsonString
                requestMap["personId"] = entity_id
                context.viewModel.followPersonWithNavigator(requestMap, pos, viewType, follow)
            } else {
                val requestMap = hashMapOf("personId" to entity_id)
                // An unfollow sends the id as a list string. For example, entity_id "42" gives
                // feedids "[42]".
                requestMap["feedids"] = arrayListOf(entity_id).toString()
                context.viewModel.followPersonWithNavigator(requestMap, pos, viewType, follow)
            }
        }
    }

    override fun success(followPeople: FollowPeople, position: Int, which: Int, isAdded: Boolean) {
        Coroutines.launchMain {
            activity?.let { act ->
                AppUtils.INSTANCE.showSnackbar(
                    act.findViewById<View>(android.R.id.content),
                    followPeople.message,
                    act.applicationContext
                )
            }
            // Records the new follow state for the row at that position, then refreshes the
            // adapter from that position.
            people[position].personAdded = isAdded
            companyExecCompetitorsAdapter.setCompanies(people, position)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items added by other fragments so that only the search menu remains.
        menu.clear()
        inflater.inflate(R.menu.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(people)
    }
}
