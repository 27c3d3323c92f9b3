/*
 * Shows a group's members in three sections (doers, coaches, blockers) loaded through
 * PeopleViewModel and rendered by BGMembersAdapter, and lets the user move a member between
 * sections with a typed reason. On first view creation the fragment registers with EventBus,
 * builds the adapter whose click callback branches on a click type, starts collecting
 * bgMembersFlow, and fires one fetch per category. Each response fills one of doersData,
 * coachesData or blockersData, and the shared categories list is rebuilt in fixed order only when
 * all three are non-null. A confirmed category change moves the member locally on success and may
 * refetch the source section with loadingMore set, so the next emission replaces that section's
 * persons instead of filling a slot. The flags awaitingAllCategories and loadingMore decide how
 * each bgMembersFlow emission is read, so they must be set before the matching request goes out.
 */
package com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.db.migration.AppUtils
import app.db.migration.Resource
import com.elverel.app.R
import com.elverel.app.data.model.BGMembersData
import com.elverel.app.data.model.BGMembersResponse
import com.elverel.app.data.model.PeopleMember
import com.elverel.app.data.model.RefreshApis
import app.databinding.CategoryChangeDialogBinding2
import app.databinding.LayoutBgMembersBinding
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.people.PeopleViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.insight.TraitAdapter
import app.dornerex.ui2.BGMembersRefreshListener
import app.dornerex.ui2.BGMembersTextWatcher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

/**
 * Hilt injects this fragment; the generated base receives LayoutBgMembersBinding::inflate and
 * supplies the binding used throughout.
 */
@AndroidEntryPoint
class BGMembers :
    Hilt_BGMembers<LayoutBgMembersBinding>(LayoutBgMembersBinding::inflate) {

    companion object {
        /**
         * Each response is read only at this index, both for its data list and for the section
         * picked from it.
         */
        const val DEFAULT_INDEX = 0
    }

    val peopleViewModel: PeopleViewModel by viewModels()

    /**
     * Shared by the adapter and the click callback; it is cleared and refilled only in one block,
     * so it holds either no sections or exactly three in doers, coaches, blockers order.
     */
    val categories = ArrayList<BGMembersData>()

    /**
     * Per-category slots filled as responses arrive; they are reset to null before every full
     * reload so the three-way completeness check waits for fresh data.
     */
    var doersData: BGMembersData? = null
    var coachesData: BGMembersData? = null
    var blockersData: BGMembersData? = null

    /**
     * True while the three initial or refresh fetches are outstanding; only then are responses
     * sorted into the slots above.
     */
    private var awaitingAllCategories: Boolean = false
    /**
     * True after a single-section reload, making the next response replace the persons of the
     * section titled fromCategory.
     */
    private var loadingMore: Boolean = false
    private var toCategory: String? = null
    private var fromCategory: String? = null
    private val TAG = "BGMembers"
    private lateinit var bgMembersAdapter: BGMembersAdapter
    private var groupName = ""
    private var groupId = ""

    var categoryChangeDialog: Dialog? = null
    lateinit var categoryChangeDialogBinding: CategoryChangeDialogBinding2

    private var selectedMember: PeopleMember? = null
    /**
     * Captured at confirm time so the success handler can find the moved member by id in the
     * source section.
     */
    private var selectedPersonId: String? = null


    /**
     * Runs on the main thread because it resets view-facing data and starts fetches; events from
     * any other sender are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(refreshApis: RefreshApis) {
        Log.e(TAG, "onRefresh :${refreshApis}")
        if (refreshApis.from == "PeopleFragment" || refreshApis.from == "SearchFragment" || refreshApis.from == "PersonalityInsightFragment") {
            categories.clear()
            blockersData = null
            doersData = null
            coachesData = null
            // Responses may come back in any order; the slot check in the collector waits until
            // all three are present.
            fetchMembers("doers", awaitAll = true)
            fetchMembers("coaches", awaitAll = true)
            fetchMembers("blockers", awaitAll = true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add) {
            // Skips navigation when the search sheet is already the current destination, so a
            // second copy is not pushed.
            if (findNavController().currentDestination?.id != R.id.searchBottomSheet) {
                findNavController().navigate(R.id.action_global_searchBottomSheet)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set up only once; the adapter survives view recreation
        if (!::bgMembersAdapter.isInitialized) {
            // EventBus throws if the same subscriber registers twice, hence the check.
            if (EventBus.getDefault().isRegistered(this).not()) {
                EventBus.getDefault().register(this)
            }
            // A missing argument becomes the literal string "null" here, because toString on a
            // null String? yields it.
            groupId = arguments?.getString("groupId").toString()
            groupName = arguments?.getString("groupName").toString()


            val act = requireActivity()
            // position and itemPosition mean different things per click type: for Info, position
            // indexes categories; for CategoryChange and ReasonSheet, itemPosition picks the
            // section and position the member in it. The early return keeps those indexes from
            // running against an empty list before the sections arrive.
            bgMembersAdapter = BGMembersAdapter(act, findNavController(), groupId, groupName) { position, itemPosition, type, title,personId,clickType ->
                if (categories.isEmpty()) return@BGMembersAdapter

                when (clickType) {
                    "People" -> {
                        findNavController().navigate(
                            R.id.action_global_peopleDashboardFragment,
                            bundleOf("personId" to personId)
                        )
                    }

                    "Info" -> {

                        // The tooltip dialog cannot be cancelled by back or outside touch; only
                        // the cancel image closes it. A null toolTip or dataList leaves the list
                        // without an adapter.
                        val dialog = Dialog(requireContext(), R.style.MyAlertDialogTheme)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.setCancelable(false)
                        dialog.setContentView(R.layout.layout_dialog_network)
                        val txt = dialog.findViewById<TextView>(R.id.message)
                        txt.text = categories[position].toolTip?.description

                        val list = dialog.findViewById<RecyclerView>(R.id.list)
                        list.adapter = categories[position].toolTip?.dataList?.let { TraitAdapter(it) }

                        val v = dialog.findViewById<View>(R.id.imageView_cancel)
                        v.setOnClickListener {
                            dialog.dismiss()
                        }
                        dialog.show()
                    }

                    "CategoryChange" -> {
                        // The member is chosen only when the indexed section's type matches the
                        // clicked type; otherwise selectedMember keeps whatever it held before.
                        if (!categories[itemPosition].persons.isNullOrEmpty() && categories[itemPosition].type == type) {
                            selectedMember = categories[itemPosition].persons!![position]
                        }


                        categoryChangeDialog = Dialog(requireContext(), R.style.MyAlertDialogTheme)
                        categoryChangeDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        categoryChangeDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        categoryChangeDialogBinding =
                            CategoryChangeDialogBinding2.inflate(layoutInflater)
                        categoryChangeDialog?.setCancelable(false)
                        categoryChangeDialog?.setContentView(categoryChangeDialogBinding.root)

                        // For a clicked title of "Coaches" this reads Move "<name>" from Coaches:,
                        // and a null member shows "null" as the name.
                        val heading = "Move \"${selectedMember?.personName}\" from $title:"
                        // Each radio label names the two other sections; onCategoryConfirmClick
                        // later turns the checked label back into a section name by substring.
                        when (type) {
                            "coaches" -> {
                                categoryChangeDialogBinding.title.setText(heading)
                                categoryChangeDialogBinding.radio1.setText("Move to Doers")
                                categoryChangeDialogBinding.radio2.setText("Move to Blockers")
                            }

                            "doers" -> {
                                categoryChangeDialogBinding.title.setText(heading)
                                categoryChangeDialogBinding.radio1.setText("Move to Blockers")
                                categoryChangeDialogBinding.radio2.setText("Move to Coaches")
                            }

                            "blockers" -> {
                                categoryChangeDialogBinding.title.setText(heading)
                                categoryChangeDialogBinding.radio1.setText("Move to Doers")
                                categoryChangeDialogBinding.radio2.setText("Move to Coaches")
                            }
                        }

                        // Confirm starts disabled with the Done label, and only an
                        // updateActionButton(true, ...) call enables it.
                        updateActionButton(false, resources.getString(R.string.done))
                        // TextWatcher for the reason input
                        categoryChangeDialogBinding.inputEditText.addTextChangedListener(
                            BGMembersTextWatcher(
                                this
                            )
                        )

                        // Cancel button listener
                        categoryChangeDialogBinding.cancel.setOnClickListener {
                            categoryChangeDialog?.dismiss()
                        }

                        // Cancel button listener
                        categoryChangeDialogBinding.cancelButton.setOnClickListener {
                            categoryChangeDialog?.dismiss()
                        }

                        categoryChangeDialogBinding.confirmButton.setOnClickListener {
                            // The clicked section title is passed on as the source category name.
                            onCategoryConfirmClick(title, it)
                        }
                        categoryChangeDialog?.show()
                    }

                    "ReasonSheet" -> {
                        // This local shadows the field, so opening the reason sheet leaves the
                        // category-change selection untouched; with no match the personId sent is
                        // "null".
                        val selectedMember = if (!categories[itemPosition].persons.isNullOrEmpty() && categories[itemPosition].type == type) {
                            categories[itemPosition].persons!![position]
                        } else null

                        findNavController().navigate(
                            R.id.action_global_reasonsBottomSheet,
                            bundleOf(
                                "groupId" to groupId,
                                "groupName" to groupName,
                                "personId" to selectedMember?.personId.toString()
                            )
                        )
                    }


                }
            }

            // Collection is suspended while the fragment is below STARTED and resumes afterwards.
            lifecycleScope.launchWhenStarted {
                peopleViewModel.bgMembersFlow.collect() {
                    when (it) {
                        is Resource.Loading -> {
                            binding.progressBar.imageView1.visibility = View.VISIBLE
                        }

                        is Resource.Success -> {
                            binding.swipeRefreshLayout.isRefreshing = false
                            Log.e(TAG, "getBgMembers :" + it.data)
                            // Only the first response element is used, and its data list is
                            // expected to carry the requested section first.
                            val bgMembersResponse: ArrayList<BGMembersResponse>? =
                                it.data as ArrayList<BGMembersResponse>?

                            if (bgMembersResponse != null) {
                                if (bgMembersResponse.isNotEmpty()) {
                                    val result = bgMembersResponse[0].data
                                    if (result != null) {
                                        // A reload of one section answers with that section's
                                        // data; its persons replace those of the section whose
                                        // title equals fromCategory.
                                        if (loadingMore) {
                                            // Pagination: replace the section's members with the fresh page
                                            loadingMore = false // Reset flag after loading
                                            if (result.isNotEmpty()) {
                                                fromCategory?.let { category ->
                                                    result[0].persons?.let {
                                                        // The section is looked up twice, so clear and
                                                        // addAll act on the same object only because
                                                        // categories is not rebuilt in between.
                                                        findSectionByTitle(category)?.persons?.clear()
                                                        findSectionByTitle(category)?.persons?.addAll(it)
                                                    }
                                                }
                                            }
                                        } else {
                                            // Normal fetch
                                            if (awaitingAllCategories) {
                                                // Outside a full reload these slots are not touched;
                                                // a type other than the three known ones is ignored.
                                                if (result.isNotEmpty()) {
                                                    when (result[DEFAULT_INDEX].type) {
                                                        "blockers" -> {
                                                            blockersData = result[DEFAULT_INDEX]
                                                        }

                                                        "doers" -> {
                                                            doersData = result[DEFAULT_INDEX]
                                                        }

                                                        "coaches" -> {
                                                            coachesData = result[DEFAULT_INDEX]
                                                        }
                                                    }
                                                }
                                            }

                                            // Example: replies arrive blockers, doers, coaches.
                                            // After the first two the check fails and categories
                                            // stays as reset; after coaches the flag is cleared
                                            // and the three sections are added in fixed order.
                                            if (doersData != null && coachesData != null && blockersData != null) {
                                                awaitingAllCategories = false
                                                categories.clear()
                                                categories.add(doersData!!)
                                                categories.add(coachesData!!)
                                                categories.add(blockersData!!)
                                            }
                                        }
                                        // Called for every non-null result, so the adapter can
                                        // receive an empty list while slots are still filling.
                                        bgMembersAdapter.updateList(categories)
                                    }

                                    // Show the list unless every category is empty
                                    if (bgMembersResponse.isNotEmpty() && categories.size == 3) {
                                        val allEmpty = categories.all { it.persons?.isEmpty() == true }
                                        if (!allEmpty) {
                                            binding.rvBuyerGroups.visibility = View.VISIBLE
                                            binding.noResults.visibility = View.GONE
                                        } else {
                                            binding.rvBuyerGroups.visibility = View.GONE
                                            binding.noResults.visibility = View.VISIBLE
                                        }
                                    }
                                } else {
                                    // An empty response list shows the no-results view directly.
                                    binding.rvBuyerGroups.visibility = View.GONE
                                    binding.noResults.visibility = View.VISIBLE

                                }
                            }

                            // The spinner is hidden after any success, including partial slot
                            // fills.
                            binding.progressBar.imageView1.visibility = View.GONE
                        }

                        is Resource.Failure -> {}
                        is Resource.Error -> {
                            // An error hides both the spinner and the swipe indicator so the user
                            // can pull to retry.
                            binding.progressBar.imageView1.visibility = View.GONE
                            binding.swipeRefreshLayout.isRefreshing = false


                        }
                    }
                }
            }

            // The listener is handed this fragment so it can call back into it.
            binding.swipeRefreshLayout.setOnRefreshListener(BGMembersRefreshListener(this))

            binding.rvBuyerGroups.adapter = bgMembersAdapter

            // Same reset-and-fetch sequence as onRefresh: clearing the slots first makes the
            // completeness check wait for all three new replies.
            categories.clear()
            blockersData = null
            doersData = null
            coachesData = null
            fetchMembers("doers", awaitAll = true)
            fetchMembers("coaches", awaitAll = true)
            fetchMembers("blockers", awaitAll = true)
        }

        // Runs outside the one-time block, so every view recreation resets the logo and title;
        // groupName still holds the value read on first creation.
        val mainActivity = requireActivity() as MainActivity
        mainActivity.setLogoVisible(false)
        mainActivity.setToolbarTitle(groupName)
    }

    private fun findSectionByTitle(category: String): BGMembersData? {
        // Sections are matched by title, not type, so titles must equal the names stored in
        // fromCategory and toCategory, such as "Doers".
        return categories.find { it.title == category }
    }

    /**
     * Both flags build the same request, category in lower case and page "1"; with neither, only
     * groupId is sent. Setting a flag before loadBgMembers makes it govern the next bgMembersFlow
     * emission.
     */
    fun fetchMembers(
        category: String = "",
        loadMore: Boolean = false,
        awaitAll: Boolean = false
    ) {
        val data = hashMapOf<String, String>()
        data["groupId"] = groupId

        if (loadMore) {
            data["personCategory"] = category.lowercase()
            data["page"] = "1"
            loadingMore = loadMore
        }

        if (awaitAll) {
            data["personCategory"] = category.lowercase()
            data["page"] = "1"
            awaitingAllCategories = awaitAll
        }

        // Load data from the ViewModel
        peopleViewModel.loadBgMembers(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items contributed by other screens, leaving only the add action.
        menu.clear()
        inflater.inflate(
            R.menu.menu_add,
            menu
        )
        super.onCreateOptionsMenu(
            menu,
            inflater
        )
    }

    fun onCategoryConfirmClick(categoryName: String, v: View) {
        // With an empty reason the click does nothing and the dialog stays open.
        if (categoryChangeDialogBinding.inputEditText.text.toString().isNotEmpty()) {
            val gId = groupId
            val gName = groupName
            val sId = selectedMember?.personId.toString()
            val from = categoryName
            // radio2 wins when checked; otherwise radio1's label is used even if neither is
            // checked.
            val to = if (categoryChangeDialogBinding.radio2.isChecked) categoryChangeDialogBinding.radio2.text
            else categoryChangeDialogBinding.radio1.text

            // Example: "Move to Coaches" yields "Coaches"; any label containing neither Doers nor
            // Coaches yields "Blockers".
            val to1 = if (to.contains("Doers")) "Doers" else if (to.contains("Coaches")) "Coaches" else "Blockers"
            val reason = categoryChangeDialogBinding.inputEditText.text.toString()
            // The app-name string resource is sent with the change request as its game parameter.
            val game = resources.getString(R.string.one_signal_app_name)

            // Stored before the request so the success handler reads the same id and names used
            // for it.
            selectedPersonId=sId
            fromCategory = from
            toCategory = to1
            peopleViewModel.changeCategory(gId, gName, sId, from, to1, reason, game)
            // Observe the result from the ViewModel
            lifecycleScope.launchWhenStarted {
                peopleViewModel.categoryChangeFlow.collect { result ->
                    when (result) {
                        is Resource.Loading -> {
                            // While the request runs, confirm is disabled and shows the progress
                            // label.
                            updateActionButton(false, getString(R.string.progress))
                        }

                        is Resource.Success -> {
                            AppUtils.INSTANCE.showSnackbar(
                                activity?.findViewById<View>(android.R.id.content)!!,
                                "Category changed from $fromCategory to $toCategory successfully",
                                activity?.applicationContext!!
                            )

                            // On success the member is moved locally, so the list updates without
                            // reloading all three sections.
                            if (fromCategory != null && toCategory != null && findSectionByTitle(
                                    fromCategory!!
                                ) != null
                            ) {
                                val sectionFrom = findSectionByTitle(fromCategory!!)
                                val selectedMember =
                                    sectionFrom?.persons?.find { it.personId == selectedPersonId }

                                if (selectedMember != null) {
                                    // The changed flag is set on the same object that is moved, so
                                    // the adapter sees it in the target section.
                                    selectedMember.changed = true
                                    // Add selectedMember to the "To" section (top of the list)
                                    val sectionTo = findSectionByTitle(toCategory!!)
                                    // Either branch leaves the member first in the target section;
                                    // inserting at 0 into an empty list would give the same
                                    // result.
                                    if (sectionTo?.persons?.isNotEmpty() == true) {
                                        sectionTo.persons?.add(
                                            0,
                                            selectedMember
                                        ) // Add at the top
                                    } else {
                                        sectionTo?.persons?.add(selectedMember)
                                    }

                                    // remove the member from the "From" section
                                    findSectionByTitle(fromCategory!!)?.persons?.remove(
                                        selectedMember
                                    )

                                    // Example: a source section with 3 members drops to 2 after
                                    // removal, which is below 3, so fetchMembers reloads it with
                                    // loadMore true and the next response replaces its persons.
                                    val afterRemoveCount = findSectionByTitle(fromCategory!!)?.persons?.size!!

                                    // Reload the "From" section when it runs low
                                    if(afterRemoveCount<3){
                                        // fromCategory holds the display title, for example
                                        // "Doers", and fetchMembers lowercases it to "doers" for
                                        // the request.
                                        fetchMembers(fromCategory.toString(),true)
                                    }

                                    bgMembersAdapter.notifyDataSetChanged()
                                }

                            }

                            // Dismissed on any success, whether or not the local move found the
                            // member.
                            categoryChangeDialog?.dismiss()

                        }

                        is Resource.Failure -> {}
                        is Resource.Error -> {
                            // After an error, confirm is re-enabled with Done so the user can
                            // retry.
                            updateActionButton(true, getString(R.string.done))

                        }
                    }
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the one-time registration in onViewCreated, so the
        // subscription lasts as long as the fragment instance, across view recreation.
        EventBus.getDefault().unregister(this)
    }

    /**
     * progress true means enabled with green tint and stroke; false means disabled with the
     * grey-green colours. The Loading state calls it with false.
     */
    fun updateActionButton(progress: Boolean, text: String) {
        categoryChangeDialogBinding.confirmButton.text = text

        categoryChangeDialogBinding.confirmButton.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), if (progress) R.color.green else R.color.greenDisable)

        categoryChangeDialogBinding.confirmButton.setTextColor(
            resources.getColor(
                R.color.white
            )
        )
        categoryChangeDialogBinding.confirmButton.setStrokeColorResource(
            if (progress.not()) R.color.greenDisable else R.color.green
        )

        categoryChangeDialogBinding.confirmButton.isEnabled = progress
    }


}
