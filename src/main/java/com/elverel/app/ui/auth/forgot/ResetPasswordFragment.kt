/*
 * Runs a password-reset screen. It reads a key from the fragment arguments, checks the two
 * password fields as the user types, and submits the new password through ForgotPasswordViewModel.
 * Both fields use the same TextWatcher class. It updates the edited field's error state and
 * enables the submit button only when the password passes the view model's check and both fields
 * match. Pressing the button sends the request and then collects resetPasswordState, which moves
 * the button through loading and retry states and navigates to the verification screen on success.
 */
package com.elverel.app.ui.auth.forgot

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import com.elverel.app.data.model.ApiResponse
import app.databinding.FragmentResetPasswordBinding
import com.elverel.app.ui.SplashActivity
import app.db.migration.Resource
import app.db.migration.AppUtils.hide
import app.db.migration.AppUtils.show
import app.db.migration.AppUtils.showToast
import app.ui.base.BaseBindingActivity
import com.elverel.app.util.AppConstants
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

@AndroidEntryPoint
class ResetPasswordFragment :
    Hilt_ResetPasswordFragment<FragmentResetPasswordBinding>(FragmentResetPasswordBinding::inflate) {

    /**
     * viewModels() scopes the ViewModel to this fragment, so both watchers created below receive
     * this same instance and apply one isValidPassword rule.
     */
    private val viewModel: ForgotPasswordViewModel by viewModels()
    private var resetKey: String? = null
    /**
     * Holds the collector started by the latest tap, so at most one collector from this fragment
     * reads resetPasswordState at a time.
     */
    private var resetPasswordJob: Job? = null
    @JvmField var isSubmitting = false
    @JvmField var isConfirmEnabled = false

    companion object {
        const val DEFAULT_STATE = 0
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button starts disabled with the greenDisable tint and stays that way until a watcher
        // sees a valid, matching pair.
        binding.loginBtn.text = getString(R.string.update)
        binding.loginBtn.backgroundTintList =
            ContextCompat.getColorStateList(
                requireContext(),
                R.color.greenDisable,
            )
        binding.loginBtn.setTextColor(resources.getColor(R.color.white))
        binding.loginBtn.isEnabled = false
        // Only a non-null "key" argument replaces resetKey; otherwise it stays null.
        arguments?.let {
            val key = it.getString("key")
            if (key != null) {
                resetKey = key
            }
        }
        // The host activity must be a BaseBindingActivity, otherwise this cast throws
        // ClassCastException on click.
        binding.textViewPrivacy.setOnClickListener {
            (activity as BaseBindingActivity<*>).openUrl(AppConstants.PRIVACY_POLICY)
        }
        binding.textViewTerms.setOnClickListener {
            (activity as BaseBindingActivity<*>).openUrl(AppConstants.TERMS_CONDITIONS)
        }
        binding.loginBtn.setOnClickListener {
            getResetPassword()
        }
        binding.back.setOnClickListener {
            // If findNavController or popBackStack throws, the exception is swallowed and
            // clearFocus is called on the tapped back view instead.
            try {
                findNavController().popBackStack()
            } catch (_: Exception) {
                BaseActivity.clearFocus(it)
            }
        }
        // Only ACTION_DOWN is passed to checkDrawableTouch, and its Boolean result decides whether
        // the touch is consumed; every other action returns false so the EditText handles it
        // normally.
        binding.passwordEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                BaseActivity.checkDrawableTouch(
                    requireContext(),
                    binding.passwordEditText,
                    event,
                )
            } else {
                false
            }
        }
        binding.confirmPasswordEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                BaseActivity.checkDrawableTouch(
                    requireContext(),
                    binding.confirmPasswordEditText,
                    event,
                )
            } else {
                false
            }
        }
        // Each field gets its own watcher that knows its view, so afterTextChanged updates only
        // that field's error while the button check always reads both fields.
        binding.passwordEditText.addTextChangedListener(
            ResetPasswordTextWatcher(
                binding.passwordEditText,
                viewModel,
                binding,
            ),
        )
        binding.confirmPasswordEditText.addTextChangedListener(
            ResetPasswordTextWatcher(
                binding.confirmPasswordEditText,
                viewModel,
                binding,
            ),
        )
    }

    fun getResetPassword() {
        // toString turns a null key into the four-character text "null", which is what gets sent
        // and stored.
        val resetKey = resetKey.toString()
        val password = binding.passwordEditText.text.toString()
        val oneSignalAppId = resources.getString(R.string.one_signal_app_name)
        // Writes the key into SplashActivity's shared static field before the request, where code
        // outside this fragment can read it.
        SplashActivity.lastNotificationKey = resetKey
        viewModel.getResetPassword(
            resetKey,
            password,
            oneSignalAppId,
        )
        // Cancels the previous tap's collector before launching a new one; otherwise each tap
        // would add another collector reacting to the same states.
        resetPasswordJob?.cancel()
        // Tied to viewLifecycleOwner, so collection ends when the view is destroyed, and
        // launchWhenStarted suspends it while the view is below STARTED.
        resetPasswordJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.resetPasswordState.collect {
                when (it) {
                    is Resource.Failure -> {}
                    is Resource.Error -> {
                        // On error the button goes back to the enabled green state so the user can
                        // retry, and a toast appears only when both the message and the context
                        // are non-null.
                        binding.loginBtn.text = getString(R.string.update)
                        binding.loginBtn.setTextColor(
                            resources.getColor(
                                R.color.white,
                            ),
                        )
                        binding.loginBtn.backgroundTintList =
                            ContextCompat.getColorStateList(requireContext(), R.color.green)
                        binding.loginBtn.isEnabled = true
                        it.message?.let { it1 -> context?.let { it2 -> showToast(it2, it1) } }
                    }

                    is Resource.Loading -> {
                        // While loading, the button is disabled and shows progress text, so
                        // repeated taps cannot send a second request.
                        binding.loginBtn.text = getString(R.string.progress)
                        binding.loginBtn.backgroundTintList =
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.greenDisable,
                            )
                        binding.loginBtn.setTextColor(resources.getColor(R.color.white))
                        binding.loginBtn.isEnabled = false
                    }

                    is Resource.Success -> {
                        // The destination receives "from" = "reset_password" plus the server
                        // message; null data gives a null message, but non-null data that is not
                        // an ApiResponse makes the cast throw.
                        findNavController().navigate(
                            R.id.action_resetPasswordFragment_to_forgotPasswordVerificationFragment,
                            bundleOf(
                                "from" to "reset_password",
                                "message" to (
                                    it.data as ApiResponse?
                                )?.message,
                            ),
                            null,
                            null,
                        )
                    }
                }
            }
        }
    }

    /**
     * Holds the binding rather than the fragment, so it reads and updates both fields and the
     * button directly.
     */
    class ResetPasswordTextWatcher(
        private val view: View,
        private val viewModel: ForgotPasswordViewModel,
        private val binding: FragmentResetPasswordBinding,
    ) : TextWatcher {
        /**
         * Only afterTextChanged does work; these two callbacks are required by TextWatcher and
         * left empty.
         */
        override fun beforeTextChanged(
            charSequence: CharSequence,
            p1: Int,
            p2: Int,
            p3: Int,
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            p1: Int,
            p2: Int,
            p3: Int,
        ) {
        }

        /**
         * Reads both fields from the binding rather than from the editable, so an edit to either
         * field re-evaluates the pair.
         */
        override fun afterTextChanged(editable: Editable) {
            val password =
                binding.passwordEditText.text
                    .toString()
            val confirmPassword =
                binding.confirmPasswordEditText.text
                    .toString()
            when (view.id) {
                // Example: password "Secret1" and confirm "Secret" show the error, and typing the
                // final "1" hides it. This branch runs only for edits to this field, so later
                // changes to the password leave this error as it was.
                R.id.confirmPasswordEditText -> {
                    val value = password == confirmPassword
                    if (value) {
                        binding.confirmPasswordEditText.setError(false)
                        hide(binding.confirmPasswordError)
                    } else {
                        binding.confirmPasswordEditText.setError(true)
                        show(binding.confirmPasswordError)
                    }
                }

                R.id.passwordEditText -> {
                    val value = viewModel.isValidPassword(password)
                    if (value) {
                        binding.passwordEditText.setError(false)
                        hide(binding.passwordError)
                    } else {
                        binding.passwordEditText.setError(true)
                        show(binding.passwordError)
                    }
                }
            }
            // Example: two empty fields keep the button disabled whatever isValidPassword returns,
            // because of the isNotEmpty check. A valid, matching pair enables the green button,
            // and the label is reset to update in both branches.
            if (password.isNotEmpty() && viewModel.isValidPassword(password) && password == confirmPassword) {
                binding.loginBtn.text = view.context.getString(R.string.update)
                binding.loginBtn.backgroundTintList =
                    ContextCompat.getColorStateList(view.context, R.color.green)
                binding.loginBtn.isEnabled = true
            } else {
                binding.loginBtn.text = view.context.getString(R.string.update)
                binding.loginBtn.backgroundTintList =
                    ContextCompat.getColorStateList(view.context, R.color.greenDisable)
                binding.loginBtn.isEnabled = false
            }
        }
    }
}
