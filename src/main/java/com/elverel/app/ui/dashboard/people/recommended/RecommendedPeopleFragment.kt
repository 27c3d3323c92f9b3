/*
 * Shows recommended people in a three-column grid, lets the user open a person's dashboard or
 * follow them, and keeps the list in step with follow events from elsewhere. On the first view
 * creation it registers with EventBus, builds the adapter with a click callback, and starts two
 * collectors: one for a cached list and one for a network list, and the latest Success from either
 * replaces the shown list. Following sends the person as a JSON string inside a map, and one
 * collector started on the first follow removes the followed person from the list and adapter and
 * posts them on EventBus. The `people` list is shared by all these paths, and the adapter is
 * handed that same list whenever it changes.
 */
package com.elverel.app.ui.dashboard.people.recommended

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elverel.app.R
import com.elverel.app.data.model.FollowUnFollowTrigger
import com.elverel.app.data.model.PeopleMember
import com.elverel.app.data.model.RefreshApis
import app.databinding.FragmentRecommendedBinding
import com.elverel.app.ui.dashboard.people.PeopleViewModel
import com.elverel.app.ui.dashboard.people.dorneRex.DorneRexFragment
import app.db.migration.AppUtils
import app.db.migration.hide
import app.db.migration.show
import app.db.migration.Resource
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import people.PeopleAdapter

@AndroidEntryPoint
class RecommendedPeopleFragment : Hilt_RecommendedPeopleFragment<FragmentRecommendedBinding>(FragmentRecommendedBinding::inflate) {
    lateinit var peopleAdapter: PeopleAdapter
    private val tag = RecommendedPeopleFragment::class.java.simpleName
    /**
     * Replaced as a whole by each Success result from either flow; positions passed to the adapter
     * callback index into this list.
     */
    var people = arrayListOf<PeopleMember>()
    /**
     * Position of the person last followed, or -1 when none; the follow result falls back to it
     * when the server returns no results.
     */
    var selectedIndex = -1
    /**
     * Created on the first follow and reused afterwards, so every later follow result reaches this
     * one collector instead of starting another.
     */
    private var followJob: Job? = null
    val viewModel : PeopleViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated can run again for the same fragment instance, and because the adapter is a
        // lateinit field, the setup below runs only for the first view.
        if (!::peopleAdapter.isInitialized) {
            // EventBus throws if the same subscriber registers twice, so registration is checked
            // first.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            val layoutManager = GridLayoutManager(requireContext(), 3) // Set column count to 3
            binding.rvPeople.layoutManager = layoutManager
            // The callback receives the clicked position, a type and an action string; only
            // "People" and "FollowPeople" are handled, and any other action does nothing.
            peopleAdapter = PeopleAdapter(requireActivity(), findNavController(), true, false, false, { pos, type, action ->
                when (action) {
                    "People" -> {
                        if (people.size > 0) {
                            if (people.isNotEmpty()) {
                                // Both arguments are passed as strings; for example, personId 42
                                // becomes "42", and a null id becomes "null" through toString.
                                val bundle = bundleOf(
                                    "personId" to people[pos].personId.toString(),
                                    "personType" to people[pos].personType.toString()
                                )
                                findNavController().navigate(
                                    R.id.action_global_peopleDashboardFragment,
                                    bundle
                                )
                            }
                        }
                    }

                    "FollowPeople" -> {
                        if (people.isNotEmpty()) {
                            // The member is marked as followed locally before the request is sent,
                            // and the position is kept for the fallback path.
                            people[pos].isFollowing = true
                            selectedIndex = pos
                            val type = object : TypeToken<java.util.ArrayList<java.util.HashMap<String, String>>>() {}.type
                            val followNewPersonObj = HashMap<String, String>()
                            val personData = ArrayList<java.util.HashMap<String, String>>()
                            val singlePersonData = HashMap<String, String>()
                            singlePersonData["type"] = people[pos].personType.toString()
                            singlePersonData["query"] = people[pos].personName.toString()
                            singlePersonData["entity_id"] = people[pos].personId.toString()
                            personData.add(singlePersonData)
                            // Serializes a one-element array holding type, query and entity_id;
                            // that JSON text is stored under "person_data", so the map holds only
                            // string values.
                            val followArray = Gson().toJson(personData, type)
                            followNewPersonObj.put("person_data", followArray)
                            log("hitFollowApi :$followNewPersonObj")
                            viewModel.followPerson(followNewPersonObj)
                            log("FollowingPerson ID :" + people[pos].personId)

                            // launchWhenStarted suspends collection while the fragment is below
                            // STARTED and resumes it afterwards.
                            if (followJob == null) followJob = lifecycleScope.launchWhenStarted {
                                viewModel.followPersonFlow.collect {
                                    when (it) {
                                        is Resource.Failure -> {}
                                        is Resource.Success -> {
                                            it.data?.let { followedPersonListModel ->
                                                logMessage("followPerson success: $followedPersonListModel")
                                                // Main path: the returned person_id is matched
                                                // against the list, and singleOrNull yields null
                                                // when zero or several entries match, in which case
                                                // nothing is removed.
                                                if (followedPersonListModel.response.results.isNotEmpty()) {
                                                    val personId = followedPersonListModel.response.results[0].person_id
                                                    val model = people.filter { it.personId == personId }.singleOrNull()
                                                    model?.let { peopleMember ->
                                                        logMessage("followPerson success 2: $peopleMember")
                                                        // indexOf finds the entry by equality, and the same
                                                        // index is then removed from the list and from the
                                                        // adapter so both stay aligned.
                                                        val ind = people.indexOf(peopleMember)
                                                        selectedIndex = ind
                                                        people.removeAt(selectedIndex)
                                                        peopleAdapter.removePeopleAt(people, selectedIndex)
                                                        AppUtils.INSTANCE.showSnackbar(
                                                            activity?.findViewById<View>(
                                                                android.R.id.content
                                                            )!!, followedPersonListModel.message.toString(), activity?.applicationContext!!
                                                        )
                                                        // After a removal the list can be empty, so the
                                                        // no-results view is toggled here as well as after
                                                        // loading.
                                                        if (people.isEmpty()) {
                                                            binding.noResults.show()
                                                        } else {
                                                            binding.noResults.hide()
                                                        }
                                                        // Posts the removed member on the default bus for
                                                        // any subscriber to PeopleMember.
                                                        EventBus.getDefault().post(peopleMember)
                                                    }
                                                } else if (selectedIndex in people.indices) {
                                                    people.removeAt(selectedIndex)
                                                    peopleAdapter.removePeopleAt(people, selectedIndex)
                                                    selectedIndex = -1
                                                    AppUtils.INSTANCE.showSnackbar(
                                                        activity?.findViewById<View>(android.R.id.content)!!,
                                                        followedPersonListModel.message, activity?.applicationContext!!
                                                    )
                                                }
                                            }
                                        }

                                        is Resource.Error -> Log.e("deleteGroup", "Error :" + it.message)
                                        is Resource.Loading -> Log.e("deleteGroup", "Loading")
                                    }
                                }
                            }
                            // This flag is cleared right after the request is sent, not when the
                            // result arrives.
                            DorneRexFragment.refreshInProgress = false
                        }
                    }
                }
            }, 0)
            binding.rvPeople.adapter = peopleAdapter

            people.clear()
            // Loads the cached list first, so something can be shown before the network result.
            viewModel.loadPeopleRecommendedLocally()
            lifecycleScope.launchWhenStarted {
                viewModel.recommendedLocalFlow.collect {
                    when (it) {
                        is Resource.Failure -> {}
                        is Resource.Success -> {
                            it.data?.let { peopleRecommendedLocal ->
                                people.clear()
                                // Relies on the cached result being an ArrayList; whichever
                                // Success arrives last, cached or network, decides what the
                                // adapter shows.
                                people = peopleRecommendedLocal as ArrayList<PeopleMember>
                                peopleAdapter.setPeople(people)

                            }
                        }

                        is Resource.Loading -> logMessage("getRecommendedPeopleLocally Loading Locally")
                        is Resource.Error -> logMessage("getRecommendedPeopleLocally Error Locally:" + it.message)
                    }
                }
            }

            people.clear()
            viewModel.loadPeopleRecommended()
            lifecycleScope.launchWhenStarted {
                viewModel.recommendedFlow.collect {
                    when (it) {
                        is Resource.Failure -> {}
                        is Resource.Success -> {
                            Log.e("getPeopleList", "Success")
                            // A Success or an Error both end the pull-to-refresh spinner, while
                            // Loading only shows the progress image.
                            binding.swipeRefreshLayout.isRefreshing = false
                            // Only the first response entry's data is used; if any step is null,
                            // the previous list stays, but the empty-state view is still updated
                            // from it.
                            it.data?.response?.getOrNull(0)?.data?.let { data ->
                                selectedIndex = -1
                                people = data as ArrayList<PeopleMember>
                                peopleAdapter.setPeople(people)
                            }
                            if (people.isEmpty()) {
                                binding.noResults.show()
                            } else {
                                binding.noResults.hide()
                            }

                            binding.progressBar.imageView1.hide()
                        }

                        is Resource.Loading -> {
                            binding.progressBar.imageView1.show()
                            Log.e("getPeopleList", "Loading")
                        }

                        is Resource.Error -> {
                            binding.progressBar.imageView1.hide()
                            binding.swipeRefreshLayout.isRefreshing = false
                            Log.e("getPeopleList", "Error :" + it.message)
                        }
                    }
                }
            }

            // The refresh listener only shows the progress image and hides the empty view;
            // reloading comes from the RefreshApis event handler.
            binding.swipeRefreshLayout.setOnRefreshListener { refreshPeople() }
        }

    }

    /**
     * Both log helpers write at error level under the class tag.
     */
    private fun log(message: String) {
        Log.e(tag, message)
    }

    private fun logMessage(message: String) {
        Log.e(tag, message)
    }

    companion object {
        const val START_INDEX = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onViewCreated; unregistering in onDestroy keeps events
        // arriving while the fragment exists without a view.
        EventBus.getDefault().unregister(this)
    }

    private fun refreshPeople() {
        binding.progressBar.imageView1.show()
        binding.noResults.hide()
    }

    /**
     * Handles follow or add changes made on other screens. For type "People", every entry with the
     * matching id gets personAdded set from the isAdded string, where "true" gives true and
     * anything else gives false; the last matching entry that became added is posted, then removed
     * from the list and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(followUnFollowTrigger: FollowUnFollowTrigger) {
        if (!followUnFollowTrigger.type.isNullOrEmpty()) {
            if (followUnFollowTrigger.type == "People") {
                if (people.isNotEmpty()) {
                    var pos = -1
                    // The lambda parameter named `people` shadows the list field inside this loop.
                    people.forEachIndexed { index, people ->
                        if (people.personId == followUnFollowTrigger.id) {
                            people.personAdded = followUnFollowTrigger.isAdded == "true"
                            if (people.personAdded == true) {
                                pos = index
                            }
                        }
                    }
                    if (pos != -1) {
                        EventBus.getDefault().post(people[pos])
                        people.removeAt(pos)
                        peopleAdapter.removePeopleAt(people, pos)
                    }

                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(refreshApis: RefreshApis) {
        log("onRefresh :$refreshApis")
        // Reloads only for these two sources; the network collector started in onViewCreated
        // receives the new result and updates the adapter.
        if (refreshApis.from == "PeopleFragment" || refreshApis.from == "SearchFragment") {
            people.clear()
            viewModel.loadPeopleRecommended()
        }
    }

}
