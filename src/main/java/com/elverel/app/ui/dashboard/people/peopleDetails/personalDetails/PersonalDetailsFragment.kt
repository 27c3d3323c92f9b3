/*
 * Shows one person's personal details in four sections: a three-column highlight grid, a personal
 * info list, and tag lists for hobbies and interests. On its first view creation the fragment
 * starts collecting the view model's person-details flow. It then sends a load request built from
 * the shared person id, the person type argument, the stored username and an app name string, and
 * only after that wires the adapters. Each Success emission is narrowed to the personalDetails
 * result, whose sections are matched by type and written into the lists. The matching adapter is
 * then notified and its card or list shown or hidden.
 */
package com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.company.highlights.HighlightAdapter
import app.company.highlights.HighlightInfoAdapter
import app.company.list.SearchTagsAdapter
import com.elverel.app.databinding.FragmentPersonDetailsBinding
import app.db.migration.AppUtils
import app.db.migration.Resource
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.elverel.app.R
import com.elverel.app.data.model.Detail
import com.elverel.app.data.model.HighlightInfoModel
import com.elverel.app.ui.dashboard.people.PeopleViewModel
import com.elverel.app.ui.dashboard.people.peopleDetails.PeopleDashboardFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * Hilt injects the view model, and the generic base receives the binding inflater; the binding
 * used throughout comes from that base.
 */
@AndroidEntryPoint
class PersonalDetailsFragment :
    Hilt_PersonalDetailsFragment<FragmentPersonDetailsBinding>(FragmentPersonDetailsBinding::inflate) {

    /**
     * viewModels() scopes this to the fragment, so the flow and the load call belong to this
     * fragment and are not shared with the hosting dashboard.
     */
    private val viewModel:PeopleViewModel by viewModels()

    companion object {
        /** The dashboard's Personal tab for one person. */
        fun newInstance(personId: String, personType: String) = PersonalDetailsFragment().apply {
            // These keys must match the ones read in onCreate, but only personType is used there;
            // the request takes its id from the dashboard's holder instead.
            arguments = bundleOf("person_id" to personId, "personType" to personType)
        }
    }

    /**
     * Backing lists for the highlight grid, hobbies and interests. The collector appends to them
     * and then notifies the adapter built from each, so they are filled in place and never
     * replaced.
     */
    private var highlightInfos: ArrayList<HighlightInfoModel> = ArrayList()
    private var hobbies: ArrayList<String> = ArrayList()
    private var interests: ArrayList<String> = ArrayList()

    /**
     * Assigned at the end of the first onViewCreated, after the collector is launched; the
     * collector calls notifyDataSetChanged on them, so they must be set before a Success is
     * handled.
     */
    private lateinit var hobbiesAdapter: SearchTagsAdapter
    private lateinit var interestAdapter: SearchTagsAdapter

    /**
     * Stays EXECUTIVE only when the fragment has no arguments bundle, and is sent as the request's
     * type parameter.
     */
    private var personType: String = "EXECUTIVE"
    private lateinit var highlightInfoAdapter: HighlightAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)

        arguments?.getString("person_id")

        arguments?.let {
            // If the bundle lacks personType, getString returns null and toString() turns it into
            // the text null, which is then sent as the type.
            personType = it.getString("personType").toString()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items added by the host or by other fragments, so only the search
        // menu remains.
        menu.clear()
        inflater.inflate(R.menu.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.action_search) {

            val currentDestination = findNavController().currentDestination

            // Navigation is skipped when the search sheet is already the current destination, so
            // repeated taps do not stack a second sheet; a null destination still navigates.
            if (!((currentDestination != null) && currentDestination.id == R.id.searchBottomSheet)) {
                findNavController().navigate(R.id.action_global_searchBottomSheet, null)
            }
        }

        // The super result is returned even when the search item was handled here.
        return super.onOptionsItemSelected(item)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // runs only on the first view creation of this fragment instance
        if (!::highlightInfoAdapter.isInitialized) {

            // clearing lists
            highlightInfos.clear()
            hobbies.clear()
            interests.clear()

            // The collector is launched before loadPersonDetails is called below and runs while
            // the lifecycle is at least CREATED.
            lifecycleScope.launchWhenCreated {
                viewModel.personDetailsFlow.collect {
                    // Failure is ignored, and Loading and Error are only logged, so every section
                    // keeps its current visibility in those cases.
                    when (it) {
                        is Resource.Failure -> {}
                        is Resource.Success -> {

                            Log.e("getPersonDetails", "Success")

                            // Only results whose type equals personalDetails, ignoring case, are
                            // used; a null result compares unequal and is skipped.
                            it.data?.response?.result?.forEach { result ->
                                if (result?.type.equals("personalDetails", ignoreCase = true)) {
                                    result?.details?.let {

                                        // Serializing details back to JSON and parsing the text as
                                        // Detail gives typed sections whatever shape details was
                                        // first parsed into.
                                        val details = Gson().fromJson(
                                            Gson().toJson(it), Detail::class.java
                                        )

                                        // Each section is checked against the four type names
                                        // independently, and a section with any other type is
                                        // ignored.
                                        details?.data?.forEach { personalDetails ->

                                            if (personalDetails?.type.equals("highlightedInfo", ignoreCase = true)) {

                                                // Only list data is read. Any other shape leaves
                                                // highlightInfos unchanged, but the show/hide and
                                                // notify below still run.
                                                if (personalDetails?.data is ArrayList<*>) {
                                                    val detailData: ArrayList<HighlightInfoModel>? =
                                                        personalDetails?.data as? ArrayList<HighlightInfoModel>

                                                    detailData?.forEach {

                                                        // Entries with a null or empty value are dropped,
                                                        // and a null title becomes the text null through
                                                        // toString(). For example, three entries where one
                                                        // has the value "" add two tiles to the grid.
                                                        if (it.value != null && it.value?.isNotEmpty() == true) {

                                                            val hlModel = HighlightInfoModel(
                                                                it.title.toString(),
                                                                it.value.toString()
                                                            )
                                                            highlightInfos.add(hlModel)
                                                        }
                                                    }
                                                }

                                                if (highlightInfos.isEmpty()) {
                                                    AppUtils.hide(binding.rvHighlight)
                                                } else {
                                                    AppUtils.show(binding.rvHighlight)
                                                }
                                                highlightInfoAdapter.notifyDataSetChanged()
                                            }

                                            if (personalDetails?.type.equals("personalInfo", ignoreCase = true)) {

                                                if (personalDetails?.data is ArrayList<*>) {
                                                    val detailData: ArrayList<HighlightInfoModel>? =
                                                        personalDetails?.data as? ArrayList<HighlightInfoModel>

                                                    // If the data is not a list, or the cast yields
                                                    // null, the personal info list keeps its current
                                                    // visibility; an empty list hides it.
                                                    detailData?.let { detailsData ->
                                                        if (detailsData.isNotEmpty()) {
                                                            // A new adapter is built from the section's own list
                                                            // on every match, while the other three sections
                                                            // reuse the adapter created in onViewCreated.
                                                            HighlightInfoAdapter(detailsData).run {
                                                                binding.rvPersonalDetails.adapter = this
                                                                notifyDataSetChanged()
                                                            }

                                                            AppUtils.show(binding.rvPersonalDetails)

                                                        } else {
                                                            AppUtils.hide(binding.rvPersonalDetails)
                                                        }
                                                    }

                                                }
                                            }

                                            if (personalDetails?.type.equals("hobbies", ignoreCase = true)) {

                                                // Hobbies are read from dataList rather than data
                                                // and appended as strings, so the card is shown
                                                // whenever the hobbies list holds at least one item.
                                                if (personalDetails?.dataList is ArrayList<*>) {
                                                    val detailData: ArrayList<String>? =
                                                        personalDetails?.dataList as? ArrayList<String>

                                                    detailData?.forEach {

                                                        hobbies.add(it)
                                                    }
                                                }

                                                if (hobbies.isNotEmpty()) {
                                                    AppUtils.show(binding.cvHobbies)
                                                } else {
                                                    AppUtils.hide(binding.cvHobbies)
                                                }
                                                hobbiesAdapter.notifyDataSetChanged()
                                            }


                                            // Interests follow the same steps as hobbies but under
                                            // the type name manuelInterests, also matched ignoring
                                            // case.
                                            if (personalDetails?.type.equals(
                                                    "manuelInterests", ignoreCase = true
                                                )
                                            ) {

                                                if (personalDetails?.dataList is ArrayList<*>) {
                                                    val detailData: ArrayList<String>? =
                                                        personalDetails?.dataList as? ArrayList<String>

                                                    detailData?.forEach {

                                                        interests.add(it)
                                                    }
                                                }

                                                if (interests.isNotEmpty()) {
                                                    AppUtils.show(binding.cvInterest)
                                                } else {
                                                    AppUtils.hide(binding.cvInterest)
                                                }
                                                interestAdapter.notifyDataSetChanged()
                                            }

                                        }

                                    }
                                }
                            }
                        }
                        is Resource.Loading -> {
                            Log.e("getPersonDetails", "Loading")
                        }
                        is Resource.Error -> {
                            Log.e("getPersonDetails", "Error :" + it.message)
                        }
                    }
                }
            }

            // personId comes from the dashboard's shared holder rather than the person_id
            // argument, type is the personType argument, and appName is read from a string
            // resource.
            val params: HashMap<String, String> = HashMap()
            params["personId"] = PeopleDashboardFragment.PersonIdHolder.personId
            params["type"] = personType
            params["username"] = viewModel.preferences.getUsername()
            params["appName"] = getString(R.string.one_signal_app_name)

            Log.wtf("getPersonDetails", "params: $params")

            // Its results arrive through personDetailsFlow at the collector launched above.
            viewModel.loadPersonDetails(params)

            // Highlights are laid out three per row.
            val gridLayoutManager = GridLayoutManager(context, 3)
            highlightInfoAdapter = HighlightAdapter(highlightInfos)
            binding.rvHighlight.layoutManager = gridLayoutManager
            binding.rvHighlight.adapter = highlightInfoAdapter

            // Hobbies and interests each get their own Flexbox manager because one layout manager
            // can serve only one RecyclerView. The two managers differ only in alignItems, which
            // is 2 here and 0 for interests.
            val layoutManager = FlexboxLayoutManager(requireActivity())
            layoutManager.run {
                flexDirection = 0
                justifyContent = 0
                alignItems = 2
            }
            binding.rvHobbies.layoutManager = layoutManager

            // adding hobbies list information to adapter
            hobbiesAdapter = SearchTagsAdapter(hobbies, findNavController())
            binding.rvHobbies.adapter = hobbiesAdapter


            val layoutManager1 = FlexboxLayoutManager(requireActivity())
            layoutManager1.run {
                flexDirection = 0
                justifyContent = 0
                alignItems = 0
            }
            binding.rvInterest.layoutManager = layoutManager1

            // adding interest list information to adapter
            interestAdapter = SearchTagsAdapter(interests, findNavController())
            binding.rvInterest.adapter = interestAdapter

        }
    }
}
