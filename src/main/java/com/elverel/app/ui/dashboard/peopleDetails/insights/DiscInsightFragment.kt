/*
 * Fills a person's insight screen from its navigation arguments: a header, an image, a chip list
 * of qualities, a tips list, and up to seven titled cards, each with its own tips list.
 * onViewCreated first copies the Bundle values into fields and then binds them to views in a fixed
 * order. onCreate and onPrepareOptionsMenu turn on and show the search action, and
 * onOptionsItemSelected opens the search bottom sheet from it. The color string goes to every
 * adapter whenever it is non-empty.
 */
package com.elverel.app.ui.dashboard.peopleDetails.insights

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.elverel.app.R
import com.elverel.app.data.model.PersonDetailsData
import com.elverel.app.databinding.FragmentDiscInsightBinding
import com.elverel.app.ui.dashboard.people.PeopleViewModel
import app.company.highlights.ApproachAdapter
import app.insight.ChipAdapter
import app.db.migration.AppUtils

/**
 * Built on the generated Hilt base class, which receives the binding's inflate function and
 * exposes the result as binding.
 */
class DiscInsightFragment :
    Hilt_DiscInsightFragment<FragmentDiscInsightBinding>(FragmentDiscInsightBinding::inflate) {

  private val viewModel: PeopleViewModel by viewModels()

  /**
   * Must be supplied as "insightData": the !! at the start of the view setup throws if it is still
   * null.
   */
  var insightList: ArrayList<PersonDetailsData>? = null
  /**
   * These lateinit fields are set only when their Bundle key is present. A missing key leaves the
   * field uninitialized, and its first read in onViewCreated throws.
   */
  lateinit var behavior: PersonDetailsData
  lateinit var qualities: PersonDetailsData
  lateinit var tips: PersonDetailsData
  lateinit var discImage: PersonDetailsData
  lateinit var name: String
  /**
   * The "color" argument replaces this default. An empty string skips every tagColor and setColor
   * call, so the adapters keep their own styling.
   */
  var color: String = "#FFA112"

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val id = item.itemId

    if (id == R.id.action_search) {
      val currentDest = findNavController().currentDestination
      // Skips navigation when the sheet is already the current destination, so repeated taps do
      // not stack a second sheet.
      if (currentDest?.id != R.id.searchBottomSheet) {
        findNavController().navigate(R.id.action_global_searchBottomSheet)
      }
    }
    // Returns the superclass result even after handling search, so other handlers still see the
    // item.
    return super.onOptionsItemSelected(item)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setHasOptionsMenu(true)

    // With no arguments the whole view setup is skipped and every view keeps its layout defaults.
    arguments?.let {
      it.getParcelableArrayList<PersonDetailsData>("insightData")?.let { list -> insightList = list }
      it.getParcelable<PersonDetailsData>("behaviour")?.let { data -> behavior = data }
      it.getParcelable<PersonDetailsData>("tips")?.let { data -> tips = data }
      it.getParcelable<PersonDetailsData>("qualities")?.let { data -> qualities = data }
      it.getParcelable<PersonDetailsData>("discImage")?.let { data -> discImage = data }
      it.getString("name")?.let { value -> name = value }
      it.getString("color")?.let { value -> color = value }
      val insights = insightList!!

      // Reading name here throws if the "name" argument was missing, because the field is
      // lateinit.
      binding.discTitle.text = "$name xiQ insights"
      binding.desc.text = behavior.description

      // Setup Disc Image
      val discImageURL = discImage.data
      // With no URL, the image view is left as the layout sets it.
      if (discImageURL != null) {
        AppUtils.loadImage(binding.discImage, discImageURL)
      }

      // Setup qualities
      binding.qualities.text = qualities.title
      val linearLayoutManagerHorizontal = FlexboxLayoutManager(context)
      // Per the Flexbox library constants, 0 is a row direction, 0 for justifyContent packs chips
      // at the start, and 2 for alignItems centers them on each line, so chips wrap like tags.
      linearLayoutManagerHorizontal.flexDirection = 0
      linearLayoutManagerHorizontal.justifyContent = 0
      linearLayoutManagerHorizontal.alignItems = 2
      binding.qualitiesRecyclerView.layoutManager = linearLayoutManagerHorizontal
      // A null dataList yields a null adapter, and the list then renders empty.
      val adapter = qualities.dataList?.let { ChipAdapter(requireContext()!!, it) }
      if (color.isNotEmpty()) {
        adapter?.tagColor = color
      }
      binding.qualitiesRecyclerView.adapter = adapter
      // Turned off so the chip list scrolls with its parent instead of on its own.
      binding.qualitiesRecyclerView.isNestedScrollingEnabled = false

      // Setup tips
      binding.tips.text = tips.title
      // The tips list keeps whatever layout manager the layout gives it; only its adapter is set
      // here.
      val tipsAdapter = tips.dataList?.let { ApproachAdapter(requireContext()!!, it) }
      if (color.isNotEmpty()) {
        tipsAdapter?.setColor(color)
      }
      binding.tipsRecyclerView.adapter = tipsAdapter

      // Setup insight cards
      for (data in insights as List<*>) {
        // The cards come as Gson maps (the pager's dealingInfo is untyped JSON); the JSON round
        // trip through Gson builds a PersonDetailsData for each card.
        val json = Gson().toJson(data)
        val card = Gson().fromJson(json, PersonDetailsData::class.java)
        // Each type string fills one fixed card. A type not listed is ignored, and if a type
        // repeats, the later card overwrites the earlier one's views.
        when (card.type) {
          "workingTogether" -> {
            binding.workingTogether.text = card.title
            binding.workingTogetherCardDesc.text = card.description
            binding.workingTogetherCardTips.text = "Tips"
            // A card without tips gets a null adapter, so its list stays empty while its title and
            // text still show.
            val cardTipsAdapter = card.tips?.let { ApproachAdapter(requireContext()!!, it) }
            if (color.isNotEmpty()) {
              cardTipsAdapter?.setColor(color)
            }
            binding.workingTogetherCardRecyclerView.adapter = cardTipsAdapter
          }
          "communication" -> {
            binding.communication.text = card.title
            binding.communicationDesc.text = card.description
            binding.communicationTips.text = "Tips"
            val cardTipsAdapter = card.tips?.let { ApproachAdapter(requireContext()!!, it) }
            if (color.isNotEmpty()) {
              cardTipsAdapter?.setColor(color)
            }
            binding.communicationRecyclerView.adapter = cardTipsAdapter
          }
          "behaviour" -> {
            binding.behavior.text = card.title
            binding.behaviorDesc.text = card.description
            binding.behaviorTips.text = "Tips"
            val cardTipsAdapter = card.tips?.let { ApproachAdapter(requireContext()!!, it) }
            if (color.isNotEmpty()) {
              cardTipsAdapter?.setColor(color)
            }
            binding.recyclerView.adapter = cardTipsAdapter
          }
          "buildingTrust" -> {
            binding.buildTrust.text = card.title
            binding.buildTrustDesc.text = card.description
            binding.buildTrustTips.text = "Tips"
            val cardTipsAdapter = card.tips?.let { ApproachAdapter(requireContext()!!, it) }
            if (color.isNotEmpty()) {
              cardTipsAdapter?.setColor(color)
            }
            binding.buildTrustRecyclerView.adapter = cardTipsAdapter
          }
          "motivations" -> {
            binding.motivation.text = card.title
            binding.motivationDesc.text = card.description
            binding.motivationTips.text = "Tips"
            val cardTipsAdapter = card.tips?.let { ApproachAdapter(requireContext()!!, it) }
            if (color.isNotEmpty()) {
              cardTipsAdapter?.setColor(color)
            }
            binding.motivationRecyclerView.adapter = cardTipsAdapter
          }
          "emailing" -> {
            binding.emailing.text = card.title
            binding.emailingCardDesc.text = card.description
            binding.emailingCardTips.text = "Tips"
            val cardTipsAdapter = card.tips?.let { ApproachAdapter(requireContext()!!, it) }
            if (color.isNotEmpty()) {
              cardTipsAdapter?.setColor(color)
            }
            binding.emailingCardRecyclerView.adapter = cardTipsAdapter
          }
          "selling" -> {
            binding.selling.text = card.title
            binding.sellingCardDesc.text = card.description
            binding.sellingCardTips.text = "Tips"
            val cardTipsAdapter = card.tips?.let { ApproachAdapter(requireContext()!!, it) }
            if (color.isNotEmpty()) {
              cardTipsAdapter?.setColor(color)
            }
            binding.sellingCardRecyclerView.adapter = cardTipsAdapter
          }
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Also called in onViewCreated. Setting it here, before the menu is built, lets the fragment
    // take part in the options menu.
    setHasOptionsMenu(true)
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    // The menu is expected to contain action_search. If findItem returned null, setting visibility
    // would throw.
    val menuItem = menu.findItem(R.id.action_search)
    menuItem.isVisible = true
  }

}
