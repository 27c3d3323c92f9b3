/*
 * Runs an onboarding screen where the user follows companies and people, first from recommended
 * lists and then from paged search results. Each request is launched on the IO dispatcher through
 * the view model, and its results are collected in launchWhenStarted coroutines; search pages
 * reach applySearchResults, which fills the searched lists and shows them in the same adapters
 * that display recommendations. The fields pageNumber, activeSection and isRestoring are shared
 * across the handlers: page 1 resets the lists and stores the response, and later pages append to
 * one section only. Clearing the search box copies follow flags from searched items back into the
 * recommended lists and redisplays those lists. Saving, and marking the stored user as past
 * onboarding, both require at least three followed companies.
 */
package com.elverel.app.ui.onboarding

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.db.migration.AppUtils.hide
import app.db.migration.AppUtils.show
import app.ui.people.CarouselAdapter
import app.ui.people.CompaniesAdapter
import app.ui.people.PeopleAdapter
import com.elverel.app.R
import com.elverel.app.data.model.Companies
import com.elverel.app.data.model.OnBoardingSearchContentResponse
import com.elverel.app.data.model.PersonCard
import com.elverel.app.util.Coroutines
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentOnboardingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class XIQOnboardingFragment : Hilt_XIQOnboardingFragment<FragmentOnboardingBinding>(OnboardingBindingInflater) {

    /**
     * Read only by refreshSectionHeaders to build the "Matching People (n)" and "Matching
     * Companies (n)" headers.
     */
    var peopleMatchCount = 0
    var companyMatchCount = 0
    /**
     * Stays -1 after refreshContent, and refreshSectionHeaders then changes neither section header
     * while a query is present.
     */
    var activeSection = -1 // 0 = companies, 1 = people
    /**
     * Is 1 for a fresh search; each show-more click increments it, and applySearchResults treats 1
     * as "replace the lists" and any other value as "append".
     */
    var pageNumber = 1
    /**
     * Set to true after a show-more click, so that refreshContent re-applies the stored first-page
     * response instead of reverting to the recommended content.
     */
    var isRestoring = false

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    val viewModel: XIQOnBoardingViewModel by viewModels()

    /**
     * Holds the page-1 search response, which refreshContent re-applies when paging is undone.
     */
    lateinit var onBoardingSearchContentResponse: OnBoardingSearchContentResponse
    lateinit var recommendedPeopleAdapter: PeopleAdapter
    lateinit var recommendedCompaniesAdapter: CompaniesAdapter
    lateinit var followedPeopleCompaniesAdapter: CarouselAdapter
    /**
     * Tracks the collector of searchContentFlow so that repeated searches do not start a second
     * collector while one is active.
     */
    private var searchJob: Job? = null


    // lists for recommended people/companies
    var recommendedPeople = ArrayList<PersonCard>()
    var recommendedCompanies = ArrayList<Companies>()

    // lists for followed people/companies
    var followedPeople = ArrayList<PersonCard>()
    var followedCompanies = ArrayList<Companies>()

    // lists for search people/companies results
    var searchedPeople = ArrayList<PersonCard>()
    var searchedCompanies = ArrayList<Companies>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning true marks the save item as handled; with fewer than three followed companies,
        // the click is consumed and does nothing.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_save -> {
                    if (followedCompanies.size >= 3) {
                        saveUserDataInDB()
                    }
                    true
                }

                else -> false
            }
        }

        // Starts the continue title in the disabled colour until updateContinueState recolours it.
        setContinueButtonState(false)
        getUserOnBoarding()

        binding.searchEditText.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty query is ignored, but the search action is still reported as handled.
                if (binding.searchEditText.text.toString().isNotEmpty()) {
                    binding.toolbar.setNavigationIcon(R.drawable.ic_back_btn)
                    // A new search starts at page 1 and leaves restore mode, so applySearchResults
                    // replaces the previous results.
                    pageNumber = 1
                    isRestoring = false
                    searchContent(
                        binding.searchEditText.text.toString(),
                        resources.getString(R.string.one_signal_app_name), "",
                        pageNumber.toString()
                    )
                }
                true
            } else {
                false
            }
        }
        // Only afterTextChanged has work to do, and only when the box becomes empty, which returns
        // the screen to recommendations.
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Check if the search input is empty or null
                if (s.isNullOrEmpty()) {
                    refreshSectionHeaders()
                    // Update personAdded for searched people
                    if (searchedPeople.isNotEmpty()) {
                        // For example, if a searched card with personId "p1" has personAdded set,
                        // the recommended card with id "p1" gets the same value; searched items
                        // with no recommended match are skipped by the safe call.
                        searchedPeople.forEach { searched ->
                            // find matching card in recommendedPeople and update personAdded flag
                            recommendedPeople.find { it.personId == searched.personId }
                                ?.personAdded = searched.personAdded
                        }
                    }

                    // Update companySubscribed for searched companies
                    if (searchedCompanies.isNotEmpty()) {
                        searchedCompanies.forEach { searched ->
                            // find matching company in recommendedCompanies and update companySubscribed flag
                            recommendedCompanies.find { it.companyId == searched.companyId }
                                ?.companySubscribed = searched.companySubscribed
                        }
                    }
                    // Refresh the adapters with updated recommended data
                    if (this@XIQOnboardingFragment::recommendedPeopleAdapter.isInitialized) recommendedPeopleAdapter.updateItems(recommendedPeople)
                    if (this@XIQOnboardingFragment::recommendedCompaniesAdapter.isInitialized) recommendedCompaniesAdapter.setCompanies(recommendedCompanies)

                    // Removing the navigation icon also removes the back action that calls
                    // refreshContent.
                    binding.toolbar.navigationIcon = null
                    hide(binding.noResultGroup)
                    hide(binding.progressBar.imageView1)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.companiesShowMore.setOnClickListener { showNextPage() }
        // Pages the people section the same way showNextPage pages companies, hiding the companies
        // section so that only people are shown.
        binding.recommendedPeopleShowMore.setOnClickListener {
            activeSection = 1
            pageNumber++
            isRestoring = true
            hide(binding.recommendedCompaniesGroup)
            hide(binding.companiesShowMore)
            searchContent(
                "person:${binding.searchEditText.text}",
                resources.getString(R.string.one_signal_app_name), "",
                pageNumber.toString()
            )
        }
        binding.toolbar.setNavigationOnClickListener {
            refreshContent()
        }
        binding.continueButton.setOnClickListener {
            if (followedCompanies.size >= 3) {
                saveUserDataInDB()
            }
        }
    }

    /**
     * Requests the next page of matching companies. For example, with text "acme" on page 1, it
     * sends "company:acme" with page "2", and applySearchResults appends that page to
     * searchedCompanies.
     */
    fun showNextPage() {
        activeSection = 0
        pageNumber++
        // Later pages are applied to the active section only (isRestoring), by a "company:" query.
        isRestoring = true
        hide(binding.recommendedPeopleGroup)
        hide(binding.recommendedPeopleShowMore)
        searchContent(
            "company:${binding.searchEditText.text}",
            resources.getString(R.string.one_signal_app_name), "",
            pageNumber.toString()
        )
    }

    private fun getUserOnBoarding() {
        val appName = resources.getString(R.string.one_signal_app_name)
        // The view model is created here on the main thread; the request runs off it.
        val model = viewModel
        // The fetch runs on IO, while the collector below runs only while the fragment is at least
        // started.
        lifecycleScope.launch(Dispatchers.IO) { model.getUserOnBoarding(appName) }
        lifecycleScope.launchWhenStarted {
            collectOnBoarding()
        }
    }

    fun searchContent(query: String, pageName: String?, country: String?, page: String) {
        // The !! operators mean a null pageName or country throws NullPointerException inside the
        // IO coroutine.
        lifecycleScope.launch(Dispatchers.IO) { viewModel.getSearchContent(query, pageName!!, country!!, page) }
        if (searchJob?.isActive != true) searchJob = lifecycleScope.launchWhenStarted {
            viewModel.searchContentFlow.collect(SearchContentCollector(this@XIQOnboardingFragment))
        }
    }

    fun addCompany(companyId: String, companyAdded: String, companyName: String) {
        // Follows the same pattern as the other request methods: fire the view model call on IO,
        // then start a coroutine that collects its result.
        lifecycleScope.launch(Dispatchers.IO) { viewModel.getAddCompany(companyId, companyAdded, companyName) }
        lifecycleScope.launchWhenStarted {
            collectAddCompanyResults()
        }
    }

    fun removeCompany(companyId: String, companyRemoved: String, companyName: String) {
        lifecycleScope.launch(Dispatchers.IO) { viewModel.getRemoveCompany(companyId, companyRemoved, companyName) }
        lifecycleScope.launchWhenStarted {
            observeRemovedCompanies()
        }
    }

    /**
     * Parameters left out default to empty strings, so only appName has to be supplied.
     */
    fun editPerson(
        personCard: PersonCard,
        type: String = "",
        entityId: String = "",
        query: String = "",
        appName: String,
        feedIds: String = ""
    ) {
        // Only type, query, entityId, feedIds and appName are passed on. personCard is not sent
        // to the view model.
        lifecycleScope.launch(Dispatchers.IO) { viewModel.getEditPerson(type, query, entityId, feedIds, appName) }
        lifecycleScope.launchWhenStarted {
            collectEditPerson()
        }
    }

    // executive type if present, otherwise the person type
    fun getExecutiveOrPersonType(card: PersonCard): String? =
        if (!card.executiveType.isNullOrEmpty()) card.executiveType else card.personType

    // continue is enabled once at least three companies are followed
    fun updateContinueState() {
        // For example, two followed companies give false and the tags-border colour, and three
        // give true and greenDarker.
        setContinueButtonState(followedCompanies.size >= 3)
    }

    /**
     * The headers are built from hard-coded English text, so the lint warning about concatenated
     * setText strings is suppressed.
     */
    @SuppressLint("SetTextI18n")
    fun refreshSectionHeaders() {
        if (followedCompanies.isEmpty() && followedPeople.isEmpty()) {
            hide(binding.followedCard)
        } else {
            show(binding.followedCard)
            binding.followedTitle.text = "Companies and People Followed"

        }

        // With an empty query, the recommended counts are shown (for example "Recommended
        // Companies (5)"), and both show-more buttons are hidden because paging applies only to
        // searches.
        val hasQuery = binding.searchEditText.text.toString().isNotEmpty()
        if (!hasQuery) {
            // The title is set inside also, so a section is titled only when it is shown.
            if (recommendedCompanies.isEmpty()) hide(binding.recommendedCompaniesGroup) else show(
                binding.recommendedCompaniesGroup
            ).also {
                binding.recommendedCompaniesTitle.text =
                    "Recommended Companies (${recommendedCompanies.size})"
            }
            if (recommendedPeople.isEmpty())
                hide(binding.recommendedPeopleGroup) else show(binding.recommendedPeopleGroup).also {
                binding.recommendedPeopleTitle.text = "Recommended People (${recommendedPeople.size})"
            }
            hide(binding.companiesShowMore)
            hide(binding.recommendedPeopleShowMore)
            return
        }
        // With a query, only the section being paged gets its header updated.
        when (activeSection) {
            0 -> {
                if (searchedCompanies.isEmpty()) {
                    hide(binding.recommendedCompaniesGroup)
                } else {
                    show(binding.recommendedCompaniesGroup)
                    binding.recommendedCompaniesTitle.text = "Matching Companies ($companyMatchCount)"
                }
            }

            1 -> {
                if (searchedPeople.isEmpty()) {
                    hide(binding.recommendedPeopleGroup)

                } else {
                    show(binding.recommendedPeopleGroup)
                    binding.recommendedPeopleTitle.text = "Matching People ($peopleMatchCount)"
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same three-company threshold as the save actions.
        if (followedCompanies.size >= 3) {
            Coroutines.launchIo {
                val users = viewModel.userLocalSource.getUsers()
                // Only the first stored user is marked, and an empty user list leaves nothing to
                // update.
                if (users.isNotEmpty()) {
                    users[0].skipOnBoarding = true
                    viewModel.userLocalSource.update(users[0])
                }
            }
        }
    }

    // restores the stored search results, or resets the screen to the recommended content
fun refreshContent(){
    hide(binding.progressBar.imageView1)
    // Paging is undone by returning to page 1, so that the re-applied stored response replaces the
    // appended pages.
    if (isRestoring) pageNumber =1
    activeSection = -1
    if (isRestoring) {
        // At pageNumber 1, this clears both searched lists and refills them from the stored first
        // page, and restores their headers and visibility.
        applySearchResults(onBoardingSearchContentResponse)
        isRestoring = false
    } else {
        // update section headers
        refreshSectionHeaders()

        if (this::recommendedPeopleAdapter.isInitialized) {
            recommendedPeopleAdapter.updateItems(recommendedPeople)
        }

        if (this::recommendedPeopleAdapter.isInitialized) {
            recommendedCompaniesAdapter.setCompanies(recommendedCompanies)

            // reset navigation icon and clear search
            binding.toolbar.navigationIcon = null
            hide(binding.companiesShowMore)
            hide(binding.recommendedPeopleShowMore)
            // Setting empty text fires afterTextChanged above, which syncs the follow flags and
            // refreshes the recommended adapters again.
            binding.searchEditText.setText("")
        }
    }
}

    fun setContinueButtonState(enabled: Boolean) {
        // Menu item 0 is taken to be the continue/save action whose title is recoloured.
        val button = binding.toolbar.menu.getItem(DEFAULT_INDEX)

        val buttonTitle = SpannableString(resources.getString(R.string._continue))
        // The colour span covers the whole title, from 0 to its length.
        buttonTitle.setSpan(
            if (enabled) ForegroundColorSpan(resources.getColor(R.color.greenDarker)) else ForegroundColorSpan(
                resources.getColor(R.color.colorTagsBorder)
            ),
            0,
            buttonTitle.length,
            DEFAULT_INDEX
        )

        button.title = buttonTitle
    }

    fun applySearchResults(response: OnBoardingSearchContentResponse) {
        val results = response.searchResult
        // A null or empty result list returns early and leaves the lists, headers and stored
        // response unchanged.
        if (results.isNullOrEmpty()) return

        // Only page 1 is stored, so refreshContent can always return to the first page.
        if (pageNumber == 1)
            onBoardingSearchContentResponse = response

        // Only the "Companies" and "Executives" result types are handled; any other type is
        // ignored.
        for (r in response.searchResult) {
            // companies section
            if (r.type == "Companies") {
                if (pageNumber == 1) {
                    binding.recommendedCompaniesTitle.text = "${r.title} (${r.count})"
                    searchedCompanies.clear()
                }
                searchedCompanies.addAll(r.companies)
                recommendedCompaniesAdapter.setCompanies(searchedCompanies)
                // More than 12 matches with a non-empty page keeps show-more visible. For example,
                // count 30 with 12 companies shows it; a later page with no companies changes no
                // visibility.
                if (r.count > 12 && r.companies.isNotEmpty()) {
                    show(binding.companiesShowMore)
                    show(binding.recommendedCompaniesGroup)
                } else if (pageNumber == 1) {
                    if (r.count!=0)
                        show(binding.recommendedCompaniesGroup)
                    else hide(binding.recommendedCompaniesGroup)
                    hide(binding.companiesShowMore)
                }
            }

            // people section
            if (r.type == "Executives") {
                if (pageNumber == 1) {
                    binding.recommendedPeopleTitle.text = "${r.title} (${r.count})"
                    searchedPeople.clear()
                }
                searchedPeople.addAll(r.persons)
                recommendedPeopleAdapter.updateItems(searchedPeople)
                if (r.count > 12 && r.persons.isNotEmpty()) {
                    show(binding.recommendedPeopleShowMore)
                    show(binding.recommendedPeopleGroup)
                } else if (pageNumber == 1) {
                    if (r.count!=0)
                        show(binding.recommendedPeopleGroup)
                    else hide(binding.recommendedPeopleGroup)
                    hide(binding.recommendedPeopleShowMore)
                }
            }
        }
    }
}
