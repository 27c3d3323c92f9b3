/*
 * Shows a paged list of buyer groups with a search mode, and lets the user open, delete or rename
 * a group. Two lists are kept, buyerGroups for the full list and searchResults for a search, and
 * isSearching picks which one the adapter shows and which counter (page or searchPage) a load
 * uses. loadBuyerGroups sends the request through PeopleViewModel and collects buyerGroupsFlow,
 * passing each successful page to appendGroups, while deleteGroup and renameGroup collect their
 * own flows and patch both lists in place. EventBus delivers newly created groups to onDorneRex
 * and refresh requests to onMemberRefresh. The companion flag refreshInProgress, cleared in
 * onPause, keeps onMemberRefresh from starting another reload until the screen has been paused.
 */
package com.elverel.app.ui.dashboard.people.dorneRex

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.View
import android.view.Window
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.dornerex.ui.DorneRexAdapter
import dornerex.DorneRexItemDecoration
import app.dornerex.ui.DialogCancelListener
import app.dornerex.ui.DismissClickListener
import app.dornerex.ui.GroupSelectClickListener
import com.elverel.app.ui.dashboard.people.dorneRex.RenameGroupClickListener
import app.dornerex.ui.SearchEditorActionListener
import com.elverel.app.R
import com.elverel.app.data.model.BuyerGroups
import com.elverel.app.data.model.RefreshApis
import app.databinding.FragmentDorneRexBinding
import com.elverel.app.ui.dashboard.people.PeopleViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.db.migration.AppUtils
import app.db.migration.Resource
import app.db.migration.hide
import app.db.migration.show

@AndroidEntryPoint
class DorneRexFragment : Hilt_DorneRexFragment<FragmentDorneRexBinding>(FragmentDorneRexBinding::inflate) {

    /**
     * Scoped to this fragment by viewModels(), so every collector launched here reads the same
     * flows.
     */
    val viewModel: PeopleViewModel by viewModels()
    lateinit var adapter: DorneRexAdapter
    /**
     * True from the moment a page request is sent until a Success or Error arrives; nothing in
     * this class reads it.
     */
    var isLoading = false
    @JvmField
    var reachedEnd = false
    @JvmField
    var isSearching = false
    /**
     * Set by a new group or a refresh event. When the search is cleared, it forces a fresh page-1
     * load instead of reshowing the cached buyerGroups.
     */
    var needsReload = false
    /**
     * Both jobs are kept so the next call can cancel the old collector; otherwise two collectors
     * would apply the same emission twice.
     */
    private var deleteJob: Job? = null
    private var loadJob: Job? = null
    /**
     * Counter for the full list, reset to 1 on refresh and not incremented in this class.
     */
    var page = 1
    @JvmField
    var searchPage = 1
    @JvmField
    var selectedGroupId = -1
    @JvmField
    var newGroupName = ""
    @JvmField
    val buyerGroups = ArrayList<BuyerGroups>()
    @JvmField
    val searchResults = ArrayList<BuyerGroups>()

    companion object {
        // Set once the list is loaded; refresh events are ignored until the screen has been paused
        @JvmField
        var refreshInProgress = false
         // Every call replaces the previous collector on deleteGroupFlow with a new one. In search
         // mode the group is removed from
         // both lists, so clearing the search does not bring it back.
         @JvmStatic
         fun deleteGroup(fragment: DorneRexFragment, groupId: String) {
            // The request goes out before the collector is launched, so the flow's result is
            // picked up by the new collector.
            val param = HashMap<String, String>()
            param["groupId"] = groupId
            fragment.viewModel.deleteGroup(param)

            fragment.deleteJob?.cancel()
            fragment.deleteJob = fragment.lifecycleScope.launch {
                fragment.viewModel.deleteGroupFlow.collect {
                    when (it) {
                        is Resource.Success -> {
                            it.data?.let { response ->
                                if (fragment.isSearching) {
                                    // singleOrNull gives null both when no group matches and when
                                    // two or more share the id, so duplicates are left untouched.
                                    val group =
                                        fragment.searchResults.singleOrNull { it1 -> it1.groupId == response.response.groupId }

                                    if (group != null) {
                                        val groupIndex =
                                            fragment.searchResults.indexOf(group)
                                        fragment.searchResults.removeAt(groupIndex)
                                        // The adapter ends up holding the fragment's own
                                        // searchResults list, not a copy.
                                        fragment.adapter.buyerGroups = ArrayList()
                                        fragment.adapter.buyerGroups = fragment.searchResults
                                        fragment.adapter.notifyItemRemoved(groupIndex)
                                        // The same object is also dropped from the full list,
                                        // using remove's equals-based lookup.
                                        fragment.buyerGroups.remove(group)
                                    }
                                }else{
                                    val group =
                                        fragment.buyerGroups.singleOrNull { it1 -> it1.groupId == response.response.groupId }

                                    if (group != null) {
                                        val groupIndex =
                                            fragment.buyerGroups.indexOf(group)
                                        fragment.buyerGroups.removeAt(groupIndex)
                                        fragment.adapter.buyerGroups = ArrayList()
                                        fragment.adapter.buyerGroups = fragment.buyerGroups
                                        fragment.adapter.notifyItemRemoved(groupIndex)
                                    }
                                }
                                // The empty state follows the count the server returns, not the
                                // size of the local list.
                                if (response.response.groupCount == 0) {
                                    fragment.binding.noResultFound.show()
                                } else {
                                    fragment.binding.noResultFound.hide()
                                }
                                fragment.binding.noOfGroups.text =
                                    "Buyer Groups (${response.response.groupCount})"
                            }
                            // The spinner is hidden on Success and Error; a Failure leaves it as
                            // it was.
                            fragment.binding.progressBar.imageView1.hide()
                        }

                        is Resource.Loading -> {
                            fragment.binding.progressBar.imageView1.show()
                        }

                        is Resource.Failure -> {}
                        is Resource.Error -> {
                            fragment.binding.progressBar.imageView1.hide()
                        }
                    }
                }
            }
        }

        // Page 1 replaces the list for the current mode, and later pages append to it. For
        // example, a first page of 10 leaves 10 items and a second page of 10 makes 20. If the
        // list is still empty after adding, the method returns and the adapter keeps its previous
        // items.
        fun appendGroups(f: DorneRexFragment, groups: ArrayList<BuyerGroups>, pageNum: Int) {
            f.apply {
                if (isSearching) {
                    if (pageNum == 1) {
                        searchResults.clear()
                    }
                    searchResults.addAll(groups)
                    // With exactly one item the fragment's own list object is passed; with more, a
                    // new list from toList() is passed.
                    if (searchResults.size == 1) {
                        adapter.setBuyerGroups(searchResults)
                    } else if (searchResults.size >1) {
                        adapter.setBuyerGroups(searchResults.toList() as ArrayList<BuyerGroups>)
                    } else {
                        return
                    }
                } else {
                    // Same rule as the search branch, applied to the full list.
                    if (pageNum == 1) {
                        buyerGroups.clear()
                    }
                    buyerGroups.addAll(groups)
                    if (buyerGroups.size == 1) {
                        adapter.setBuyerGroups(buyerGroups)
                    } else if (buyerGroups.size > 1) {
                        adapter.setBuyerGroups(buyerGroups.toList() as ArrayList<BuyerGroups>)
                    } else
                        return
                }
            }
        }
    }

    /**
     * Sends searchTerm only in search mode. Each call replaces the previous collector on buyerGroupsFlow.
     * isLoading stays true until a Success or Error arrives, and Loading leaves it set.
     */
    fun loadBuyerGroups(pageNum: Int) {
        // The page number is sent as a string. The search term is read from etSearch at call time.
        val params = HashMap<String, String>()
        params["page"] = pageNum.toString()
        if (isSearching) {
            params["searchTerm"] = binding.etSearch.text.toString()
        }
        viewModel.loadBuyerGroups(params)
        isLoading = true
        // Checks the field for the current mode, not pageNum. Only a first page shows the centre
        // spinner, and later pages hide it.
        if (if (isSearching) searchPage == 1 else page == 1) {
            binding.progressBar.imageView1.show()
        } else {
            binding.progressBar.imageView1.hide()
        }

        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            viewModel.buyerGroupsFlow.collect {
                binding.apply {
                    when (it) {
                        is Resource.Success -> {
                            // Any success ends the pull-to-refresh animation and the footer
                            // spinner, whatever the data holds.
                            swipeRefreshLayout.isRefreshing = false
                            pbFooter.visibility = View.GONE
                            isLoading = false
                            noResultFound.hide()
                            it.data?.let { response ->
                                response.data?.let { buyerGroups ->
                                    if (response.groupCount == 0) {
                                        noResultFound.show()
                                        rvBuyerGroups.hide()
                                    } else {
                                        noResultFound.hide()
                                        if (buyerGroups.isNotEmpty()) {
                                            rvBuyerGroups.show()
                                            // appendGroups gets the current mode's page field, so
                                            // a page-1 result clears old rows first.
                                            appendGroups(this@DorneRexFragment, buyerGroups, if (isSearching) searchPage else page)

                                        } else {
                                            // An empty page while groupCount is nonzero marks the
                                            // end of paging. For example, with groupCount 25, an
                                            // empty page 3 sets reachedEnd and keeps the rows
                                            // already loaded. Only an empty page 1 also shows the
                                            // empty state.
                                            if (if (isSearching) searchPage == 1 else page == 1) {
                                                noResultFound.show()
                                                rvBuyerGroups.hide()
                                            }
                                            reachedEnd = true
                                        }
                                    }
                                    // This runs only when response.data is non-null, so a null
                                    // data list leaves the header unchanged.
                                    noOfGroups.show()
                                    noOfGroups.text = "Buyer Groups (${response.groupCount})"

                                }
                            }

                            // The search/edit area is shown after the first successful load.
                            editLayout.show()
                            progressBar.imageView1.hide()
                        }

                        is Resource.Loading -> {
                        }

                        is Resource.Failure -> {}
                        is Resource.Error -> {
                            // Error undoes the same loading indicators that Success clears, so the
                            // screen can try again.
                            progressBar.imageView1.hide()
                            swipeRefreshLayout.isRefreshing = false
                            pbFooter.visibility = View.GONE
                            isLoading = false
                        }
                    }
                }
            }
        }
    }



    /**
     * Collects renameGroupFlow and applies newGroupName to the group whose id equals
     * selectedGroupId, so both fields must be set before a Success arrives.
     */
    fun renameGroup() {
        lifecycleScope.launch {
            viewModel.renameGroupFlow.collect {
                binding.apply {
                    when (it) {
                        is Resource.Success -> {
                            // In search mode the visible search row is updated and redrawn, and
                            // the matching full-list entry is renamed too, so clearing the search
                            // shows the new name.
                            if (isSearching) {
                                if (searchResults.isNotEmpty()) {
                                    val data = searchResults.find { it1 -> it1.groupId.toString() == selectedGroupId.toString() }

                                    data?.let { group ->
                                        val index = searchResults.indexOf(group)
                                        searchResults[index].groupName = newGroupName
                                        // The adapter gets a new list filled with the current
                                        // search results before the single row is redrawn.
                                        adapter.buyerGroups = ArrayList()
                                        adapter.buyerGroups.addAll(searchResults)
                                        adapter.notifyItemChanged(index)

                                    }
                                }

                                // The full list is only updated here, not redrawn, because the
                                // adapter is showing search results.
                                if (buyerGroups.isNotEmpty()) {
                                    val data = buyerGroups.find { it1 -> it1.groupId.toString() == selectedGroupId.toString() }

                                    data?.let { group ->
                                        val index = buyerGroups.indexOf(group)
                                        buyerGroups[index].groupName = newGroupName
                                    }
                                }
                            } else {
                                if (buyerGroups.isNotEmpty()) {
                                    val data = buyerGroups.find { it1 -> it1.groupId.toString() == selectedGroupId.toString() }

                                    data?.let { group ->
                                        val index = buyerGroups.indexOf(group)
                                        buyerGroups[index].groupName = newGroupName
                                        // The adapter gets a fresh copy of the full list, then
                                        // only the renamed row is redrawn.
                                        adapter.buyerGroups = ArrayList()
                                        adapter.buyerGroups.addAll(buyerGroups)
                                        adapter.notifyItemChanged(index)
                                        newGroupName = ""
                                    }
                                }
                            }

                            progressBar.imageView1.hide()
                            // The message text comes from the server response.
                            AppUtils.INSTANCE.showSnackbar(
                                activity?.findViewById<View>(android.R.id.content)!!,
                                "${it.data?.message}",
                                activity?.applicationContext!!
                            )
                        }

                        is Resource.Loading -> {
                            progressBar.imageView1.show()
                        }

                        is Resource.Failure -> {}
                        is Resource.Error -> {
                            progressBar.imageView1.hide()
                            // The error message comes from the Resource itself, not from response
                            // data.
                            AppUtils.INSTANCE.showSnackbar(
                                activity?.findViewById<View>(android.R.id.content)!!,
                                "${it.message}",
                                activity?.applicationContext!!
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * EventBus delivers every posted BuyerGroups here on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDorneRex(member: BuyerGroups) {
        // Set even in search mode, so clearing the search later reloads page 1 and the new group
        // arrives from the server.
        needsReload = true
        if (!isSearching) {
            buyerGroups.add(0, member)
            // The adapter may hold this same list object (after a one-item setBuyerGroups or a
            // delete), so adding to both would show the group twice.
            if (adapter.buyerGroups !== buyerGroups) {
                adapter.buyerGroups.add(0, member)
            }
            // The whole list is redrawn because every existing row shifts down by one.
            adapter.notifyDataSetChanged()
            binding.noResultFound.hide()
            binding.rvBuyerGroups.show()
            binding.rvBuyerGroups.scrollToPosition(0)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The block runs once per fragment instance, guarded by the adapter's initialization.
        if (!this::adapter.isInitialized) {
            // EventBus throws if the same subscriber registers twice, hence the check.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            // The adapter reports a row position and an action string. The position indexes
            // whichever list the current mode shows.
            adapter = DorneRexAdapter(requireActivity(), false) { pos, type ->
                when (type) {
                    "itemView" -> {
                        if (buyerGroups.size > 0) {
                            if (isSearching) {
                                // A position of -1 is ignored.
                                if (pos != -1) {
                                    val myArgs = bundleOf(
                                        "groupId" to searchResults[pos].groupId.toString(),
                                        "groupName" to searchResults[pos].groupName
                                        )
                                    // Navigating only from peopleFragment stops a second tap from
                                    // navigating again once the detail screen is current.
                                    if (findNavController().currentDestination?.id == R.id.peopleFragment) {
                                        findNavController().navigate(R.id.action_global_dorneRexDetail, myArgs)
                                    }
                                }
                            } else {
                                if (pos != -1) {
                                    val myArgs = bundleOf(
                                        "groupId" to buyerGroups[pos].groupId.toString(),
                                        "groupName" to buyerGroups[pos].groupName
                                    )
                                    if (findNavController().currentDestination?.id == R.id.peopleFragment) {
                                        findNavController().navigate(R.id.action_global_dorneRexDetail, myArgs)
                                    }
                                }
                            }
                        }
                    }
                    "onDelete" -> {
                        if (buyerGroups.size > 0) {
                            // Confirmation dialog. The Yes listener gets the row position and this
                            // fragment.
                            val builder = AlertDialog.Builder(requireContext())
                            builder.setMessage("Are you sure you want to delete this group?")
                            builder.setCancelable(true)
                            builder.setPositiveButton(
                                "Yes",
                                GroupSelectClickListener(pos, this)
                            )
                            builder.setNegativeButton("No", DialogCancelListener.CANCEL)

                            val alertDialog = builder.create()
                            alertDialog.show()

                        }
                    }
                    "onRename" -> {
                        if (buyerGroups.size > 0) {
                            // The dialog is not cancelable, so it closes only through its buttons.
                            val dialog = Dialog(activity!!, R.style.MyAlertDialogTheme)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            dialog.setCancelable(false)
                            dialog.setContentView(R.layout.dialog_rename_group)
                            val etRenameName = dialog.findViewById<View?>(R.id.editText) as EditText
                            // The field is prefilled with the current name from the list the row
                            // came from.
                            if (isSearching) {
                                etRenameName.setText(searchResults[pos].groupName)

                            } else {
                                etRenameName.setText(buyerGroups[pos].groupName)
                            }
                            val ok = dialog.findViewById<View?>(R.id.ok) as View
                            val cancel = dialog.findViewById<View?>(R.id.cancel) as View


                            // The OK listener gets the field, this fragment, the row position and
                            // the dialog.
                            ok.setOnClickListener(
                                RenameGroupClickListener(
                                    etRenameName,
                                    this,
                                    pos,
                                    dialog
                                )
                            )
                            cancel.setOnClickListener(DismissClickListener(dialog, 0))
                            dialog.show()
                        }
                    }
                }
            }

            binding.rvBuyerGroups.adapter = adapter
            // The flag is set before the first load, so refresh events are ignored until the
            // screen has been paused.
            refreshInProgress = true
            loadBuyerGroups(page)
            // The decoration gets the fragment itself.
            binding.rvBuyerGroups.addItemDecoration(DorneRexItemDecoration(this))


            // Pull-to-refresh is not gated by refreshInProgress.
            binding.swipeRefreshLayout.setOnRefreshListener {
                refreshApis()
            }
            binding.fab.setOnClickListener {
                findNavController().navigate(R.id.action_peopleFragment_to_addGroupBottomSheet)
            }
            // The search action listener gets this fragment.
            binding.etSearch.setOnEditorActionListener(SearchEditorActionListener(this))

            binding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Emptying the box, whether the text is null or empty, leaves search mode and
                    // drops the search results.
                    if (s.isNullOrEmpty()) {

                        isSearching = false
                        reachedEnd = false

                        searchResults.clear()
                        // A pending change reloads page 1 from the server. Otherwise the cached
                        // full list is reshown without a request.
                        if (needsReload) {
                            needsReload = false
                            page = 1
                            buyerGroups.clear()
                            loadBuyerGroups(page)
                        } else {
                            adapter.setBuyerGroups(buyerGroups)
                            if (buyerGroups.isNotEmpty()) {
                                binding.rvBuyerGroups.show()
                                binding.noResultFound.hide()
                            }

                        }
                    }
                }
            })
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onPrepareOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true)

    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistering is paired with the registration made in onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMemberRefresh(event: RefreshApis) {
        // Refresh events from any other sender are ignored.
        if (event.from == "SearchFragment" || event.from == "RecommendedPeople" || event.from == "PeopleFragment") {
            // Only the first event after a pause triggers a reload. The flag is set here so that
            // repeated events are skipped.
            if (!refreshInProgress) {
                needsReload = true
                refreshInProgress = true
                reachedEnd = false
                // The counter and list for the current mode are reset, then page 1 of that mode is
                // loaded.
                val pageNum = if (isSearching) {
                    searchPage = 1
                    searchResults.clear()

                    searchPage
                } else {
                    page = 1
                    buyerGroups.clear()
                    page
                }

                loadBuyerGroups(pageNum)
            }
        }
    }

    /**
     * Same reset as a refresh event, but it does not set needsReload or check refreshInProgress.
     */
    private fun refreshApis() {
        reachedEnd = false

        if (isSearching) {
            searchPage = 1
            searchResults.clear()
            loadBuyerGroups(searchPage)
        } else {
            page = 1
            buyerGroups.clear()
            loadBuyerGroups(page)
        }
    }

    override fun onPause() {
        super.onPause()
        // Lets the next refresh event reload once the screen comes back.
        refreshInProgress = false
    }



    override fun onPrepareOptionsMenu(menu: Menu) {
        // The host's filter item is hidden each time the menu is prepared while this fragment adds
        // to it.
        val menuItem = menu.findItem(R.id.action_filter)
        menuItem.isVisible = false
    }
}
