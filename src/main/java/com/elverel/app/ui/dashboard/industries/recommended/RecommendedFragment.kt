/*
 * Shows recommended industries in a two-column grid. It shares its mutable industries list and
 * currentPage with three collectors, which read and change them directly. Setup happens once per
 * fragment instance. It loads the local list, then requests the remote list, and starts a follow
 * request when a follow is tapped. Swipe refresh and matching RefreshApis events reset to page 1
 * and reload.
 */
package com.elverel.app.ui.dashboard.industries.recommended

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.db.migration.AppUtils
import app.industry.IndustryAdapter
import com.elverel.app.R
import com.elverel.app.data.model.Industry
import com.elverel.app.data.model.RefreshApis
import com.elverel.app.databinding.FragmentRecommended2Binding
import com.elverel.app.ui.dashboard.industries.IndustriesViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class RecommendedFragment :
    Hilt_RecommendedFragment<FragmentRecommended2Binding>(FragmentRecommended2Binding::inflate) {
    /**
     * Whether this is initialized decides whether onViewCreated runs setup.
     */
    lateinit var industryAdapter: IndustryAdapter
    private val viewModel:IndustriesViewModel by viewModels()
    /**
     * The same list object is passed to the adapter and changed by the collectors.
     */
    var industries = ArrayList<Industry>()
    /**
     * NewsDataCollector treats 1 as a fresh load that replaces the list.
     */
    var currentPage = 1
    private val TAG = "RecommendedFragment"

    /**
     * Results arrive through industryModelFlow and are handled by NewsDataCollector.
     */
    fun fetchNews(currentPage: Int){
        val map = HashMap<String, String>()
        map["page"] = currentPage.toString()
        log("hitNewsApi :$map")
        viewModel.getIndustryList()
    }

    // Writes msg to the log under this fragment's TAG.
    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::industryAdapter.isInitialized) {
            // The check prevents a second registration, which EventBus rejects with an exception.
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

            val layoutManager = GridLayoutManager(requireContext(), 2)
            binding.rvMyIndustory.layoutManager = layoutManager
            // The callback's third argument selects the action, and position indexes into
            // industries.
            industryAdapter = IndustryAdapter(requireContext(), false) { position, string, s, id1, id2 ->
                if (s == "Industry"){
                    // This only checks that the list is non-empty; position itself is not
                    // bounds-checked.
                    if (industries.size>0){
                        findNavController().navigate(
                            R.id.action_global_newsSocialFragment, bundleOf(
                                "industryId" to "${industries[position].id}",
                                "industryName" to "${industries[position].name}"
                            )
                        )
                    }
                }else if (s == "FollowIndustry"){
                    if (industries.size>0) {
                        // The item is marked as followed locally before the request returns.
                        industries[position].isFollowing = true
                        val map = hashMapOf("industryId" to "${industries[position].id}")
                        log("hitFollowApi :$map")
                        viewModel.followIndustry(map)

                        // Each follow tap starts another collection of addIndustryFlow.
                        lifecycleScope.launchWhenStarted {
                            viewModel.addIndustryFlow.collect(FollowIndustryCollector(this@RecommendedFragment))
                        }
                    }
                }
            }
            binding.rvMyIndustory.adapter = industryAdapter
            industries.clear()

            viewModel.getIndustryRecommendedLocally()

            lifecycleScope.launchWhenStarted {
                viewModel.recommendedListFlow.collect(IndustryListCollector(this@RecommendedFragment))
            }

            currentPage = 1
            // launchWhenStarted blocks do not run before the lifecycle reaches STARTED, so these
            // clears happen before any collected items arrive.
            industries.clear()
            fetchNews(currentPage)

            lifecycleScope.launchWhenStarted {
                viewModel.industryModelFlow.collect(NewsDataCollector(this@RecommendedFragment))
            }

            // The refresh spinner is stopped by NewsDataCollector on success or error.
            binding.swipeRefreshLayout.setOnRefreshListener {
                AppUtils.show(binding.progressBar.imageView1)
                currentPage = 1
                industries.clear()
                fetchNews(currentPage)
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration done during setup.
        EventBus.getDefault().unregister(this)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val filterItem = menu.findItem(R.id.action_filter)
        filterItem.isVisible = false
    }

    /**
     * Delivery on the main thread keeps list and adapter changes on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(refresh: RefreshApis){
        log("onRefresh :$refresh")
        // Only these two sources trigger a reload; other RefreshApis events are just logged.
        if (refresh.from == "IndustryFragment" || refresh.from == "SearchFragment") {
            currentPage = 1
            industries.clear()
            fetchNews(currentPage)
        }
    }

    companion object{
       val dummyInt = 0
    }
}
