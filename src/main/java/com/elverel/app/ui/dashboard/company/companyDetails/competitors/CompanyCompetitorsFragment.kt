/*
 * Shows a company's competitor companies and competitor executives, taken from the
 * CompanyExecutivesCompetitorsModel passed in the fragment arguments, and lets the user follow or
 * unfollow either kind. Each list keeps every item in an "all" list and at most the first two, as
 * the same objects, in a "top" list that feeds its adapter; a "see all" link appears only when
 * there are at least two. Follow actions call the view model, and a job field per action holds the
 * single coroutine collecting that result flow, so a new request replaces the old collector. The
 * fragment registers on the default EventBus when its view is first set up and unregisters in
 * onDestroy; FollowUnFollowTrigger events keep the shared item flags in step with changes made
 * elsewhere.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.competitors

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elverel.app.R
import com.elverel.app.data.model.CompanyExecutivesCompetitorsModel
import com.elverel.app.data.model.FollowUnFollowTrigger
import com.elverel.app.data.model.PeopleMember
import com.elverel.app.data.model.RecommendedCompany
import com.elverel.app.data.model.RefreshApis
import com.elverel.app.data.model.User
import app.databinding.FragmentCompetitorsBinding
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.company.CompanyViewModel
import com.elverel.app.util.Coroutines
import app.ui.company3.RecommendedCompanyAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.competitors.CompetitorAdapter
import java.lang.reflect.Type
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Job
import app.db.migration.AppUtils
import app.db.migration.Resource
import app.db.migration.hide
import app.db.migration.show

@AndroidEntryPoint
class CompanyCompetitorsFragment :
    Hilt_CompanyCompetitorsFragment<FragmentCompetitorsBinding>(FragmentCompetitorsBinding::inflate) {

    val TAG = "CompanyCompetitorsFragment"
    /**
     * Read from the "companyExecutivesCompetitorsModel" argument; both "see all" links pass it on
     * under that same key.
     */
    lateinit var companyExecutivesCompetitorsModel: CompanyExecutivesCompetitorsModel
    private lateinit var companyAdapter: RecommendedCompanyAdapter
    /**
     * Holds at most two entries, which are the same objects as the first two of allCompanies, so
     * index i here matches index i there.
     */
    private val topCompanies = ArrayList<RecommendedCompany>()
    private val allCompanies = ArrayList<RecommendedCompany>()
    val topExecutives = ArrayList<PeopleMember>()
    val allExecutives = ArrayList<PeopleMember>()
    lateinit var companyExecCompetitorsAdapter: CompetitorAdapter
    private val viewModel: CompanyViewModel by viewModels()
    /**
     * Each of these jobs holds the coroutine collecting one view-model flow; it is cancelled
     * before a new request, so one collector at most handles each flow.
     */
    private var addCompanyJob: Job? = null
    private var removeCompanyJob: Job? = null
    private var followPersonJob: Job? = null


    /**
     * Writes every message at error level under TAG.
     */
    private fun log(msg: String) {
        Log.e(TAG, msg)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // Skips navigation when the search sheet is already the current destination, so
            // repeated taps do not stack copies of it.
            if (findNavController().currentDestination?.id != R.id.searchBottomSheet) {
                findNavController().navigate(R.id.action_global_searchBottomSheet, null, null, null)
            }
        }
        // Calls super for every item, including the search action.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Required for onCreateOptionsMenu to be called, which puts the search action in the
        // toolbar.
        setHasOptionsMenu(true)

        // The setup block runs only while companyAdapter is still uninitialized, which is the
        // first view creation for this fragment instance; later view creations only rebind the
        // "see all" click listeners below.
        if (!::companyAdapter.isInitialized) {
            // Register the EventBus
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }

            // A missing argument makes the !! throw; the exception is caught and printed here.
            try {
                companyExecutivesCompetitorsModel =
                    arguments?.getParcelable<CompanyExecutivesCompetitorsModel>("companyExecutivesCompetitorsModel")!!
            } catch (e: Exception) {
                e.printStackTrace()
            }

            binding.rvTopExeCompany.layoutManager =
                GridLayoutManager(requireContext(), 2)
            companyAdapter = RecommendedCompanyAdapter(
                requireActivity(), findNavController(), true
            ) { position, actionName, value -> onCompanyAction(position, actionName, value) }
            binding.rvTopExeCompany.adapter = companyAdapter

            companyExecCompetitorsAdapter =
                CompetitorAdapter(
                    requireActivity(), findNavController(),
                    ::onPersonAction
                )

            binding.rvTopExeCompetitors.adapter = companyExecCompetitorsAdapter

            // For each list: if the response has items, they are copied into the "all" list; with
            // two or more, the "top" list is cut to the first two and "see all" is shown. Example:
            // 5 competitors give allCompanies 5 and topCompanies 2 with "see all" visible, while 1
            // competitor stays in both lists with "see all" hidden.
            val response = companyExecutivesCompetitorsModel.response
            response?.let {
                if (!response.companyCompetitors.isNullOrEmpty()) {
                    response.companyCompetitors?.let { companies ->
                        topCompanies.addAll(companies)
                    }

                    if (topCompanies.isNotEmpty()) {
                        allCompanies.addAll(topCompanies)
                        binding.layTopExeCompany.show()
                        if (topCompanies.size >= 2) {
                            topCompanies.clear()
                            // subList returns a view of allCompanies; addAll copies its two
                            // references, so the top entries stay the same objects as
                            // allCompanies[0] and allCompanies[1].
                            topCompanies.addAll(allCompanies.subList(0, 2))
                            binding.tvTopExeCompSeeAll.show()
                        } else {
                            binding.tvTopExeCompSeeAll.hide()
                        }
                    } else {
                        binding.layTopExeCompany.hide()
                        binding.tvTopExeCompSeeAll.hide()
                    }

                    companyAdapter.replaceCompanies(topCompanies)

                } else {
                    binding.layTopExeCompany.hide()
                }


                if (!response.companyCompetitorExecutives.isNullOrEmpty()) {
                    response.companyCompetitorExecutives?.let { executives ->
                        topExecutives.addAll(executives)
                    }
                    if (topExecutives.isNotEmpty()) {
                        allExecutives.addAll(topExecutives)
                        binding.layTopExeCompetitors.show()

                        if (topExecutives.size >= 2) {
                            topExecutives.clear()
                            // Same cut as for companies: topExecutives keeps references to the
                            // first two executives in allExecutives.
                            topExecutives.addAll(allExecutives.subList(0, 2))
                            binding.tvTopExeCompetitorsSeeAll.show()
                        } else {
                            binding.tvTopExeCompetitorsSeeAll.hide()
                        }

                    } else {
                        binding.layTopExeCompetitors.hide()
                        binding.tvTopExeCompetitorsSeeAll.hide()
                    }
                    companyExecCompetitorsAdapter.appendCompanies(topExecutives)
                } else {
                    binding.layTopExeCompetitors.hide()
                }


                Log.wtf(
                    "getCompaniesExecutivesCompetitorsList",
                    "Success " + Gson().toJson(response)
                )
            }

        }

        // The two "see all" links differ only in their navigation action; both hand over the whole
        // model, not just the shown pair.
        binding.tvTopExeCompSeeAll.setOnClickListener {
            viewModel.fragmentNavigator(
                companyExecutivesCompetitorsModel,
                R.id.action_global_companyCompetitorsFragment
            )
        }

        binding.tvTopExeCompetitorsSeeAll.setOnClickListener {
            viewModel.fragmentNavigatorBundle(
                companyExecutivesCompetitorsModel,
                R.id.action_global_competitorsFragment
            )
        }

    }

    /** "See all": opens the destination with the whole competitors model, as the dashboard hands it to this tab. */
    private fun CompanyViewModel.fragmentNavigator(model: CompanyExecutivesCompetitorsModel, actionId: Int) =
        findNavController().navigate(actionId, bundleOf("companyExecutivesCompetitorsModel" to model))

    /**
     * Delegates to fragmentNavigator, so it navigates with the same argument bundle.
     */
    private fun CompanyViewModel.fragmentNavigatorBundle(model: CompanyExecutivesCompetitorsModel, actionId: Int) =
        fragmentNavigator(model, actionId)

    /**
     * position indexes topCompanies, the list the adapter shows. "FollowCompany" toggles the
     * subscription: the map gets "companyAdded" when the company is not yet subscribed and
     * "companyRemoved" when it is. Example: an unsubscribed company 7 named Acme sends companyId=7
     * and companyAdded=Acme.
     */
    private fun onCompanyAction(position: Int, actionName: String, value: String) {
        if (value == "FollowCompany") {
            // isFollowing stays true until a successful response sets it back to false for each
            // returned company id.
            topCompanies[position].isFollowing = true
            val company_id = topCompanies[position].companyId.toString()
            val company_name = topCompanies[position].companyName.toString()
            // A null companySubscribed is treated as not subscribed, so the request adds the
            // company.
            val isSubscribed = topCompanies[position].companySubscribed ?: false

            val map: HashMap<String, String> = HashMap()
            map["companyId"] = company_id

            val fromText =
                if (!isSubscribed) "companyAdded"
                else "companyRemoved"
            map[fromText] = company_name
            log("companiesApi :$map")

            viewModel.addCompany(map, isSubscribed)
            // launchWhenStarted holds collection while the fragment's lifecycle is below STARTED;
            // lifecycleScope belongs to the fragment rather than to its view.
            addCompanyJob?.cancel()
            addCompanyJob = lifecycleScope.launchWhenStarted {
                viewModel.addCompanyFlow.collect { addCompanyResponse ->
                    when (addCompanyResponse) {
                        is Resource.Success -> {
                            // Only a showPlanPopup value of exactly 3 takes the contact-dialog
                            // path; any other value, or a null anywhere in the chain, takes the
                            // snackbar path.
                            val showPopup =
                                addCompanyResponse.data?.response?.popUpResponse?.showPlanPopup == 3
                            if (!showPopup) {
                                addCompanyResponse.data?.let {
                                    log("removeIndustries :" + it)
                                    AppUtils.INSTANCE.showSnackbar(
                                        activity?.findViewById<View>(android.R.id.content)!!,
                                        it.message,
                                        activity?.applicationContext!!
                                    )
                                    // Matches returned ids only against topCompanies; singleOrNull
                                    // yields null when no entry, or more than one, has the id, and
                                    // that id is then skipped.
                                    it.response.companyIds.forEach { id ->
                                        val company = topCompanies.singleOrNull { it.companyId == id }
                                        company?.let {
                                            val idx = topCompanies.indexOf(it)
                                            topCompanies[idx].isFollowing = false
                                            // The flag flips to the opposite of the state captured
                                            // before the request; a newly subscribed company
                                            // object is also posted on the default EventBus.
                                            if (!isSubscribed) {
                                                topCompanies[idx].companySubscribed = true
                                                EventBus.getDefault().post(company)

                                            } else {
                                                topCompanies[idx].companySubscribed = false
                                                companyAdapter.updateCompanyAt(topCompanies, idx)
                                            }
                                            companyAdapter.updateCompanyAt(topCompanies, idx)
                                        }
                                    }
                                }
                            } else {
                                // With the popup no subscription flag changes: matching rows are
                                // only redrawn, and the dialog gets the popup fields, each null
                                // one turned into the text "null" by toString.
                                addCompanyResponse.data?.let {
                                    it.response.companyIds.forEach { id ->
                                        val company = topCompanies.singleOrNull {
                                            it.companyId == id
                                        }
                                        company?.let {
                                            val idx = topCompanies.indexOf(it)
                                            companyAdapter.updateCompanyAt(topCompanies, idx)
                                        }
                                    }
                                }
                                (activity as MainActivity).showContactDialog(
                                    requireContext(), addCompanyResponse.data?.response?.popUpResponse?.popupHeading.toString(),
                                    addCompanyResponse.data?.response?.popUpResponse?.contactUsEmail.toString(),
                                    addCompanyResponse.data?.response?.popUpResponse?.callToAction.toString(),
                                    false, addCompanyResponse.data?.response?.popUpResponse?.popupText.toString()
                                )

                            }
                            // Checkbox mode on the adapter is turned off after any success and
                            // after an error; a Failure leaves it as it is.
                            companyAdapter.showCheckboxes = false
                        }
                        is Resource.Loading -> {
                            log("removeCompanies Loading")
                        }
                        is Resource.Failure -> {}
                        is Resource.Error -> {
                            companyAdapter.showCheckboxes = false
                            log("removeCompanies Error :" + addCompanyResponse.message)
                        }
                    }
                }
            }
        } else if (value == "UnFollowCompany") {
            // Unfollowing sends the company id and name under "companyRemoved", with no
            // subscription check.
            topCompanies[position].isFollowing = false

            val map = hashMapOf("companyId" to topCompanies[position].companyId.toString(),"companyRemoved" to topCompanies[position].companyName.toString())

            log("removeCompaniesApi :$map")
            viewModel.removeCompany(map)
            removeCompanyJob?.cancel()
            removeCompanyJob = lifecycleScope.launchWhenStarted {
                viewModel.removeCompanyFlow.collect {
                    when (it) {

                        is Resource.Success -> {
                            it.data?.let {
                                log("removeIndustries :" + it)
                                AppUtils.INSTANCE.showSnackbar(
                                    activity?.findViewById<View>(android.R.id.content)!!,
                                    it.message,
                                    activity?.applicationContext!!
                                )
                                it.response.companyIds.forEach { id ->
                                    val company = topCompanies.singleOrNull {
                                        it.companyId == id }
                                    company?.let {
                                        // singleOrNull has already ensured a single match, so
                                        // indexOfLast gives that same entry's index.
                                        val lastIdx = topCompanies.indexOfLast {
                                            it.companyId == company.companyId
                                        }
                                        // company is the list's own object, so this flag change is
                                        // what the adapter redraws at lastIdx.
                                        company.companySubscribed = false
                                        companyAdapter.updateCompanyAt(
                                            topCompanies, lastIdx
                                        )

                                    }
                                }
                            }
                            // A null chain compares as not equal to 0, so only an explicit count
                            // of 0 triggers the reset. For example, removing the last subscribed
                            // company returns 0.
                            val showPopup = it.data?.response?.subcribedCompaniesCount == 0
                            if (showPopup) {
                                // The user row is read and updated on an IO coroutine; navigation
                                // and finishing the activity are then done on the main thread,
                                // after the update.
                                Coroutines.launchIo {
                                    // Takes the first stored user and clears skipOnBoarding before
                                    // leaving this screen.
                                    val user: User = viewModel.userDao.getUsers()[0]
                                    user.skipOnBoarding = false
                                    viewModel.userDao.update(user)
                                    Coroutines.launchMain {
                                        findNavController().navigate(R.id.action_global_customActivity, null, null, null)
                                        activity?.finish()
                                    }
                                }
                            }
                        }
                        is Resource.Loading -> {
                            log("removeCompanies Loading")
                        }
                        is Resource.Failure -> {}
                        is Resource.Error -> {
                            log("removeCompanies Error :" + it.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * position indexes topExecutives. The person type falls back to executiveType when personType
     * is null or empty, and personAdded is flipped before the request is sent, so the row shows
     * the new state right away.
     */
    private fun onPersonAction(position: Int, actionName: String, type: String) {
        var personType = topExecutives[position].personType
        personType = if (!personType.isNullOrEmpty()) personType
        else
            topExecutives[position].executiveType
        val isPersonAdded = topExecutives[position].personAdded
            if (isPersonAdded == true) {
                topExecutives[position].personAdded = false
                followUnfollowPerson(
                    personType.toString(),
                    topExecutives[position].personName.toString(),
                    topExecutives[position].personId?.toInt().toString(),
                    false
                )
            } else {
                topExecutives[position].personAdded = true

                followUnfollowPerson(
                    personType.toString(),
                    topExecutives[position].personName.toString(),
                    topExecutives[position].personId?.toInt().toString(),
                    true
                )
            }

            // Redraws the toggled row from topExecutives after the local flag change.
            companyExecCompetitorsAdapter.setCompanies(topExecutives, position)

    }

    /**
     * Both directions call viewModel.followPerson and differ only in the map sent. Follow sends
     * personId plus "person_data", a one-element JSON array, for example
     * [{"type":"executive","query":"Jane","entity_id":"42"}], with keys in whatever order the
     * HashMap gives. Unfollow sends personId plus "feedids".
     */
    private fun followUnfollowPerson(
        personType: String,
        name: String,
        personId: String,
        isToFollow: Boolean
    ) {
        if (isToFollow) {
            // The TypeToken gives Gson the full generic list type, so the list serializes as an
            // array of string maps.
            val listType: Type = object : TypeToken<ArrayList<HashMap<String, String>>>() {}.type
            val map: HashMap<String, String> = HashMap()
            val params = ArrayList<HashMap<String, String>>()
            val personCompany = hashMapOf("type" to personType, "query" to name)
            personCompany["entity_id"] = personId
            params.add(personCompany)

            val jsonObject = Gson().toJson(params, listType)

            map["person_data"] = jsonObject
            map["personId"] = personId
            log("hitFollowApi :$map")
            viewModel.followPerson(map)

        } else {
            val map = hashMapOf("personId" to personId)

            // ArrayList.toString wraps the single id in brackets, so personId "42" gives feedids
            // "[42]".
            val feedids =
                arrayListOf(personId).toString()
            map["feedids"] = feedids
            log("unFollow api :$map")

            viewModel.followPerson(map)

        }

        // Replaces any earlier collector of followPersonFlow, so each emission reaches one
        // collector.
        followPersonJob?.cancel()
        followPersonJob = lifecycleScope.launchWhenStarted {
            viewModel.followPersonFlow.collect {
                when (it) {
                    is Resource.Success -> {
                        it.data?.let {
                            log("followPerson success: $it")
                            AppUtils.INSTANCE.showSnackbar(
                                activity?.findViewById<View>(android.R.id.content)!!,
                                it.message,
                                activity?.applicationContext!!
                            )
                            // After a successful follow or unfollow, a RefreshApis event naming
                            // "PeopleFragment" goes to EventBus subscribers.
                            EventBus.getDefault().post(RefreshApis("PeopleFragment"))
                        }
                    }
                    is Resource.Loading -> {
                        Log.e("followPerson", "Loading")
                    }
                    is Resource.Failure -> {}
                    is Resource.Error -> {
                        Log.e("followPerson", "Error :" + it.message)
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items already in the menu before inflating, so this fragment's menu holds only
        // the search items it inflates.
        menu.clear()
        inflater.inflate(R.menu.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters in onDestroy rather than when the view is destroyed, matching the single
        // registration done on the first view setup.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so it can update adapters directly. The event's id is matched in
     * the "all" lists, and isAdded must equal the text "true" to set the flag; any other value,
     * null included, clears it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: FollowUnFollowTrigger) {
        if (!event.type.isNullOrEmpty()) {
            if (event.type == "People") {

                if (allExecutives.isNotEmpty()) {
                    allExecutives.forEachIndexed { idx, it ->
                        if (it.personId == event.id) {
                            it.personAdded = event.isAdded == "true"

                            // Because the top entries are the same objects as the first entries of
                            // allExecutives, only indices below the top size need a redraw.
                            // Example: with 5 executives, a match at index 1 redraws row 1, while
                            // a match at index 3 only updates the stored flag.
                            if (idx < topExecutives.size) companyExecCompetitorsAdapter.notifyItemChanged(idx)
                        }
                    }

                }
            } else if (event.type == "Company") {

                if (allCompanies.isNotEmpty()) {
                    allCompanies.forEachIndexed { idx, it ->
                        if (it.companyId == event.id) {
                            it.companySubscribed = event.isAdded == "true"

                            // Same rule for companies: only matches within the two shown rows are
                            // redrawn.
                            if (idx < topCompanies.size) companyAdapter.notifyItemChanged(idx)
                        }
                    }

                }
            }

        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
