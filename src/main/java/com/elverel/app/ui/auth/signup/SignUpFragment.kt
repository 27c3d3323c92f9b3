/*
 * Runs the sign-up screen: four text fields are checked as the user types, and the results drive
 * inline error labels and whether the sign-up button is enabled. A tap on the button sends the
 * entered values to the activity-scoped SignUpViewModel and starts collecting its signUpResult
 * flow. That flow navigates to the OTP screen with shared-element transitions on success, shows a
 * disabled progress state while loading, and restores the button and shows a toast on error.
 * observeEmailCheck separately collects emailCheckResult and writes to the same button and email
 * error label. onViewCreated must run first, because it disables the button and attaches the
 * watchers that later enable it.
 */
package com.elverel.app.ui.auth.signup

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.transition.TransitionInflater
import android.util.Patterns
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import com.elverel.app.data.model.ApiResponse
import app.databinding.FragmentSignUpBinding
import com.elverel.app.ui.ClickHandler as UiClickHandler
import app.ui.clicks.ClickHandler
import app.ui.clicks.ViewClickHandler
import app.db.migration.Resource
import app.db.migration.AppUtils.hide
import app.db.migration.AppUtils.show
import app.db.migration.AppUtils.showToast
import android.view.MotionEvent
import com.elverel.app.ui.auth.forgot.BaseActivity
import app.ui.listeners3.FragmentClickListener
import kotlinx.coroutines.Job

class SignUpFragment :
    Hilt_SignUpFragment<FragmentSignUpBinding>(FragmentSignUpBinding::inflate) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    @JvmField var isTermsAccepted = false
    @JvmField var isLoading: Boolean = false

    /**
     * activityViewModels scopes the instance to the host activity, so it outlives this fragment's
     * view and is shared with other fragments of that activity.
     */
    val viewModel: SignUpViewModel by activityViewModels()

    /**
     * Holds the current signUpResult collector so the next click can cancel it before starting
     * another.
     */
    private var signUpResultJob: Job? = null



    fun onSignUpClick(view: View) {
        // Arguments go in this order: email, password, name, the app-name string resource, then
        // the code field, all sent untrimmed.
        viewModel.signUp(
            binding.emailEditText.text.toString(),
            binding.passwordEditText.text.toString(),
            binding.nameEditText.text.toString(),
            resources.getString(R.string.one_signal_app_name),
            binding.codeEditText.text.toString()
        )
        // The collector is suspended while the fragment is below STARTED and resumes when it is
        // started again. Each click replaces the previous collector with a new one.
        signUpResultJob?.cancel()
        signUpResultJob = lifecycleScope.launchWhenStarted {
            viewModel.signUpResult.collect { result ->
                if (result is Resource.Success) {
                    // Each pair maps a view here to the transition name the destination uses to
                    // match its own view for the shared-element animation.
                    val extras = FragmentNavigatorExtras(
                        binding.signupCard to "card",
                        binding.xiqLogo to "xiqLogo",
                        binding.textViewPrivacy to "textViewPrivacy",
                        binding.pipeSign to "pipeSign",
                        binding.salogan to "salogan",
                        binding.textViewTerms to "textViewTerms"
                    )
                    // Passes the typed email plus the response from the result data, which becomes
                    // null when the data is null.
                    val action = SignUpFragmentDirections.actionSignUpFragmentToOtpCodeFragment(binding.emailEditText.text.toString(),
                        result.data?.response)
                    findNavController().navigate(action, extras)
                } else if (result is Resource.Loading) {
                    // Disabling the button while loading stops further taps from sending another
                    // sign-up request during this one.
                    binding.signUp.text = getString(R.string.progress)
                    binding.signUp.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.greenDisable)
                    binding.signUp.setTextColor(resources.getColor(R.color.white))
                    binding.signUp.isEnabled = false
                } else if (result is Resource.Error) {
                    binding.signUp.text = getString(R.string.sign_up_now)
                    binding.signUp.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.green)
                    binding.signUp.isEnabled = true
                    // A toast appears only when there is a message and the fragment still has a
                    // context, so a detached fragment shows nothing.
                    result.message?.let { msg ->
                        context?. let {
                            showToast(it, msg)
                        }
                    }
                }
            }
        }

    }



    // common function to update button state
    private fun updateSignUpButton(result: Resource<ApiResponse>) {
        // Only an exact true counts. Null data or a null or false status gives false, so the
        // button stays disabled.
        val isSuccess = result.data?.status == true
        binding.signUp.text = requireContext().getString(R.string.sign_up_now)
        binding.signUp.backgroundTintList = ContextCompat.getColorStateList(
            requireContext(),
            if (isSuccess) R.color.green else R.color.greenDisable
        )
        // This overwrites whatever enabled state the text watchers last set, so the latest email
        // check or keystroke decides.
        binding.signUp.isEnabled = isSuccess
    }


    // collects only email check results from viewModel
    suspend fun observeEmailCheck() {
        // Suspends its caller while collecting, so it has to be called from a coroutine. Failure
        // and Loading leave the UI as it is.
        viewModel.emailCheckResult.collect { result ->
            when (result) {
                is Resource.Failure -> {}
                is Resource.Loading -> {}
                is Resource.Success -> {
                    updateSignUpButton(result)
                    binding.emailEditText.setError(false)
                    hide(binding.emailError)
                }
                is Resource.Error -> {
                    updateSignUpButton(result)
                    // The error label shows the server message as given. If the message is null,
                    // the label is shown with empty text.
                    binding.emailEditText.setError(true)
                    binding.emailError.text = result.message
                    show(binding.emailError)
                }
            }
        }
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same move transition is used both entering and returning, so views animate
        // symmetrically in both directions.
        val materialTransition = TransitionInflater.from(
            requireContext()
        ).inflateTransition(android.R.transition.move)

        sharedElementEnterTransition = materialTransition
        sharedElementReturnTransition = materialTransition
        // raise and shrink the "TM" mark in the heading
        val superscriptSpan = SuperscriptSpan()
        // The heading must contain "TM", because indexOf returns -1 otherwise and setSpan rejects
        // a negative range. For "AppTM", the index is 3 and both spans cover 3 to 5.
        val builder = SpannableStringBuilder(binding.loginHeading.text.toString())
        builder.setSpan(
            superscriptSpan,
            binding.loginHeading.text.toString().indexOf("TM"),
            binding.loginHeading.text.toString().indexOf("TM") + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Together with the superscript span, this draws the mark raised at half the heading size.
        val relativeSizeSpan = RelativeSizeSpan(0.5f)

        builder.setSpan(
            relativeSizeSpan,
            binding.loginHeading.text.toString().indexOf("TM"),
            binding.loginHeading.text.toString().indexOf("TM") + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.loginHeading.text = builder

        binding.signUp.text = getString(R.string.sign_up_now)
        binding.signUp.setTextColor(resources.getColor(R.color.white))
        // The button starts disabled and only a watcher or an email check result can enable it.
        binding.signUp.isEnabled = false
        // Each listener gets this fragment and an integer whose meaning lies in the handler class.
        binding. textViewPrivacy.setOnClickListener(ClickHandler(this, 8))
        binding.textViewTerms.setOnClickListener(UiClickHandler(this, 9))
        binding.loginBtn.setOnClickListener(FragmentClickListener(this, 6))
        binding.signUp.setOnClickListener(ViewClickHandler(this, 7))
        binding.signUp.isEnabled = false

        binding.emailEditText.setOnFocusChangeListener(EmailFocusListener(this))
        // Returns true, consuming the event, only on ACTION_UP when checkDrawableTouch returns
        // true. Thanks to &&, checkDrawableTouch is never called for other actions, and a false
        // result leaves the touch to the EditText.
        binding.passwordEditText.setOnTouchListener { _, event ->
            event.action == MotionEvent.ACTION_UP && BaseActivity.checkDrawableTouch(requireContext(), binding.passwordEditText, event)
        }
        binding.confirmPasswordEditText.setOnTouchListener { _, event ->
            event.action == MotionEvent.ACTION_UP && BaseActivity.checkDrawableTouch(requireContext(), binding.confirmPasswordEditText, event)
        }

        // Each field gets its own watcher. The view passed in picks which error label is
        // refreshed, but every watcher recomputes the button.
        binding.nameEditText.addTextChangedListener(
            InputValidationWatcher(binding.nameEditText,viewModel, binding)
        )
        binding.emailEditText.addTextChangedListener(
            InputValidationWatcher(binding.emailEditText,viewModel, binding)
        )
        binding.passwordEditText.addTextChangedListener(
            InputValidationWatcher(binding.passwordEditText,viewModel, binding)
        )
        binding.confirmPasswordEditText.addTextChangedListener(
            InputValidationWatcher(binding.confirmPasswordEditText,viewModel, binding)
        )
    }

    /**
     * A nested class, not an inner one, so it keeps no reference to the fragment and reaches the
     * views only through the binding it is given.
     */
    class InputValidationWatcher(
        private val view: View,
        private val viewModel: SignUpViewModel,
        private val binding: FragmentSignUpBinding,

        )
        : TextWatcher{
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

        }

        /**
         * Reads all four fields on every change, so the button check below always uses current
         * values, whichever field changed.
         */
        override fun afterTextChanged(editable: Editable) {
            val username = binding.nameEditText.text.toString()
            val email = binding.emailEditText.text.toString()
            val password = binding.passwordEditText.text.toString()
            val password2 = binding.confirmPasswordEditText.text.toString()
            when (view.id) { R.id.emailEditText -> {
                    // An empty email is not flagged here, yet the button check below still
                    // requires a non-empty, matching email.
                    if (email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        binding.emailEditText.setError(true)
                        binding.emailError.text = view.resources.getString(R.string.invalid_email_address)
                        show(binding.emailError)
                    } else {
                        binding.emailEditText.setError(false)
                        hide(binding.emailError)
                    }
                }
                R.id.nameEditText -> {
                    if (username.isEmpty()) {
                        binding.nameEditText.setError(true)
                        show(binding.usernameError)
                    } else {
                        binding.nameEditText.setError(false)
                        hide(binding.usernameError)
                    }
                }
                R.id.passwordEditText -> {
                    // The password rule lives in viewModel.isValidPassword, and the button check
                    // below uses the same rule.
                    if (!viewModel.isValidPassword(password)) {
                        binding.passwordEditText.setError(true)
                        show(binding.passwordError)
                    } else {
                        binding.passwordEditText.setError(false)
                        hide(binding.passwordError)
                    }
                }
                R.id.confirmPasswordEditText -> {
                    // Exact, case-sensitive comparison, refreshed only when the confirm field
                    // itself changes. Typing "abc1" in both and then changing the password to
                    // "abc12" leaves the confirm error hidden, while the button still becomes
                    // disabled.
                    if (password != password2) {
                        binding.confirmPasswordEditText.setError(true)
                        show(binding.confirmPasswordError)
                    } else {
                        binding.confirmPasswordEditText.setError(false)
                        hide(binding.confirmPasswordError)
                    }
                }
            }

            if (username.isNotEmpty() && email.isNotEmpty() && password.isNotEmpty() && viewModel.isValidPassword(
                    password
                ) && password == password2 && username.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(
                    email
                ).matches()
            ) {
                binding.signUp.text = view.context.getString(R.string.sign_up_now)
                binding.signUp.backgroundTintList = ContextCompat.getColorStateList(view.context, R.color.green)
                binding.signUp.isEnabled = true
            } else {
                // The text is reset in both branches, which also undoes the progress label left by
                // a Loading result.
                binding.signUp.text = view.context.getString(R.string.sign_up_now)
                binding.signUp.backgroundTintList = ContextCompat.getColorStateList(view.context, R.color.greenDisable)
                binding.signUp.isEnabled = false
            }
        }

    }

}
