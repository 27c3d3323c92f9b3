/*
 * Sets up the onboarding screen's text and its start button once the view exists. In
 * onViewCreated, the title and description are rebuilt as spannable text in which the "TM" mark is
 * raised and shrunk to half size. The description's profile phrase becomes a clickable
 * ProfileLinkSpan, and LinkMovementMethod routes taps to it. The start button navigates to the
 * mainActivity destination, and the view binding comes from a base class given
 * FragmentOnboardingBinding::inflate.
 */
package com.elverel.app.ui.onboarding

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import com.elverel.app.databinding.FragmentOnboardingBinding
import com.elverel.app.ui.auth.login.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import spans.ProfileLinkSpan
import app.db.migration.AppUtils

@AndroidEntryPoint
class OnboardingFragment :
    Hilt_OnboardingFragment<FragmentOnboardingBinding>(FragmentOnboardingBinding::inflate) {

    companion object {
        const val initialIndex: Int = 0
    }

    /**
     * Login view model, scoped to this fragment.
     */
    private val viewModel by viewModels<LoginViewModel>()

    /**
     * Runs after the layout is inflated, so binding is usable here, and all text styling is redone
     * each time the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Render the "TM" mark as a smaller superscript
        val superscriptSpan = SuperscriptSpan()
        // Built from the plain string, so any spans already on the title are dropped; only the
        // first "TM" is styled, e.g. in "Brand TM" it starts at 6 and the span covers 6 to 8, both
        // letters.
        val superscriptSpanBuilder = SpannableStringBuilder(binding.title.text.toString())
        val relativeSizeSpan = RelativeSizeSpan(0.5f)

        superscriptSpanBuilder.setSpan(
            superscriptSpan,
            binding.title.text.indexOf("TM"),
            binding.title.text.toString().indexOf("TM") + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        superscriptSpanBuilder.setSpan(
            relativeSizeSpan,
            binding.title.text.indexOf("TM"),
            binding.title.text.toString().indexOf("TM") + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.title.text = superscriptSpanBuilder


        // The description gets the same two span objects and, as with the title, only its first
        // "TM" is styled.
        val subtitleTMSpanBuilder = SpannableStringBuilder(binding.tutsDesc.text.toString())
        subtitleTMSpanBuilder.setSpan(
            superscriptSpan,
            binding.tutsDesc.text.indexOf("TM"),
            binding.tutsDesc.text.toString().indexOf("TM") + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        subtitleTMSpanBuilder.setSpan(
            relativeSizeSpan,
            binding.tutsDesc.text.indexOf("TM"),
            binding.tutsDesc.text.toString().indexOf("TM") + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tutsDesc.text = subtitleTMSpanBuilder


        // Make the profile phrase clickable, keeping the "TM" styling
        val spanText = binding.tutsDesc.text.toString()
        // Converting to a String discards the spans set above, which is why the superscript and
        // size spans are added again inside the if block.
        val spannableString = SpannableString(spanText)

        // The phrase counts as present only when neither element of the returned pair is -1;
        // otherwise no link is added.
        if (AppUtils.findSubstringRange(spanText, "Go beyond the profile").first != -1
            && AppUtils.findSubstringRange(
                spanText,
                "Go beyond the profile"
            ).second != -1) {
            // first is used as the start offset and second as the end offset; ProfileLinkSpan
            // receives this fragment.
            spannableString.setSpan(
                ProfileLinkSpan(this),
                AppUtils.findSubstringRange(spanText, "Go beyond the profile").first,
                AppUtils.findSubstringRange(spanText, "Go beyond the profile").second,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                superscriptSpan,
                binding.tutsDesc.text.indexOf("TM"),
                binding.tutsDesc.text.toString().indexOf("TM") + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                relativeSizeSpan,
                binding.tutsDesc.text.indexOf("TM"),
                binding.tutsDesc.text.toString().indexOf("TM") + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Replaces the text set above with spannableString, which carries the link and "TM" spans
        // only when the phrase was found.
        binding.tutsDesc.setText(spannableString)
        // LinkMovementMethod is what delivers taps on the description to the clickable span.
        binding.tutsDesc.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight keeps a tapped link from showing a coloured background.
        binding.tutsDesc.highlightColor = ContextCompat.getColor(requireContext(), android.R.color.transparent)

        binding.getStarted.setOnClickListener {
            /*
                Navigate to the main screen
            */

            findNavController().navigate(
                R.id.mainActivity,
            )
        }
    }
}
