/*
 * Shows the DISC personality details for one trait. It asks PeopleViewModel to load details for
 * the trait passed in the fragment arguments, then collects the view model's archyTypesFlow and
 * fills the layout section by section. Each Success payload is a list of items, and each item's
 * type string picks which card section it fills: a bulleted list, a title and description, a tag
 * list, or a clickable header row. Tapping a header asks the view model for another trait's
 * details. Those details arrive through the same flow and repaint the whole screen, while
 * selectedHeaderIndex carries the tapped position across that repaint. The fragment also supplies
 * a search menu that opens a global search bottom sheet.
 */
package com.elverel.app.ui.dashboard.peopleDetails.insights

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.elverel.app.R
import com.elverel.app.data.model.HeaderData
import app.databinding.FragmentDiscInsightTraitBinding
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.people.PeopleViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.insight.TraitAdapter
import androidx.navigation.fragment.NavHostFragment
import app.ui.tags.ClickableTagAdapter
import app.ui.tags.TagTextAdapter
import app.db.migration.Resource
import app.db.migration.AppUtils.hide
import app.db.migration.AppUtils.loadImage
import app.db.migration.AppUtils.show

/**
 * Annotated for Hilt so the view model below can be provided with its dependencies. The base class
 * is given the binding's inflate function, and the code below reads every view through binding.
 */
@AndroidEntryPoint
class DiscInsightTraitFragment :
    Hilt_DiscInsightTraitFragment<FragmentDiscInsightTraitBinding>(FragmentDiscInsightTraitBinding::inflate) {
    /**
     * Holds the trait name read from the arguments. It is assigned only in onViewCreated and read
     * again there to choose the toolbar title, so reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var trait: String

    /**
     * Scoped to this fragment, so the loads started here and the flow collected here use this
     * fragment's own view model instance.
     */
    val viewModel by viewModels<PeopleViewModel>()
    /**
     * Position of the last tapped header, or -1 when none has been tapped. It lives on the
     * fragment rather than in the collector, so it survives each emission and lets the rebuilt
     * header row scroll back to the tapped entry.
     */
    private var selectedHeaderIndex = -1

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.action_search) {
            // Skips navigation when the search sheet is already the current destination, so a
            // repeated tap does not stack a second sheet on the back stack.
            if (NavHostFragment.findNavController(this@DiscInsightTraitFragment).currentDestination?.id != R.id.searchBottomSheet) {
                NavHostFragment.findNavController((this@DiscInsightTraitFragment)).navigate(
                    R.id.action_global_searchBottomSheet, null, null, null
                )
            }
        }
        // Always delegates to super, even after handling search, so the returned value is whatever
        // the base implementation decides.
        return super.onOptionsItemSelected(item)
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items already placed by the hosting activity or earlier menus,
        // leaving only the search menu inflated below.
        menu.clear()
        inflater.inflate(R.menu.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment relies on its arguments carrying a non-null "trait" string; the !! throws
        // NullPointerException when that key is absent.
        arguments?.let { arg ->
            this.trait = arg.getString("trait")!!
            // The load is requested before collection starts, and its results are read from
            // archyTypesFlow below rather than returned here.
            viewModel.loadArchyTypeDetails(this.trait)
            // Bound to the view lifecycle, so collection pauses while the view is below STARTED
            // and ends when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.archyTypesFlow.collect { response ->
                    when (response) {
                        is Resource.Success -> {
                            // Success reveals the scroll view again, which a Loading state hides,
                            // and removes the spinner.
                            show(binding.scrollView)
                            show(binding.mainCard)
                            hide(binding.progressBar.imageView1)
                            // Items are handled in list order, and a later item with the same type
                            // overwrites the section. discColor starts empty and is set only by a
                            // personalityData item, so the Qualities and Job Roles tag lists get
                            // that colour only when personalityData comes earlier in the list.
                            response.data?.response?.let { response ->
                                var discColor = ""
                                response.forEach {
                                    // Types are matched after trimming but case-sensitively: "
                                    // Meeting " fills the meeting section, while "meeting" matches
                                    // no branch and is ignored.
                                    when (it.type.trim()) {
                                        "Meeting" -> {
                                            // An empty bullet list hides both the heading and its
                                            // list, so no empty card section is shown. The other
                                            // bulleted types below follow the same pattern.
                                            if (it.bullets.isNotEmpty()) {
                                                binding.meeting.text = it.title
                                                // The cast requires the bullets list to be an
                                                // ArrayList at runtime; any other List
                                                // implementation throws ClassCastException here.
                                                binding.meetingPoints.adapter = TraitAdapter(
                                                    it.bullets as ArrayList<String>
                                                )
                                                show(binding.meeting)
                                                show(binding.meetingPoints)
                                            } else {
                                                hide(binding.meeting)
                                                hide(binding.meetingPoints)
                                            }
                                        }

                                        "Weaknesses" -> {
                                            if (it.bullets.isNotEmpty()) {
                                                binding.weakness.text = it.title
                                                binding.weaknessPoints.adapter = TraitAdapter(
                                                    it.bullets as ArrayList<String>
                                                )
                                                show(binding.weakness)
                                                show(binding.weaknessPoints)
                                            } else {
                                                hide(binding.weakness)
                                                hide(binding.weaknessPoints)
                                            }
                                        }

                                        "On The Phone" -> {
                                            if (it.bullets.isNotEmpty()) {
                                                binding.onThePhone.text = it.title
                                                binding.onThePhonePoints.adapter = TraitAdapter(
                                                    it.bullets as ArrayList<String>
                                                )
                                                show(binding.onThePhone)
                                                show(binding.onThePhonePoints)
                                            } else {
                                                hide(binding.onThePhone)
                                                hide(binding.onThePhonePoints)
                                            }
                                        }

                                        "Feedback" -> {
                                            if (it.bullets.isNotEmpty()) {
                                                binding.feedback.text = it.title
                                                binding.feedbackPoints.adapter = TraitAdapter(
                                                    it.bullets as ArrayList<String>
                                                )
                                                show(binding.feedback)
                                                show(binding.feedbackPoints)
                                            } else {
                                                hide(binding.feedback)
                                                hide(binding.feedbackPoints)
                                            }
                                        }

                                        "Email" -> {
                                            if (it.bullets.isNotEmpty()) {
                                                binding.email.text = it.title
                                                binding.emailPoints.adapter = TraitAdapter(
                                                    it.bullets as ArrayList<String>
                                                )
                                                show(binding.email)
                                                show(binding.emailPoints)
                                            } else {
                                                hide(binding.email)
                                                hide(binding.emailPoints)
                                            }
                                        }

                                        "Strengths" -> {
                                            if (it.bullets.isNotEmpty()) {
                                                // Strengths items fill the views named behavior.
                                                binding.behavior.text = it.title
                                                binding.behaviorPoints.adapter = TraitAdapter(
                                                    it.bullets as ArrayList<String>
                                                )
                                                show(binding.behavior)
                                                show(binding.behaviorPoints)
                                            } else {
                                                hide(binding.behavior)
                                                hide(binding.behaviorPoints)
                                            }
                                        }

                                        "Stressors" -> {
                                            // Stressors and Motivators check the title and the
                                            // description separately, so either one can be shown
                                            // without the other.
                                            if (it.title.isNotEmpty()) {
                                                binding.stresser.text = it.title
                                                show(binding.stresser)
                                            } else {
                                                hide(binding.stresser)
                                            }
                                            if (it.Description.isNotEmpty()) {
                                                binding.stresserDesc.text = it.Description
                                                show(binding.stresserDesc)
                                            } else {
                                                hide(binding.stresserDesc)
                                            }

                                        }

                                        "Motivators" -> {
                                            if (it.title.isNotEmpty()) {
                                                binding.motivator.text = it.title
                                                show(binding.motivator)
                                            } else {
                                                hide(binding.motivator)
                                            }
                                            if (it.Description.isNotEmpty()) {
                                                binding.motivatorDesc.text = it.Description
                                                show(binding.motivatorDesc)
                                            } else {
                                                hide(binding.motivatorDesc)
                                            }
                                        }

                                        "Conflict Resolution" -> {
                                            // These four title-and-description sections are filled
                                            // without any show or hide call, so they keep the
                                            // visibility set in the layout even when the text is
                                            // empty.
                                            binding.conflictResolution.text = it.title
                                            binding.conflictResolutionDesc.text = it.Description
                                        }

                                        "Temperament" -> {
                                            binding.temperament.text = it.title
                                            binding.temperamentDesc.text = it.Description
                                        }

                                        "Communication Style" -> {
                                            binding.communicationStyle.text = it.title
                                            binding.communicationStyleDesc.text = it.Description
                                        }

                                        "Personality Overview" -> {
                                            // Personality Overview items fill the views named
                                            // understanding.
                                            binding.understanding.text = it.title
                                            binding.understandingDesc.text = it.Description
                                        }

                                        "Qualities" -> {
                                            if (it.dataList.isNotEmpty()) {
                                                // NOWRAP keeps every tag on one centred row. The row
                                                // gets a fresh layout manager and adapter on each
                                                // Success emission.
                                                val layoutManager = FlexboxLayoutManager(context)
                                                layoutManager.flexDirection = FlexDirection.ROW
                                                layoutManager.flexWrap = FlexWrap.NOWRAP
                                                layoutManager.justifyContent = JustifyContent.CENTER
                                                binding.recyclerView1.layoutManager = layoutManager
                                                // Unlike the Job Roles branch, this branch shows
                                                // only the tag list and never sets a heading text.
                                                binding.recyclerView1.adapter =
                                                    TagTextAdapter(
                                                        it.dataList as ArrayList<String>,
                                                        discColor
                                                    )
                                                // With nested scrolling disabled, the outer scroll
                                                // view handles the scroll gestures over this list.
                                                binding.recyclerView1.isNestedScrollingEnabled =
                                                    false
                                                show(binding.recyclerView1)
                                            } else {
                                                hide(binding.recyclerView1)
                                            }
                                        }

                                        "Job Roles" -> {
                                            if (it.dataList.isNotEmpty()) {
                                                // Job Roles also sets and shows its title, and hides
                                                // that title together with the list when there are
                                                // no roles.
                                                binding.jobRoles.text = it.title
                                                val layoutManager = FlexboxLayoutManager(context)
                                                layoutManager.flexDirection = FlexDirection.ROW
                                                layoutManager.flexWrap = FlexWrap.NOWRAP
                                                layoutManager.justifyContent = JustifyContent.CENTER
                                                binding.recyclerView2.layoutManager = layoutManager
                                                binding.recyclerView2.adapter =
                                                    TagTextAdapter(
                                                        it.dataList as ArrayList<String>,
                                                        discColor
                                                    )
                                                binding.recyclerView2.isNestedScrollingEnabled =
                                                    false
                                                show(binding.recyclerView2)
                                                show(binding.jobRoles)
                                            } else {
                                                hide(binding.recyclerView2)
                                                hide(binding.jobRoles)
                                            }
                                        }

                                        "personalityData" -> {
                                            // Besides setting the title and image, this item sets
                                            // discColor, which colours the tag lists handled after
                                            // it in the same emission.
                                            binding.title.text = it.title
                                            loadImage(binding.discImage, it.data.image)
                                            discColor = it.data.color
                                        }

                                        "archetypeHeader" -> {
                                            if (it.headerData.isNotEmpty()) {
                                                // The click callback captures the current list item
                                                // as it, so a tap indexes into the headerData of the
                                                // emission that built this adapter. The action and
                                                // from arguments are not used.
                                                val archyTypesHeaderAdapter =
                                                    ClickableTagAdapter(
                                                        requireContext(),
                                                        it.headerData as ArrayList<HeaderData>
                                                    ) { position, action, from ->
                                                        if (it.headerData.isNotEmpty()) {
                                                            // Example: tapping a header titled Alpha shows
                                                            // "General Alpha's Insights" and sets the toolbar
                                                            // title to Alpha.
                                                            binding.generalInsightTitle.text =
                                                                "General " + it.headerData[position].title + "'s Insights"
                                                            (activity as MainActivity).setToolbarTitle(
                                                                it.headerData[position].title
                                                            )

                                                            // The lowercased title, "alpha" in the example, is
                                                            // loaded, and the result comes back through
                                                            // archyTypesFlow. This collector then repaints every
                                                            // section and builds a new header adapter.
                                                            viewModel.loadArchyTypeDetails(it.headerData[position].title.toString().lowercase())
                                                            // Read when the next Success rebuilds the header
                                                            // row, so the list scrolls back to the header that
                                                            // was tapped.
                                                            selectedHeaderIndex = position
                                                        }
                                                    }

                                                binding.archyTypesRecyclerView.adapter = archyTypesHeaderAdapter

                                                // Until a header is tapped the index stays -1, and
                                                // the row is left at its starting position.
                                                if (selectedHeaderIndex != -1) {
                                                    binding.archyTypesRecyclerView.smoothScrollToPosition(
                                                        selectedHeaderIndex
                                                    )
                                                }
                                                show(binding.archyTypesRecyclerView)
                                            } else {
                                                hide(binding.archyTypesRecyclerView)
                                            }
                                        }
                                    }

                                }
                            }
                        }

                        is Resource.Failure -> {
                            // Failure and Error only remove the spinner, so the scroll view stays
                            // hidden if a Loading state came before them.
                            hide(binding.progressBar.imageView1)
                        }

                        is Resource.Loading -> {
                            // Loading hides the content until the next Success shows it again.
                            hide(binding.scrollView)
                            show(binding.progressBar.imageView1)
                        }

                        is Resource.Error -> {
                            hide(binding.progressBar.imageView1)
                        }
                    }
                }
            }
        }
        // Needed for onCreateOptionsMenu and onOptionsItemSelected above to be called for this
        // fragment.
        setHasOptionsMenu(true)
        // An empty trait gets a generic title; otherwise the trait name is shown. A later header
        // tap replaces it with that header's title.
        if (this.trait.isEmpty()) {
            (activity as MainActivity).setToolbarTitle("DISC Personality Explorer")
        }else
        {
            (activity as MainActivity).setToolbarTitle(this.trait)
        }

        (activity as MainActivity).setLogoVisible(false)

    }
}
