/*
 * Drives the screen where a user enters an email address to request a password reset. As the user
 * types, a text watcher enables the reset button only for a well-formed address and shows an
 * inline error otherwise. A click sends the address to the view model and then collects its
 * request state. Loading turns the button into a disabled progress indicator, an error restores it
 * and shows a toast, and success navigates to the verification screen with shared-element
 * transitions. The privacy and terms links open their addresses in an external viewer.
 */
package com.elverel.app.ui.auth.forgot

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionInflater
import android.util.Patterns
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import app.databinding.FragmentForgotPasswordBinding
import com.elverel.app.ui.base.BaseFragment
import com.elverel.app.util.AppConstants
import app.db.migration.Resource
import app.db.migration.AppUtils.hide
import app.db.migration.AppUtils.show
import app.db.migration.AppUtils.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest

/**
 * The fragment registers itself as the email field's TextWatcher, so every edit reaches
 * afterTextChanged.
 */
@AndroidEntryPoint
class ForgotPasswordFragment :
    Hilt_ForgotPasswordFragment<FragmentForgotPasswordBinding>(FragmentForgotPasswordBinding::inflate),
    TextWatcher {

    private val viewModel: ForgotPasswordViewModel by viewModels()
    lateinit var navController: NavController
    /**
     * Holds the current collector of the request state, so each click can cancel the earlier one
     * before starting another.
     */
    private var forgotPasswordJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /*shared element transitions*/
        val animation =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        // The same move transition serves for entering and returning, so the shared views animate
        // in both directions.
        sharedElementEnterTransition = animation
        sharedElementReturnTransition = animation
        // end of shared element transitions

        /*NavController assign*/
        navController = findNavController()
        // end of NavController assign
        binding.resetPassword.text = getString(R.string.reset_password_now)
        binding.resetPassword.setTextColor(resources.getColor(R.color.white))
        // The button stays disabled until afterTextChanged sees a valid address.
        binding.resetPassword.isEnabled = false
        binding.emailEditText.addTextChangedListener(this)
        /*click listeners*/
        binding.resetPassword.setOnClickListener {
            forgotPassword(it)
        }
        binding.textViewPrivacy.setOnClickListener {
            val url = AppConstants.PRIVACY_POLICY
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        binding.textViewTerms.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.TERMS_CONDITIONS)))
        }
        binding.back.setOnClickListener { findNavController().popBackStack() }
        // end of click listeners

    }

    /**
     * The request is sent before a fresh collector starts. Cancelling the old job first keeps
     * repeated clicks from leaving several collectors that would each react to the same state.
     */
    fun forgotPassword(view: View) {
        viewModel.getForgotPassword(
            binding.emailEditText.text.toString(),
            resources.getString(R.string.one_signal_app_name)
        )

        /*observers*/
        forgotPasswordJob?.cancel()
        // The collector is scoped to the view lifecycle, so it ends with the view and only runs
        // while the view is at least started.
        forgotPasswordJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.forgotPasswordState.collectLatest {
                if (it is Resource.Success) {
                    // Eight views are shared. Their transition-name strings must match the names
                    // on the destination's views for the animation to pair them.
                    navController.navigate(
                        R.id.action_forgotPasswordFragment_to_forgotPasswordVerificationFragment,
                        null, null, FragmentNavigatorExtras(
                            Pair(binding.xiqLogo, "xiqLogo"),
                            Pair(binding.textViewPrivacy, "textViewPrivacy"),
                            Pair(binding.pipeSign, "pipeSign"),
                            Pair(binding.salogan, "salogan"),
                            Pair(binding.loginHeading, "loginHeading"),
                            Pair(binding.resetPassword, "resetPassword"),
                            Pair(binding.textViewTerms, "textViewTerms"),
                            Pair(binding.forgotText, "forgotText")
                        )
                    )

                } else if (it is Resource.Loading) {
                    // While the request is in progress, the button shows progress text and is
                    // disabled, which blocks a second submission.
                    binding.resetPassword.text = getString(R.string.progress)
                    binding.resetPassword.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.greenDisable)
                    binding.resetPassword.setTextColor(resources.getColor(R.color.white))
                    binding.resetPassword.isEnabled = false
                } else if (it is Resource.Error) {
                    // On error the button is restored so the user can retry. The message is
                    // toasted only when it is non-null and the fragment still has a context.
                    binding.resetPassword.text = getString(R.string.reset_password_now)
                    binding.resetPassword.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.green)
                    binding.resetPassword.isEnabled = true

                    it.message?.let { toast ->
                        context?.let { showToast(it, toast) }
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val email = binding.emailEditText.text.toString()

        // This condition and the next if are mutually exclusive for non-empty text, so only one of
        // them sets the button state.
        if (email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.resetPassword.text = getString(R.string.reset_password_now)
            binding.resetPassword.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.green)
            binding.resetPassword.isEnabled = true
        }
        // Empty text falls to the else branch, so a cleared field hides the error instead of
        // flagging it, and the button is disabled.
        if (email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.resetPassword.text = getString(R.string.reset_password_now)
            binding.resetPassword.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.greenDisable)
            binding.resetPassword.isEnabled = false
            binding.emailEditText.setError(true)
            show(binding.emailError)
        } else {
            binding.emailEditText.setError(false)
            hide(binding.emailError)
            // Only empty text reaches here without the first branch having already enabled the
            // button, so it alone needs disabling.
            if (email.isEmpty()) {
                binding.resetPassword.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.greenDisable)
                binding.resetPassword.isEnabled = false
            }

        }
    }
}
