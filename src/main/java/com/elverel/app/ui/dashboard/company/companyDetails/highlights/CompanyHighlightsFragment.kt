/*
 * Shows a company's highlights from four parcelable models passed in the fragment arguments:
 * profile, executives and competitors, stock charts, and intent tags. onViewCreated reads all
 * four, sets up the tag and section lists, and then fills the profile header, the executive and
 * competitor cards, the two stock charts and the intent tags, in that order. The follow button
 * sends a request through CompanyViewModel.addCompany and collects addCompanyFlow to restore the
 * button and record the result. The last successful follow state is kept in followTrigger and
 * posted on the EventBus in onDestroy. Other taps navigate to a web view, the executive perception
 * screen, the followers list, the folder screen or the search sheet.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.highlights

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.company.list.SearchTagsAdapter
import app.databinding.PersonalityResultBinding
import app.db.migration.LineChartHelper
import app.db.migration.AppUtils
import app.db.migration.AppUtils.loadImageGreyPlaceholder
import app.db.migration.hide
import app.db.migration.show as showView
import app.ui.company2.SectionAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.elverel.app.R
import com.elverel.app.data.model.DorneRexViews
import com.elverel.app.data.model.ChartEntry
import com.elverel.app.data.model.CompanyExecutive
import com.elverel.app.data.model.CompanyExecutivesCompetitorsModel
import com.elverel.app.data.model.CompanyIntentModel
import com.elverel.app.data.model.CompanyProfileModel
import com.elverel.app.data.model.CompanyStocksModel
import com.elverel.app.data.model.FollowUnFollowTrigger
import com.elverel.app.data.model.Section
import com.elverel.app.ui.dashboard.company.CompanyViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus

/**
 * Hilt injects this fragment, and viewModels() gives it a CompanyViewModel scoped to the fragment.
 * The base class inflates PersonalityResultBinding and provides the binding used throughout.
 */
@AndroidEntryPoint
class CompanyHighlightsFragment : Hilt_CompanyHighlightsFragment<PersonalityResultBinding>(PersonalityResultBinding::inflate) {
    /**
     * Supplies addCompany and addCompanyFlow, which are used only by updateFollowState.
     */
    val viewModel: CompanyViewModel by viewModels()
    /**
     * Built in onViewCreated over peopleSaidItems. The list is changed in place and then
     * notifyDataSetChanged is called, so the adapter and the field must keep sharing the same list
     * instance.
     */
    lateinit var peopleSaidAdapter: SearchTagsAdapter
    /**
     * Wraps companyStates in the same way: the list is cleared and refilled, never replaced, so
     * the adapter sees the new sections.
     */
    lateinit var companyStatesAdapter: SectionAdapter

    /**
     * Filled from the intent model's companyIntent strings and shown as tags.
     */
    private var peopleSaidItems = ArrayList<String>()
    /**
     * Holds at most six financial sections taken from the profile response.
     */
    private var companyStates = ArrayList<Section>()

    /**
     * Copies of the chart data handed to LineChartHelper: annual points for trendChart and daily
     * points for compareChart.
     */
    private var annualChartEntries = ArrayList<ChartEntry>()
    private var dailyChartEntries = ArrayList<ChartEntry>()

    /**
     * All four models are assigned from the arguments in onViewCreated. If the arguments are null,
     * the let block is skipped and the first later read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var companyProfileModel: CompanyProfileModel
    lateinit var companyExecutivesCompetitorsModel: CompanyExecutivesCompetitorsModel
    lateinit var companyStocksModel: CompanyStocksModel
    lateinit var companyIntentModel: CompanyIntentModel

    /**
     * Starts with default values and is replaced only on a successful follow or unfollow.
     * onDestroy posts whatever it holds at that moment.
     */
    var followTrigger: FollowUnFollowTrigger = FollowUnFollowTrigger()
    /**
     * Holds the running collector of addCompanyFlow, so each new tap can cancel the previous one.
     */
    private var addCompanyJob: Job? = null
    /**
     * Set from the profile's company name. It is used in captions and in navigation to the
     * executive perception screen, and stays empty when the profile response is null.
     */
    var companyName = ""

    var lastUpdateTime = 0L

    /**
     * The simple class name, used as the log tag for Log.e.
     */
    val TAG: String = this.javaClass.simpleName + ""

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Builds the request map and issues the request, then swaps the button for a spinner and
     * starts collecting results. For example, companyId 42, name Acme and isUnFollow false give
     * {companyId=42, companyAdded=Acme}; with isUnFollow true the second key becomes
     * companyRemoved.
     */
    private fun updateFollowState(companyId: String, companyName: String, isUnFollow: Boolean) {
        val params = hashMapOf("companyId" to companyId)
        val message = if (isUnFollow) "companyRemoved" else "companyAdded"
        // The request also carries the company name under the operation key
        params[message] = companyName
        logMessage("companiesApi :$params")

        viewModel.addCompany(params, isUnFollow)
        binding.secondaryButton.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.VISIBLE
        // Cancelling the earlier collector keeps repeated taps from stacking collectors that would
        // each update the button and show snackbars.
        addCompanyJob?.cancel()
        // launchWhenStarted suspends collection while the fragment is below STARTED and resumes it
        // when the fragment returns.
        addCompanyJob = lifecycleScope.launchWhenStarted {
            viewModel.addCompanyFlow.collect {
                // The trigger is set only on success, so onDestroy reports the follow state from
                // the last successful tap. The button and spinner are
                // restored on the first emission of any status.
                binding.secondaryButton.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                // Only SUCCESS changes the follow state. LOADING, ERROR and NOTICE only log, and
                // the remaining statuses do nothing beyond the button restore above.
                when (it.status) {
                    Status.LOADING -> {
                        logMessage("$message : $companyName LOADING")
                    }

                    Status.ERROR -> {
                        logMessage("$message : $companyName Error ${it.message}")

                    }

                    Status.SUCCESS -> {
                        logMessage("$message : $companyName Success ${it.data}")
                        val addCompany = it.data?.response
                        // Flips the flag on the same response object that the secondaryButton
                        // listener reads at tap time. The next tap therefore sends the opposite
                        // operation without rebinding.
                        companyProfileModel.response?.companySubscribed = !isUnFollow
                        // isAdded is stored as the string true or false. For example, a successful
                        // unfollow gives isAdded false.
                        followTrigger = FollowUnFollowTrigger(companyId, (!isUnFollow).toString(), CompanyFollowOperations.UPDATE)
                        // The snackbar and button text change only when the server confirms
                        // through one of the two flags. A SUCCESS without either flag still
                        // updates the subscription and the trigger.
                        if (addCompany?.isCompanyAddedSuccessfully == true) {
                            val msg = if (isUnFollow) "Unfollowed" else "Followed"
                            showSnackBar(binding.root, message = "Company $msg Successfully.", isSuccess = true)
                            // Passing isUnFollow straight through means a successful unfollow
                            // leaves the button reading Follow, and a successful follow leaves it
                            // reading Unfollow.
                            updateFollowButton(isUnFollow)
                        }
                        if (addCompany?.isCompanyRemovedSuccessfully == true) {
                            val msg = if (isUnFollow) "Unfollowed" else "Followed"
                            showSnackBar(binding.root, message = "Company $msg Successfully.", isSuccess = true)
                            updateFollowButton(isUnFollow)
                        }
                    }

                    Status.NOTICE -> {
                        logMessage("$message : $companyName Error ${it.message}")
                    }
                    Status.ERROR_400 -> {

                    }
                    Status.RELOG_IN -> {}
                    Status.INVALID -> {}
                }
            }
        }
    }

    /**
     * isUnFollow false means the company is followed: the button shows Unfollow in tag colours.
     * Otherwise it shows Follow in white on the search-tag tint.
     */
    fun updateFollowButton(isUnFollow: Boolean) {
        if (!isUnFollow) {
            binding.secondaryButton.text = "Unfollow"
            binding.secondaryButton.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorSearchTag))
            binding.secondaryButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.colorTags)
        } else {
            binding.secondaryButton.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            binding.secondaryButton.text = "Follow"
            binding.secondaryButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.colorSearchTag)
        }
    }

    /**
     * Runs the whole one-time binding. The arguments must be read before any section, because
     * every later step reads the lateinit models.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        arguments?.let {
            // Each getParcelable is asserted non-null, so a missing key throws
            // NullPointerException before any view is filled.
            companyProfileModel = it.getParcelable("companyProfileModel")!!
            companyExecutivesCompetitorsModel = it.getParcelable("companyExecutivesCompetitorsModel")!!
            companyStocksModel = it.getParcelable("companyStocksModel")!!
            companyIntentModel = it.getParcelable("companyIntentModel")!!
        }
        // Tags flow left to right, wrap onto new rows, start at the left edge and are centred
        // vertically within each row.
        val layoutManager = FlexboxLayoutManager(requireActivity())
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.CENTER

        binding.tagsList.layoutManager = layoutManager
        peopleSaidAdapter = SearchTagsAdapter(peopleSaidItems, findNavController())
        binding.tagsList.adapter = peopleSaidAdapter

        // Public companies get three grid columns and all others get two. The same status string
        // decides whether contentConstraint is shown further down.
        val layoutManager2 = if (companyProfileModel.response?.companyFinancialInfo?.status == "Public") {
            GridLayoutManager(requireContext(), 3)
        } else {
            GridLayoutManager(requireContext(), 2)
        }
        binding.traitsList.layoutManager = layoutManager2
        companyStatesAdapter = SectionAdapter(companyStates)
        binding.traitsList.adapter = companyStatesAdapter

        // All listeners below capture this one response object. Later changes to it, such as the
        // companySubscribed flip, are seen by taps that happen after the change.
        val profileModelResponse = companyProfileModel.response

        if (profileModelResponse != null) {
            Log.wtf("getCompanyProfileDetails", "Success ${Gson().toJson(profileModelResponse)}")
            binding.contentLayout.showView()
            binding.primaryButton.showView()
            // A null name becomes the text null here, and that text then appears in both captions.
            companyName = profileModelResponse.companyName.toString()
            binding.captionText.text = "Top Executives at $companyName"
            binding.labelText.text = companyName
            binding.valueText.text = profileModelResponse.companyFounded
            // The industry label and its value are shown or hidden together, depending only on
            // whether the industry is null or empty.
            if (profileModelResponse.companyIndustry.isNullOrEmpty()) {
                binding.hintText.hide()
                binding.nameText.hide()
            } else {
                binding.hintText.showView()
                binding.nameText.showView()
                binding.hintText.text = profileModelResponse.companyIndustry
            }

            // When there is no CEO or no CEO name, both the CEO label and the name are hidden.
            profileModelResponse.companyCeo?.personName?.let {
                binding.subtitleText.showView()
                binding.titleText.showView()
                binding.titleText.text = it
            } ?: kotlin.run {
                binding.subtitleText.hide()
                binding.titleText.hide()
            }

            binding.titleText.setOnClickListener {
                // Nothing opens when the CEO LinkedIn URL is missing.
                profileModelResponse.companyCeo?.linkedinUrl?.let { redirectToWebView(it.toString(), "LinkedIn") }
            }

            // Each social button is shown and given a listener only when its link is non-empty. A
            // null or empty link hides the button and leaves any earlier listener untouched.
            if (profileModelResponse.linkedinLink?.isNotEmpty() == true) {
                binding.shareButton.showView()
                binding.shareButton.setOnClickListener {
                    redirectToWebView(profileModelResponse.linkedinLink.toString(), "LinkedIn")
                }
            } else {
                binding.shareButton.hide()
            }

            if (profileModelResponse.twitterLink?.isNotEmpty() == true) {
                binding.saveButton.showView()
                binding.saveButton.setOnClickListener {
                    redirectToWebView(profileModelResponse.twitterLink.toString(), "X")
                }
            } else {
                binding.saveButton.hide()
            }

            if (profileModelResponse.companyWebsite?.isNotEmpty() == true) {
                binding.cancelButton.showView()
                binding.cancelButton.setOnClickListener {
                    redirectToWebView(profileModelResponse.companyWebsite.toString(), "Website")
                }
            } else {
                binding.cancelButton.hide()
            }

            // Separators between the social links depend on which links are present
            when {
                // The branches cover all eight present or absent combinations, so exactly one
                // runs. With all three links both dividers show. LinkedIn plus X shows only the
                // bottom divider. X plus website, or LinkedIn plus website, shows only the top
                // divider. One link or none hides both.
                profileModelResponse.linkedinLink?.isNotEmpty() == true && profileModelResponse.twitterLink?.isNotEmpty() == true && profileModelResponse.companyWebsite?.isNotEmpty() == true -> {
                    binding.dividerTop.showView()
                    binding.dividerBottom.showView()
                }

                profileModelResponse.linkedinLink?.isNotEmpty() == true && profileModelResponse.twitterLink?.isNotEmpty() == true && profileModelResponse.companyWebsite.isNullOrEmpty() -> {
                    binding.dividerTop.hide()
                    binding.dividerBottom.showView()
                }

                profileModelResponse.linkedinLink.isNullOrEmpty() && profileModelResponse.twitterLink?.isNotEmpty() == true && profileModelResponse.companyWebsite?.isNotEmpty() == true -> {
                    binding.dividerTop.showView()
                    binding.dividerBottom.hide()
                }

                profileModelResponse.linkedinLink?.isNotEmpty() == true && profileModelResponse.twitterLink.isNullOrEmpty() && profileModelResponse.companyWebsite?.isNotEmpty() == true -> {
                    binding.dividerTop.showView()
                    binding.dividerBottom.hide()
                }

                profileModelResponse.linkedinLink.isNullOrEmpty() && profileModelResponse.twitterLink.isNullOrEmpty() && profileModelResponse.companyWebsite.isNullOrEmpty() ||
                profileModelResponse.linkedinLink?.isNotEmpty() == true && profileModelResponse.twitterLink.isNullOrEmpty() && profileModelResponse.companyWebsite.isNullOrEmpty() ||
                profileModelResponse.linkedinLink.isNullOrEmpty() && profileModelResponse.twitterLink?.isNotEmpty() == true && profileModelResponse.companyWebsite.isNullOrEmpty() ||
                profileModelResponse.linkedinLink.isNullOrEmpty() && profileModelResponse.twitterLink.isNullOrEmpty() && profileModelResponse.companyWebsite?.isNotEmpty() == true -> {
                    binding.dividerTop.hide()
                    binding.dividerBottom.hide()
                }
            }

            // Tapping the industry text opens the company LinkedIn link whenever that link is
            // non-null.
            binding.hintText.setOnClickListener {
                profileModelResponse.linkedinLink?.let { redirectToWebView(it, "LinkedIn") }
            }

            if (!profileModelResponse.description.isNullOrEmpty()) {
                binding.headerCard.showView()
                binding.descriptionText.text = profileModelResponse.description
            } else {
                binding.headerCard.hide()
            }

            // A null subscription flag counts as not subscribed, so the button then reads Follow.
            updateFollowButton(profileModelResponse.companySubscribed != true)

            if (profileModelResponse.companyFinancialInfo?.status != "Public") {
                binding.contentConstraint.hide()
            } else {
                binding.contentConstraint.showView()
            }

            // This tap only shows a hint snackbar and does not navigate.
            binding.iconImage.setOnClickListener {
                val message = "You can view all executives of a company under Executives tab option."
                showSnackBar(binding.root, message)
            }

            // The subscription flag is read at tap time, not when the listener is set. After a
            // successful follow flips it to true, the next tap sends an unfollow.
            binding.secondaryButton.setOnClickListener {
                val companyId = profileModelResponse.companyId.toString()
                val companyName = profileModelResponse.companyName.toString()
                updateFollowState(companyId, companyName, profileModelResponse.companySubscribed == true)
            }
            // The followers screen opens only while the company is subscribed at the moment of the
            // tap. Otherwise the tap does nothing.
            binding.footerLayout.setOnClickListener {
                if (profileModelResponse.companySubscribed == true) {
                    val bundle = Bundle().apply {
                        putString("companyId", profileModelResponse.companyId.toString())
                        putString("companyName", profileModelResponse.companyName.toString())
                    }
                    findNavController().navigate(R.id.action_companyHighlightsFragment_to_companyFollowersFragment, bundle)
                }
            }

            val colorsArr = ArrayList<String>()
            val ratios = ArrayList<Float>()
            val colors = ArrayList<String>()
            // Each personality entry contributes its colour and its end percentage as a gradient
            // stop. For example, an end of 25% becomes 0.25. An end that is not a number once the
            // percent sign is removed throws NumberFormatException.
            profileModelResponse.companyPersonality?.let {
                if (it.isNotEmpty()) {
                    for (index in it) {
                        index.color?.let {
                            colorsArr.add(it)
                        }
                    }
                    for (index in it) {
                        index.end?.let {
                            ratios.add(it.replace("%", "").toFloat() / 100)
                        }
                    }
                    for (index in it) {
                        index.color?.let {
                            colors.add(it)
                        }
                    }
                    // Positions are set before colours on the company gradient, and both are
                    // skipped when the personality list is null or empty.
                    binding.companyGradient.setPositions(ratios)
                    binding.companyGradient.setColors(colors)
                }
            }

                // Loaded whether or not companyPersonality is present.
                profileModelResponse.companyLogo?.let {
                    if (it.isNotEmpty()) {
                        try {
                            // The logo loads over a grey placeholder, which also stays on error.
                            // Skipping the memory cache means each load reads from the disk cache
                            // or the network. Any exception is printed and leaves the image as it
                            // was.
                            Glide.with(requireActivity()).load(it)
                                .placeholder(R.color.greyHeading)
                                .error(R.color.greyHeading)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .skipMemoryCache(true)
                                .centerCrop()
                                .into(binding.avatarImage1)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            // At most six sections are kept. For example, 8 sections give the first 6, and 4
            // sections give all 4. When sections is null, the previous contents stay, and the card
            // is hidden if they are empty.
            profileModelResponse.companyFinancialInfo?.let { info ->
                info.sections?.let { list ->
                    companyStates.clear()
                    companyStates.addAll(if (list.size < 6) list else list.subList(0, 6))
                }

                companyStatesAdapter.notifyDataSetChanged()

                if (companyStates.isNotEmpty()) {
                    binding.matchCard.showView()
                } else {
                    binding.matchCard.hide()
                }
            }
        }

        // The executives and competitors blocks each fill five fixed card slots. Every slot starts
        // hidden through its show flag.
        val executivesCompetitors = companyExecutivesCompetitorsModel.response
        if (executivesCompetitors != null) {
            val executivesList = executivesCompetitors.companyExecutives
            if (!executivesList.isNullOrEmpty()) {
                binding.tipCard.showView()
                val views = ArrayList<DorneRexViews>()
                // Each slot groups a card, its gradient and its image. Executives beyond the fifth
                // are not shown.
                views.add(DorneRexViews(binding.summaryCard, binding.personalityGradient1, binding.avatarImage2))
                views.add(DorneRexViews(binding.strengthsCard, binding.personalityGradient2, binding.avatarImage3))
                views.add(DorneRexViews(binding.weaknessesCard, binding.personalityGradient3, binding.avatarImage4))
                views.add(DorneRexViews(binding.careerCard, binding.personalityGradient4, binding.avatarImage5))
                views.add(DorneRexViews(binding.compatibilityCard, binding.personalityGradient5, binding.avatarImage6))

                // Only slots with a matching executive are marked to show. For example, three
                // executives show slots one to three and leave slots four and five hidden.
                for (index in executivesList.indices) {
                    if (views.size > index) {
                        views[index].show = true
                        loadImageGreyPlaceholder(views[index].ivPerson, executivesList[index].personImage.toString())
                        executivesList[index].personalityTypes?.let {
                            val personalityColors = ArrayList<String>()
                            for (cIndex in it) {
                                personalityColors.add(cIndex.color.toString())
                            }
                            // A gradient needs at least two colours
                            if (personalityColors.size == 1) {
                                // For example, a single colour c becomes [c, c]. An executive with
                                // no personality types keeps the gradient it had before.
                                personalityColors.addAll(personalityColors)
                            }
                            if (personalityColors.isNotEmpty()) {
                                views[index].pgPerson.setColors(personalityColors)
                            }
                        }
                    }
                }

                // Visibility is applied after the loop, so every unfilled slot is set to GONE.
                for (view in views) {
                    view.card.visibility = if (view.show) View.VISIBLE else View.GONE
                }
                // An empty listener makes the layout clickable, but a tap does nothing.
                binding.traitsLayout.setOnClickListener { }
                binding.primaryButton.setOnClickListener {
                    val companyId = companyProfileModel.response?.companyId.toString()
                    // Only the first executive's person2TechId is checked. If it is empty, the tap
                    // shows a red snackbar instead of navigating.
                    if (executivesList.isNotEmpty() && executivesList[0].person2TechId.isNullOrEmpty()) {
                        showSnackBar(binding.root, "Null Executive Id", error = true)
                    } else {
                        this.onClick(this, companyId, executivesList)
                    }
                }
            } else {
                // With no executives, both the card and the primary button shown earlier are
                // hidden.
                binding.tipCard.hide()
                binding.primaryButton.hide()
            }

            // Competitors use the same five-slot scheme as executives, loading each competitor's
            // logo and company personality colours.
            val competitorsList = executivesCompetitors.companyCompetitors
            if (!competitorsList.isNullOrEmpty()) {
                binding.noteCard.showView()
                val views = ArrayList<DorneRexViews>()
                Log.wtf("companyCompetitors", "companyCompetitors")
                views.add(DorneRexViews(binding.growthCard, binding.personalityGradient6, binding.avatarImage7))
                views.add(DorneRexViews(binding.teamCard, binding.personalityGradient7, binding.avatarImage8))
                views.add(DorneRexViews(binding.relationshipCard, binding.personalityGradient8, binding.avatarImage9))
                views.add(DorneRexViews(binding.habitCard, binding.personalityGradient9, binding.avatarImage10))
                views.add(DorneRexViews(binding.valuesCard, binding.personalityGradient10, binding.avatarImage11))

                for (index in competitorsList.indices) {
                    if (views.size > index) {
                        views[index].show = true
                        loadImageGreyPlaceholder(views[index].ivPerson, competitorsList[index].companyLogo.toString())
                        Log.wtf("companyCompetitors", "companyCompetitors OK ${Gson().toJson(competitorsList[index])}")
                        competitorsList[index].companyPersonality?.let {
                            val personalityColors = ArrayList<String>()
                            for (cIndex in it) {
                                personalityColors.add(cIndex.color.toString())
                            }
                            // A gradient needs at least two colours
                            if (personalityColors.size == 1) {
                                personalityColors.addAll(personalityColors)
                            }
                            if (personalityColors.isNotEmpty()) {
                                views[index].pgPerson.setColors(personalityColors)
                            }
                        }
                    }
                }

                for (view in views) {
                    view.card.visibility = if (view.show) View.VISIBLE else View.GONE
                }

                binding.tagsLayout.setOnClickListener { }
            } else {
                binding.noteCard.hide()
            }
            Log.wtf("getCompaniesExecutivesCompetitorsList", "Success ${Gson().toJson(executivesCompetitors)}")
        }

        // The charts are bound before the intents. The intent caption below uses companyName,
        // which the profile block has already set.
        bindStocksCharts()

        // The tags are replaced only when companyIntent is non-empty. The adapter is notified
        // whenever an intent response exists, even if the card is hidden.
        val stocksIntent = companyIntentModel.response
        if (stocksIntent != null) {
            if (!stocksIntent.companyIntent.isNullOrEmpty()) {
                binding.footerCard.showView()
                binding.footerText.text = "What $companyName is talking about right now"
                stocksIntent.companyIntent?.let {
                    peopleSaidItems.clear()
                    peopleSaidItems.addAll(it)
                }
            } else {
                binding.footerCard.hide()
            }
            peopleSaidAdapter.notifyDataSetChanged()
            Log.wtf("getCompanyIntents", "Success ${Gson().toJson(stocksIntent)}")
        }
    }


    /**
     * Navigates to the executive perception screen with the full executives list, the stored
     * companyName and the given companyId.
     */
    private fun onClick(fragment: CompanyHighlightsFragment, companyId: String, executives: List<CompanyExecutive>) {
        val action = ExecutivePerceptionFragmentDirections.actionGlobalExecutivePerceptionFragment(
            executives,
            companyName,
            companyId
        )
        fragment.findNavController().navigate(action)
    }

    /**
     * Opens the in-app web view with the URL and a label such as LinkedIn, X or Website.
     */
    private fun redirectToWebView(url: String, type: String) {
        val action = CompanyProfileFragmentDirections.actionGlobalReversePsychologyWebViewFragment(
            url, type
        )
        findNavController().navigate(action)
    }

    /**
     * Clears any items already in the menu so that only the search menu from this fragment
     * remains.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Opens the search sheet unless it is already the current destination, so it is not stacked
     * twice. The superclass result is always returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                val currentDestination = findNavController().currentDestination
                if (currentDestination?.id != R.id.searchBottomSheet) {
                    findNavController().navigate(R.id.action_global_searchBottomSheet)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Hides the chart card only when both annual and daily data are null or empty. Otherwise each
     * non-null list sets up its own chart. For example, annual data with an empty daily list still
     * calls setupChart for compareChart, with no entries.
     */
    private fun bindStocksCharts() {
        val modelResponse = companyStocksModel.response
        if (modelResponse != null) {
            Log.wtf("getCompaniesStockChartList", "Success ${Gson().toJson(modelResponse)}")
            if (modelResponse.chartsData?.annualData.isNullOrEmpty() && modelResponse.chartsData?.dailyData.isNullOrEmpty()) {
                binding.bodyCard.hide()
            } else {
                binding.bodyCard.showView()

                modelResponse.chartsData?.annualData?.let {
                    annualChartEntries.clear()
                    annualChartEntries.addAll(it)

                    // The annual chart gets a month, day and year pattern and the annually
                    // drawable. The daily chart below gets an hour and minute pattern and the
                    // daily drawable.
                    LineChartHelper.setupChart(
                        context = requireActivity(),
                        entries = annualChartEntries,
                        lineChart = binding.trendChart,
                        markerLayout = R.layout.marker_view,
                        enableHighlighting = true,
                        drawingDrawable = ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.drawable_annually,
                            null
                        )!!
                        ,
                        dateFormat = "M/dd/yy"
                    )
                }
                modelResponse.chartsData?.dailyData?.let {
                    dailyChartEntries.clear()
                    dailyChartEntries.addAll(it)

                    LineChartHelper.setupChart(
                        context = requireActivity(),
                        entries = dailyChartEntries,
                        lineChart = binding.compareChart,
                        markerLayout = R.layout.marker_view,
                        enableHighlighting = true,
                        drawingDrawable = ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.drawable_daily,
                            null
                        )!!
                        ,
                        dateFormat = "hh:mm",
                    )
                    Log.e(TAG, "Daily Chart plotted")
                }

                // Leads to the folder screen. This listener is set only when the chart card is
                // shown.
                binding.actionButton.setOnClickListener {
                    findNavController().navigate(R.id.action_global_myFolderFragment)
                }

                binding.retryButton.setOnClickListener {
                    val message = "Retry"
                    logMessage("$message Invoked")
                }
            }
        }
    }

    /**
     * Logs at error level under TAG, which is the class name.
     */
    fun logMessage(msg: String) {
        Log.e(TAG, msg)
    }

    /**
     * Only the error flag selects the red snackbar. Every other call, including ones that pass
     * isSuccess, gets the standard snackbar.
     */
    private fun showSnackBar(view: View, message: String, isSuccess: Boolean = false, error: Boolean = false) =
        if (error) AppUtils.INSTANCE.showRedSnackbar(view, message, requireContext()) else AppUtils.INSTANCE.showSnackbar(view, message, requireContext())

    /**
     * Posts a fresh copy of followTrigger on every destroy. Without a successful follow or
     * unfollow, the copy holds the default trigger values.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(FollowUnFollowTrigger(followTrigger.id, followTrigger.isAdded, followTrigger.type))
    }

}
