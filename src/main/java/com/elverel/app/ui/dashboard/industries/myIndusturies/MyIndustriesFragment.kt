/*
 * Shows the industries the user follows in a two-column grid and lets them open, unfollow or
 * bulk-delete them. Data flows in from three view model flows: a local list, a remote list that
 * replaces what is shown and also supplies the followed count, and removal results that prune the
 * in-memory `industries` list before the adapter is refreshed. The `deleting` flag, the per-item
 * `isDeleting` flags and the adapter's `isEditing` change together through `setDeleteMode`.
 * EventBus adds newly followed industries and triggers reloads posted from the search screen.
 */
package com.elverel.app.ui.dashboard.industries.myIndusturies

import app.industry.IndustryAdapter
import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.elverel.app.R
import com.elverel.app.data.model.Industry
import com.elverel.app.data.model.RefreshApis
import app.databinding.FragmentMyIndustriresBinding
import com.elverel.app.ui.dashboard.industries.IndustriesViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.db.migration.AppUtils
import app.db.migration.Resource
import app.db.migration.hide as gone
import app.db.migration.show

/**
 * Generated Hilt base class supplies `binding`, inflated with the given binding factory.
 */
@AndroidEntryPoint
class MyIndustriesFragment : Hilt_MyIndustriesFragment<FragmentMyIndustriresBinding>(FragmentMyIndustriresBinding::inflate) {

    /**
     * Opts into the options menu so `onPrepareOptionsMenu` and `onOptionsItemSelected` are called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Unregisters from EventBus here rather than in `onDestroyView`, matching the single
     * registration made during the first `onViewCreated`.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    lateinit var industryAdapter: IndustryAdapter
    /**
     * True while multi-select delete mode is on; item clicks do not navigate and single removals
     * skip the animated path.
     */
    private var deleting = false
    private val viewModel: IndustriesViewModel by viewModels()
    /**
     * Working copy of the shown list; every adapter update is passed this same list after changing
     * it.
     */
    private val industries = ArrayList<Industry>()
    /**
     * Only ever set to 1 in this class, so each remote success clears the list before adding.
     */
    private var page = 1
    /**
     * Running total shown in the header: set from the server, lowered on removal, raised by
     * `onIndustry`.
     */
    var followedCount = 0


    /**
     * All setup sits behind the adapter check, so it runs only the first time this fragment
     * instance gets a view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Check if the industry adapter is already initialized
        if (!::industryAdapter.isInitialized) {

            // Register the event bus if it's not already registered
            if (!EventBus.getDefault().isRegistered(this)) {
                // The guard avoids the exception EventBus throws when the same subscriber is
                // registered twice.
                EventBus.getDefault().register(this)
            }

            // Set up the layout manager for the RecyclerView
            val layoutManager = GridLayoutManager(requireContext(), 2)
            binding.rvMyIndustory.layoutManager = layoutManager

            // Initialize the industry adapter
            industryAdapter = IndustryAdapter(
                requireContext(), false
            ) { position, _, type, _, _ ->
                // Handle clicks on the Industry items
                if (type == "Industry") {
                    // Taps are ignored in delete mode so selecting items for deletion does not
                    // navigate away.
                    if (industries.isNotEmpty() && !deleting) {
                        // Get the clicked industry item
                        val id = industries[position].id.toString()
                        val name = industries[position].name.toString()

                        // Navigate to the news/social screen with the selected industry's ID and name
                        val args = bundleOf(
                            "industryId" to id,
                            "industryName" to name,
                        )
                        // Both id and name are passed as strings, and "null" if either is null.
                        findNavController().navigate(R.id.action_global_newsSocialFragment, args)
                    }
                } else if (type == "UnFollowIndustry") {
                    // Unfollow the selected industry
                    if (industries.isNotEmpty()) removeIndustryIds(industries[position].id.toString(), true)
                }
            }

            // Set up the adapter for the RecyclerView
            binding.rvMyIndustory.adapter = industryAdapter
            // Clears first because `updateTagsList` appends rather than replaces.
            industries.clear()
            viewModel.getIndustryLocally()

            /** Code to fetch industries locally **/
            lifecycleScope.launchWhenStarted {
                // Local results append to `industries`; a later remote success on page 1 clears
                // them away.
                viewModel.industryListFlow.collect { state ->
                    when (state) {
                        is Resource.Success -> {
                            state.data?.also {
                                updateTagsList(it)
                                // Leaves delete mode only in the flag; item `isDeleting` and
                                // adapter `isEditing` keep their values.
                                deleting = false

                            }
                        }

                        is Resource.Loading -> {
                        }

                        is Resource.Error -> {
                        }

                        else -> Unit
                    }
                }
            }

            /** Code to fetch industries remotely **/
            resetPaging()
            // Kicks off the remote load; its result arrives on `industryModelFlow` below.
            fetchIndustries(page = page)
            lifecycleScope.launchWhenStarted {
                viewModel.industryModelFlow.collect { state ->
                    when (state) {
                        is Resource.Success -> {
                            binding.apply {
                                swipeRefreshLayout.isRefreshing = false
                                binding.pbFooter.gone()
                                myAccounts.show()
                                progressBar.imageView1.gone()
                            }
                            val data = state.data
                            followedCount =
                                data?.response?.followedIndustriesCount?.toInt() ?: defaultValue
                            showFollowedCount(followedCount)
                            data?.response?.followedIndustries?.also { tagList ->
                                if (tagList.isNotEmpty()) {
                                    // With `page` at 1 the list is cleared before adding, so the
                                    // server list replaces local items.
                                    if (page == 1) {
                                        industries.clear()
                                    }
                                    industries.addAll(tagList)
                                    // Delete mode is reset only when the server returns items; an
                                    // empty list leaves it as it was.
                                    setDeleteMode(false)
                                } else {
                                    if (page == 1) {
                                        industries.clear()
                                    }
                                    industries.addAll(tagList)
                                }

                                // Runs only when `followedIndustries` is non-null; a null list
                                // leaves the grid unchanged.
                                industryAdapter.setIndustries(industries)
                            }
                        }

                        is Resource.Loading -> {
                            // The full-screen loader is shown only for the first page;
                            // pull-to-refresh shows its own indicator.
                            if (page == 1) {
                                binding.progressBar.imageView1.show()
                            }
                        }

                        is Resource.Error -> {
                            binding.apply {
                                progressBar.imageView1.gone()
                                binding.swipeRefreshLayout.isRefreshing = false
                                binding.pbFooter.visibility = View.GONE

                            }
                        }

                        else -> Unit
                    }
                }
            }


            // Pull-to-refresh restarts from page 1 and clears the list before the new request.
            binding.swipeRefreshLayout.setOnRefreshListener {
                resetPaging()
                fetchIndustries(page = page)
            }


            /** Code to Delete Industries**/
            lifecycleScope.launchWhenStarted {
                viewModel.removeIndustryFlow.collect { state ->
                    when (state) {
                        is Resource.Success -> {
                            state.data?.also {
                                AppUtils.INSTANCE.showSnackbar(
                                    activity?.findViewById<View>(android.R.id.content)!!,
                                    it.message.toString(),
                                    activity?.applicationContext!!
                                )
                                // Ends as the position of the last removed id found;
                                // `singleOrNull` skips an id that matches zero or several items.
                                // E.g. ids ["7"] on list [3, 7, 9] gives index 1.
                                var index = -1
                                it.response.industryIds?.forEach { id ->
                                    industries.singleOrNull { industry -> industry.id == id }?.also { account ->
                                        index = industries.indexOf(account)
                                        industries.removeAt(index)
                                    }
                                }
                                // Reduce it.response.industryIds?.size from followedCount
                                it.response.industryIds?.size?.also { industry ->
                                    followedCount -= industry
                                    showFollowedCount(followedCount)
                                }

                                // Only a single unfollow made outside delete mode uses the
                                // adapter's animated `removeItem`. A single id removed from delete
                                // mode still has `deleting` true and resets the whole list.
                                if (it.response.industryIds?.size == 1) {
                                    // Single item is removed
                                    if (index != -1 && !deleting) industryAdapter.removeItem(
                                        industries,
                                        index
                                    )
                                    else industryAdapter.setIndustries(industries)
                                } else {
                                    // Multiple items are removed
                                    industryAdapter.setIndustries(industries)
                                }
                                // Leaves delete mode after every successful removal, whether it
                                // was a single or bulk removal.
                                setDeleteMode(false)
                                industryAdapter.setTagList(industries)
                                // This fragment's own `onRefresh` ignores this source, so only
                                // other subscribers reload.
                                EventBus.getDefault().post(RefreshApis("IndustryFragment"))
                            }
                        }

                        is Resource.Loading -> {
                        }

                        is Resource.Error -> {
                        }

                        else -> Unit
                    }
                }
            }
        }
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_edit).isVisible = true

    }


    /**
     * The result is delivered through `industryModelFlow`, not returned.
     */
    private fun fetchIndustries(page: Int) {
        val payload = HashMap<String, String>()
        payload["page"] = page.toString()
        viewModel.getIndustryList()
    }


    /**
     * Clearing here empties the grid data until the next success calls `setIndustries`.
     */
    private fun resetPaging() {
        page = 1
        industries.clear()
    }

    /**
     * The edit action toggles delete mode. A second press with nothing selected just leaves it,
     * and with a selection asks to confirm before removing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit -> {
                if (deleting) {
                    // No selection means there is nothing to delete, so delete mode is cancelled
                    // and the items are redrawn.
                    if (this.industryAdapter.getSelectedIds().size < 1) {
                        setDeleteMode(false)
                        industryAdapter.setTagList(this.industries)
                        return false
                    }
                    val context = requireContext()
                    // Turns off adapter editing before the request; `deleting` stays true until
                    // the removal result arrives.
                    val confirmListener = {
                        this.industryAdapter.isEditing = false
                        removeIndustryIds(null, false)
                    }
                    val builder = AlertDialog.Builder(context)
                    builder.setMessage("Are you sure you want to delete industries?")
                    builder.setCancelable(true)
                    builder.setPositiveButton("Yes") { _, _ -> confirmListener() }
                    builder.setNegativeButton("No") { dialog, _ -> dialog.dismiss() }
                    builder.create().show()
                } else {
                    // Entering delete mode marks every item and redraws so the adapter can show
                    // selection controls.
                    setDeleteMode(true)
                    industryAdapter.setTagList(this.industries)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Receives an `Industry` posted on EventBus and adds it to the top of the grid; delivered on
     * the main thread so views can be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIndustry(item: Industry?) {
        if (item == null) return
        else {
            item.added = true
            // A non-empty list gets an animated insert at position 0 and scrolls there. An empty
            // list is redrawn whole.
            if (industries.isNotEmpty()) {
                industries.add(0, item)
                industryAdapter.updateList(industries)
                industryAdapter.notifyItemInserted(0)
                binding.rvMyIndustory.scrollToPosition(0)
            } else {
                industries.add(item)
                industryAdapter.setTagList(industries)
            }
            // Raises the header count by one for each event, without checking for duplicates.
            followedCount = followedCount.plus(1)
            showFollowedCount(followedCount)
        }
    }


    /**
     * Appends rather than replaces, so the caller clears `industries` first.
     */
    private fun updateTagsList(it: List<Industry>) {
        industries.addAll(it)
        industryAdapter.setIndustries(industries)
    }

    /**
     * Builds the removal request from one id or from the adapter's current selection.
     */
    private fun removeIndustryIds(id: String?, isOneIndustry: Boolean) {
        val param = HashMap<String, String>()
        val list = if (!isOneIndustry) industryAdapter.getSelectedIds()
        else arrayListOf(id)

        // Sent as the collection's `toString`; for the single-id case `arrayListOf("42")` this is
        // "[42]".
        param["industryIds"] = list.toString()
        viewModel.removeIndustryApi(param)
    }


    /**
     * Keeps the fragment flag, each item's `isDeleting` and the adapter's `isEditing` in step.
     */
    private fun setDeleteMode(value: Boolean) {
        this.deleting = value
        industries.forEach { it.isDeleting = value }
        this.industryAdapter.isEditing = value
    }

    /**
     * Reloads from page 1 only when the search screen posts a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(data: RefreshApis) {
        if (data.from == "SearchFragment") {
            resetPaging()
            fetchIndustries(page = page)
        }
    }

    private fun showFollowedCount(followedIndustriesCount: Int) {
        binding.myAccounts.text = "Industries I follow (${followedIndustriesCount})"
    }


    /**
     * Fallback followed count when the server omits it.
     */
    companion object {
        const val defaultValue = 0
    }


}
