/*
 * Shows a company's S.W.O.T analysis and pain points, read from a parcelable passed in the
 * fragment arguments. onViewCreated reads that object once and fills the four quadrant headers.
 * Each quadrant takes its colours from the matching section. addSwotItems then inflates one row
 * per entry into the quadrant's LinearLayout, tinting each bullet with that section's colour. Pain
 * points are added the same way, and their card is hidden when there are none. The options menu is
 * replaced with a search menu, whose action opens the global search sheet.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.swot

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import com.elverel.app.data.model.SWOTAnalysisApi
import com.elverel.app.data.model.SwotAnalysis
import app.databinding.FragmentSWOTAnalysisBinding
import com.elverel.app.ui.base.BaseFragment
import app.db.migration.hide
import app.db.migration.show

/**
 * Every view is filled in code at creation time. Nothing is bound later or refreshed.
 */
class SWOTAnalysisFragment : BaseFragment<FragmentSWOTAnalysisBinding>(FragmentSWOTAnalysisBinding::inflate) {

    /**
     * Stays uninitialized when the fragment has no arguments. The isInitialized check in
     * onViewCreated relies on this to skip all view setup.
     */
    lateinit var swotAnalysisApi: SWOTAnalysisApi
    /**
     * Only the search action is handled here. Every item, handled or not, still falls through to
     * the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.action_search -> {
                // Opens the search sheet only if it is not already the current destination, so
                // repeated taps do not stack extra copies.
                if (findNavController().currentDestination?.id != R.id.searchBottomSheet) {
                    findNavController().navigate(
                        R.id.action_global_searchBottomSheet,
                        null,
                        null,
                        null
                    )
                }


            }
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed for onCreateOptionsMenu to be called, so the search menu appears.
        setHasOptionsMenu(true)

        arguments?.let {
            // If arguments exist but hold no "swotAnalysis" entry, the non-null assertion throws.
            swotAnalysisApi = it.getParcelable<SWOTAnalysisApi>("swotAnalysis")!!
        }
        if (this::swotAnalysisApi.isInitialized) {
            binding.toolTip.setOnClickListener() {
                findNavController().popBackStack()
            }
            binding.title.text = "S.W.O.T Analysis"
            binding.updatedAt.text = "Updated: ${swotAnalysisApi.response?.createdAt}"

            binding.painPointsBtn.setOnClickListener() {
                findNavController().navigate(R.id.companyDetailsFragment)
            }

            // When this list is null or empty, all four quadrants are left as laid out. Pain
            // points are still processed.
            val swotData = swotAnalysisApi.response?.swotAnalysis
            if (!swotData.isNullOrEmpty()) {

                // Strengths
                val strengths = swotData.find { it.heading == "Strengths" }
                // Both entries use an empty state set, which matches every state. The first entry
                // is therefore always picked, so the chip shows one colour in all states.
                binding.swotSTitle.chipBackgroundColor = ColorStateList(
                    arrayOf(intArrayOf(), intArrayOf()),
                    intArrayOf(
                        Color.parseColor(strengths?.color),
                        Color.parseColor(strengths?.color)
                    )
                )
                binding.swotSTitle.text = strengths?.heading
                binding.sDescription.strokeColor =
                    ColorStateList.valueOf(Color.parseColor(strengths?.color))
                binding.sView.setBackgroundColor(Color.parseColor(strengths?.color))
                // Each of the four headings must be present with a colour string Color.parseColor
                // accepts, or this block throws before the quadrant is finished.
                addSwotItems(strengths!!, strengths.color.toString(), binding.sRecyclerView)

                // Weaknesses
                val weaknesses = swotData.find { it.heading == "Weaknesses" }
                binding.swotWTitle.chipBackgroundColor = ColorStateList(
                    arrayOf(intArrayOf(), intArrayOf()),
                    intArrayOf(
                        Color.parseColor(weaknesses?.color),
                        Color.parseColor(weaknesses?.color)
                    )
                )
                binding.swotWTitle.text = weaknesses?.heading
                binding.wDescription.strokeColor =
                    ColorStateList.valueOf(Color.parseColor(weaknesses?.color))
                binding.wView.setBackgroundColor(Color.parseColor(weaknesses?.color))
                addSwotItems(
                    weaknesses!!,
                    weaknesses.color.toString(),
                    binding.wRecyclerView
                )

                // Opportunities
                val opportunities = swotData.find { it.heading == "Opportunities" }
                binding.swotOTitle.chipBackgroundColor = ColorStateList(
                    arrayOf(intArrayOf(), intArrayOf()),
                    intArrayOf(
                        Color.parseColor(opportunities?.color),
                        Color.parseColor(opportunities?.color)
                    )
                )
                binding.swotOTitle.text = opportunities?.heading
                binding.oDescription.strokeColor =
                    ColorStateList.valueOf(Color.parseColor(opportunities?.color))
                binding.oView.setBackgroundColor(Color.parseColor(opportunities?.color))
                addSwotItems(
                    opportunities!!,
                    opportunities.color.toString(),
                    binding.oRecyclerView
                )

                // Threats
                val threats = swotData.find { it.heading == "Threats" }
                binding.swotTTitle.chipBackgroundColor = ColorStateList(
                    arrayOf(intArrayOf(), intArrayOf()),
                    intArrayOf(
                        Color.parseColor(threats?.color),
                        Color.parseColor(threats?.color)
                    )
                )
                binding.swotTTitle.text = threats?.heading
                binding.tDescription.strokeColor =
                    ColorStateList.valueOf(Color.parseColor(threats?.color))
                binding.tView.setBackgroundColor(Color.parseColor(threats?.color))
                addSwotItems(threats!!, threats.color.toString(), binding.tRecyclerView)

            }


            // True only when the list is non-null and has at least one entry. For example, an
            // empty list hides the card.
            val containerForPainPoints = swotAnalysisApi.response?.painPoints.isNullOrEmpty().not()
            if (containerForPainPoints) {
                binding.painPointsTitle.text = "Pain Points"
                // The assertion holds because containerForPainPoints already ruled out null.
                swotAnalysisApi.response?.painPoints!!.forEach {
                    val itemView =
                        LayoutInflater.from(requireContext())
                            .inflate(R.layout.layout_pain_points_item, null)
                    val heading = itemView.findViewById<TextView>(R.id.heading)
                    val description = itemView.findViewById<TextView>(R.id.description)
                    // For example, heading "Cost" becomes "Cost: ", so the description reads as
                    // its continuation.
                    heading.text = it.heading + ":" + " "
                    description.text = it.description
                    binding.painPointsRecyclerView.addView(itemView)
                }
                binding.painCard.show()
            } else {
                binding.painCard.hide()
            }
        }


    }


    /**
     * Appends one row per entry in swotData.data to container, without clearing it first. The
     * colour must be a string Color.parseColor accepts.
     */
    fun addSwotItems(swotData: SwotAnalysis, color: String, container: LinearLayout) {

        // A null data list throws here. An empty list adds nothing.
        swotData.data!!.forEach {
            val itemView =
                LayoutInflater.from(requireContext()).inflate(R.layout.layout_swot_item, null)
            val text = itemView.findViewById<TextView>(R.id.text)
            val bullet = itemView.findViewById<ImageView>(R.id.bullet)
            // API 24 and above need an explicit mode. FROM_HTML_MODE_LEGACY keeps the older
            // parsing behaviour of the one-argument call used below that level.
            text.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The heading is wrapped in bold tags with a colon after it. The description is
                // inserted as is, so any markup it contains is rendered.
                Html.fromHtml("<b>${it.heading}:</b> ${it.description}", Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml( "<b>${it.heading}:</b> ${it.description}")
            }
            bullet.imageTintList = ColorStateList.valueOf(Color.parseColor(color))
            container.addView(itemView)
        }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items other menus may have added, so only the search menu is shown.
        menu.clear()
        inflater.inflate(R.menu.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
