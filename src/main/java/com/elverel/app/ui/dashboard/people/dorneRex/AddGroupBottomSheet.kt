/*
 * A bottom sheet where the user names a new group, picks members from a paged list of followed
 * people, and submits it. On view creation it requests page 1 from PeopleViewModel and collects
 * followedPeopleFlow, appending each non-empty page to the shared members list behind the adapter.
 * The search field filters the adapter, and a PaginationScrollListener is given this fragment and
 * the list's layout manager. Tapping create sends the name and the selected members as JSON. A
 * single collector of createGroupFlow then posts the first returned group on EventBus, dismisses
 * the sheet and navigates to that group's detail screen.
 */
package com.elverel.app.ui.dashboard.people.dorneRex

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.dornerex.ui.AddGroupMemberAdapter
import app.dornerex.ui.PaginationScrollListener
import app.dornerex.ui.StringMapListTypeToken
import app.databinding.LayoutAddGroupSheetBinding
import app.db.migration.AppUtils
import app.db.migration.Resource
import org.greenrobot.eventbus.EventBus
import com.google.gson.Gson
import com.elverel.app.R
import com.elverel.app.data.model.PeopleMember
import com.elverel.app.ui.dashboard.people.PeopleViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddGroupBottomSheet :
    Hilt_AddGroupBottomSheet<LayoutAddGroupSheetBinding>(LayoutAddGroupSheetBinding::inflate) {

    val viewModel by viewModels<PeopleViewModel>()
    /**
     * Set true on a Loading result and false on Success or Error of the followed-people flow.
     */
    var isLoading = false
    /**
     * True while the search field holds any text.
     */
    var isFiltering = false
    /**
     * Set once a page arrives with an empty member list.
     */
    var isEndReached = false
    /**
     * One-based page number; only page 1 clears members before its results are appended.
     */
    var currentPage = 1
    /**
     * Accumulates every loaded page; this same instance is assigned to both adapter lists.
     */
    val members = ArrayList<PeopleMember>()
    val logTag = AddGroupBottomSheet::class.java.simpleName

    lateinit var followedPeopleAdapter: AddGroupMemberAdapter
    /**
     * Holds the createGroupFlow collector so repeated taps do not start a second one while it is
     * active.
     */
    private var createGroupJob: Job? = null

    companion object {
        /**
         * Passed to setStyle; 0 is DialogFragment.STYLE_NORMAL, so only the DialogStyle theme
         * changes the look.
         */
        @JvmField
        val DEFAULT_FLAG = 0
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DEFAULT_FLAG, R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Refreshes the selected-member count whenever the adapter reports a change
        followedPeopleAdapter = AddGroupMemberAdapter(requireActivity()) { action, memberId, name ->
            binding.addMemberCount.text = "Add Members (${followedPeopleAdapter.getAddedMembersAsMaps().size})"
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvCreate.setOnClickListener { createGroup(binding.tvCreate) }
        binding.rvPeople.adapter = followedPeopleAdapter
        // Resetting to page 1 and clearing members makes a recreated view start from an empty
        // list.
        currentPage = 1
        members.clear()
        loadPage(currentPage)

        // Scoped to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch() {
            viewModel.followedPeopleFlow.collect {
                when (it) {
                    is Resource.Success -> {
                        binding.pbFooter.visibility = View.GONE
                        isLoading = false
                        it.data?.let {
                            it.response?.let { response ->
                                logWithTag("getFollowedPeople success: $response")
                                // Only the first response entry's members are read.
                                val apiMembers = response[0].members
                                if (apiMembers != null) {
                                    if (apiMembers.isNotEmpty()) {
                                        for (member in apiMembers) {
                                            // Every incoming member starts unselected.
                                            member.personAdded = false
                                        }

                                        // Page 1 replaces the list and later pages append: 10
                                        // members on page 1 plus 10 on page 2 gives 20.
                                        if (currentPage == 1) {
                                            members.clear()
                                        }
                                        members.addAll(apiMembers)
                                        followedPeopleAdapter.allMembers = members
                                        followedPeopleAdapter.visibleMembers = members
                                        // Full refresh, since both adapter lists now point at the
                                        // grown list.
                                        followedPeopleAdapter.notifyDataSetChanged()
                                    } else {
                                        // An empty page means there is nothing more to load
                                        isEndReached = true
                                    }
                                }
                            }
                        }
                    }

                    is Resource.Failure -> {}
                    is Resource.Error -> {
                        binding.pbFooter.visibility = View.GONE
                        isLoading = false
                        Log.e("getFollowedPeople", "Error :" + it.message)
                    }

                    is Resource.Loading -> {
                        isLoading = true
                        Log.e("getFollowedPeople", "Loading")
                    }
                }
            }
        }


        // Loads further pages as the list is scrolled
        val layoutManager = binding.rvPeople.layoutManager
        binding.rvPeople.addOnScrollListener(
            PaginationScrollListener(
                this, layoutManager
            )
        )
        binding.etPeople.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke reruns the adapter's Filter, which publishes its results
                // asynchronously.
                followedPeopleAdapter.filter.filter(text.toString())
                isFiltering = text.toString().isNotEmpty()
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Validates the name and sends the request, then starts the result collector on any tap,
     * including one rejected for an empty name.
     */
    fun createGroup(view: View) {
        if (binding.etGroupName.text.toString().trim().isEmpty()) {
            AppUtils.showToast(requireActivity(), "Please enter group name")
        } else {
            // Supplies the generic list-of-maps Type so Gson keeps the element type when
            // serializing.
            val listType = StringMapListTypeToken().type
            // The button is swapped for a spinner; only the Error branch shows the button again.
            binding.tvCreate.visibility = View.GONE
            binding.pbCreate.visibility = View.VISIBLE
            val hashMap = HashMap<String, String>()
            // Stored untrimmed: "  Team " passes the trimmed check and is sent with its spaces.
            hashMap["groupName"] = binding.etGroupName.text.toString()
            val gson = Gson()
            // A JSON array of the selected member maps; with nothing selected it is "[]".
            val json = gson.toJson(followedPeopleAdapter.getAddedMembersAsMaps(), listType)
            hashMap["person_data"] = json
            log("hitBuyerGroupsApi :$hashMap")
            viewModel.createGroup(hashMap)
        }
        // The isActive != true test covers both a job never started (null) and one that has
        // finished.
        if (createGroupJob?.isActive != true) createGroupJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.createGroupFlow.collect {
                when (it) {
                    is Resource.Success -> {
                        binding.pbCreate.visibility = View.GONE
                        logWithTag("createGroup success: ${it.data}")
                        it.data?.let {
                            AppUtils.INSTANCE.showSnackbar(
                                activity?.findViewById<View>(android.R.id.content)!!,
                                it.message.toString(),
                                activity?.applicationContext!!
                            )
                            val response = it.response
                            // Subscribers receive the first created group before the sheet closes.
                            EventBus.getDefault().post(response?.get(0))
                            dismiss()
                            // toString on a null id yields the text "null", which is then passed
                            // as groupId.
                            val groupId = response?.get(0)?.groupId.toString()
                            val groupName = response?.get(0)?.groupName
                            findNavController().navigate(
                                R.id.action_global_dorneRexDetail,
                                bundleOf(
                                    "groupId" to groupId, "groupName" to groupName
                                ),
                                null,
                                null
                            )
                        }
                        // Selection is re-enabled only between Loading and the next Success or
                        // Error.
                        followedPeopleAdapter.selectionEnabled = false
                    }

                    is Resource.Failure -> {}
                    is Resource.Error -> {
                        followedPeopleAdapter.selectionEnabled = false
                        binding.pbCreate.visibility = View.GONE
                        AppUtils.INSTANCE.showSnackbar(
                            activity?.findViewById<View>(android.R.id.content)!!,
                            it.message.toString(),
                            activity?.applicationContext!!
                        )
                        binding.tvCreate.visibility = View.VISIBLE
                        Log.e("createGroup", "Error :" + it.message)
                    }

                    is Resource.Loading -> {
                        // Selection is on while the create request is in flight.
                        followedPeopleAdapter.selectionEnabled = true
                        Log.e("createGroup", "Loading")
                    }
                }
            }
        }
    }

    /**
     * Sends the page number as a string under "page": loadPage(2) sends {page=2}.
     */
    fun loadPage(i: Int) {
        val hashMap = HashMap<String, String>()
        hashMap["page"] = i.toString()
        log("hitBuyerGroupsApi :$hashMap")
        viewModel.loadFollowedPeople(hashMap)
    }

    /**
     * Both helpers write at debug level under the class's simple name.
     */
    fun log(msg: String) {
        Log.d(logTag, msg)
    }

    fun logWithTag(msg: String) {
        Log.d(logTag, msg)
    }
}
