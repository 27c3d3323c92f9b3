/*
 * Handles clicks on the company highlights screen in one of two modes, fixed by which constructor
 * built the listener: opening the company website through the host MainActivity, or requesting the
 * company profile PDF. The download path stamps the fragment's lastUpdateTime, sends a parameter
 * map to the fragment's view model and swaps the footer for a progress view. It then starts
 * observing the download result once the fragment's lifecycle reaches STARTED.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.highlights

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.elverel.app.data.model.CompanyProfileResponse
import app.databinding.PersonalityResultBinding
import com.elverel.app.ui.MainActivity

class CompanyHighlightsClickListener2 : View.OnClickListener {
    // 0 opens the company website, 1 downloads the company profile PDF
    private val action: Int
    private val model: CompanyProfileResponse
    private val fragment: CompanyHighlightsFragment


    /**
     * Model-first argument order selects the website action; both constructors take the same
     * types, so argument order is the only thing that picks the mode.
     */
    constructor(model: CompanyProfileResponse, fragment: CompanyHighlightsFragment) {
        this.action = 0
        this.model = model
        this.fragment = fragment
    }

    /**
     * Fragment-first argument order selects the PDF download action.
     */
    constructor(fragment: CompanyHighlightsFragment, model: CompanyProfileResponse) {
        this.action = 1
        this.fragment = fragment
        this.model = model
    }

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                if (model.companyWebsite == null) return
                if (model.companyWebsite?.startsWith("http://") != true) {
                    if (model.companyWebsite?.startsWith("https://") != true) {
                        (fragment.activity as MainActivity).openUrl("https://" + model.companyWebsite)
                    } else {
                        (fragment.activity as MainActivity).openUrl(model.companyWebsite.toString())
                    }
                } else {
                    (fragment.activity as MainActivity).openUrl(model.companyWebsite.toString())
                }
            }

            else -> {
                // Kotlin's toString on a null value yields the text "null", so a missing id or
                // name is sent as that string rather than failing.
                val companyId = model.companyId.toString()
                val companyName = model.companyName.toString()
                fragment.lastUpdateTime = System.currentTimeMillis()
                val hashMap = HashMap<String, String>()
                hashMap.put("companyId", companyId)
                hashMap.put("company_name", companyName)
                hashMap.put("companyPdfFlag", "1")
                hashMap.put("ispdf", "1")
                fragment.logMessage("downloadAPi api :$hashMap")
                fragment.viewModel.downloadPerson(hashMap)
                (fragment.binding as PersonalityResultBinding).footerLayout.visibility = View.GONE
                (fragment.binding as PersonalityResultBinding).scoreProgress.visibility = View.VISIBLE
                // The observer is launched after the request is sent and stays suspended until the
                // fragment is at least STARTED.
                fragment.lifecycleScope.launchWhenStarted {
                    fragment.observeDownloadProfile(companyName)
                }
            }
        }
    }
}
