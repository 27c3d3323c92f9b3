/*
 * Shows one person's personality profile from two replies passed in as arguments: a person card
 * reply and a personal insight reply. onViewCreated reads the arguments and wires every list to
 * its adapter over lists this fragment owns. It then walks the card reply to fill the header, the
 * social links, the accent colour and the insight pages, and calls bindInsights to fill the other
 * sections from the insight reply. bindInsights reads the accent colour, the person name and the
 * behaviour, qualities, tips and disc pages gathered in the first pass, so that order must hold.
 * Follow and unfollow requests go through PeopleViewModel, whose result flow is collected in a job
 * replaced on each request, and onDestroy posts refresh and follow events on the default EventBus.
 */
package com.elverel.app.ui.dashboard.people.peopleDetails.insights

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elverel.app.R
import com.elverel.app.data.model.Detail
import com.elverel.app.data.model.FollowUnFollowTrigger
import com.elverel.app.data.model.PeopleMember
import com.elverel.app.data.model.Person
import com.elverel.app.data.model.PersonCareerDataX
import com.elverel.app.data.model.PersonDetailsData
import com.elverel.app.data.model.PersonDetailsModel
import com.elverel.app.data.model.PersonalInsightData
import com.elverel.app.data.model.PersonalInsightModel
import com.elverel.app.data.model.RefreshApis
import com.elverel.app.data.model.SocialLinks
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.people.PeopleViewModel
import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.DorneRexDetail
import com.elverel.app.ui.dashboard.people.peopleDetails.PeopleDashboardFragment
import com.elverel.app.util.Coroutines
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CompanyProfileBinding
import dialogs.LoadingDialog
import app.db.migration.AppUtils
import app.db.migration.hide
import app.db.migration.show
import app.data.dao.UserDao
import app.company.highlights.AchievementAdapter
import app.company.highlights.ApproachAdapter
import app.insight.ChipAdapter
import app.insight.PersonInsightPagerAdapter
import app.insight.PersonInsightsAdapter
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import people.PeopleAdapter
import app.company.list.SearchTagsAdapter
import app.ui.tags.StepAdapter
import app.ui.tags.StepModel
import java.lang.reflect.Type
import kotlinx.coroutines.Job

/**
 * The base class receives the binding's inflate function, and every method here reads the inflated
 * views through binding, so view work must happen while the fragment's view exists.
 */
@AndroidEntryPoint
class PersonalityInsightFragment : Hilt_PersonalityInsightFragment<CompanyProfileBinding>(
    CompanyProfileBinding::inflate
) {

    companion object {
        const val DEFAULT_INDEX = 0

        /** The dashboard's insights tab for one person, with the card and insight replies it loaded. */
        fun newInstance(personId: String, personType: String, card: PersonDetailsModel, insight: PersonalInsightModel) =
            PersonalityInsightFragment().apply {
                // These keys are the ones onViewCreated reads back; card and insight are read with
                // getParcelable, so both models travel as Parcelables.
                arguments = bundleOf("person_id" to personId, "personType" to personType, "card" to card, "insight" to insight)
            }
    }

    lateinit var userDao: UserDao

    /**
     * Set only from the card argument, and read without a check in the setup block of
     * onViewCreated, so a missing card argument makes that read throw
     * UninitializedPropertyAccessException.
     */
    lateinit var personDetailsModel: PersonDetailsModel
    @JvmField
    var startTime: Long = 0L

    /**
     * All adapters are created in the setup block of onViewCreated, and bindInsights and
     * showDealing use them, so those two must only run after that block.
     */
    private lateinit var approachAdapter: ApproachAdapter
    private lateinit var interestAdapter: SearchTagsAdapter
    private lateinit var identityAdapter: ChipAdapter
    private lateinit var generalInsightsAdapter: AchievementAdapter
    lateinit var peopleAdapter: PeopleAdapter
    private lateinit var viewPagerAdapter: PersonInsightPagerAdapter
    private lateinit var dealingAdapter: PersonInsightsAdapter
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Holds the coroutine collecting the follow result flow; each follow or unfollow cancels the
     * previous one first, so at most one collector started here is running.
     */
    private var followJob: Job? = null

    /**
     * viewModels() scopes this PeopleViewModel to this fragment, so its follow flow is not shared
     * with other screens through this property.
     */
    val peopleViewModel: PeopleViewModel by viewModels()

    /**
     * These four hold the behaviour, qualities and tips pages and the discImage entry found in the
     * card reply; bindInsights hands them to the pager adapter on a dealingInfo item, and the
     * empty defaults remain if none arrive.
     */
    var behavior: PersonDetailsData = PersonDetailsData()

    var qualities: PersonDetailsData = PersonDetailsData()

    var tips: PersonDetailsData = PersonDetailsData()

    var discImage: PersonDetailsData = PersonDetailsData()

    /**
     * Backing lists passed by reference to the adapters; code appends to them and then notifies
     * the adapter, and nothing in this class clears them, so every append adds to what is already
     * there.
     */
    private val approachList = ArrayList<String>()
    private val interestList = ArrayList<String>()
    private val identityList = ArrayList<String>()

    private val generalInsightsList = ArrayList<PersonCareerDataX>()
    /**
     * Holds every similar person; the adapter gets either its first three or all of it.
     */
    val similarPeopleList = ArrayList<PeopleMember>()

    /**
     * Pages for the insight view pager, built in onViewCreated from personalityInfo data;
     * discImage entries never enter it.
     */
    private val insightPages = ArrayList<PersonDetailsData>()
    /**
     * Every dealingInfoV2 entry, in reply order; selectedDealingList holds only the one entry
     * showDealing picked, and that single-item list is what the dealing adapter shows.
     */
    private val dealingList = ArrayList<PersonDetailsData>()

    private val selectedDealingList = ArrayList<PersonDetailsData>()

    /**
     * Set while reading the person card and used in the dealingInfo link text, which works because
     * onViewCreated reads the card before calling bindInsights.
     */
    private var personName = ""
    /**
     * The card's person name, copied into each behaviour page's moreText.
     */
    var moreText = ""
    /**
     * Colour string from the card's archetype, given later to Color.parseColor; an empty string
     * means no accent, and the card background and showDealing check for that before parsing.
     */
    var accentColor = ""
    var personId = ""
    /**
     * Default kept when the personType argument is absent.
     */
    var personType = "EXECUTIVE"
    private var personalInsight: PersonalInsightModel = PersonalInsightModel()
    /**
     * Copied field by field into a new event in onDestroy.
     */
    var followUnFollowTrigger = FollowUnFollowTrigger()
    val TAG = "PersonalityInsightFragment"

    /**
     * Clearing first removes items that other menu owners already added, so only the search item
     * inflated here remains.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // Skips navigation while the search sheet is already the current destination, so
            // repeated taps do not open a second sheet on top of it.
            if (findNavController().currentDestination?.id != R.id.searchBottomSheet) {
                findNavController().navigate(R.id.action_global_searchBottomSheet, null, null, null)
            }
        }
        // The search item is handled above, but the result still comes from the superclass for
        // every item.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks the host to call onCreateOptionsMenu for this fragment, which puts the search item
        // in the bar.
        setHasOptionsMenu(true)

        // Each argument is optional and a missing one keeps the field's default, except card,
        // which personDetailsModel needs later.
        arguments?.getString("person_id")?.let {
            personId = it
        }
        arguments?.getString("personType")?.let {
            personType = it
        }
        arguments?.getParcelable<PersonDetailsModel>("card")?.let {
            personDetailsModel = it
            // Every ".0" in the person id is removed before the comparison with the activity's
            // notesFrom, e.g. "42.0" becomes "42"; on a match the activity's notesState replaces
            // personNotes, and the notes button text follows that value.
            if ((activity as MainActivity).notesFrom == personId.replace(".0", "")) {
                personDetailsModel.response?.personNotes =
                    (activity as MainActivity).notesState
                binding.bookmarkButton.text =
                    if (personDetailsModel.response?.personNotes == 1) "Notes" else "Write a note"
            }

        }

        // Without the insight argument personalInsight stays an empty model, and bindInsights
        // iterates its response.
        arguments?.getParcelable<PersonalInsightModel>("insight")?.let {
            personalInsight = it
        }

        // Runs only while approachAdapter is unset, so once per fragment instance, which keeps the
        // append-only lists from being filled a second time.
        if (!::approachAdapter.isInitialized) {
            viewPagerAdapter =
                PersonInsightPagerAdapter(requireActivity(), insightPages, findNavController())
            // The indicator is attached after the adapter is set, so it follows the pager's pages.
            binding.viewPagerMain.adapter = viewPagerAdapter
            binding.pageIndicator.attachTo(binding.viewPagerMain)
            // The next page peeks in: 120 pixels of right padding with clipToPadding off lets the
            // following page draw in that gap, and pageMargin puts 20 pixels between pages.
            binding.viewPagerMain.pageMargin = 20
            binding.viewPagerMain.clipToPadding = false
            binding.viewPagerMain.setPadding(0, 8, 120, 8)

            approachAdapter = ApproachAdapter(requireContext(), approachList)
            binding.recyclerList2.adapter = approachAdapter
            binding.recyclerList2.isNestedScrollingEnabled = false

            // The interests and identity lists each get their own Flexbox manager, because one
            // RecyclerView layout manager cannot be attached to two lists; both use the same
            // settings.
            val layoutManager1 = FlexboxLayoutManager(requireActivity())
            layoutManager1.flexDirection = 0
            layoutManager1.justifyContent = 0
            layoutManager1.alignItems = 2

            binding.recyclerList5.layoutManager = layoutManager1
            // The interest tags adapter gets the navigation controller, so a tag can lead to
            // another screen.
            interestAdapter = SearchTagsAdapter(interestList, findNavController())
            binding.recyclerList5.adapter = interestAdapter
            binding.recyclerList5.isNestedScrollingEnabled = false

            val layoutManager = FlexboxLayoutManager(requireActivity())
            layoutManager.flexDirection = 0
            layoutManager.justifyContent = 0
            layoutManager.alignItems = 2

            binding.recyclerList3.layoutManager = layoutManager
            identityAdapter = ChipAdapter(requireContext(), identityList)
            binding.recyclerList3.adapter = identityAdapter
            binding.recyclerList3.isNestedScrollingEnabled = false

            generalInsightsAdapter =
                AchievementAdapter(generalInsightsList)
            binding.recyclerList4.adapter = generalInsightsAdapter
            binding.recyclerList4.isNestedScrollingEnabled = false

            // Three columns, matching the three similar people bindInsights shows before See all
            // is tapped.
            val gridLayoutManager = GridLayoutManager(requireContext(), 3)
            binding.recyclerList6.layoutManager = gridLayoutManager
            peopleAdapter = PeopleAdapter(
                requireActivity(),
                findNavController(),
                false, false, false, PeopleRecyclerClickHandler(this), 0
            )
            binding.recyclerList6.adapter = peopleAdapter

            dealingAdapter = PersonInsightsAdapter(requireContext(), selectedDealingList)
            binding.recyclerList7.adapter = dealingAdapter
            binding.recyclerList7.isNestedScrollingEnabled = false

            // Reads personDetailsModel without a check, so reaching this line requires the card
            // argument; newNotes equal to 1 shows the new notes dot.
            if (personDetailsModel.response?.newNotes == 1) {
                binding.newNotesIndicator.show()
            } else {
                binding.newNotesIndicator.hide()
            }
            // personNotes is forced non-null, so a card whose response or personNotes is null
            // throws here; 1 selects the Notes label.
            binding.bookmarkButton.text =
                if (personDetailsModel.response?.personNotes!! == 1) "Notes" else "Write a note"

            // The card result is walked twice: first only for socialLinks, then for
            // personalityInfo and personCard entries; a null response or result skips both walks,
            // and bindInsights still runs.
            personDetailsModel.response?.let {

                it.result?.let { result ->
                    Log.e("getPersonDetails1", "Success :$result")
                    result.forEach { dataResult ->
                        if (dataResult.type.equals("socialLinks", false)) {
                            // Any failure in this block, such as malformed JSON or a null entry
                            // hitting the forced unwrap, is caught and printed, and the link icons
                            // stay as they were.
                            try {
                                var isTwitterAvatarVisible = false
                                var isLinkedinAvatarVisible = false
                                // details is cast without checking its elements, so they need not
                                // be SocialLinks objects yet; writing them out as JSON and reading
                                // them back with the typed token gives real SocialLinks instances.
                                val json =
                                    Gson().toJson(
                                        dataResult.details as ArrayList<SocialLinks>,
                                        object : TypeToken<ArrayList<SocialLinks>>() {}.type
                                    )
                                val jsonArray = JSONArray(json)
                                val gson = Gson()
                                val socialLinksList: ArrayList<SocialLinks?> = gson.fromJson(
                                    jsonArray.toString(),
                                    object : TypeToken<ArrayList<SocialLinks?>?>() {}.type
                                )
                                // A link icon is shown only when its link string is non-empty, and
                                // a tap opens that URL with ACTION_VIEW; the two flags record what
                                // ended up visible, for the separator check below.
                                for (socialLink in socialLinksList) {
                                    if (socialLink!!.type == "twitter") {
                                        if (socialLink.link.isNotEmpty()) {
                                            isTwitterAvatarVisible = true
                                            binding.apply {
                                                twitter.show()
                                                twitter.setOnClickListener {
                                                    startActivity(
                                                        Intent(Intent.ACTION_VIEW, Uri.parse(socialLink.link))
                                                    )
                                                }
                                            }
                                        } else {
                                            isTwitterAvatarVisible = false
                                            binding.apply {
                                                twitter.hide()
                                            }
                                        }
                                    } else if (socialLink.type == "linkedin") {
                                        if (socialLink.link.isNotEmpty()) {
                                            isLinkedinAvatarVisible = true
                                            binding.apply {
                                                linkedin.show()
                                                linkedin.setOnClickListener {
                                                    startActivity(
                                                        Intent(Intent.ACTION_VIEW, Uri.parse(socialLink.link))
                                                    )
                                                }
                                            }
                                        } else {
                                            isLinkedinAvatarVisible = false
                                            binding.apply {
                                                linkedin.hide()
                                            }
                                        }
                                        if (!isTwitterAvatarVisible) binding.twitter.hide()
                                    }
                                }

                                // The divider between the icons shows only when both a Twitter and
                                // a LinkedIn link were shown.
                                if (isTwitterAvatarVisible && isLinkedinAvatarVisible) {
                                    binding.separator.show()
                                } else {
                                    binding.separator.hide()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // For each personalityInfo entry, the whole result is scanned for personCard
                    // first, so moreText and accentColor are set before the behaviour pages that
                    // copy them are built.
                    result.forEach { res ->
                        if (res.type.equals("personalityInfo", true)) {
                            result.forEach { infoResult ->
                                if (infoResult.type.equals("personCard", true)) {
                                    infoResult.details?.let { details ->
                                        val infoList = details as ArrayList<*>
                                        if (infoList.isNotEmpty()) {
                                            val infoJson = Gson().toJson(infoList[0])
                                            Log.e(
                                                "getPersonDetail≈s1",
                                                "Person Card Data ${Gson().toJson(infoList)}"
                                            )
                                            val data =
                                                Gson().fromJson(infoJson, Detail::class.java)

                                            moreText = data.personName.toString()
                                            // With no archetype colour, accentColor is reset to
                                            // empty so later tinting is skipped; otherwise the
                                            // detail card takes the parsed colour, and a string
                                            // Color.parseColor rejects throws here.
                                            if (!data.archeType?.color.isNullOrEmpty()) {
                                                accentColor = data.archeType?.color.toString()

                                                if (accentColor.isNotEmpty()) {
                                                    binding.apply {
                                                        detailCard.setBackgroundColor(
                                                            Color.parseColor(
                                                                accentColor
                                                            )
                                                        )


                                                    }
                                                }
                                            } else {

                                                accentColor = ""

                                            }

                                        }
                                    }
                                }
                            }
                            Log.e("getPersonDetails1", "data")
                            // Each data entry is copied through JSON into a PersonDetailsData and
                            // sorted by exact type: behaviour pages get the card's name and accent
                            // and join the pager; discImage is kept out of the pager, shown in the
                            // disc card, and its data string is loaded as an image; any other type
                            // becomes a pager page.
                            res.data?.let { list ->
                                list.forEach { data ->

                                    val detailsJson = Gson().toJson(data)
                                    Log.e("getPersonDetails1", "Ok ${Gson().toJson(data)}")

                                    val personDetailsData =
                                        Gson().fromJson(detailsJson, PersonDetailsData::class.java)
                                    if (data.type == "behaviour") {
                                        personDetailsData.moreText = moreText
                                        personDetailsData.color = accentColor
                                        insightPages.add(personDetailsData)
                                    } else if (data.type == "discImage") {
                                        if (data.type == "discImage") {
                                            binding.discCard.show()
                                            discImage = data
                                            if (personDetailsData.data != null) {
                                                AppUtils.loadImage(binding.ivImage, personDetailsData.data.toString())
                                            }

                                        }
                                    } else {
                                        insightPages.add(
                                            personDetailsData

                                        )
                                    }

                                    // The pages are rescanned after every entry, so behavior,
                                    // qualities and tips end up holding the last page of each
                                    // type.
                                    for (pages in insightPages) {
                                        if (pages.type.equals("behaviour")) {
                                            behavior = pages
                                        } else if (pages.type.equals("qualities")) {
                                            qualities = pages
                                        } else if (pages.type.equals("tips")) {
                                            tips = pages
                                        }
                                    }
                                }

                                // The pager section shows only if at least one page was added.
                                if (insightPages.isNotEmpty()) {
                                    binding.layViewPager.show()
                                } else {
                                    binding.layViewPager.hide()
                                }
                            }
                        } else if (res.type.equals("personCard", true)) {
                            Log.e(
                                "getPersonDetail≈s1",
                                "Person Card Data1 ${res.details}"
                            )
                            // Fills the header from the first card element only, copied through
                            // JSON into a Detail; an empty list leaves the header as it was.
                            res.details?.let { details ->
                                val infoList = details as ArrayList<*>
                                if (infoList.isNotEmpty()) {
                                    val infoJson = Gson().toJson(infoList[0])
                                    Log.e(
                                        "getPersonDetail≈s1",
                                        "Person Card Data ${Gson().toJson(infoList)}"
                                    )
                                    val data =
                                        Gson().fromJson(infoJson, Detail::class.java)

                                    binding.apply {
                                        detailText3.text = data.personName
                                        metaText1.text = data.personName
                                        personName =
                                            data.personName.toString()
                                        val person = data.archeType?.name
                                        val accent = data.archeType?.name

                                        // With no company name the line is hidden; otherwise it
                                        // reads designation, comma, company, e.g. designation CTO
                                        // and company X give "CTO, X".
                                        if (data.companyName.isNullOrEmpty()) {
                                            companyName.hide()
                                            companyName.text = data.companyName
                                        } else {
                                            companyName.show()
                                            companyName.text =
                                                data.personDesignation + ", " + data.companyName
                                        }

                                        // The company view is shown either way; only with a logo
                                        // is the logo loaded into coverImage from cache, and only
                                        // then does a tap reach a DetailClickListener built from
                                        // this card.
                                        if (data.companyLogo.isNullOrEmpty()) {
                                            company.show()
                                        } else {
                                            company.show()
                                            loadImageWithPlaceholder(
                                                coverImage,
                                                data.companyLogo
                                            )
                                            company.setOnClickListener(
                                                DetailClickListener(data, this@PersonalityInsightFragment)
                                            )
                                        }
                                        closeIcon.setOnClickListener {
                                        }

                                        // The company ring's colours and stops are built from
                                        // companyPersonality, skipping null entries; an end of
                                        // "40%" becomes a stop of 0.4, and an end that is not a
                                        // number once the % is removed throws
                                        // NumberFormatException here.
                                        val personalityColors = ArrayList<String>()
                                        val companyColors = ArrayList<String>()
                                        val stops = ArrayList<Float>()
                                        data.personalityTypes?.forEach { personality ->
                                            personality?.color?.let { color ->
                                                personalityColors.add(color)
                                            }
                                        }
                                        val companyPersonality = data.companyPersonality
                                        if (!companyPersonality.isNullOrEmpty()) {
                                            companyPersonality.forEach { personality ->
                                                if (personality != null) {
                                                    personality.color?.let { companyColors.add(it) }
                                                }
                                            }

                                            companyPersonality.forEach { center ->
                                                if (center != null) {
                                                    center.end?.let { end ->
                                                        stops.add(end.replace("%", "").toFloat() / 100)
                                                    }
                                                }
                                            }

                                            // The ring is configured only when the company list is
                                            // non-empty; otherwise companyGradient keeps whatever
                                            // it had.
                                            companyGradient.setGradientStrokeWidth(8f)
                                            companyGradient.setStrokeRadiusX(3f)
                                            companyGradient.setStrokeRadiusY(3f)
                                            companyGradient.setPositions(stops)
                                            companyGradient.setColors(companyColors)
                                        }

                                        // personalityGradient1 takes the personality type colours
                                        // in reply order, or an empty list when there are none.
                                        personalityGradient1.setColors(personalityColors)
                                        // An empty image URL is replaced by a fixed default person
                                        // image before loading.
                                        if (data.personImage.isNullOrEmpty()) {
                                            data.personImage =
                                                "https://assets.example/images/no_image_person.png"

                                        }
                                        loadImageWithPlaceholder(bottomLayout, data.personImage)
                                        binding.textViewArchetype.show()

                                        binding.textViewArchetype.text =
                                            data.archeType?.name
                                        // The label's background must be a GradientDrawable for
                                        // this cast; its fill takes the archetype colour, and the
                                        // label is raised by 10 pixels of elevation.
                                        if (!data.archeType?.color.isNullOrEmpty()) {
                                            val c = Color.parseColor(
                                                data.archeType?.color.toString()
                                            )
                                            val gradientDrawable =
                                                binding.textViewArchetype.background as GradientDrawable
                                            gradientDrawable.setColor(c)
                                            ViewCompat.setElevation(binding.textViewArchetype, 10f)
                                        }

                                        if (data.location.isNullOrEmpty()) {
                                            location.hide()
                                        } else {
                                            location.text = data.location
                                            location.show()
                                        }
                                        // The percent text is written before the check, then
                                        // hidden along with the bar when confidence is null or
                                        // empty; otherwise a string such as "72" sets progress 72,
                                        // and a non-integer string throws in toInt.
                                        binding.textViewProgress.text = "${data.confidence}%"
                                        if (data.confidence.isNullOrEmpty()) {
                                            binding.textViewProgress.hide()
                                            binding.progressBar.hide()
                                        } else {
                                            binding.textViewProgress.show()
                                            binding.progressBar.show()
                                            data.confidence?.let { confidence ->
                                                binding.progressBar.progress = confidence.toInt()
                                            }
                                        }

                                        // personAdded true means the person is already followed,
                                        // so the button offers Unfollow; false or null offers
                                        // Follow.
                                        if (data.personAdded == true) {
                                            updateFollowButton(false)
                                        } else {
                                            updateFollowButton(true)
                                        }

                                        cvHeader.show()
                                        // The click sends a follow when personAdded is false and
                                        // an unfollow otherwise, with type falling back to
                                        // "people" when empty; data is the object captured when
                                        // this header was bound.
                                        followButton.setOnClickListener {
                                            followUnfollowPerson(
                                                if (data.type.isNullOrEmpty()) "people" else data.type,
                                                data.query,
                                                data.entityId,
                                                data.personAdded == false
                                            )
                                        }

                                        // Opens notes for this card through onPersonClicked.
                                        bookmarkButton.setOnClickListener {
                                            onPersonClicked(data, it)
                                        }

                                        // The info button's DetailClickListener is built with the
                                        // fragment first, while the company view's takes the card
                                        // first.
                                        infoButton.setOnClickListener(
                                            DetailClickListener(this@PersonalityInsightFragment, data)
                                        )
                                    }
                                }
                            }
                        }

                        // Runs once per result entry, so the pager refreshes after each entry's
                        // pages may have changed.
                        viewPagerAdapter.notifyDataSetChanged()
                    }

                }
            }
            // Runs after the card pass, so accentColor, personName and the behaviour, qualities,
            // tips and disc pages are already in place.
            bindInsights()
        }
    }

    /**
     * Builds the request map for PeopleViewModel.followPerson, swaps the follow button for a
     * progress spinner, and starts a new collector on the view model's follow result flow;
     * following true sends a follow, false an unfollow.
     */
    fun followUnfollowPerson(
        type: String?,
        query: String?,
        pId: String?,
        following: Boolean,
    ) {
        if (following) {
            // Follow request: person_data is a JSON array holding one object with type, query and
            // entity_id; group_id is added only when DorneRexDetail.groupId is non-empty; and
            // personId repeats pId.
            val type1: Type = object : TypeToken<ArrayList<HashMap<String, String?>>>() {}.type
            val map = HashMap<String, String?>()
            val list: ArrayList<Any> = ArrayList()
            val map1 = hashMapOf("type" to type, "query" to query)
            map1["entity_id"] = pId
            list.add(map1)
            if (!DorneRexDetail.groupId.isNullOrEmpty()) map["group_id"] =
                DorneRexDetail.groupId
            map["person_data"] = Gson().toJson(list, type1)
            map["personId"] = pId
            logMessage("hitFollowApi :$map")
            peopleViewModel.followPerson(map as HashMap<String, String>)
        } else {
            // Unfollow request: personId plus feedids, the string form of a one-item list, e.g.
            // pId "42" gives "[42]" and a null pId gives "[null]".
            val map = hashMapOf("personId" to pId)
            val res = ArrayList<String?>()
            res.add(pId)
            map["feedids"] = res.toString()
            logMessage("unFollow api :$map")
            peopleViewModel.followPerson(map as HashMap<String, String>)
        }
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift while the
        // spinner shows.
        binding.followButton.visibility = View.INVISIBLE
        binding.unfollowProgress.visibility = View.VISIBLE

        // Cancelling the old job first leaves only one collector on the shared flow;
        // launchWhenStarted suspends collection while the fragment is below STARTED.
        followJob?.cancel()
        followJob = lifecycleScope.launchWhenStarted {
            peopleViewModel.followPersonFlow.collect(FollowPersonCollector(this@PersonalityInsightFragment))
        }
    }


    /**
     * Loads from Glide's cache only: with onlyRetrieveFromCache set, an image not already cached
     * fails and shows the greyHeading colour, as any load error does; a null view or empty URL
     * does nothing.
     */
    private fun loadImageWithPlaceholder(imageView: ImageView?, imageUrl: String?) {
        if (imageView != null && !imageUrl.isNullOrEmpty()) {
            try {
                Glide.with(requireActivity())
                    .load(imageUrl)
                    .error(R.color.greyHeading)
                    .placeholder(R.color.greyHeading)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .onlyRetrieveFromCache(true)
                    .centerCrop()
                    .into(imageView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each response item is tested against every section type in turn, case-insensitively, and
     * fills the sections whose type it matches; sections append to the shared lists, then show or
     * hide their card and notify their adapter.
     */
    private fun bindInsights() {

        personalInsight.response.forEach { item ->
            if (item.type.equals("compatibility", true)) {
                binding.apply {
                    titleText.text = item.title
                    // Reads only the first element of data, copied through JSON into
                    // PersonalInsightData; the affinity card is built only when exactly two
                    // persons are present.
                    if (item.data is ArrayList<*>) {
                        if (item.data != null) {
                            if ((item.data as ArrayList<*>)[0] != null) {
                                val json = Gson().toJson((item.data as ArrayList<*>)[0])

                                val personalInsightData =
                                    Gson().fromJson(json, PersonalInsightData::class.java)

                                if (personalInsightData.persons != null) {
                                    if (personalInsightData.persons!!.isNotEmpty()) {
                                        if (personalInsightData.persons!!.size == 2) {
                                            val pk1 = personalInsightData.persons!![0].personId
                                            val pk2 = personalInsightData.persons!![1].personId
                                            // The same personId twice hides the affinity card and
                                            // leaves only the header showing.
                                            if (pk1 == pk2) {
                                                affinityCard.hide()
                                                cvHeader.show()
                                            } else {
                                                // A person is drawn as the main one when its id
                                                // equals the PeopleDashboardFragment.PersonIdHolder
                                                // id converted with toInt, so that string must parse
                                                // as an integer.
                                                personalInsightData.persons!!.forEach { person ->
                                                    showPerson(
                                                        person,
                                                        person.personId == PeopleDashboardFragment.PersonIdHolder.personId.toInt()
                                                    )
                                                }

                                                val context = requireContext()
                                                val imageView = logoImage
                                                val imageUrl = personalInsightData.affinityImage
                                                // The affinity image loads from cache only, with
                                                // white shown while loading or on failure.
                                                if (context != null && imageView != null && !imageUrl.isNullOrEmpty()) {
                                                    try {
                                                        Glide.with(context)
                                                            .load(imageUrl)
                                                            .error(R.color.white)
                                                            .placeholder(R.color.white)
                                                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                                                            .onlyRetrieveFromCache(true)
                                                            .centerCrop()
                                                            .into(imageView)
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }

                                                // The first groupMatch string is drawn in
                                                // affinityType and the second, if present, in
                                                // affinityText, both with the same fixed four-colour
                                                // gradient.
                                                if (personalInsightData.groupMatch != null) {
                                                    if (personalInsightData.groupMatch!!.isNotEmpty()) {
                                                        AppUtils.applyGradientText(affinityType,
                                                            personalInsightData.groupMatch!![0],
                                                            intArrayOf(
                                                                Color.parseColor("#e13c39"),
                                                                Color.parseColor("#efaf41"),
                                                                Color.parseColor("#71c140"),
                                                                Color.parseColor("#448ff7")
                                                            )
                                                        )

                                                        if (personalInsightData.groupMatch!!.size > 1) {
                                                        AppUtils.applyGradientText(affinityText,
                                                            personalInsightData.groupMatch!![1],
                                                            intArrayOf(
                                                                Color.parseColor("#e13c39"),
                                                                Color.parseColor("#efaf41"),
                                                                Color.parseColor("#71c140"),
                                                                Color.parseColor("#448ff7")
                                                            )
                                                        )
                                                        }
                                                    }
                                                }
                                                affinityCard.show()
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }

            // approach strings are appended to approachList; the section shows only if the list is
            // non-empty, and the adapter takes accentColor, which the card pass set before this
            // runs.
            if (item.type.equals("approach", true)) {
                binding.apply {
                    metaText4.text = item.title
                    if (item.dataList is ArrayList<*>) {
                        if (item.dataList != null) {
                            val list: ArrayList<String> =
                                (item.dataList as ArrayList<String>?)!!
                            for (res in list) {
                                approachList.add(res)
                            }
                        }
                    }
                    if (approachList.isNotEmpty()) {
                        layApproach.show()
                    } else {
                        layApproach.hide()
                    }
                    approachAdapter.setColor(accentColor)
                    approachAdapter.notifyDataSetChanged()
                }
            }


            // interests follow the same pattern into interestList and interestCard, without any
            // accent colour.
            if (item.type.equals("interests", true)) {
                binding.apply {
                    metaText3.text = item.title
                    if (item.dataList is ArrayList<*>) {
                        if (item.dataList != null) {
                            val list: ArrayList<String> =
                                (item.dataList as ArrayList<String>?)!!
                            for (res in list) {
                                interestList.add(res)
                            }
                        }
                    }
                    if (interestList.isNotEmpty()) {
                        interestCard.show()
                    } else {
                        interestCard.hide()
                    }

                    interestAdapter.notifyDataSetChanged()
                }
            }

            // terms fill the identity chips, and their tag colour is the accent colour.
            if (item.type.equals("terms", true)) {
                binding.apply {
                    metaText6.text = item.title
                    if (item.dataList is ArrayList<*>) {
                        if (item.dataList != null) {
                            val list: ArrayList<String> =
                                (item.dataList as ArrayList<String>?)!!
                            for (res in list) {
                                identityList.add(res)
                            }

                        }
                    }
                    if (identityList.isNotEmpty()) {
                        cvIndentify.show()
                    } else {
                        cvIndentify.hide()
                    }
                    identityAdapter.tagColor = accentColor
                    identityAdapter.notifyDataSetChanged()
                }

            }
            // The heading joins archetype and title with a space; entries are copied through JSON
            // into PersonCareerDataX and appended to the same list that generalInsights items use,
            // and only this branch notifies that adapter.
            if (item.type.equals("personalityInsights", true)) {
                binding.apply {
                    pageCountText.text = item.archeType + " " + item.title
                    if (item.data is ArrayList<*>) {
                        if (item.data != null) {
                            val dataList: ArrayList<*> = item.data as ArrayList<*>
                            dataList.forEach {
                                val json = Gson().toJson(it)
                                val detail =
                                    Gson().fromJson(json, PersonCareerDataX::class.java)
                                generalInsightsList.add(detail)
                            }
                        }
                    }
                    generalInsightsAdapter.notifyDataSetChanged()
                }

            }

            // generalInsights items are appended to generalInsightsList without touching any view.
            if (item.type.equals("generalInsights", true)) {
                if (item.data is ArrayList<*>) {
                    if (item.data != null) {
                        val dataList: ArrayList<*> = item.data as ArrayList<*>
                        dataList.forEach {
                            val json = Gson().toJson(it)
                            val detail = Gson().fromJson(json, PersonCareerDataX::class.java)
                            generalInsightsList.add(detail)
                        }
                    }
                }
            }
            // Each entry is copied through JSON into a PeopleMember and appended to
            // similarPeopleList.
            if (item.type.equals("similarPeople", true)) {
                binding.apply {

                    metaText7.text = item.title
                    if (item.data is ArrayList<*>) {

                        if (item.data != null) {
                            val dataList: ArrayList<*> = item.data as ArrayList<*>
                            dataList.forEach {
                                val json = Gson().toJson(it)
                                val detail = Gson().fromJson(json, PeopleMember::class.java)
                                similarPeopleList.add(detail)
                            }
                        }
                    }

                    if (similarPeopleList.isNotEmpty()) {
                        cvSimilarPeople.show()

                        // More than three: the first three are shown, and See all swaps in the
                        // whole list and hides itself, e.g. five people show three, then five;
                        // three or fewer are all shown with See all hidden.
                        if (similarPeopleList.size > 3) {
                            peopleSeeAll.show()
                            val list = ArrayList<PeopleMember>()
                            list.addAll(similarPeopleList.subList(0, 3))
                            peopleAdapter.setPeople(list)
                            binding.peopleSeeAll.setOnClickListener {
                                peopleAdapter.setPeople(similarPeopleList)
                                peopleSeeAll.hide()
                            }
                        } else {
                            val list = ArrayList<PeopleMember>()
                            list.addAll(similarPeopleList)
                            peopleAdapter.setPeople(list)
                            peopleSeeAll.hide()
                        }
                    } else {
                        cvSimilarPeople.hide()
                    }
                }
            }

            // The link text names the person and opens the dealing info screen with a copy of the
            // raw list; the pager adapter's items become this list, and it is given the behaviour,
            // qualities, tips and disc pages gathered in onViewCreated.
            if (item.type.equals("dealingInfo", true)) {
                if (item.data is ArrayList<*>) {
                    if (item.data != null) {
                        (item.data as? ArrayList<*>)?.let { dealingInfo ->
                            binding.detailText2.text =
                                "Learn more about \"$personName\""
                            binding.detailText2.setOnClickListener {
                                val direction =
                                    PersonalityInsightFragmentDirections.actionPersonalityInsightFragmentToDealingInfoFragment(
                                        ArrayList<Any?>(dealingInfo)
                                    )
                                findNavController().navigate(direction)
                            }

                            viewPagerAdapter.items = dealingInfo as ArrayList<PersonDetailsData>
                            viewPagerAdapter.updateList(
                                behavior,
                                qualities,
                                tips,
                                discImage
                            )

                        }
                    }
                }
            }

            // Entries are copied through JSON into dealingList; if any exist, the first is shown
            // through showDealing(0) and a horizontal step strip is built from their titles.
            if (item.type.equals("dealingInfoV2", true)) {
                binding.tvTitleDealingInfo.show()
                binding.tvTitleDealingInfo.text = item.title
                item.data.let { data ->
                    if (data is ArrayList<*>) {

                        if (data.isNotEmpty()) {
                            data.forEach {
                                val json = Gson().toJson(it)
                                val detail = Gson().fromJson(json, PersonDetailsData::class.java)
                                dealingList.add(detail)
                            }
                        }
                    }
                }
                if (dealingList.isNotEmpty()) {

                    binding.cvDealing.show()
                    showDealing(0)
                    val personDealing = ArrayList<String>()
                    dealingList.forEach {

                        personDealing.add(it.title.toString())
                    }

                    // Types without an icon get 0 (no image), so each step keeps its own icon
                    val drawableList = ArrayList<Int>()
                    dealingList.forEach {
                        // Types match exactly and case-sensitively; drawableList index i belongs
                        // to dealingList index i, which the step loop below relies on.
                        when (it.type) {
                            "communication" -> {
                                drawableList.add(R.drawable.communication)
                            }

                            "motivations" -> {
                                drawableList.add(R.drawable.motivations)
                            }

                            "emailing" -> {
                                drawableList.add(R.drawable.emailing)
                            }

                            "working_together" -> {
                                drawableList.add(R.drawable.working_together)
                            }

                            "Strengths and Weaknesses" -> {
                                drawableList.add(R.drawable.strength_weakness)
                            }

                            "behavior" -> {
                                drawableList.add(R.drawable.behavior)
                            }

                            "selling" -> {
                                drawableList.add(R.drawable.selling)
                            }

                            else -> drawableList.add(0)
                        }
                    }
                    val list = ArrayList<StepModel>()

                    // Steps plus one divider between each pair of steps
                    val totalElements = personDealing.size + (personDealing.size - 1)

                    // Only indices below the step count add anything: step i, focused when i is 0,
                    // then a divider carrying step i's icon unless i is the last step; e.g. three
                    // titles give totalElements 5 and the list step, divider, step, divider, step,
                    // while indices 3 and 4 add nothing.
                    for (i in 0 until totalElements) {
                        if (i < personDealing.size) {
                            val myDisplayText: String = personDealing[i]
                            val isFocus = (i == 0)
                            val drawable: Int = drawableList[i]
                            val myDataElement = StepModel(
                                myDisplayText,
                                isFocus, drawable
                            )
                            list.add(myDataElement)

                            // The inner loop stops at the first j past i, so at most one divider
                            // follows each step.
                            for (j in 0 until totalElements) {
                                if (j > i && i < personDealing.size - 1) {
                                    val divider: Int = drawableList[i]
                                    val myDividerElement = StepModel(
                                        "",
                                        false, divider
                                    )
                                    list.add(myDividerElement)
                                    break
                                }
                            }
                        }
                    }


                    // The step adapter gets a callback holding this fragment, and
                    // CenterLayoutManager makes smooth scrolls to a step centre it in the strip.
                    val stepAdapter = StepAdapter(
                        list, requireContext()
                    , StepAdapterCallback(this))
                    binding.recyclerList1.layoutManager =
                        CenterLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)


                    binding.recyclerList1.adapter = stepAdapter
                } else {
                    binding.cvDealing.hide()
                }

            }
        }
    }

    /**
     * Does nothing while the notes screen is the current destination; otherwise it opens notes for
     * this card on an IO coroutine.
     */
    fun onPersonClicked(person: Detail, view: View) {
        val currentDestination = findNavController().currentDestination

        if (currentDestination?.id != R.id.personNotesFragment) {
            Coroutines.launchIo {
                openNotesFromPersonCard(person)
            }
        }
    }

    /**
     * Draws one of the two compared persons: the main one into thumbnailImage2,
     * personalityGradient1 and 2, the company ring and the archetype label, and the other into
     * thumbnailImage and personalityGradient3.
     */
    private fun showPerson(
        data: Person,
        isMainPerson: Boolean,
    ) {
        Log.wtf(
            "showMyData",
            "$isMainPerson / ${Gson().toJson(data)}"
        )

        Log.wtf(
            "showMyData",
            "Pk "
        )
        if (isMainPerson) {

            binding.apply {
                cvHeader.show()
                val personalityColors = ArrayList<String>()
                val companyColors = ArrayList<String>()
                val stops = ArrayList<Float>()
                // apply is inline, so this return leaves showPerson itself; for the main person a
                // null companyPersonality means only the header is shown.
                val companyPersonality = data.companyPersonality ?: return

                if (companyPersonality.isNotEmpty()) {
                    companyPersonality.forEach { center ->
                        if (center != null) {
                            center.color?.let { companyColors.add(it) }
                        }
                    }
                    companyPersonality.forEach { center ->
                        if (center != null) {
                            center.end?.let { end ->
                                stops.add(end.replace("%", "").toFloat() / 100)
                            }
                        }
                    }
                    data.personalityTypes?.forEach { personality ->
                        personality?.color?.let { personalityColors.add(it) }
                    }
                    companyGradient.setGradientStrokeWidth(8f)
                    companyGradient.setStrokeRadiusX(3f)
                    companyGradient.setStrokeRadiusY(3f)
                    companyGradient.setPositions(stops)
                    companyGradient.setColors(companyColors)
                    personalityGradient1.setColors(personalityColors)
                    personalityGradient2.setColors(personalityColors)
                    if (data.personImage.isNullOrEmpty()) {
                        data.personImage = "https://assets.example/images/no_image_person.png"
                    }
                    loadImageWithPlaceholder(binding.thumbnailImage2, data.personImage)
                    binding.textViewArchetype.show()
                    binding.textViewArchetype.text =
                        data.archeType?.name
                    // The archetype label's background must be a GradientDrawable, and its fill
                    // takes the parsed archetype colour; elevation is set even without a colour.
                    if (!data.archeType?.color.isNullOrEmpty()) {
                        val color = Color.parseColor(data.archeType?.color.toString())
                        val gradientDrawable = binding.textViewArchetype.background as GradientDrawable
                        gradientDrawable.setColor(color)
                    }
                    ViewCompat.setElevation(binding.textViewArchetype, 10f)

                } else {
                    // With an empty company list, the main person gets only the second personality
                    // ring and the thumbnail.
                    data.personalityTypes?.forEach { personality ->
                        personality?.color?.let { personalityColors.add(it) }
                    }
                    binding.personalityGradient2.setColors(personalityColors)

                    if (data.personImage.isNullOrEmpty()) {
                        data.personImage = "https://assets.example/images/no_image_person.png"
                    }
                    loadImageWithPlaceholder(binding.thumbnailImage2, data.personImage)

                }

            }
        } else {

            binding.apply {
                val personalityColors = ArrayList<String>()
                val companyColors = ArrayList<String>()
                val stops = ArrayList<Float>()
                // Same early return for the other person: a null companyPersonality leaves its
                // ring and thumbnail untouched; otherwise both branches draw the same ring and
                // thumbnail.
                val companyPersonality = data.companyPersonality ?: return

                if (companyPersonality.isNotEmpty()) {
                    companyPersonality.forEach { center ->
                        if (center != null) {
                            center.color?.let { companyColors.add(it) }
                        }
                    }
                    companyPersonality.forEach { center ->
                        if (center != null) {
                            center.end?.let { end ->
                                stops.add(end.replace("%", "").toFloat() / 100)
                            }
                        }
                    }
                    data.personalityTypes?.forEach { personality ->
                        personality?.color?.let { personalityColors.add(it) }
                    }

                    personalityGradient3.setColors(personalityColors)
                    if (data.personImage.isNullOrEmpty()) {
                        data.personImage =
                            "https://assets.example/images/no_image_person.png"
                    }
                    loadImageWithPlaceholder(binding.thumbnailImage, data.personImage)
                } else {
                    data.personalityTypes?.forEach { personality ->
                        personality?.color?.let { personalityColors.add(it) }
                    }
                    personalityGradient3.setColors(personalityColors)
                    if (data.personImage.isNullOrEmpty()) {
                        data.personImage =
                            "https://assets.example/images/no_image_person.png"
                    }
                    loadImageWithPlaceholder(binding.thumbnailImage, data.personImage)
                }
            }
        }
    }

    /**
     * Puts dealingList[index] alone into selectedDealingList, shows its description when present,
     * tints three link texts and their drawables with the accent colour, and refreshes the dealing
     * adapter; index must lie within dealingList, and an empty list does nothing.
     */
    fun showDealing(index: Int) {

        if (dealingList.size > 0) {
            selectedDealingList.clear()
            selectedDealingList.add(dealingList[index])
            if (dealingList[index].description.isNullOrEmpty()) {
                binding.tvDealing.hide()
            } else {
                binding.tvDealing.show()
                binding.tvDealing.text = dealingList[index].description
            }
            if (accentColor.isNotEmpty()) {
                binding.detailText2.setTextColor(Color.parseColor(accentColor))
                binding.peopleSeeAll.setTextColor(Color.parseColor(accentColor))
                binding.emptyText.setTextColor(Color.parseColor(accentColor))
                // Two empty state sets both match every state, so the first colour applies in all
                // states; both entries hold the same accent colour.
                val colorStateList = ColorStateList(
                    arrayOf(intArrayOf(), intArrayOf()),
                    intArrayOf(
                        Color.parseColor(accentColor),
                        Color.parseColor(accentColor),
                    )
                )
                binding.detailText2.setCompoundDrawableTintList(colorStateList)
                binding.peopleSeeAll.setCompoundDrawableTintList(colorStateList)
                binding.emptyText.setCompoundDrawableTintList(colorStateList)

            }
            // The adapter gets accentColor even when it is empty.
            dealingAdapter.color = accentColor
            dealingAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Acts as a LinearLayoutManager, except that smoothScrollToPosition centres the target through
     * CenterSmoothScroller instead of scrolling it just into view.
     */
    class CenterLayoutManager : LinearLayoutManager {


        constructor(
            context: Context?,
            orientation: Int,
            reverseLayout: Boolean,
        ) : super(context, orientation, reverseLayout)

        /**
         * This constructor lets the manager be created from XML layout attributes.
         */
        constructor(
            context: Context?,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int,
        ) : super(context, attrs, defStyleAttr, defStyleRes)

        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State,
            position: Int,
        ) {
            val smoothScroller =
                CenterSmoothScroller(recyclerView.context)
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }

        // Scrolls so that the target view ends up centered in the list
        class CenterSmoothScroller : LinearSmoothScroller {
            constructor(context: Context?) : super(context)

            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int,
            ): Int {
                // Returns the distance from the view's centre to the box's centre, ignoring
                // snapPreference; e.g. box 0 to 1000 and view 100 to 300 give 500 − 200 = 300,
                // which moves the view's centre to 500.
                return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
            }
        }
    }

    /**
     * isFollow false draws the Unfollow state and true the Follow state; colorSearchTag is the
     * text colour in the first and the background tint in the second.
     */
    fun updateFollowButton(isFollow: Boolean) {
        if (!isFollow) {
            binding.followButton.text = "Unfollow"
            binding.followButton.setTextColor(
                ContextCompat.getColor(requireActivity(), R.color.colorSearchTag)
            )
            binding.followButton.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.colorTags)

        } else {
            binding.followButton.setTextColor(
                ContextCompat.getColor(requireActivity(), R.color.white)
            )
            binding.followButton.text = "Follow"
            binding.followButton.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.colorSearchTag)
        }
    }


    fun logMessage(msg: String) {
        Log.d(TAG, msg)
    }

    /**
     * Posts a RefreshApis tagged with this fragment's name and a new FollowUnFollowTrigger copied
     * from followUnFollowTrigger, whose values are the default constructor's unless the field is
     * reassigned.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(RefreshApis("PersonalityInsightFragment"))
        EventBus.getDefault().post(
            FollowUnFollowTrigger(
                followUnFollowTrigger.id,
                followUnFollowTrigger.isAdded,
                followUnFollowTrigger.type,
            )
        )
    }
}
