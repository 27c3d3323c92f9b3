/*
 * Shows the members of one group for a single person category in a three-column grid. It supports
 * paging, refreshing, opening a person or a reasons sheet, moving a person to another category,
 * and removing several people at once. onViewCreated does one-time setup: it reads the arguments,
 * builds the adapter, requests the first page and collects bgMembersFlow into the shared members
 * list. The options menu toggles a delete mode that flags members with isDeleting, and a confirmed
 * removal goes through followPerson and followPersonFlow. Category moves go through a dialog,
 * changeCategory and categoryChangeFlow, and EventBus RefreshApis events from two sources reset
 * paging and refetch.
 */
package com.elverel.app.ui.dashboard.people.dorneRex

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.core.graphics.drawable.toDrawable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import dornerex.CategoryTextWatcher
import app.dornerex.ui.DialogCancelListener
import app.dornerex.ui.DismissClickListener
import app.ui.clicks.ViewClickHandler
import com.elverel.app.R
import com.elverel.app.data.model.BGMembersResponse
import com.elverel.app.data.model.PeopleMember
import com.elverel.app.data.model.RefreshApis
import app.databinding.CategoryChangeDialogBinding2
import app.databinding.LayoutBgMemberDetailBinding
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.people.PeopleViewModel
import app.db.migration.AppUtils
import app.db.migration.Resource
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import people.PeopleAdapter
import refresh.DispatchTask

/**
 * The superclass receives the LayoutBgMemberDetailBinding inflate reference and supplies the
 * binding used by every view step below.
 */
@AndroidEntryPoint
class PeopleDetailFragment :
    Hilt_PeopleDetailFragment<LayoutBgMemberDetailBinding>(LayoutBgMemberDetailBinding::inflate) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Scoped to this fragment through viewModels(), so its flows and state outlive view recreation
     * along with the fragment.
     */
    val viewModel: PeopleViewModel by viewModels()
    /**
     * This single list is shared by the adapter callback, the fetch collector, delete mode,
     * removal and category change. Positions passed back by the adapter index into it.
     */
    val members = ArrayList<PeopleMember>()
    val TAG = "PeopleDetailFragment"
    /**
     * Filled from arguments once in onViewCreated and sent with every fetch and change request.
     */
    var groupId: String = ""

    var personCategory: String = ""
    var groupName: String = ""
    /**
     * Page number sent by fetchMembers. When it is 1, the collector clears members before
     * appending, and onRefresh sets it back to 1.
     */
    var page = 1
    lateinit var peopleAdapter: PeopleAdapter
    /**
     * Set true on Resource.Loading and false on Success or Error of the members flow.
     */
    var isLoading = false
    /**
     * Set when a response holds no persons for this category, and cleared by onRefresh.
     */
    var reachedEnd = false
    /**
     * Kept so other methods can change its title. The title text "EDIT" or "DONE" is also what
     * onOptionsItemSelected checks to pick a branch.
     */
    var editMenuItem: MenuItem? = null
    /**
     * While true, newly fetched persons are flagged isDeleting so later pages match the ones
     * already shown.
     */
    var isDeleteMode = false
    /**
     * A new dialog is built for every CategoryChange callback and is dismissed only on a
     * successful change.
     */
    @JvmField
    var categoryDialog: Dialog? = null
    /**
     * Read by updateSaveButton and onCategoryConfirmed, so both may run only after a category
     * dialog has been built.
     */
    lateinit var categoryChangeDialogBinding: CategoryChangeDialogBinding2
    var selectedMember: PeopleMember? = null
    /**
     * These three are captured when the user confirms, so the success handler removes and reports
     * the person that was actually submitted.
     */
    var selectedPersonId: String? = null
    var previousCategory: String? = null
    var newCategory: String? = null
    /**
     * Each new request cancels the previous collector before starting another, so one flow
     * emission is not handled twice.
     */
    private var removeJob: Job? = null
    private var categoryJob: Job? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }


    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The search item must already be in the menu when this runs, because findItem returns
        // null if it is missing and setting its visibility would then throw.
        val item = menu.findItem(R.id.action_search)
        item.isVisible = false
        inflater.inflate(R.menu.menu_people_detail, menu)
        editMenuItem = menu.findItem(R.id.action_remove)

        logDebug("onCreateOptionsMenu :${isDeleteMode}")

        // When the menu is recreated while in delete mode, this restores the DONE label so it
        // matches the flagged members.
        if (isDeleteMode) {
            editMenuItem?.title = "DONE"
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering first means this fragment does not receive the refresh event it posts on
        // the next line.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        org.greenrobot.eventbus.EventBus.getDefault().post(RefreshApis("SearchFragment"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment instance can outlive its view, for example when returning from the back
        // stack. This guard runs the setup only once, so members, page and collectors are not
        // duplicated; the toolbar lines at the end run on every view creation.
        if (!::peopleAdapter.isInitialized) {
            // EventBus throws if the same subscriber is registered twice, hence the check.
            if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
                org.greenrobot.eventbus.EventBus.getDefault().register(this)
            }
            // A missing argument becomes the text "null" through toString on a null value, and
            // that text is then sent in requests.
            groupId = arguments?.getString("groupId").toString()
            groupName = arguments?.getString("groupName").toString()
            personCategory = arguments?.getString("type").toString()
            binding.tvDoers.text = AppUtils.capitalize(personCategory)

            // The callback gets a position, an action string and a source tag. The
            // members.isNotEmpty guard keeps members[position] from being read on an empty list.
            peopleAdapter = PeopleAdapter(
                requireActivity(),
                findNavController(),
                false, false, true,
            { position: Int, action: String, from: String ->
                if (members.isNotEmpty()) {
                    when (from) {
                        "People" -> {
                            // For "People", action carries the person id, while personType is read
                            // from the member at that position.
                            val bundle =
                                bundleOf("personId" to action, "personType" to members[position].personType)

                            findNavController().navigate(
                                R.id.action_global_peopleDashboardFragment,
                                bundle
                            )

                        }

                        "ReasonSheet" -> {
                            // For "ReasonSheet", the person id comes from the member itself rather
                            // than from action.
                            val bundle = bundleOf(
                                "groupId" to groupId,
                                "groupName" to groupName,
                                "personId" to members[position].personId.toString()
                            )

                            findNavController().navigate(
                                R.id.action_global_reasonsBottomSheet,
                                bundle
                            )
                        }

                        "CategoryChange" -> {

                            if(members.isNotEmpty()){

                                // Captured when the dialog opens. It sets the radio labels here
                                // and is passed to onCategoryConfirmed as the previous category.
                                val type = personCategory
                                selectedMember = members[position]
                                // The transparent window background lets the layout's own shape
                                // show through instead of the default dialog frame.
                                categoryDialog = Dialog(requireContext(), R.style.MyAlertDialogTheme).also {
                                    it.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                    it.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
                                }

                                categoryChangeDialogBinding = CategoryChangeDialogBinding2.inflate(layoutInflater)
                                // Back presses and outside taps do not close it, so only the
                                // dialog's own buttons end it.
                                categoryDialog?.setCancelable(false) // not cancellable
                                categoryDialog?.setContentView(categoryChangeDialogBinding.root)

                                // Each category labels the two radios with the other two targets,
                                // and the order differs per case. For example, "coaches" gives
                                // radio1 Doers and radio2 Blockers. onCategoryConfirmed reads the
                                // label text, not the position, so the order does not matter. Any
                                // other category keeps the layout's default texts.
                                when (type) {
                                    "doers" -> {
                                        categoryChangeDialogBinding.title.text =
                                            "Move \"${selectedMember?.personName}\" from ${AppUtils.capitalize(type)}"
                                        categoryChangeDialogBinding.radio2.text = "Move to Blockers"
                                        categoryChangeDialogBinding.radio1.text = "Move to Coaches"
                                    }

                                    "coaches" -> {
                                        categoryChangeDialogBinding.title.text =
                                            "Move \"${selectedMember?.personName}\" from ${AppUtils.capitalize(type)}"
                                        categoryChangeDialogBinding.radio1.text = "Move to Doers"
                                        categoryChangeDialogBinding.radio2.text = "Move to Blockers"
                                    }

                                    "blockers" -> {
                                        categoryChangeDialogBinding.title.text =
                                            "Move \"${selectedMember?.personName}\" from ${AppUtils.capitalize(type)}"
                                        categoryChangeDialogBinding.radio2.text = "Move to Doers"
                                        categoryChangeDialogBinding.radio1.text = "Move to Coaches"
                                    }
                                }

                                // Confirm starts disabled with the Done label. It becomes enabled
                                // only through updateSaveButton(true, ...).
                                updateSaveButton(false,getString(R.string.done))

                                categoryChangeDialogBinding.inputEditText.addTextChangedListener(CategoryTextWatcher(this))
                                categoryChangeDialogBinding.cancel.setOnClickListener(DismissClickListener(this, 2))
                                categoryChangeDialogBinding.cancelButton.setOnClickListener(
                                    ViewClickHandler(
                                        this,
                                        12
                                    )
                                )
                                // Passes the category captured when this dialog was built.
                                categoryChangeDialogBinding.confirmButton.setOnClickListener { clicked ->
                                    onCategoryConfirmed(type, clicked)
                                }

                                categoryDialog?.show()

                            }


                        }


                    }
                }
            }, 4)

            // Three columns per row.
            val gridLayoutManager = GridLayoutManager(requireActivity(), 3)
            binding.rvBuyerGroups.layoutManager = gridLayoutManager
            binding.rvBuyerGroups.adapter = peopleAdapter
            // The adapter is given the shared list before any data arrives.
            peopleAdapter.setPeople(members)

            val gridLayoutManagerListen = binding.rvBuyerGroups.layoutManager
            binding.rvBuyerGroups.addOnScrollListener(
                DorneRexPaginationListener(
                    this,
                    gridLayoutManagerListen
                )
            )

            binding.swipeRefreshLayout.setOnRefreshListener(
                DispatchTask(this, 14)
            )


            // The first page is requested here, and its result arrives through the collector
            // started below.
            fetchMembers(page)

            // Collection pauses while the fragment is below STARTED. Because it runs in the
            // fragment's lifecycleScope rather than the view's, it is started only once under the
            // setup guard.
            lifecycleScope.launchWhenStarted {
                viewModel.bgMembersFlow.collect { event ->
                    when (event) {
                        is Resource.Success -> {
                            binding.swipeRefreshLayout.isRefreshing = false
                            binding.pbFooter.visibility = View.GONE
                            isLoading = false
                            // A null payload skips everything except hiding the progress image at
                            // the end.
                            val data = event.data as ArrayList<BGMembersResponse>?
                            data?.let {
                                if (data.isNotEmpty()) {
                                    // Only the first response element is read. singleOrNull
                                    // returns null when zero or more than one entry has this
                                    // category's type, and that case is treated as the end of
                                    // data.
                                    data[0].data?.let { groupData ->
                                        val categoryData =
                                            groupData.singleOrNull { it.type == personCategory }
                                        if (!categoryData?.persons.isNullOrEmpty()) {
                                            // Page 1 replaces the list instead of appending, so a
                                            // refresh or first load does not duplicate members.
                                            if (page == 1) {
                                                members.clear()
                                            }

                                            if (isDeleteMode) {
                                                categoryData?.persons?.forEach { item ->
                                                    item.isDeleting = true
                                                }
                                            } else {
                                                isDeleteMode = false
                                            }

                                            members.addAll(categoryData?.persons!!)
                                            peopleAdapter.setPeople(members)

                                        } else {
                                            // An empty result for this category only marks the end
                                            // of data; the members already shown stay.
                                            reachedEnd = true
                                        }

                                        // The empty state is decided only for page 1. For example,
                                        // page 1 with no persons sets reachedEnd and shows
                                        // noResults, while an empty later page leaves the grid
                                        // visible.
                                        if (page == 1) {
                                            if (members.size != 0) {
                                                AppUtils.show2(binding.rvBuyerGroups)
                                                AppUtils.hide(binding.noResults)
                                            } else {
                                                AppUtils.hide(binding.rvBuyerGroups)
                                                AppUtils.show2(binding.noResults)
                                            }
                                        }

                                    }
                                } else {
                                    // An empty response list shows noResults whatever the page.
                                    AppUtils.hide(binding.rvBuyerGroups)
                                    AppUtils.show2(binding.noResults)
                                }
                            }


                            AppUtils.hide(binding.progressBar.imageView1)
                        }

                        is Resource.Loading -> {
                            AppUtils.show2(binding.progressBar.imageView1)
                            isLoading = true
                        }

                        is Resource.Error -> {
                            // On Error the loading flags are cleared and members are left
                            // unchanged.
                            AppUtils.hide(binding.progressBar.imageView1)
                            binding.swipeRefreshLayout.isRefreshing = false
                            binding.pbFooter.visibility = View.GONE
                            isLoading = false
                        }

                        is Resource.Failure -> {}
                    }
                }
            }


        }

        (activity as MainActivity).setLogoVisible(false)
        (activity as MainActivity).setToolbarTitle(groupName)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {


            // Skips navigation when the search sheet is already the current destination, so
            // repeated taps do not stack it.
            R.id.action_add -> {
                val navController = findNavController()
                val currentDestination = navController.currentDestination

                if (currentDestination == null || currentDestination.id != R.id.searchBottomSheet) {
                    navController.navigate(
                        R.id.action_global_searchBottomSheet,
                        null
                    )
                }


            }

            R.id.action_remove -> {
                // The title doubles as the mode state. "EDIT" enters delete mode; any other title
                // confirms the removal or exits.
                if (editMenuItem?.title == "EDIT") {
                    editMenuItem?.title = "DONE"
                    // Following is turned off while members are being picked for removal.
                    peopleAdapter.disableFollow = true
                    isDeleteMode = true
                    members.forEach { item ->
                        item.isDeleting = true
                    }

                    peopleAdapter.replacePeople(members)

                } else {

                    // With selections, the user is asked to confirm; with none, DONE simply leaves
                    // delete mode.
                    if (peopleAdapter.getSelectedIds().size > 0) {
                        val builder: android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(requireContext())
                        builder.setMessage("Are you sure you want to remove these people?")
                        builder.setCancelable(true)

                        builder.setPositiveButton(
                            "Yes"
                        ) { dialog, id -> onRemoveConfirmed(dialog, id) }

                        builder.setNegativeButton(
                            "No",
                            DialogCancelListener.CANCEL_DETAIL
                        )

                        val alert: android.app.AlertDialog = builder.create()
                        alert.show()
                    } else {
                        editMenuItem?.title = "EDIT"
                        peopleAdapter.disableFollow = false
                        isDeleteMode = false
                        members.forEach { item ->
                            item.isDeleting = false
                        }
                        logDebug("removeIndustries add :${members.size}")
                        peopleAdapter.replacePeople(members)
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Delivered on the main thread, so the list and views are changed there. Only the two listed
     * sources trigger a reload, so the "PeopleFragment" event posted after a removal is ignored
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshApis) {
        logDebug("onRefresh :$event")
        if (event.from == "SearchFragment" || event.from == "PersonalityInsightFragment") {
            // Resetting page and clearing members makes the collector take its page-1 path and
            // rebuild the grid.
            page = 1
            reachedEnd = false
            members.clear()
            fetchMembers(page)
        }
    }

    fun fetchMembers(pg: Int) {
        // The page is sent as text under "page", together with the group and category.
        val map = hashMapOf("groupId" to groupId, "page" to pg.toString(), "personCategory" to personCategory)

        viewModel.loadBgMembers(map)
    }

    fun logDebug(msg: String) {
        Log.d(TAG, msg)
    }


    fun onRemoveConfirmed(dialog: DialogInterface, id: Int) {

        // The menu returns to EDIT before the result arrives, and the Error branch below restores
        // DONE and disableFollow.
        peopleAdapter.disableFollow = false
        editMenuItem?.title = "EDIT"

        // The selected ids are sent as the collection's toString text under "feedids".
        val map =
            hashMapOf(
                "feedids" to peopleAdapter.getSelectedIds().toString(),
                "group_id" to groupId
            )

        viewModel.followPerson(map)

        // Any earlier removal collector is cancelled before the new one starts.
        removeJob?.cancel()
        removeJob = lifecycleScope.launchWhenStarted {
            viewModel.followPersonFlow.collect { event ->
                when (event) {
                    is Resource.Success -> {
                        event.data?.let { followPeople ->
                            val info = "followPerson success: $followPeople"
                            logDebug(info)
                            AppUtils.INSTANCE.showSnackbar(
                                activity?.findViewById(android.R.id.content)!!,
                                followPeople.message,
                                activity?.applicationContext!!
                            )

                            // Each returned id is removed only if exactly one member matches it.
                            // For example, ids [p1, p9] with no p9 in the list remove only p1.
                            val removeIds = followPeople.response.personIds

                            if (removeIds != null) {
                                for (pid in removeIds) {
                                    val person = members.singleOrNull { it.personId == pid }
                                    if (person != null) {
                                        val index = members.indexOf(person)
                                        members.removeAt(index)
                                    }
                                }
                            }

                            // A successful removal leaves delete mode and clears every member's
                            // flag.
                            isDeleteMode = false
                            members.forEach { item ->
                                item.isDeleting = false
                            }
                            logDebug("removeIndustries add :${members.size}")
                            peopleAdapter.replacePeople(members)

                            if (members.size != 0) {
                                AppUtils.show2(binding.rvBuyerGroups)
                                AppUtils.hide(binding.noResults)
                            } else {
                                AppUtils.hide(binding.rvBuyerGroups)
                                AppUtils.show2(binding.noResults)
                            }

                            // Tells other subscribers to reload; onRefresh in this fragment
                            // ignores this source.
                            org.greenrobot.eventbus.EventBus.getDefault().post(RefreshApis("PeopleFragment"))
                        }
                    }
                    is Resource.Loading -> {
                    }
                    is Resource.Error -> {
                        // Restores the selection state, while isDeleteMode and the member flags
                        // stay as they were.
                        editMenuItem?.title = "DONE"
                        peopleAdapter.disableFollow = true
                    }
                    is Resource.Failure -> {}
                }
            }
        }
    }


    /**
     * ready sets the tint, the stroke colour and whether the button is enabled. The text colour is
     * always white.
     */
    fun updateSaveButton(ready: Boolean,text:String) {
        val saveBtn = categoryChangeDialogBinding.confirmButton
        saveBtn.text = text
        saveBtn.backgroundTintList = if (ready) {
            ContextCompat.getColorStateList(requireContext(), R.color.green)
        } else {
            ContextCompat.getColorStateList(requireContext(), R.color.greenDisable)
        }
        saveBtn.setTextColor(resources.getColor(R.color.white))
        saveBtn.setStrokeColorResource(if (!ready ) R.color.greenDisable else R.color.green)
        saveBtn.isEnabled = ready
    }

    fun onCategoryConfirmed(type: String, view: View) {
        // With no typed text, nothing is sent and the dialog stays open.
        if(categoryChangeDialogBinding.inputEditText.text.toString().length > 0){
            val groupIdVal = groupId
            val groupNameVal = groupName
            val personIdVal = selectedMember?.personId.toString()
            val previousVal = AppUtils.capitalize(type)
            // radio2 is used whenever radio1 is not checked, including when neither is checked.
            val newVal = if(categoryChangeDialogBinding.radio1.isChecked) categoryChangeDialogBinding.radio1  else categoryChangeDialogBinding.radio2
            // The API value comes from the label text. For example, with "coaches" and radio1
            // "Move to Doers" checked, the value is "Doers"; a label matching neither Doers nor
            // Coaches gives "Blockers".
            val newValForApi = if(newVal.text.contains("Doers")) "Doers" else if(newVal.text.contains("Coaches")) "Coaches" else "Blockers"
            // Despite its name, this local holds the user's typed text, not an Android Context.
            val context = categoryChangeDialogBinding.inputEditText.text.toString()

            val appName = resources.getString(R.string.one_signal_app_name)

            // Stored in fields so the success handler and snackbar use the values that were
            // submitted.
            selectedPersonId = personIdVal
            previousCategory = previousVal
            newCategory = newValForApi

            viewModel.changeCategory(
                groupIdVal,
                groupNameVal,
                personIdVal,
                previousVal,
                newValForApi,
                context,
                appName
            )

            categoryJob?.cancel()
            // Loading disables confirm with the progress label. Error re-enables it with Done so
            // the user can retry while the dialog stays open.
            categoryJob = lifecycleScope.launchWhenStarted {
                viewModel.categoryChangeFlow.collect { event ->
                    when (event) {
                        is Resource.Success -> {
                            // Find the person that was moved to a different category
                            val personToRemove = members.firstOrNull { it.personId == selectedPersonId }

                            if (personToRemove != null) {
                                // The index is taken before removal and passed with the shortened
                                // list, so the adapter can update that one position.
                                val position = members.indexOf(personToRemove)
                                members.remove(personToRemove)

                                // Now, tell the adapter which specific item changed.
                                peopleAdapter.removePeopleAt(members,position)
                            }

                            AppUtils.INSTANCE.showSnackbar(
                                activity?.findViewById(android.R.id.content)!!,
                                "Category changed from $previousCategory to $newCategory successfully",
                                activity?.applicationContext!!
                            )

                            // The dialog is closed only after a successful change.
                            categoryDialog?.dismiss()
                        }
                        is Resource.Loading -> { updateSaveButton(false, getString(R.string.progress)) }
                        is Resource.Error -> { updateSaveButton(true, getString(R.string.done)) }
                        is Resource.Failure -> {}
                    }
                }
            }

        }
    }
}
