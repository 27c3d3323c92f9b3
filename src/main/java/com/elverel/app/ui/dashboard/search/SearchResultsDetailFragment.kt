/*
 * Shows the full result list for one search category, whose name, data and query arrive as
 * fragment arguments. The first time a view is created for an instance, it registers with
 * EventBus, copies that category's items into the matching list and installs a grid or linear
 * layout with the category's adapter; companies and executives also start an extended search
 * coroutine. A pagination scroll listener is attached and the toolbar is updated on every view
 * creation. The lists, paging fields and binding are public and the fragment itself is handed to
 * the helper handlers and collectors. EventBus follow and favorite events update the matching item
 * in place.
 */
package com.elverel.app.ui.dashboard.search

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.elverel.app.R
import com.elverel.app.data.model.Article
import com.elverel.app.data.model.BuyerGroups
import com.elverel.app.data.model.FollowUnFollowTrigger
import com.elverel.app.data.model.Industry
import com.elverel.app.data.model.PeopleMember
import com.elverel.app.data.model.RecommendedCompany
import com.elverel.app.data.model.SearchResultsData
import com.elverel.app.databinding.SearchResultDetailLayoutBinding
import com.elverel.app.ui.MainActivity
import app.ui.company3.RecommendedCompanyAdapter as CompanyAdapter
import app.news.list.NewsAdapter
import app.industry.IndustryAdapter
import app.dornerex.ui.DorneRexAdapter
import people.PeopleAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchResultsDetailFragment : Hilt_SearchResultsDetailFragment<SearchResultDetailLayoutBinding>(SearchResultDetailLayoutBinding::inflate) {

    private val tag = "SearchResultsDetailFragment"
    fun logWithTag(msg: String) { Log.d(tag, msg) }
    val viewModel : SearchViewModel by viewModels()

    /**
     * Stays true for the life of this fragment instance, so the list filling and EventBus
     * registration below run once even if the view is created again.
     */
    private var initialized = false
    var resultType : String = ""
    var isLoading = false
    var isLastPage = false
    private var searchResults : SearchResultsData ? =null


    /**
     * Only the list that matches resultType gets filled; the others stay empty, and onRefresh
     * relies on that.
     */
    val people = arrayListOf<PeopleMember>()
    val companies = arrayListOf<RecommendedCompany>()
    val articles = arrayListOf<Article>()
    val buyerGroups = arrayListOf<BuyerGroups>()
    val industries = arrayListOf<Industry>()

    var pageNumber : Int = 1
    var searchQuery : String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        // A missing argument becomes the string "null" through toString(), which matches no branch
        // of the when below, so no list or adapter is set up.
        resultType = arguments?.getString("type").toString()
        searchResults = arguments?.getParcelable("data")
        searchQuery = arguments?.getString("query").toString()
        logWithTag("onViewCreated Results:"+resultType+" "+searchQuery+" "+searchResults)
        if (!initialized){
            // EventBus throws if the same subscriber registers twice, so registration is checked
            // first.
            if(!EventBus.getDefault().isRegistered(this@SearchResultsDetailFragment)){
                EventBus.getDefault().register(this@SearchResultsDetailFragment)
            }
            initialized = true
            when(resultType){
                "Companies"->{
                    // The search is started before the adapter exists, but launchWhenStarted only
                    // runs the body once the lifecycle reaches STARTED, which happens after
                    // onViewCreated has returned.
                    companyExtendedSearch()

                    searchResults?.companies?.let {
                        companies.addAll(it)
                    }
                    // Companies use two columns, executives three and industries two; news and
                    // buyer groups use a single vertical list.
                    binding.rvSearchResults.setLayoutManager(GridLayoutManager(context, 2))
                    binding.rvSearchResults.adapter = CompanyAdapter(requireActivity(),findNavController(),true, SearchResultsDetailCompanyAction(this)::invoke)
                    (binding.rvSearchResults.adapter as CompanyAdapter).replaceCompanies(companies)



                }
                "News"->{
                    searchResults?.articles?.let {
                        articles.addAll(it)
                    }
                    binding.rvSearchResults.setLayoutManager(LinearLayoutManager(context))
                    binding.rvSearchResults.adapter = NewsAdapter(requireActivity(),false, NewsActionHandler(this))
                    (binding.rvSearchResults.adapter as NewsAdapter).setArticles(articles)

                }
                "Executives"->{
                    personExtendedSearch()
                    searchResults?.persons?.let {
                        people.addAll(it)
                    }
                    binding.rvSearchResults.setLayoutManager(GridLayoutManager(context, 3))
                    binding.rvSearchResults.adapter = PeopleAdapter(requireContext(), findNavController(),true,false, false, PeopleActionHandler(this), 0)
                    (binding.rvSearchResults.adapter as PeopleAdapter).setPeople (people)
                }
                "Industries"->{
                    searchResults?.industries?.let {
                        industries.addAll(it)
                    }
                    binding.rvSearchResults.setLayoutManager(GridLayoutManager(context, 2))
                    binding.rvSearchResults.adapter = IndustryAdapter(requireContext(),false, IndustryActionHandler(this))
                    (binding.rvSearchResults.adapter as IndustryAdapter).setIndustries(industries)

                }
                "Buyer Groups"->{
                    searchResults?.groups?.let {
                        buyerGroups.addAll(it)
                    }
                    binding.rvSearchResults.setLayoutManager(LinearLayoutManager(context))
                    binding.rvSearchResults.adapter = DorneRexAdapter(requireActivity(),true, DorneRexClickHandler(this))
                    (binding.rvSearchResults.adapter as DorneRexAdapter).setBuyerGroups(buyerGroups)

                }
            }
        }

        // This runs outside the initialized guard, so a listener is added on every onViewCreated
        // with whatever layout manager the branch above set.
        binding.rvSearchResults.addOnScrollListener(
            SearchResultsPaginationListener(
                this@SearchResultsDetailFragment,
                binding.rvSearchResults.layoutManager)
        )
        (activity as MainActivity).setToolbarTitle(searchQuery)
        (activity as MainActivity).setLogoVisible(false)

    }

    private fun personExtendedSearch() {
        // Waits until the lifecycle reaches STARTED, then appends each extended person page.
        lifecycleScope.launchWhenStarted {
            logWithTag("personExtendedSearch: $searchQuery")
            collectPersonExtendedSearch()
        }
    }

    private fun companyExtendedSearch() {
        lifecycleScope.launchWhenStarted {
            logWithTag("companyExtendedSearch: $searchQuery")
            CompanyExtendedSearchCoroutine(this@SearchResultsDetailFragment).invokeSuspend()
        }
    }

    // Toggles the favorite state of an article once the view model reports the result
    fun addAddRemove() {
        // Each call starts its own collection of favoriteFlow in the lifecycle scope. The
        // collection pauses while the lifecycle is below STARTED and ends when the scope is
        // cancelled.
        lifecycleScope.launchWhenStarted {
            viewModel.favoriteFlow.collect(FavoriteCollector(this@SearchResultsDetailFragment))
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Handle item selection
        when (item.itemId) {
            R.id.action_search -> {
                val currentDestination = findNavController().currentDestination
                // This avoids pushing a second search sheet when it is already the current
                // destination.
                if (currentDestination == null || currentDestination.id != R.id.searchBottomSheet) {
                    findNavController().navigate(
                        R.id.action_global_searchBottomSheet,null,null,null)
                }
            }
        }
        // The super result is returned even after handling the search action, so the click is not
        // reported as consumed here.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.action_search)
        // The search action is forced visible on this screen, whatever state the menu inflation
        // left it in.
        item.isVisible = true
    }

    override fun onDestroy() {
        //unregister the register for followClick
        super.onDestroy()
        // Unregistering here, not when the view is destroyed, matches the once-per-instance
        // registration in onViewCreated.
        EventBus.getDefault().unregister(this@SearchResultsDetailFragment)

    }
    /**
     * MAIN delivery lets the handler update adapters directly on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event : FollowUnFollowTrigger)
    {
        if(event.type.isNullOrEmpty())
            return
        // Event types "People", "Company" and "News" differ from the resultType names
        // "Executives", "Companies" and "News".
        if(event.type=="People")
        {
            // A non-empty list means this screen shows that category, so the adapter cast below
            // matches the list being updated.
            if(people.isNotEmpty())
            {
                // Every matching id is updated, not just the first one, and the index is the row
                // position the adapter was given.
                people.forEachIndexed{index,item->
                    if(item.personId==event.id)
                    {
                        // Only the exact string "true" marks the item as added; "false", "1" or
                        // null all set it to false.
                        item.personAdded = event.isAdded=="true"
                        (binding.rvSearchResults.adapter as PeopleAdapter).notifyItemChanged(index)

                    }
                }
            }
        }
        else if(event.type=="Company")
        {
            if(companies.isNotEmpty())
            {
                companies.forEachIndexed{index,item->
                    if(item.companyId==event.id)
                    {
                        item.companySubscribed = event.isAdded=="true"
                        (binding.rvSearchResults.adapter as CompanyAdapter).notifyItemChanged(index)

                    }
                }
            }

        }
        else if(event.type=="News")
        {
            if(articles.isNotEmpty())
            {
                // The article id is compared as text, so an articleId of 42 matches an event id of
                // "42".
                articles.forEachIndexed{index,item->
                    if(item.articleId.toString()==event.id)
                    {
                        // Unlike FavoriteCollector, which inverts the current flag, this sets the
                        // flag to the state reported by the event.
                        item.isFavorite = event.isAdded=="true"
                        (binding.rvSearchResults.adapter as NewsAdapter).notifyItemChanged(index)

                    }
                }
            }

        }

    }
}
