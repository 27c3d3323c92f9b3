package com.elverel.app.ui.dashboard.company.companyDetails.highlights

import android.view.LayoutInflater

import app.databinding.PersonalityResultBinding as FragmentCompanyHighlightsBinding

/**
 * Inflates `fragment_company_highlights.xml` into its view binding; a missing required view
 * ends in a [NullPointerException] naming its ID.
 */
internal val companyHighlightsInflater: (LayoutInflater) -> FragmentCompanyHighlightsBinding =
    FragmentCompanyHighlightsBinding::inflate
