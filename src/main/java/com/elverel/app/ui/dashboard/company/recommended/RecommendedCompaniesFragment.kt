/*
 * Shows recommended companies in a two-column grid and lets the user follow them from there. The
 * adapter's callback sends a follow request through CompanyViewModel and collects
 * `addCompanyFlow`. The response either removes the company from the list or leads to a contact
 * popup. The list is first filled from the locally stored copy, then replaced by page 1 from the
 * server through `recommendedFlow`. The fragment owns `companies` and hands that same list to the
 * adapter after each change, so list indices and adapter positions must stay aligned. EventBus
 * links this screen to others: it posts removed companies and listens for follow changes and
 * reload requests.
 */
package com.elverel.app.ui.dashboard.company.recommended

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.db.migration.AppUtils
import app.db.migration.Resource
import app.db.migration.hide
import app.db.migration.show2
import app.ui.company3.RecommendedCompanyAdapter
import com.elverel.app.data.model.FollowUnFollowTrigger
import com.elverel.app.data.model.RecommendedCompany
import com.elverel.app.data.model.RefreshApis
import app.databinding.FragmentRecommended3Binding
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.company.CompanyViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt entry point; the generated base class inflates FragmentRecommended3Binding and exposes it
 * as `binding`.
 */
@AndroidEntryPoint
class RecommendedCompaniesFragment :
    Hilt_RecommendedCompaniesFragment<FragmentRecommended3Binding>(FragmentRecommended3Binding::inflate) {
    /**
     * Tag for every message written by `log`.
     */
    private val tag = "RecommendedCompaniesFragment"

    private lateinit var companyAdapter: RecommendedCompanyAdapter
    private val viewModel: CompanyViewModel by viewModels()

    /**
     * Single backing list for the grid; each mutation is followed by a call that hands it back to
     * the adapter.
     */
    private val companies = arrayListOf<RecommendedCompany>()
    /**
     * Only ever reset to 1; when a success arrives with page 1, the list is replaced rather than
     * appended to.
     */
    private var page = 1
    /**
     * Holds the current collector of `addCompanyFlow` so that a new follow can cancel the old one.
     * Without this, every earlier collector would also react to the next emission.
     */
    private var addCompanyJob: Job? = null

    companion object {
        const val DEFAULT_INT = 0
    }


    /**
     * All setup sits behind the adapter check, so it runs once per fragment instance even when the
     * view is created again. The flow collectors are therefore launched only once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::companyAdapter.isInitialized) {
            // EventBus throws if the same subscriber registers twice, so the registration is
            // checked first.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }

            binding.rvCompanyRecommended.layoutManager = GridLayoutManager(requireContext(), 2)
            // Of the callback's arguments only `value` is checked, and only "FollowCompany"
            // triggers any work; `position` indexes straight into `companies`.
            companyAdapter = RecommendedCompanyAdapter(requireActivity(), findNavController( ), true,
                { position, action, value ->
                    if (companies.isNotEmpty()) {
                        if (value == "FollowCompany") {
                            if (companies.isNullOrEmpty()==false) {
                                companies.get(position).isFollowing = true
                                val companyId = "${companies.get(position).companyId}"
                                val companyName = "${companies.get(position).companyName}"
                                // A null `companySubscribed` counts as false. This flag picks the
                                // map key below and decides whether a successful response removes
                                // companies.
                                val isAdded = companies.get(position).companySubscribed ?: false
                                val hashMap = hashMapOf("companyId" to companyId)
                                // For example, with id 42 and `companySubscribed` null, the map
                                // becomes {companyId=42, companyRemoved=<name>}, and `addCompany`
                                // receives false.
                                hashMap[if (isAdded) "companyAdded" else "companyRemoved"] = companyName
                                log("companiesApi :$hashMap")
                                viewModel.addCompany(hashMap, isAdded)

                                addCompanyJob?.cancel()
                                // `launchWhenStarted` pauses collection while the fragment is
                                // below STARTED and resumes it afterwards.
                                addCompanyJob = lifecycleScope.launchWhenStarted {
                                    viewModel.addCompanyFlow.collect {
                                        when (it) {
                                            is Resource.Success -> {
                                                // Only a `showPlanPopup` value of exactly 3 switches
                                                // to the popup branch; a null value or any other
                                                // value takes the snackbar branch.
                                                val showDialog =
                                                    it.data?.response?.popUpResponse?.showPlanPopup == 3

                                                if (showDialog.not()) {
                                                    it.data?.let {
                                                        log("removeIndustries :$it")
                                                        AppUtils.INSTANCE.showSnackbar(
                                                            activity?.findViewById<View>(android.R.id.content)!!,
                                                            it.message.toString(),
                                                            activity?.applicationContext!!
                                                        )
                                                        // Each returned id is matched against the list.
                                                        // `singleOrNull` yields null when there are zero or
                                                        // several matches, so duplicated ids are skipped.
                                                        for (companyIds in it.response.companyIds) {
                                                            val company = companies.singleOrNull {
                                                                it.companyId == companyIds
                                                            }
                                                            if (company != null) {
                                                                val index = companies.indexOf(
                                                                    company
                                                                )
                                                                // Removal happens only when the flag read before the
                                                                // request was false. The removed company is then
                                                                // posted on EventBus for any subscriber.
                                                                if (isAdded.not()) {
                                                                    companies.removeAt(index)
                                                                    companyAdapter.removeCompanyAt(
                                                                        companies, index
                                                                    )
                                                                    EventBus.getDefault().post(
                                                                        company
                                                                    )
                                                                }
                                                            }
                                                        }
                                                        // The empty-state view is re-evaluated after
                                                        // removals, so removing the last company shows it.
                                                        if (companies.isEmpty()) {
                                                            binding.noResults.show2()
                                                        } else {
                                                            binding.noResults.hide()
                                                        }
                                                    }
                                                } else {
                                                    // In the popup branch nothing is removed. Matching
                                                    // rows are only redrawn, reflecting the `isFollowing
                                                    // = true` set before the request. The contact dialog
                                                    // is then built from the popup fields.
                                                    it.data?.let {
                                                        for (companyIds in it.response.companyIds) {
                                                            val company = companies.singleOrNull {
                                                                it.companyId == companyIds
                                                            }
                                                            if (company != null) {
                                                                val index = companies.indexOf(
                                                                    company
                                                                )
                                                                companyAdapter.updateCompanyAt(companies,index)
                                                            }
                                                        }
                                                    }
                                                    (activity as MainActivity).showContactDialog(
                                                        requireContext(),
                                                        it.data?.response?.popUpResponse?.popupHeading.toString(),
                                                        it.data?.response?.popUpResponse?.contactUsEmail.toString(),
                                                        it.data?.response?.popUpResponse?.callToAction.toString(),
                                                        false,
                                                        it.data?.response?.popUpResponse?.popupText.toString()
                                                    )
                                                }

                                                // Posted after every success. This fragment's own
                                                // trigger handler ignores it because its type is not
                                                // "Company".
                                                EventBus.getDefault().post(
                                                    FollowUnFollowTrigger(
                                                        type = "AlertRefresh"
                                                    )
                                                )
                                                // Checkbox mode ends on success and on error alike.
                                                companyAdapter.showCheckboxes = false

                                            }

                                            is Resource.Loading -> {
                                                log("removeCompanies Loading")
                                            }

                                            is Resource.Error, is Resource.Failure -> {
                                                log("removeCompanies Error :${it.message}")
                                                companyAdapter.showCheckboxes = false
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                })

            binding.rvCompanyRecommended.adapter = companyAdapter

            // Asks for the stored copy first. Its collector below replaces the whole list, then
            // the server fetch overwrites it again.
            viewModel.getCompanyRecommendedLocally()
            lifecycleScope.launchWhenStarted {
                viewModel.recommendedLocalFlow.collect {
                    when (it) {
                        is Resource.Success -> {
                            it.data?.let {
                                companies.clear()
                                companies.addAll(it)
                                companyAdapter.replaceCompanies(companies)
                            }
                        }

                        is Resource.Loading -> {
                            log("getSocialData Loading Locally")
                        }

                        is Resource.Error, is Resource.Failure -> {
                            log("getSocialData Error Locally:${it.message}")

                        }
                    }
                }
            }

            // The request for page 1 is issued before its collector is launched; collection begins
            // once the fragment reaches STARTED.
            page = 1; companies.clear(); fetchCompanies(page)
            lifecycleScope.launchWhenStarted {
                viewModel.recommendedFlow.collect {
                    when (it) {
                        is Resource.Success -> {
                            // Both loading indicators are stopped on any success, including one
                            // whose list is null or empty.
                            binding.swipeRefreshLayout.isRefreshing =
                                false
                            binding.pbFooter.visibility = View.GONE
                            it.data?.response?.recommendedCompanies?.let {
                                Log.e(
                                    "getPeopleList",
                                    "Success ${companies.size} / ${it.size} / "
                                )
                                // An empty page leaves the current list untouched.
                                if (it.isNotEmpty()) {
                                    if (page == 1) companies.clear()
                                    // subscribed companies are left out of the recommendations
                                    var valueFollowed = ArrayList<RecommendedCompany>().apply {
                                        // Subscribed entries are first copied into a separate
                                        // list, so nothing is removed from `it` while it is still
                                        // being filtered.
                                        it.filter { it.companySubscribed == true }.forEach { f -> add(f) }
                                    }
                                    // For each subscribed entry, the first response item with the
                                    // same id is removed. For example, [A(subscribed), B,
                                    // C(subscribed)] leaves only B to be added.
                                    valueFollowed.forEach { followed ->
                                        val foundFollowed =
                                            it.firstOrNull { it.companyId == followed.companyId }
                                        if (foundFollowed != null) {
                                            it.remove(foundFollowed)
                                        }
                                    }
                                    companies.addAll(it)
                                    companyAdapter.replaceCompanies(companies)
                                }
                            }

                            // The empty state is re-checked on every success, so an empty first
                            // page with no local data shows it.
                            if (companies.isEmpty()) {
                                binding.noResults.show2()
                            } else {
                                binding.noResults.hide()
                            }
                            binding.progressBar.imageView1.hide()
                        }

                        is Resource.Loading -> {
                            binding.progressBar.imageView1.show2(); Log.e("getPeopleList", "Loading")
                        }

                        is Resource.Error, is Resource.Failure -> {
                            // On failure all three indicators are cleared, and the list keeps
                            // whatever was loaded before.
                            binding.progressBar.imageView1.hide(); binding.swipeRefreshLayout.isRefreshing =
                            false; binding.pbFooter.visibility =
                            View.GONE; Log.e("getPeopleList", "Error :${it.message}")
                        }
                    }
                }
            }
            // Pull-to-refresh issues no request here. It only clears the spinner after 1000 ms,
            // posted on the main looper.
            binding.swipeRefreshLayout.setOnRefreshListener {
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.swipeRefreshLayout.isRefreshing = false
                }, 1000)
            }
        }
    }

    /**
     * Wraps the page number as a string, e.g. page 1 becomes {page=1}. The result comes back only
     * through `recommendedFlow`.
     */
    private fun fetchCompanies(page: Int) {
        val hashMap = hashMapOf<String, String>()
        hashMap["page"] = "$page"
        log("hitGetFollowedPeopleList :$hashMap")
        viewModel.getCompanyRecommended(hashMap)
    }

    private fun log(msg: String) {
        Log.d(tag, msg)
    }

    /**
     * Unregistering in `onDestroy` matches the single registration made per fragment instance, so
     * events are still received while the view is torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread. It acts only for type "Company" when the list is not empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: FollowUnFollowTrigger) {
        if (!event.type.isNullOrEmpty() && event.type == "Company" && !companies.isNullOrEmpty()) {
            var index = -1
            // Every entry with the event's id gets `companySubscribed` set from whether `isAdded`
            // equals "true". The index keeps the last such entry that is now subscribed.
            companies.forEachIndexed { i, apiCom3 -> if (apiCom3.companyId == event.id) { apiCom3.companySubscribed = event.isAdded == "true"
                if (apiCom3.companySubscribed == true) {
                    index = i
                }
            }
            }
            // For example, event id 7 with isAdded "true" and ids [5, 7, 9] gives index 1. Company
            // 7 is posted, and the list becomes [5, 9]. An unsubscribe only updates the flag.
            if (index != -1) {
                EventBus.getDefault().post(companies[index])
                companies.removeAt(index)
                companyAdapter.removeCompanyAt(companies, index)
            }
        }
    }

    /**
     * Reloads page 1 from scratch, but only for events whose `from` is "CompanyFragment" or
     * "SearchFragment"; other sources are logged and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshApis) {
        log("onRefresh :$event")
        if (event.from == "CompanyFragment" || event.from == "SearchFragment") {
            page = 1;companies.clear(); fetchCompanies(page)
        }
    }

}
