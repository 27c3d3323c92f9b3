/*
 * Shows the career tab for one person. The first time its view is created, it asks PeopleViewModel
 * to load two datasets, person details and career sections, and collects both flows while the
 * fragment is at least started. Each career section arrives tagged by a type string matched
 * without regard to case. Each tag is routed to its own card: text views are filled, four
 * RecyclerView adapters get their lists filled, and cards with empty content are hidden. The
 * person details flow only supplies an accent color, and two click listeners toggle the skills and
 * work history lists between a short and a full form.
 */
package com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.elverel.app.R
import com.elverel.app.data.model.Detail
import com.elverel.app.data.model.PersonCareerDataX
import com.elverel.app.data.model.PersonCurrentPositionModelItem
import com.elverel.app.databinding.FragmentCareerBinding
import androidx.core.os.bundleOf
import com.elverel.app.ui.dashboard.people.PeopleViewModel
import com.elverel.app.ui.dashboard.people.peopleDetails.PeopleDashboardFragment
import app.db.migration.AppUtils
import app.db.migration.Resource
import app.company.highlights.AchievementAdapter
import app.company.highlights.WorkHistoryAdapter
import app.company.list.SearchTagsAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * The career lists are fields of the fragment instance, so they outlive any one view. Each list is
 * paired with one adapter and one card in the layout.
 */
@AndroidEntryPoint
class CareerFragment : Hilt_CareerFragment<FragmentCareerBinding>(FragmentCareerBinding::inflate) {

    /**
     * Assigned at the end of the first-run block in onViewCreated. Whether it is initialized also
     * marks that the data has already been requested.
     */
    private lateinit var skillsAdapter: SearchTagsAdapter
    /**
     * Displays bigAchievements and is notified after achievement entries are appended.
     */
    private lateinit var bigAchievementsAdapter: AchievementAdapter
    /**
     * Displays workHistory, the list that may be cut to three, not workHistoryAll.
     */
    lateinit var workHistoryAdapter: WorkHistoryAdapter
    /**
     * Same adapter class as work history, built with true as its third argument.
     */
    private lateinit var educationAdapter: WorkHistoryAdapter
    /**
     * Obtained through viewModels(), so it is scoped to this fragment and the loads and flows
     * belong to this tab.
     */
    private val viewModel: PeopleViewModel by viewModels()
    /**
     * The skills adapter is built from this list. It holds either the first 10 skills or all of
     * them, depending on the see-all toggle.
     */
    private val skills = ArrayList<String>()
    /**
     * Holds every skill received, and skills is refilled from it when expanding or collapsing.
     */
    private val visibleSkills = ArrayList<String>()
    private val bigAchievements = ArrayList<PersonCareerDataX>()
    /**
     * The list behind workHistoryAdapter: the first three entries, or all of them after expanding.
     */
    val workHistory = ArrayList<PersonCareerDataX>()
    /**
     * Every work history entry received, used as the source for both the three-entry view and the
     * expanded view.
     */
    val workHistoryAll = ArrayList<PersonCareerDataX>()
    private val educationHistory = ArrayList<PersonCareerDataX>()
    /**
     * Sent as the type request parameter to both loads, and replaced by the personType argument
     * whenever arguments exist.
     */
    private var personType = "EXECUTIVE"

    // Companion object for static values and functions
    companion object {
        /**
         * Index of the element taken from list-valued person card and current position data, so
         * only the first element is ever used.
         */
        private const val defaultIndex = 0

        /** The dashboard's Career tab for one person. */
        fun newInstance(personId: String, personType: String) = CareerFragment().apply {
            // These keys are read back in onViewCreated, so renaming one here needs the same
            // change there.
            arguments = bundleOf("person_id" to personId, "personType" to personType)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Navigates to the global search bottom sheet unless it is already the current destination, so
     * repeated taps do not open another sheet. It returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                val currentDestination = findNavController().currentDestination
                if (!(currentDestination != null && currentDestination.id == R.id.searchBottomSheet)) {
                    findNavController().navigate(R.id.action_global_searchBottomSheet, null, null, null)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first leaves the search menu's items as the only ones in this menu.
        menu.clear()
        inflater.inflate(R.menu.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this call, the menu callbacks above are not invoked for this fragment.
        setHasOptionsMenu(true)
        arguments?.getString("person_id")
        // If the personType key is missing, toString() on the null value yields the string "null",
        // and that string is sent as the type parameter.
        arguments?.let {
            personType = it.getString("personType").toString()
        }

        // This load-and-setup block runs only while skillsAdapter is unassigned, which is the
        // first onViewCreated for this instance. A later view creation skips the requests and
        // adapter setup and only sets the click listeners below.
        if (!this::skillsAdapter.isInitialized) {
            // The person id comes from PeopleDashboardFragment.PersonIdHolder, and the username
            // comes from the view model's preferences.
            val params = HashMap<String, String>()
            params["personId"] = PeopleDashboardFragment.PersonIdHolder.personId
            params["type"] = personType
            params["username"] = viewModel.preferences.getUsername()
            params["appName"] = getString(R.string.one_signal_app_name)
            Log.wtf("getPersonDetails", "params: $params")
            // Requests the person details, whose result arrives through personDetailsFlow,
            // collected just below.
            viewModel.loadPersonDetails(params)
            // launchWhenStarted suspends the block until the lifecycle reaches STARTED, which
            // happens after onViewCreated returns. So the adapters assigned later in this block
            // already exist when emissions are handled.
            lifecycleScope.launchWhenStarted {
                viewModel.personDetailsFlow.collect {
                    when (it) {
                        is Resource.Success -> {
                            // Only the entry whose type is personCard is used here, and only for
                            // its accent color.
                            it.data?.response?.result?.let { result ->
                                Log.e("getPersonDetails1", "Success :" + result)
                                for (personCareerData in result) {
                                    if (personCareerData.type.equals("personCard", true)) {
                                        Log.e("getPersonDetail≈s1", "Person Card Data1 " + personCareerData.details)

                                        personCareerData.details?.let { data1 ->
                                            data1 as ArrayList<*>
                                            if (data1.isNotEmpty()) {
                                                val gson = Gson()
                                                // Serializing the untyped first element back to JSON
                                                // and parsing it as Detail turns the generic
                                                // structure into the typed model.
                                                val json = gson.toJson(data1[defaultIndex])
                                                Log.e("getPersonDetail≈s1", "Person Card Data " + Gson().toJson(personCareerData.details))
                                                val detail = gson.fromJson(json, Detail::class.java)
                                                detail?.let {
                                                    // The color is applied only when archeType has a
                                                    // non-empty color. Color.parseColor throws
                                                    // IllegalArgumentException for a string it cannot
                                                    // parse.
                                                    if (!it.archeType?.color.isNullOrEmpty()) {
                                                        binding.tvDesignation.setTextColor(Color.parseColor(detail.archeType?.color))
                                                        binding.progressIndicator.setIndicatorColor(Color.parseColor(detail.archeType?.color))
                                                    }

                                                }

                                            }
                                        }


                                    }
                                }
                            }
                        }

                        is Resource.Failure -> {}

                        is Resource.Loading -> {
                            Log.e("getPersonDetails", "Loading")
                        }

                        is Resource.Error -> {
                            Log.e("getPersonDetails", "Error :" + it.message)
                        }
                    }
                }
            }
            // The lists start empty before the career flow appends to them.
            skills.clear()
            visibleSkills.clear()
            bigAchievements.clear()
            workHistory.clear()
            educationHistory.clear()
            lifecycleScope.launchWhenStarted {
                // Each Success carries a list of sections. Every section is tested against all of
                // the type tags below in turn, and types that match none are ignored.
                viewModel.personCareerFlow.collect {
                    when (it) {
                        is Resource.Success -> {
                            it.data?.response?.data?.let { result ->
                                for (personCareerData in result) {

                                    if (personCareerData.type.equals("goals", true)) {
                                        // Goals are HTML. The text is set even when it is empty,
                                        // but the card and its title are shown only for a
                                        // non-empty string.
                                        if (personCareerData.data is String) {
                                            val goalItem = personCareerData.data as? String
                                            goalItem?.let {
                                                // FROM_HTML_MODE_LEGACY needs API level N; older
                                                // devices use the single-argument form.
                                                val goalsText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                    Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
                                                } else {
                                                    Html.fromHtml(it)
                                                }
                                                binding.tvGoals.text = goalsText
                                                if (it.isNotEmpty()) {
                                                    binding.txtGoals.text = personCareerData.title
                                                    AppUtils.show2(binding.layGoalsCard)
                                                } else AppUtils.hide(binding.layGoalsCard)
                                            }
                                        }
                                    }

                                    // Handle initiative data
                                    if (personCareerData.type.equals("initiative", true)) {
                                        // Rendered the same way as goals, into the initiative
                                        // card.
                                        if (personCareerData.data is String) {
                                            val initiativeItem = personCareerData.data as? String
                                            initiativeItem?.let {
                                                val initiativeText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                    Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
                                                } else {
                                                    Html.fromHtml(it)
                                                }
                                                binding.tvInitiative.text = initiativeText
                                                if (it.isNotEmpty()) {
                                                    binding.txtInitiative.text = personCareerData.title
                                                    AppUtils.show2(binding.layInitiativeCard)
                                                } else AppUtils.hide(binding.layInitiativeCard)
                                            }
                                        }
                                    }
                                    Log.e("getPersonCareer", "Success " + Gson().toJson(personCareerData))
                                    if (personCareerData.type.equals("skills", true)) {
                                        // Each element is cast to String, so a non-string element
                                        // would throw ClassCastException.
                                        personCareerData.dataList?.let { dataList ->
                                            if (dataList is ArrayList<*>) {
                                                for (skillItem in dataList) {
                                                    skills.add(skillItem as String)
                                                }

                                            }
                                        }
                                        // Example: 14 skills arrive, visibleSkills gets all 14,
                                        // skills is cut to the first 10 and the see-all row
                                        // appears. With 10 or fewer skills the row stays hidden
                                        // and the list is shown whole.
                                        if (skills.isNotEmpty()) {
                                            binding.txtSkills.text = personCareerData.title
                                            visibleSkills.addAll(skills)
                                            AppUtils.show2(binding.cvSkills)
                                            // Only the first 10 skills are shown until "see all" is tapped
                                            if (skills.size >= 11) {
                                                skills.clear()
                                                skills.addAll(visibleSkills.subList(0, 10))
                                                AppUtils.show2(binding.laySkillsSeeAll)
                                            } else AppUtils.hide(binding.laySkillsSeeAll)
                                        } else {
                                            AppUtils.hide(binding.cvSkills)
                                            AppUtils.hide(binding.laySkillsSeeAll)
                                        }
                                        // The list is changed in place, so the adapter has to be
                                        // told afterwards.
                                        skillsAdapter.notifyDataSetChanged()
                                    }

                                    // Handle achievements data
                                    if (personCareerData.type.equals("achievements", true)) {
                                        // Achievement elements are converted to PersonCareerDataX
                                        // by the same JSON round trip used for the person card
                                        // detail.
                                        if (personCareerData.data is ArrayList<*>) {
                                            (personCareerData.data as? ArrayList<*>)?.let {
                                                for (achievementItem in it) {
                                                    val gson = Gson().toJson(achievementItem)
                                                    val achievement = Gson().fromJson(gson, PersonCareerDataX::class.java)
                                                    bigAchievements.add(achievement)
                                                }
                                            }
                                        }
                                        if (bigAchievements.isNotEmpty()) {
                                            binding.txtBigAchievements.text = personCareerData.title
                                            AppUtils.show2(binding.layRvBigAchieveCard)
                                        } else AppUtils.hide(binding.layRvBigAchieveCard)
                                        bigAchievementsAdapter.notifyDataSetChanged()

                                    }

                                    // Handle manualBoardsAndComittees data
                                    if (personCareerData.type.equals("manualBoardsAndComittees", true)) {
                                        // Plain text, unlike goals and initiative; the same
                                        // non-empty rule decides whether the card shows.
                                        if (personCareerData.data is String) {
                                            val achievementItem = personCareerData.data as? String
                                            achievementItem?.let {
                                                binding.tvBoardCommittee.text = it
                                                if (it.isNotEmpty()) {
                                                    binding.txtBoardCommittee.text = personCareerData.title
                                                    AppUtils.show2(binding.layBoardCommitteeCard)
                                                } else AppUtils.hide(binding.layBoardCommitteeCard)
                                            }
                                        }
                                    }

                                    // Handle volunteerWork data
                                    if (personCareerData.type.equals("volunteerWork", true)) {
                                        // Plain-text section handled like boards and committees.
                                        if (personCareerData.data is String) {
                                            val achievementItem = personCareerData.data as? String
                                            achievementItem?.let {
                                                binding.tvVolunteer.text = it
                                                if (it.isNotEmpty()) {
                                                    binding.txtVolunteer.text = personCareerData.title
                                                    AppUtils.show2(binding.layVolunteerWorkCard)
                                                } else AppUtils.hide(binding.layVolunteerWorkCard)
                                            }
                                        }
                                    }

                                    // Handle compensationSalary data
                                    if (personCareerData.type.equals("compensationSalary", true)) {
                                        // Plain-text section handled like boards and committees.
                                        if (personCareerData.data is String) {
                                            val achievementItem = personCareerData.data as? String
                                            achievementItem?.let {
                                                binding.tvCompensationSalary.text = it
                                                if (it.isNotEmpty()) {
                                                    binding.txtCompensationSalary.text = personCareerData.title
                                                    AppUtils.show2(binding.layCompensationSalaryCard)
                                                } else AppUtils.hide(binding.layCompensationSalaryCard)
                                            }
                                        }
                                    }

                                    // Handle manualAchievements data
                                    if (personCareerData.type.equals("manualAchievements", true)) {
                                        // Plain-text entry shown in the manual achievements card,
                                        // separate from the achievements list above.
                                        if (personCareerData.data is String) {
                                            val achievementItem = personCareerData.data as? String
                                            achievementItem?.let {
                                                binding.tvBigAchieve.text = it
                                                if (it.isNotEmpty()) {
                                                    binding.txtManualAchievements.text = personCareerData.title
                                                    AppUtils.show2(binding.layBigAchieveCard)
                                                } else AppUtils.hide(binding.layBigAchieveCard)
                                            }
                                        }
                                    }

                                    // Handle workHistory data
                                    if (personCareerData.type.equals("workHistory", true)) {
                                        // Parsed like achievements; the full list is then split
                                        // into the shown part and workHistoryAll.
                                        if (personCareerData.data is ArrayList<*>) {
                                            (personCareerData.data as? ArrayList<*>)?.let {
                                                for (achievementItem in it) {
                                                    val gson = Gson().toJson(achievementItem)
                                                    val achievement = Gson().fromJson(gson, PersonCareerDataX::class.java)
                                                    workHistory.add(achievement)
                                                }
                                            }
                                        }


                                        if (workHistory.isNotEmpty()) {
                                            binding.txtWorkHistory.text = personCareerData.title
                                            AppUtils.show2(binding.layWorkHistory)
                                            // workHistoryAll receives every entry before
                                            // workHistory is cut, so the toggle can restore them.
                                            workHistoryAll.addAll(workHistory)
                                            // Example: with 5 entries, workHistory keeps the first
                                            // 3 and the label reads "Show 2 more". With 3 or fewer
                                            // entries all are shown and the see-all row is hidden.
                                            if (workHistory.size > 3) {
                                                workHistory.clear()
                                                workHistory.addAll(workHistoryAll.subList(0, 3))
                                                val diff = workHistoryAll.size - 3
                                                val temp = "Show $diff more"
                                                binding.tvWorkSeeAll.text = temp
                                                AppUtils.show2(binding.layWorkSeeAll)
                                            } else AppUtils.hide(binding.layWorkSeeAll)
                                        } else {
                                            AppUtils.hide(binding.layWorkSeeAll)
                                            AppUtils.hide(binding.layWorkHistory)
                                        }
                                        workHistoryAdapter.notifyDataSetChanged()
                                    }

                                    // Handle educationHistory data
                                    if (personCareerData.type.equals("educationHistory", true)) {
                                        // Education entries are parsed like work history but shown
                                        // in full, with no cut.
                                        if (personCareerData.data is ArrayList<*>) {
                                            (personCareerData.data as? ArrayList<*>)?.let {
                                                for (achievementItem in it) {
                                                    val gson = Gson().toJson(achievementItem)
                                                    val achievement = Gson().fromJson(gson, PersonCareerDataX::class.java)
                                                    educationHistory.add(achievement)
                                                }
                                            }
                                        }
                                        if (educationHistory.isNotEmpty()) {
                                            binding.txtEducationHistory.text = personCareerData.title
                                            AppUtils.show2(binding.layEducationHistory)
                                        } else AppUtils.hide(binding.layEducationHistory)
                                        educationAdapter.notifyDataSetChanged()
                                    }

                                    // Handle currentPosition data
                                    if (personCareerData.type.equals("currentPosition", true)) {

                                        // Only the first element of currentPosition is used. An
                                        // empty list leaves the card as it was.
                                        if (personCareerData.data is ArrayList<*>) {
                                            (personCareerData.data as? ArrayList<*>)?.let {
                                                it.getOrNull(defaultIndex)?.let { position ->
                                                    val gson = Gson()
                                                    val json = gson.toJson(position)
                                                    // If Gson returns null for the position, the run
                                                    // block below hides the card instead.
                                                    gson.fromJson(json, PersonCurrentPositionModelItem::class.java)?.let {
                                                        AppUtils.show2(binding.cvCurrentPosition)
                                                        // Gradient colors for imageViewTriangle come from
                                                        // each companyPersonality entry's color, in order.
                                                        val stops = ArrayList<String>()
                                                        it.companyPersonality?.forEach {
                                                            stops.add(it.color.toString())
                                                        }
                                                        // Stop positions are the end percentages as
                                                        // fractions, so "40%" becomes 0.4. Entries without
                                                        // an end are skipped, so positions can be shorter
                                                        // than stops.
                                                        val positions = ArrayList<Float>()
                                                        it.companyPersonality?.forEach {
                                                            it.end?.let { end ->
                                                                positions.add(end.replace("%", "").toFloat() / 100f)
                                                            }
                                                        }
                                                        if (stops.isNotEmpty()) {
                                                            // A single color is doubled, so [c] becomes [c, c],
                                                            // and no positions are set. With two or more colors,
                                                            // both colors and positions are passed.
                                                            if (stops.size >= 2) {
                                                                binding.imageViewTriangle.setPositions(positions)
                                                            } else {
                                                                stops.addAll(stops)
                                                            }
                                                            binding.imageViewTriangle.setColors(stops)
                                                        }
                                                        AppUtils.loadShapeImage(binding.ivCompanyLogo, it.companyLogo.toString())
                                                        binding.tvCompanyName.text = it.companyName
                                                        binding.tvDesignation.text = it.designation
                                                        var startRange = 0.0
                                                        try {
                                                            val b1 = String.format(Locale.ROOT, "%.1f", it.experience)
                                                            startRange = b1.toDouble()
                                                            binding.tvExperience.text = "in this position for $startRange years"
                                                        } catch (e: Exception) {
                                                        }

                                                        var endRange = 0.0
                                                        try {
                                                            // Same rounding for the average tenure, which
                                                            // becomes the scale of the progress bar.
                                                            val b2 = String.format(Locale.ROOT, "%.1f", it.avgExperience)
                                                            endRange = b2.toDouble()
                                                            try {
                                                                binding.tvAveExperience.text = "Avg. tenure $endRange years"
                                                            } catch (e: Exception) {

                                                            }
                                                        } catch (e: Exception) {

                                                        }
                                                        try {
                                                            // Both values are scaled by ten so one decimal
                                                            // survives as an integer: experience 3.5 and average
                                                            // 5.0 give progress 35 of max 50. If both formats
                                                            // failed, max and progress are both 0.
                                                            binding.progressIndicator.max = (endRange * 10).toInt()
                                                            binding.progressIndicator.progress = (startRange * 10).toInt()
                                                            if (stops.isNotEmpty()) {
                                                                // The first gradient color also tints the
                                                                // designation and the indicator. It replaces any
                                                                // color set from the person card if this emission is
                                                                // handled later.
                                                                binding.tvDesignation.setTextColor(Color.parseColor(stops[0]))
                                                                binding.progressIndicator.setIndicatorColor(Color.parseColor(stops[0]))
                                                            }

                                                        } catch (e: Exception) {

                                                        }
                                                    } ?: run {
                                                        AppUtils.hide(binding.cvCurrentPosition)
                                                    }
                                                }
                                            }
                                            // The title is set whenever the data is a list, even
                                            // if the card ends up hidden.
                                            binding.txtCurrentPosition.text = personCareerData.title
                                        }
                                    }
                                }
                            }
                        }

                        is Resource.Failure -> {}

                        is Resource.Loading -> {
                            Log.e("getPersonCareer", "Loading")
                        }

                        is Resource.Error -> {
                            Log.e("getPersonCareer", "Error :" + it.message)
                        }
                    }
                }
            }

            // The skills adapter also receives the nav controller. The flexbox manager lays the
            // skills out in rows, left-aligned and centered vertically.
            skillsAdapter = SearchTagsAdapter(skills, findNavController())
            binding.rvSkills.layoutManager = FlexboxLayoutManager(requireActivity()).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.CENTER
            }
            binding.rvSkills.adapter = skillsAdapter

            bigAchievementsAdapter = AchievementAdapter(bigAchievements)
            binding.rvBigAchieve.adapter = bigAchievementsAdapter
            // Nested scrolling is turned off for the achievement, work and education lists.
            binding.rvBigAchieve.isNestedScrollingEnabled = false

            workHistoryAdapter = WorkHistoryAdapter(requireActivity(), workHistory, false)
            binding.rvWork.adapter = workHistoryAdapter
            binding.rvWork.isNestedScrollingEnabled = false

            educationAdapter = WorkHistoryAdapter(requireActivity(), educationHistory, true)
            binding.rvEducation.adapter = educationAdapter
            binding.rvEducation.isNestedScrollingEnabled = false

            // Career sections are requested last, with the same parameters as the details request.
            // Results reach the personCareerFlow collector above.
            val params1 = HashMap<String, String>()
            params1["personId"] = PeopleDashboardFragment.PersonIdHolder.personId
            params1["type"] = personType
            params1["username"] = viewModel.preferences.getUsername()
            params1["appName"] = getString(R.string.one_signal_app_name)
            Log.wtf("getPersonCareer", "params: $params1")
            viewModel.loadPersonCareer(params1)
        }
        // The listeners are set on every onViewCreated, outside the first-run block. The skills
        // toggle goes by the current size: exactly 10 means collapsed, so it expands to all of
        // visibleSkills and shows "Show less", and any other size collapses back to the first 10.
        // The row is only visible with 11 or more skills, which keeps subList(0, 10) in range.
        binding.laySkillsSeeAll.setOnClickListener {
            val cnt = skills.size
            if (cnt == 10) {
                skills.clear()
                skills.addAll(visibleSkills)
                binding.tvSeeAll.text = "Show less"
                skillsAdapter.notifyDataSetChanged()
            } else {
                skills.clear()
                skills.addAll(visibleSkills.subList(0, 10))
                binding.tvSeeAll.text = "See all"
                skillsAdapter.notifyDataSetChanged()
            }

        }
        // Same toggle for work history, with 3 as the collapsed size. With 5 entries, one tap
        // shows all 5 and "Show less", and the next tap returns to 3 and "Show 2 more".
        binding.layWorkSeeAll.setOnClickListener {
            val cnt = workHistory.size
            if (cnt == 3) {
                workHistory.clear()
                workHistory.addAll(workHistoryAll)
                binding.tvWorkSeeAll.text = "Show less"
                workHistoryAdapter.notifyDataSetChanged()
            } else {
                workHistory.clear()
                workHistory.addAll(workHistoryAll.subList(0, 3))
                binding.tvWorkSeeAll.text = "Show ${workHistoryAll.size - 3} more"
                workHistoryAdapter.notifyDataSetChanged()
            }
        }
    }
}
