/*
 * Sets up the forgot-username screen. It animates shared elements with the platform move
 * transition and turns the word "here" in forgotText into a ContactSupportSpan. Clicking the back
 * button pops the navigation stack. The span is built from the text already in the view, so it
 * depends on that text containing "here".
 */
package com.elverel.app.ui.auth.forgot

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.transition.TransitionInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.db.migration.AppUtils
import app.ui.listeners3.ContactSupportSpan
import app.databinding.FragmentForgotUsernameBinding
import com.elverel.app.ui.base.BaseFragment

class ForgotUsernameFragment : BaseFragment<FragmentForgotUsernameBinding>(
    FragmentForgotUsernameBinding::inflate
) {

    companion object {
        const val NO_FLAGS = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //SharedElement animation

        val transition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)

        // Using the same move transition for enter and return animates the shared element in both
        // directions.
        sharedElementEnterTransition = transition
        sharedElementReturnTransition = transition


        // The span is built on a copy of the view's current text, which is then written back
        // below.
        val textView = binding.forgotText.text.toString()
        val spannableString = SpannableString(textView)
        // A -1 in either part of the returned range means "here" was not located, and the text is
        // then set back without a span.
        if (AppUtils.findSubstringRange(textView, "here").first != -1 && AppUtils.findSubstringRange(
                textView,
                "here"
            ).second != -1
        )
            textView.let {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of "here" out of the
                // span.
                spannableString.setSpan(
                    ContactSupportSpan(this),
                    AppUtils.findSubstringRange(
                        it,
                        "here"
                    ).first, // Start index of "here"
                    AppUtils.findSubstringRange(
                        it,
                        "here"
                    ).second, // End index of "here"
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        binding.forgotText.text = spannableString
        // Without LinkMovementMethod, taps on spans inside a TextView are not routed to them.
        binding.forgotText.movementMethod = LinkMovementMethod.getInstance()
        // The transparent highlight stops a colored selection from flashing when the span is
        // tapped.
        binding.forgotText.highlightColor =
            ContextCompat.getColor(requireContext(), android.R.color.transparent)
        binding.back.setOnClickListener {
            // Returns to the previous destination on the navigation back stack.
            findNavController().popBackStack()
        }

    }
}
