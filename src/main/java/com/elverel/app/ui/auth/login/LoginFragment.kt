/*
 * Runs the login screen: it restores a remembered account from preferences, checks the email and
 * password as they are typed, and sends them through LoginViewModel. Results arrive on the view
 * model's loginFlow, which a job started on each click collects. An active account is stored
 * through userDao and routed by onBoardingDecider, an inactive one goes to the OTP screen, and a
 * popup code of "2" opens a dialog that calls ppdDeleteTokens. That method sends a second request
 * and collects ppdFlow, reusing the user saved from the failed login. If the hosting activity's
 * intent carries a user, the fragment also navigates away as soon as it is created.
 */
package com.elverel.app.ui.auth.login

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.util.Patterns
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getColorStateList
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.onesignal.OneSignal
import com.elverel.app.R
import com.elverel.app.data.model.User
import app.databinding.FragmentLoginBinding
import app.db.migration.Resource
import app.db.migration.AppUtils.findSubstringRange
import app.db.migration.AppUtils.hide
import app.db.migration.AppUtils.loadImage
import app.db.migration.AppUtils.show2
import app.db.migration.AppUtils.showToast
import app.ui.base.BaseBindingActivity.Companion.customTabsOpen
import com.elverel.app.ui.AuthActivity
import app.ui.click.ForgotPasswordSpan
import app.ui.click.ForgotUsernameSpan
import app.ui.click.LoginToOtpAction
import app.ui.click.ResetEmailSpan
import com.elverel.app.util.Coroutines
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

/**
 * Acts as the TextWatcher for both input fields, so an edit to either one runs the same check in
 * afterTextChanged.
 */
class LoginFragment :
    Hilt_LoginFragment<FragmentLoginBinding>(FragmentLoginBinding::inflate),
    TextWatcher {

    /**
     * Filled from the activity intent in onCreate, or from a failed login response whose
     * show_popup is "2". ppdDeleteTokens later reads its accessToken and routes it after a
     * successful request.
     */
    @JvmField var user: User? = null
    /**
     * Holds the delete flag of the latest ppdDeleteTokens call so the ppdFlow collector can decide
     * whether to navigate on success.
     */
    private var deletingPpdTokens = false
    /**
     * Only one collector of loginFlow runs at a time: each login click cancels the previous job
     * before starting a new one.
     */
    private var loginJob: Job? = null
    private var ppdJob: Job? = null
    /**
     * Mirrors the remember-me checkbox through onRememberChecked and is saved to preferences on a
     * successful response.
     */
    @JvmField var rememberMe = false

    val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Both keys must match what the launching code puts in the intent; if either is missing,
        // user stays null.
        activity?.intent?.getBundleExtra("bundle_extras")?.let {
            user = it.getParcelable("user_bundle")
        }

        // Use the user passed with the activity intent to decide the onboarding flow
        if (user != null) {
            // With a null user the decider still launches its coroutine but navigates nowhere, so
            // both branches only differ in the argument.
            onBoardingDecider(user)
        } else {
            onBoardingDecider(null)
        }
    }

    /**
     * Tracks which transformation and end icon the password field shows; privateOnTouch flips it
     * on each tap on the icon.
     */
    @JvmField var isPasswordVisible = false

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

       
        // The remembered-account layout is used only when remember-me is on and a name or an image
        // address was saved. Otherwise the plain email field is shown.
        if (viewModel.preferences.isRememberMe && (viewModel.preferences.name.isNotEmpty() || viewModel.preferences.imageUrl.isNotEmpty())) {
            binding.rememberMe.isChecked = viewModel.preferences.isRememberMe
            binding.name.text = viewModel.preferences.name
            show2(binding.imageCard)
            show2(binding.name)
            show2(binding.enterEmail)
            hide(binding.emailGroup)
            // A saved image address is loaded into the avatar; with none, a generic person icon is
            // shown.
            if (!viewModel.preferences.imageUrl.isNullOrEmpty()) {
                loadImage(binding.image, viewModel.preferences.imageUrl)
            } else {
                binding.image.setImageResource(R.drawable.ic_person)
            }
        } else {
            show2(binding.emailGroup)
            hide(binding.imageCard)
            hide(binding.name)
            hide(binding.enterEmail)
        }

        // The button starts disabled, and only afterTextChanged enables it, once both fields hold
        // valid input.
        binding.loginBtn.text = getString(R.string.log_in_now)
        binding.loginBtn.setTextColor(
            resources.getColor(R.color.white)
        )
        binding.loginBtn.isEnabled = false

        // Both spans cover the two characters of the first "TM" in the heading, raising them and
        // halving their size. The heading text must contain "TM", since indexOf returns -1
        // otherwise.
        val superscriptSpan = SuperscriptSpan()
        val spannable =
            SpannableStringBuilder(binding.loginHeading.text.toString())
        val sizeSpan2 = RelativeSizeSpan(0.5f)
        spannable.setSpan(
            superscriptSpan,
            binding.loginHeading.text.indexOf("TM"),
            binding.loginHeading.text.indexOf("TM") + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            sizeSpan2,
            binding.loginHeading.text.indexOf("TM"),
            binding.loginHeading.text.indexOf("TM") + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.loginHeading.text = spannable

        val textForgotUsernamePassword = binding.forgotText.text.toString()
        val spannableString = SpannableString(textForgotUsernamePassword)

        val forgotPasswordSpan = ForgotPasswordSpan(this)
        val forgotUsernameSpan = ForgotUsernameSpan(this)
        // Apply ClickableSpans to the "username" and "password" parts
        if (findSubstringRange(textForgotUsernamePassword, "username").first != -1 && findSubstringRange(
                textForgotUsernamePassword,
                "username"
            ).second != -1 && findSubstringRange(
                textForgotUsernamePassword,
                "password"
            ).first != -1 && findSubstringRange(textForgotUsernamePassword, "password").second != -1
        ) {
            // Apply ClickableSpans to the "username" and "password" parts
            spannableString.setSpan(
                forgotUsernameSpan, findSubstringRange(textForgotUsernamePassword, "username").first,
                findSubstringRange(textForgotUsernamePassword, "username").second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            spannableString.setSpan(
                forgotPasswordSpan, findSubstringRange(textForgotUsernamePassword, "password").first,
                findSubstringRange(textForgotUsernamePassword, "password").second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Set the SpannableString to TextView
        binding.forgotText.text = spannableString

        // Enable link clicking
        binding.forgotText.movementMethod = LinkMovementMethod.getInstance()
        // Remove the link color change on click
        binding.forgotText.highlightColor = ContextCompat.getColor(requireContext(), android.R.color.transparent)

        // The same pattern applies to the remembered-account prompt: the clickable span goes on
        // the first "email address..." only if that phrase is present.
        val textForgotEmail = binding.enterEmail.text.toString()
        val spannableStringForgotPassword = SpannableString(textForgotEmail)

        val resetEmailSpan = ResetEmailSpan(this)
        // Apply a ClickableSpan to the "email address..." part
        if (findSubstringRange(textForgotEmail, "email address...").first != -1 && findSubstringRange(
                textForgotEmail,
                "email address..."
            ).second != -1
        ) {

            // Apply a ClickableSpan to the "email address..." part
            spannableStringForgotPassword.setSpan(
                resetEmailSpan, findSubstringRange(textForgotEmail, "email address...").first,
                findSubstringRange(textForgotEmail, "email address...").second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }
        // Set the SpannableString to TextView
        binding.enterEmail.text = spannableStringForgotPassword

        // Enable link clicking
        binding.enterEmail.movementMethod = LinkMovementMethod.getInstance()
        // Remove the link color change on click
        binding.enterEmail.highlightColor = ContextCompat.getColor(requireContext(), android.R.color.transparent)

        // The loginWithSSO view is bound to onForgotPasswordClick, so it opens the password reset
        // screen.
        binding.loginBtn.setOnClickListener(this::login)
        binding.loginWithSSO.setOnClickListener(this::onForgotPasswordClick)
        binding.textViewPrivacy.setOnClickListener(this::onPrivacyClick)
        binding.textViewTerms.setOnClickListener(this::onTermsClick)
        binding.rememberMe.setOnCheckedChangeListener(this::onRememberChecked)
        binding.passwordEditText.setOnTouchListener(this::privateOnTouch)
        binding.signUp.setOnClickListener(this::onSignupClick)
        // The watchers are added before the email is prefilled below, so setText triggers
        // afterTextChanged and the saved email is checked at once.
        binding.emailEditText.addTextChangedListener(this)
        binding.passwordEditText.addTextChangedListener(this)
        // rememberMe is read after the checkbox may have been set from preferences above, so it
        // starts with the remembered value.
        rememberMe = binding.rememberMe.isChecked
        if (rememberMe) binding.emailEditText.setText(viewModel.preferences.email)
    }

    private fun onForgotPasswordClick(view: View){

        findNavController().navigate(
            LoginFragmentDirections.actionLoginFragmentToPasswordResetFragment()
        )
    }

    /**
     * Treats a lift of the finger over the end drawable as a tap that toggles password visibility;
     * any other touch returns false so the field handles it as usual.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun privateOnTouch(view: View?, event: MotionEvent?): Boolean {
        // Index 2 of compoundDrawables is the end (right) drawable; the array order is left, top,
        // right, bottom.
        val DRAWABLE_RIGHT = 2
        val passwordField = binding.passwordEditText
        if (event!!.action == MotionEvent.ACTION_UP) {
            // A touch counts as hitting the icon when its x is within one drawable width of the
            // field's right edge. If no right drawable is set, this lookup throws.
            if (event.rawX >= (passwordField.right - passwordField.compoundDrawables[DRAWABLE_RIGHT].bounds.width())) {
                // Changing the transformation method resets the cursor, so the end of the
                // selection is saved here and restored afterwards.
                val selection: Int = passwordField.selectionEnd
                if (isPasswordVisible) {
                    passwordField.transformationMethod = PasswordTransformationMethod()
                    passwordField.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(this.requireContext(), R.drawable.password_icon),
                        null
                    )
                    isPasswordVisible = false
                } else {
                    passwordField.transformationMethod = HideReturnsTransformationMethod()
                    passwordField.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(this.requireContext(), R.drawable.password_visible),
                        null
                    )
                    isPasswordVisible = true
                }
                passwordField.setSelection(selection)
                view?.performClick()
                // Returning true consumes the event, so the field does not also treat this tap as
                // a cursor move.
                return true
            }
        }
        return false
    }

    /**
     * All checking happens in afterTextChanged; the other two watcher callbacks do nothing.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    /**
     * Both fields are re-read on every edit, whichever one changed, because the button state
     * depends on both.
     */
    override fun afterTextChanged(s: Editable) {
        binding.apply {
            val email = emailEditText.text.toString().trim()
            val password = passwordEditText.text.toString().trim()

            if (email.isNotEmpty() && password.isNotEmpty()) {
                if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    loginBtn.text = getString(R.string.log_in_now)

                    loginBtn.backgroundTintList = getColorStateList(requireContext(), R.color.green)
                    loginBtn.isEnabled = true
                } else {
                    loginBtn.text = getString(R.string.log_in_now)
                    loginBtn.backgroundTintList =
                        getColorStateList(requireContext(), R.color.greenDisable)
                    loginBtn.isEnabled = false
                }
            } else {
                loginBtn.text = getString(R.string.log_in_now)

                loginBtn.backgroundTintList =
                    getColorStateList(requireContext(), R.color.greenDisable)
                loginBtn.isEnabled = false
            }

            // The error is shown only for a non-empty email that fails the pattern, e.g. "ab". An
            // empty email hides the error even though the button stays disabled.
            if (email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                loginBtn.text = getString(R.string.log_in_now)

                loginBtn.backgroundTintList =
                    getColorStateList(requireContext(), R.color.greenDisable)
                loginBtn.isEnabled = false
                emailEditText.setError(true)
                show2(emailError)

            } else {
                emailEditText.setError(false)
                hide(emailError)
            }
        }
    }

    /**
     * Starts a login request and collects its results. Validation here only checks that the
     * untrimmed fields are non-empty; the pattern check lives in afterTextChanged.
     */
    @SuppressLint("SetTextI18n")
    fun login(view: View) {

        binding.apply {
            if (passwordEditText.text.toString().isNotEmpty() && emailEditText.text.toString().isNotEmpty()) {
                customTabsOpen = false

                viewModel.getLogin(
                    emailEditText.text.toString(),
                    passwordEditText.text.toString(),
                    rememberMe.isChecked,
                    resources.getString(R.string.one_signal_app_name)
                )


                    loginJob?.cancel()
                    // launchWhenStarted pauses collection while the fragment is below STARTED, so
                    // UI updates and navigation only run while the view is visible.
                    loginJob = lifecycleScope.launchWhenStarted {
                        viewModel.loginFlow.collect { response ->
                            when (response) {
                                is Resource.Success -> {
                                    // Email and remember-me are saved on any Success, including
                                    // responses whose status is not true. The qualified rememberMe
                                    // reads the field, since inside binding.apply the bare name is
                                    // the checkbox view.
                                    viewModel.preferences.setEmail(emailEditText.text.toString())
                                    viewModel.preferences.setRememberMe(this@LoginFragment.rememberMe)
                                    response.data.let {
                                        if (it != null && it.status == true) {
                                            val isActive = it.response?.active

                                            // Only an active value of exactly 1 counts as active.
                                            // Any other value, including null, goes to the OTP
                                            // screen with the shared elements below.
                                            if (isActive == 1) {

                                                // A present notifyEmail is passed to OneSignal
                                                // before the user is stored and routed.
                                                it.response?.let { activeUser ->
                                                    it.response?.notifyEmail?.let { notifyEmail ->
                                                        OneSignal.Z(
                                                            notifyEmail, null, null
                                                        )
                                                    }
                                                    activeUserNavigator(activeUser)
                                                }

                                            } else {
                                                val sharedElement = FragmentNavigatorExtras(
                                                    loginCard to "card",
                                                    xiqLogo to "xiqLogo",
                                                    textViewPrivacy to "textViewPrivacy",
                                                    pipeSign to "pipeSign",
                                                    loginSalogan to "salogan",
                                                    textViewTerms to "textViewTerms"
                                                )
                                                findNavController().navigate(
                                                    LoginToOtpAction(
                                                        emailEditText.text.toString(),
                                                        it.response,
                                                        null
                                                    ), sharedElement
                                                )

                                            }
                                        } else {
                                            // A rejected login turns the button back on, then
                                            // picks a reaction from show_popup: "1" opens the
                                            // contact dialog, "2" keeps the user and opens the
                                            // deactivation dialog, and any other value or null
                                            // shows the message as a toast.
                                            loginBtn.setText(getString(R.string.log_in_now))
                                            loginBtn.backgroundTintList =
                                                getColorStateList(
                                                    requireContext(),
                                                    R.color.green
                                                )
                                            loginBtn.isEnabled = true
                                            if (it?.response?.show_popup != null) {
                                                if (it.response?.show_popup == "1") {
                                                    (activity as AuthActivity).showContactDialog(
                                                        requireContext(),
                                                        "Action Required",
                                                        it.response?.contactus_email.toString(),
                                                        it.response?.call_to_action.toString(),
                                                        false,
                                                        it.response?.popup_text.toString(),
                                                    )
                                                } else if (it.response?.show_popup == "2") {

                                                    // The returned user is stored so that
                                                    // ppdDeleteTokens can send its accessToken and later
                                                    // route it.
                                                    user = it.response

                                                    deactivateUser(
                                                        requireContext(),
                                                        it.response?.popup_text.toString()
                                                    )
                                                } else {
                                                    it.message?.let { message ->
                                                        context?.let { it1 ->
                                                            showToast(
                                                                it1,
                                                                message
                                                            )
                                                        }
                                                    }
                                                }
                                            } else {
                                                it?.message?.let { message ->
                                                    context?.let { it1 ->
                                                        showToast(
                                                            it1,
                                                            message
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                is Resource.Loading -> {
                                    // While loading, the button shows the progress text and is
                                    // disabled, so a second tap cannot start another request.
                                    loginBtn.setText(R.string.progress)
                                    loginBtn.backgroundTintList =
                                        getColorStateList(
                                            requireContext(),
                                            R.color.greenDisable
                                        )
                                    loginBtn.setTextColor(
                                        resources.getColor(R.color.white)
                                    )
                                    loginBtn.isEnabled = false
                                }

                                is Resource.Error, is Resource.Failure -> {
                                    // Errors and failures re-enable the button, and show a toast
                                    // only when the response has a message.
                                    loginBtn.setText(getString(R.string.log_in_now))
                                    loginBtn.backgroundTintList =
                                        getColorStateList(
                                            requireContext(),
                                            R.color.green
                                        )
                                    loginBtn.isEnabled = true
                                    if (response.message != null) {
                                        context?.let { showToast(it, response.message) }
                                    }
                                }
                            }
                        }
                    }

            }
        }
    }

    /**
     * Opens the privacy policy in the web view screen, passing its address and title.
     */
    private fun onPrivacyClick(view: View) {
        findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToWebViewFragment2(
            "https://company.example/privacy-policy/", "Privacy Policy"
        ))
    }


    /**
     * Navigates through the hosting activity's navController, so the host must be an AuthActivity
     * or the cast throws.
     */
    private fun onSignupClick(view: View) {
        (activity as AuthActivity).navController.navigate(
            LoginFragmentDirections.actionLoginFragmentToSignupScan2()
        )
    }

    /**
     * Opens the terms of service in the same web view screen, with its own address and title.
     */
    fun onTermsClick(view: View) {
        findNavController().navigate(
            LoginFragmentDirections.actionLoginFragmentToWebViewFragment2(
                "https://company.example/terms-of-service/", "Terms and Services"
            )
        )
    }

    private fun onRememberChecked(buttonView: CompoundButton, isChecked: Boolean) {
        rememberMe = isChecked
    }

    /**
     * Runs on the main thread because it navigates. Users with skipOnBoarding go to the main
     * activity and the auth activity is finished; others go to the custom activity; a null user
     * does nothing.
     */
    private fun onBoardingDecider(user: User?) = Coroutines.launchMain {

        if (user != null) {
            if (user.skipOnBoarding) {
                findNavController().navigate(R.id.action_global_mainActivity, null, null)
                activity?.finish()
            } else {
                findNavController().navigate(R.id.action_global_customActivity, null, null)
            }
        }
    }

    /**
     * Shows a dialog that the back key cannot cancel, with the server's message. The close icon
     * only dismisses it, while cancel and proceed both call ppdDeleteTokens with delete set to
     * false and true. Any exception while building it is printed and swallowed, so no dialog
     * appears.
     */
    private fun deactivateUser(context: Context, message: String) {
        try {
            val dialog = Dialog(context, R.style.CustomDialogThemeNoAnim)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_login_ppd)
            val cancel: MaterialButton = dialog.findViewById(R.id.cancel)
            val proceed = dialog.findViewById<MaterialButton>(R.id.proceed)
            dialog.findViewById<TextView>(R.id.textView_tutorialTitleSub).text = message
            dialog.findViewById<ImageView>(R.id.imageView_cancel).setOnClickListener {
                dialog.dismiss()
            }
            cancel.setOnClickListener {
                // The cancel button gets its background and animation before the request starts,
                // as visual feedback for the press.
                it.setBackgroundResource(R.drawable.rectangle_intro_button_background)
                val anim = AnimationUtils.loadAnimation(
                    activity, R.anim.rectangle_intro_button_background_animation
                )
                it.startAnimation(anim)
                ppdDeleteTokens("", dialog, false)
            }
            proceed.setOnClickListener { ppdDeleteTokens("", dialog, true) }
            dialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the email, app name, code and stored user's token to getLoginPPD, then collects
     * ppdFlow. Both dialog buttons pass an empty code.
     */
    fun ppdDeleteTokens(ppdCode: String, dialog: Dialog, delete: Boolean) {

        // Stored before the request, because the collector below reads the field rather than the
        // parameter.
        deletingPpdTokens = delete
        val proceed = dialog.findViewById<MaterialButton>(R.id.proceed)
        viewModel.getLoginPPD(
            binding.emailEditText.text.toString(),
            resources.getString(R.string.one_signal_app_name),
            ppdCode,
            user?.accessToken.toString(),
            delete
        )
        // As with login, the previous ppdFlow collector is cancelled, so repeated taps do not
        // stack collectors.
        ppdJob?.cancel()
        ppdJob = lifecycleScope.launchWhenStarted {
            viewModel.ppdFlow.collect { response ->
                when (response) {
                    is Resource.Success -> {
                        dialog.dismiss()
                        // A Success dismisses the dialog. It routes the stored user only when
                        // delete was false, so a proceed press ends with the dialog closed and no
                        // navigation.
                        if (!deletingPpdTokens) {
                            user?.let { activeUserNavigator(it) }
                        }
                    }

                    is Resource.Loading -> {
                        // The proceed button shows progress and is disabled while the request is
                        // pending.
                        proceed.setText(R.string.progress)
                        proceed.backgroundTintList =
                            getColorStateList(
                                requireContext(),
                                R.color.greenDisable
                            )
                        proceed.setTextColor(
                            resources.getColor(R.color.white)
                        )
                        proceed.isEnabled = false
                    }

                    is Resource.Error, is Resource.Failure -> {
                        // On failure the dialog is closed first. The proceed button is then reset
                        // and any message is shown as a toast.
                        dialog.dismiss()
                        proceed.setText(getString(R.string.proceed))
                        proceed.backgroundTintList =
                            getColorStateList(
                                requireContext(),
                                R.color.green
                            )
                        proceed.isEnabled = true
                        if (response.message != null) {
                            context?.let { showToast(it, response.message) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs off the main thread: it asks the activity to sync the user, inserts the user through
     * userDao, then hands over to onBoardingDecider, which switches back to the main thread for
     * navigation.
     */
    private fun activeUserNavigator(user: User) = Coroutines.launchIo {
        ((this@LoginFragment.activity) as AuthActivity).syncFreshchatUser(user)

        viewModel.userDao.insert(user)
        onBoardingDecider(user)
    }


    companion object {
        const val INITIAL_STATE = 0
    }
}
