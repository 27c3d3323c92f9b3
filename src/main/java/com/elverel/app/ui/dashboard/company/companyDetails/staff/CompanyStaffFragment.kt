/*
 * Shows a company's staff in three grids (executives, people the user follows, and notable staff),
 * filled once from two models passed in the fragment arguments and held in three lists that the
 * adapters read by position. A follow or unfollow tap on any grid goes through followPerson to the
 * view model, tagged with the tapped position and a source number: 0 for executives, 1 for
 * followed, 2 for notable. Results come back through the FollowCallback methods. success sets
 * personAdded on the matching rows and adds the person to, or removes them from, the followed
 * list, while showMessage redraws the rows and shows an error. EventBus events from other screens
 * keep the same flags and the followed list in step for as long as the fragment lives.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.staff

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elverel.app.R
import com.elverel.app.data.model.CompanyNotableStaffModel
import com.elverel.app.data.model.CompanyStaffModel
import com.elverel.app.data.model.FollowPeople
import com.elverel.app.data.model.FollowUnFollowTrigger
import com.elverel.app.data.model.PeopleMember
import app.databinding.FragmentCompnayStaffBinding
import com.elverel.app.ui.base.BaseFragment
import com.elverel.app.ui.dashboard.company.CompanyViewModel
import com.elverel.app.util.Coroutines
import app.competitors.CompetitorAdapter
import dagger.hilt.android.AndroidEntryPoint
import follow.FollowCallback
import java.lang.reflect.Type
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import people.PeopleAdapter
import app.db.migration.AppUtils

/**
 * Acts as the view model's follow callback (assigned in onViewCreated), so the results of requests
 * sent by followPerson arrive in success or showMessage.
 */
@AndroidEntryPoint
class CompanyStaffFragment :
    Hilt_CompanyStaffFragment<FragmentCompnayStaffBinding>(FragmentCompnayStaffBinding::inflate),
    FollowCallback {
    override fun showMessage(message: String) {
        // A failed follow or unfollow: the rows offer their buttons again, and the user is told why.
        Coroutines.launchMain {
            // Both people grids are redrawn whole; the notable grid is left as it is.
            peopleAdapter.notifyDataSetChanged()
            peopleAdapter1.notifyDataSetChanged()
            // With no attached activity there is no content view, so no snackbar is shown.
            activity?.let { act ->
                AppUtils.INSTANCE.showSnackbar(act.findViewById<View>(android.R.id.content), message, act.applicationContext)
            }
        }
    }

    /**
     * followFlag picks the list the tap came from, using the same numbers as fromAdapter in
     * followPerson: 0 for executives, 1 for followed, 2 for notable. isFollow says whether the
     * person is now followed, and position indexes the source list.
     */
    override fun success(
        dataPeople: FollowPeople,
        position: Int,
        followFlag: Int,
        isFollow: Boolean,
    ) {
        try {
            // List and adapter changes run on the main thread because the grids read these lists
            // directly.
            Coroutines.launchMain {
                when (followFlag) {
                    0 -> {
                        // Example: following the executive at position 3 sets that row's flag,
                        // appends that same object to followedStaff and resubmits the followed
                        // grid. Unfollowing instead removes the last followed entry with the same
                        // personId.
                        executiveStaff[position].personAdded = isFollow
                        if (isFollow)
                        {
                            followedStaff.add(executiveStaff[position])
                            peopleAdapter1.setPeople(followedStaff)
                        }
                        else
                        {
                            // Matching by personId rather than by identity also removes an entry
                            // that came from another list as a different object for the same
                            // person.
                            val index = followedStaff.indexOfLast { it.personId == executiveStaff[position].personId }
                            if (index != -1) {
                                followedStaff.removeAt(index)
                                peopleAdapter1.deleteItemAt(followedStaff, index)
                            }
                        }
                        // The followed section is visible only while it holds at least one person;
                        // this check is repeated after every change to followedStaff.
                        if (followedStaff.isNotEmpty())
                            AppUtils.show2(binding.tensionStaffIFollow)
                        else
                            AppUtils.hide(binding.tensionStaffIFollow)

                        peopleAdapter.notifyItemChanged(position)
                    }

                    // Case 1 finds the person by the first id in the response's personIds, not by
                    // position. It then copies the new flag to any executive or notable row with
                    // the same personId, so all three grids agree.
                    1 -> {
                        //followed staff

                        val followedStaffObject =
                            followedStaff.find { it.personId == dataPeople.response.personIds?.get(0) }?.apply {
                                personAdded = isFollow
                            }

                        var notableIndex: Int = -1
                        notableStaff.forEachIndexed { index, peopleMember ->
                            if (peopleMember.personId == followedStaffObject?.personId) {
                                peopleMember.personAdded = followedStaffObject?.personAdded
                                notableIndex = index
                            }
                        }
                        if (notableIndex != -1)
                        {
                            companyExecCompetitorsAdapter.setCompanies(notableStaff, notableIndex)
                        }

                        var executiveIndex: Int = -1
                        executiveStaff.forEachIndexed { index, peopleMember ->
                            if (peopleMember.personId == followedStaffObject?.personId) {
                                peopleMember.personAdded = followedStaffObject?.personAdded
                                executiveIndex = index
                            }
                        }

                        if (executiveIndex != -1)
                        {
                            peopleAdapter.notifyItemChanged(executiveIndex)
                        }


                        // The tapped person then leaves the followed list whatever isFollow is;
                        // indexOf finds it by equality.
                        val index2 = followedStaffObject?.let { followedStaff.indexOf(it) } ?: -1
                        if (index2 != -1)
                            followedStaff.removeAt(index2)

                        // deleteItemAt is called only while people remain; when the list empties,
                        // the whole section is hidden instead.
                        if (followedStaff.isNotEmpty()) {
                            peopleAdapter1.deleteItemAt(followedStaff, index2)
                            AppUtils.show2(binding.tensionStaffIFollow)
                        } else {
                            AppUtils.hide(binding.tensionStaffIFollow)
                        }
                    }

                    2 -> {
                        // Same steps as case 0, but for the notable grid, which is refreshed
                        // through setCompanies with the tapped position.
                        notableStaff[position].personAdded = isFollow
                        if (isFollow)
                        {
                            followedStaff.add(notableStaff[position])
                            peopleAdapter1.setPeople(followedStaff)
                        }
                        else
                        {
                            val index = followedStaff.indexOfLast { it.personId == notableStaff[position].personId }
                            if (index != -1) {
                                followedStaff.removeAt(index)
                                peopleAdapter1.deleteItemAt(followedStaff, index)
                            }
                        }
                        if (followedStaff.isNotEmpty())
                            AppUtils.show2(binding.tensionStaffIFollow)
                        else
                            AppUtils.hide(binding.tensionStaffIFollow)
                        companyExecCompetitorsAdapter.setCompanies(notableStaff, position)
                    }


                }
                if (dataPeople.message.isNotEmpty()) {
                    AppUtils.INSTANCE.showSnackbar(
                        activity?.findViewById<View>(android.R.id.content)!!,
                        dataPeople.message,
                        activity?.applicationContext!!
                    )
                }
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Tag for the request log lines written by followPerson.
     */
    private val TAG = "CompanyStaffFragment"

    /**
     * Also serves as the first-setup flag, because onViewCreated checks whether it is initialized.
     */
    lateinit var peopleAdapter: PeopleAdapter
    /**
     * Adapter for the followed grid, backed by followedStaff.
     */
    lateinit var peopleAdapter1: PeopleAdapter
    /**
     * Adapter for the notable grid, backed by notableStaff.
     */
    lateinit var companyExecCompetitorsAdapter: CompetitorAdapter
    /**
     * Set once from the fragment arguments in onViewCreated, together with companyStaffModel.
     */
    private lateinit var companyNotableStaffModel: CompanyNotableStaffModel
    private lateinit var companyStaffModel: CompanyStaffModel

    private val viewModel: CompanyViewModel by viewModels()

    /**
     * Backing list for the executive grid. Click callbacks and success case 0 index it by adapter
     * position, so it must stay in the same order as the grid.
     */
    private val executiveStaff: ArrayList<PeopleMember> = arrayListOf()
    /**
     * Backing list for the followed grid. Entries are added by reference from the other two lists,
     * so one PeopleMember can sit in two lists, and a flag set through either shows in both.
     * onRefresh and updateLists check by personId before adding.
     */
    private val followedStaff: ArrayList<PeopleMember> = arrayListOf()
    private val notableStaff: ArrayList<PeopleMember> = arrayListOf()

    /**
     * Only page 1 clears notableStaff before new notable data is appended; the value starts at 2.
     */
    private var notablePage: Int = 2

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items other fragments placed in the shared menu, so only the search item shows.
        menu.clear()
        inflater.inflate(R.menu.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                val destination = findNavController().currentDestination
                val id = destination?.id
                // The sheet opens only when it is not already the current destination, so a
                // repeated tap does not stack a second one.
                if (destination == null || id != R.id.searchBottomSheet)
                    findNavController().navigate(R.id.action_global_searchBottomSheet)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call the fragment's menu callbacks are not invoked.
        setHasOptionsMenu(true)
        // All setup below runs only on the first onViewCreated of this fragment instance. On later
        // calls, the lists, adapters and registration from the first run are kept.
        if (!this::peopleAdapter.isInitialized) {
            // The check avoids registering twice, which EventBus rejects with an exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault()
                    .register(this@CompanyStaffFragment)
            }

            // Follow results from the view model come back to success and showMessage on this
            // fragment.
            viewModel.iFollowPerson = this

            arguments?.let {
                // Both parcelables must be present: a missing one throws here, and with no
                // arguments at all the lateinit models stay unset, so reading them below throws.
                companyStaffModel = it.getParcelable("companyStaffModel")!!
                companyNotableStaffModel = it.getParcelable("companyNotableStaffModel")!!
            }

            // Tap handler for the executive grid. The type sent is personType, or executiveType
            // when personType is null or empty; if both are missing, no request is made. Requests
            // carry source 0.
            peopleAdapter = PeopleAdapter(
                requireActivity(),
                findNavController(),
                true, false, false, { position: Int, type: String, action: String ->
                val personType =
                    if (executiveStaff[position].personType.isNullOrEmpty()) executiveStaff[position].executiveType
                    else executiveStaff[position].personType

                if (action == "FollowPeople") {
                    if (executiveStaff.isNotEmpty() && personType != null) {
                        val name = executiveStaff[position].personName.toString()
                        // A null personId becomes the text "null", because toString on a null Int?
                        // gives that.
                        val id = executiveStaff[position].personId?.toInt().toString()

                        followPerson(this, personType, name, id, true, position, 0)
                    }
                } else if (action == "UnFollowPeople") {
                    if (executiveStaff.isNotEmpty() && personType != null) {
                        val name = executiveStaff[position].personName.toString()
                        val id = executiveStaff[position].personId?.toInt().toString()

                        followPerson(this, personType, name, id, false, position, 0)
                    }

                }
            }, 0)

            // Three people per row.
            binding.rvCompanyExecutives.layoutManager =
                GridLayoutManager(requireContext(), 3)
            binding.rvCompanyExecutives.adapter = peopleAdapter
            binding.rvCompanyExecutives.isNestedScrollingEnabled = false



            binding.rvTensionStaffIFollow.layoutManager =
                GridLayoutManager(requireContext(), 3)


            // Same handler as the executive grid, but reading followedStaff; requests carry source
            // 1.
            peopleAdapter1 = PeopleAdapter(
                requireActivity(),
                findNavController(),
                true, false, false, { position: Int, type: String, action: String ->
                val personType =
                    if (followedStaff[position].personType.isNullOrEmpty()) followedStaff[position].executiveType
                    else followedStaff[position].personType
                if (action == "FollowPeople") {
                    if (followedStaff.isNotEmpty() && personType != null) {
                        val name = followedStaff[position].personName.toString()
                        val id = followedStaff[position].personId?.toInt().toString()

                        followPerson(this, personType, name, id, true,position,1)
                    }
                } else if (action == "UnFollowPeople") {
                    if (followedStaff.isNotEmpty() && personType != null) {
                        val name = followedStaff[position].personName.toString()
                        val id = followedStaff[position].personId?.toInt().toString()

                        followPerson(this, personType, name, id, false,position,1)
                    }

                }
            }, 0)
            binding.rvTensionStaffIFollow.adapter = peopleAdapter1
            binding.rvTensionStaffIFollow.isNestedScrollingEnabled = false


            // The notable grid's callback ignores action and type and toggles on the row's current
            // flag. A person with personAdded true is unfollowed, and anything else, including
            // null, is followed. Requests carry source 2.
            companyExecCompetitorsAdapter = CompetitorAdapter(
                requireActivity(),
                findNavController()
            ) { position: Int, action: String, type: String ->
                val personType =
                    if (notableStaff[position].personType.isNullOrEmpty()) notableStaff[position].executiveType
                    else notableStaff[position].personType
                if (notableStaff[position].personAdded == true) {
                    if (personType != null) {
                        val name = notableStaff[position].personName.toString()
                        val id = notableStaff[position].personId?.toInt().toString()
                        followPerson(this, personType, name, id, false,position,2)
                    }
                } else {
                    if (personType != null) {
                        val name = notableStaff[position].personName.toString()
                        val id = notableStaff[position].personId?.toInt().toString()
                        followPerson(this, personType, name, id, true,position,2)
                    }
                }
            }

            binding.rvNotableStaff.adapter = companyExecCompetitorsAdapter
            binding.rvNotableStaff.isNestedScrollingEnabled = false

            binding.tvMore.setOnClickListener({
                val bundle = Bundle()
                // The next screen gets this endpoint path and the notable staff model (its first page) loaded here.
                bundle.putString("urlToHit","company_staff/person/more_notable_staff")
                bundle.putParcelable("companyNotableStaffModel", companyNotableStaffModel)
                findNavController().navigate(R.id.action_companyDetailsTabsContainerFragment_to_CompanyMoreStaffListFragment,bundle)
            })

            // Cleared before filling so these two lists hold only this model's data.
            executiveStaff.clear()
            followedStaff.clear()


            // Sections are picked by type, ignoring case: "executives" fills the executive grid,
            // "followedStaff" fills the followed grid, and other types are skipped. A repeated
            // type appends its data, and its title replaces the earlier one.
            companyStaffModel.response?.let { companyStaffList ->
                for (companyStaff in companyStaffList) {
                    if (companyStaff.type.equals("executives", ignoreCase = true)) {
                        binding.txt1.text = companyStaff.title
                        companyStaff.data?.let {
                            executiveStaff.addAll(it)
                        }

                        if (executiveStaff.isNotEmpty())
                            AppUtils.show2(binding.layCompanyExecutives)
                        else
                            AppUtils.hide(binding.layCompanyExecutives)
                        peopleAdapter.setPeople(
                            executiveStaff
                        )
                    } else if (companyStaff.type.equals("followedStaff", ignoreCase = true)) {
                        binding.txt2.text = companyStaff.title
                        companyStaff.data?.let {
                            followedStaff.addAll(it)
                        }
                        if (followedStaff.isNotEmpty())
                            AppUtils.show2(binding.tensionStaffIFollow)
                        else
                            AppUtils.hide(binding.tensionStaffIFollow)
                        peopleAdapter1.setPeople(
                            followedStaff
                        )
                    }
                }
                Log.wtf(
                    "getCompanyStaffList", "Success " + Gson().toJson(
                        companyStaffList
                    )
                )
            }

            companyNotableStaffModel.response?.let { nestedNoteStaffResponse ->
                binding.nestedNoteStaff.visibility = View.GONE
                if (nestedNoteStaffResponse.isNotEmpty()) {
                    val response = nestedNoteStaffResponse[0]
                    response.data?.let {
                        if (it.isNotEmpty()) {
                            Log.wtf("getCompanyNotableStaffList", "Success " + it.size)
                            AppUtils.show2(binding.layNotableStaff)
                            binding.txt3.text = response.title
                            val countNotable = " (" + response.count + ")"
                            binding.count.text = countNotable

                            if (notablePage == 1) {
                                notableStaff.clear()
                            }

                            notableStaff.addAll(it)

                            companyExecCompetitorsAdapter.appendCompanies(notableStaff)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val defaultPage: Int = 0
        /**
         * Builds the request map and sends it through the fragment's view model. followFlag
         * chooses follow (true) or unfollow (false); position and fromAdapter are passed on
         * unchanged for success to use.
         */
        fun followPerson(
            fragment: CompanyStaffFragment,
            personType: String,
            personName: String,
            personId: String,
            followFlag: Boolean,
            position: Int,
            fromAdapter : Int
        ) {
            if (followFlag) {
                // TypeToken gives Gson the full list-of-maps type, so the array serializes as JSON
                // objects with string values.
                val type: Type = object : TypeToken<ArrayList<HashMap<String, String>>>() {}.type

                val input: HashMap<String, String> = HashMap()
                val addPeopleDictionary: ArrayList<HashMap<String, String>> = arrayListOf()
                // A follow sends person_data as a JSON array holding one object with type, query
                // (the name) and entity_id, plus personId as plain text.
                val person = hashMapOf("type" to personType, "query" to personName)
                person["entity_id"] = personId
                addPeopleDictionary.add(person)
                val gsonString: String = Gson().toJson(addPeopleDictionary, type)

                input["person_data"] = gsonString
                input["personId"] = personId

                Log.e(fragment.TAG, "hitFollowApi :$input")

                fragment.viewModel.followPersonWithNavigator(
                    input,
                    position,
                    fromAdapter,
                    followFlag
                )
            }
            else {
                val input: HashMap<String, String> = HashMap()
                input["personId"] = personId
                // Example: personId "42" gives feedids "[42]", built from ArrayList.toString
                // rather than Gson.
                input["feedids"] = arrayListOf(personId).toString()

                Log.e(fragment.TAG, "unFollow api :$input")

                fragment.viewModel.followPersonWithNavigator(
                    input,
                    position,
                    fromAdapter,
                    followFlag
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the one-time registration in onViewCreated, so the fragment receives events
        // until it is destroyed, not only while its view exists.
        EventBus.getDefault().unregister(this@CompanyStaffFragment)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(followUnFollowTrigger: FollowUnFollowTrigger) {
        // Only triggers of type "People" change any rows. Empty or null types return before the
        // visibility check, while other types fall through to it.
        if (followUnFollowTrigger.type.isNullOrEmpty()) return

        if (followUnFollowTrigger.type == "People") {

            // isAdded is a string, and only "true" counts as followed. Each matching executive or
            // notable row gets the flag, and followedStaff gains the person if absent or loses
            // them if present. A person in both grids is handled twice, but the find check keeps
            // the second pass from adding a duplicate.
            executiveStaff.forEachIndexed { index, peopleMember ->
                if (peopleMember.personId == followUnFollowTrigger.id) {
                    peopleMember.personAdded =
                        (followUnFollowTrigger.isAdded == "true")
                    peopleAdapter.notifyItemChanged(index)
                    if(peopleMember.personAdded == true)
                    {
                        val find = followedStaff.find { it.personId == peopleMember.personId }
                        if (find == null)
                        {
                            followedStaff.add(peopleMember)
                            peopleAdapter1.insertPeople(followedStaff,followedStaff.size)
                        }
                    }
                    else
                    {
                        val find = followedStaff.find { it.personId == peopleMember.personId }
                        find?.let {
                            val index = followedStaff.indexOf(find)
                            followedStaff.removeAt(index)
                            peopleAdapter1.deleteItemAt(followedStaff,index)
                        }

                    }
                }
            }
            notableStaff.forEachIndexed { index, peopleMember ->
                if (peopleMember.personId == followUnFollowTrigger.id) {
                    peopleMember.personAdded =
                        (followUnFollowTrigger.isAdded == "true")
                    companyExecCompetitorsAdapter.notifyItemChanged(index)
                    if(peopleMember.personAdded == true)
                    {
                        val find = followedStaff.find { it.personId == peopleMember.personId }
                        if (find == null)
                        {
                            followedStaff.add(peopleMember)
                            peopleAdapter1.insertPeople(followedStaff,followedStaff.size)
                        }
                    }
                    else
                    {
                        val find = followedStaff.find { it.personId == peopleMember.personId }
                        find?.let {
                            val index = followedStaff.indexOf(find)
                            followedStaff.removeAt(index)
                            peopleAdapter1.deleteItemAt(followedStaff,index)
                        }

                    }
                }
            }
        }

        if (followedStaff.isNotEmpty())
            AppUtils.show2(binding.tensionStaffIFollow)
        else
            AppUtils.hide(binding.tensionStaffIFollow)
    }

    /**
     * Receives people with fresh follow flags from another screen over EventBus. The flags are
     * first copied onto matching notable rows; executive rows are not touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateLists(uniquePeople: ArrayList<PeopleMember>) {
        // Syncs the follow state of these people into notableStaff and followedStaff

        notableStaff.forEach { notableMember ->
            val find = uniquePeople.find { it.personId == notableMember.personId }
            find?.let {
                if (find.personAdded != notableMember.personAdded) {
                    notableMember.personAdded = find.personAdded
                }
            }
        }


        // followedStaff is then brought in line. For a person not in the notable list, the
        // incoming object decides: true adds them if absent, false removes them, and null changes
        // nothing. For a notable person, the notable row (already updated above) decides, and
        // anything but true removes them, so null removes there.
        uniquePeople.forEach { newMember ->
            val find = notableStaff.find { it.personId == newMember.personId }
            if (find == null)
            {
                val findInFollowed = followedStaff.find { it.personId == newMember.personId }
                if (findInFollowed == null)
                {
                    //follow this person
                    if (newMember.personAdded == true)
                        followedStaff.add(newMember)
                }
                else
                {
                    if (newMember.personAdded == false)
                    {
                        val indexOf = followedStaff.indexOf(findInFollowed)
                        followedStaff.removeAt(indexOf)
                    }
                }
            }
            else
            {
                //update already exists
                if (find.personAdded == true)
                {
                    //check followStaff
                    val findInFollowed = followedStaff.find { it.personId == find.personId }
                    if (findInFollowed == null)
                        followedStaff.add(find)
                }
                else
                {
                    val findInFollowed = followedStaff.find { it.personId == find.personId }
                    if (findInFollowed != null)
                    {
                        val indexOf = followedStaff.indexOf(findInFollowed)
                        followedStaff.removeAt(indexOf)
                    }
                }
            }
        }

        // Both grids are refreshed in full once all changes are made, rather than item by item.
        companyExecCompetitorsAdapter.notifyDataSetChanged()
        peopleAdapter1.setPeople(followedStaff)

        if (followedStaff.isNotEmpty())
            AppUtils.show2(binding.tensionStaffIFollow)
        else
            AppUtils.hide(binding.tensionStaffIFollow)
    }

}
