/*
 * Runs a two-stage single sign-on login. The first stage starts in handleClick: it submits the
 * email, collects ssoLoginFlow, and on success opens the web view with the SSOResponse. The web
 * view hands back an "sso_code" through this destination's saved state, which triggers
 * getSSOAuthLogin and collection of ssoAuthFlow. That ends in one of three places: the main or
 * custom activity, the OTP screen, or a popup whose buttons call ppdDeleteTokens and collect
 * ppdFlow. ssoResponse must be set before the code arrives; each flow's collector job is cancelled
 * before it is launched again.
 */
package com.elverel.app.ui.auth.login

import android.app.Dialog
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Job
import com.elverel.app.R
import com.elverel.app.data.model.SSOResponse
import com.elverel.app.data.model.User
import app.databinding.FragmentSSOLoginBinding
import com.elverel.app.ui.AuthActivity
import com.elverel.app.util.AppConstants
import app.db.migration.AppUtils
import com.elverel.app.util.Coroutines
import app.db.migration.Resource
import app.db.migration.AppUtils.showToast
import app.ui.base.BaseBindingActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.click.EmailTextWatcher
import app.ui.click.SsoToOtpAction
import app.ui.click.SsoToWebViewAction

/**
 * Hilt injects this fragment; the generic base class receives the generated binding's inflate
 * function.
 */
@AndroidEntryPoint
class SSOLoginFragment :
    Hilt_SSOLoginFragment<FragmentSSOLoginBinding>(FragmentSSOLoginBinding::inflate) {
    /**
     * The view model is scoped to this fragment. It supplies the three flows, the preferences and
     * userDao used below.
     */
    private val viewModel by viewModels<LoginViewModel>()
    /**
     * Assigned only by a ssoLoginFlow success or restored from the saved state in the code
     * observer. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var ssoResponse: SSOResponse
    private lateinit var navController: NavController
    /**
     * Holds the response of the latest ssoAuthFlow success. ppdDeleteTokens reads its access
     * token, and the ppdFlow success handler uses it to navigate.
     */
    @JvmField var user: User? = null
    /**
     * Copied from the ppdDeleteTokens argument and read by the ppdFlow collector. true means the
     * dialog closes without navigating.
     */
    private var suppressNavigation = false
    /**
     * Each flow has its own job so that a repeated trigger cancels the old collector. Otherwise
     * two collectors would react to the same emission and could navigate twice.
     */
    private var ssoAuthJob: Job? = null
    private var ssoLoginJob: Job? = null
    private var ppdJob: Job? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The platform move transition is used both ways, so views named in the OTP extras animate
        // between screens.
        val transition =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        sharedElementEnterTransition = transition
        sharedElementReturnTransition = transition

        // Cached because the code observer and handleClick use it to reach this destination's back
        // stack entry.
        navController = findNavController()

        // The cast throws ClassCastException if the host activity is not a BaseBindingActivity.
        binding.textViewPrivacy.setOnClickListener {
            (activity as BaseBindingActivity<*>).openUrl(
                AppConstants.PRIVACY_POLICY
            )
        }
        binding.textViewTerms.setOnClickListener {
            (activity as BaseBindingActivity<*>).openUrl(
                AppConstants.TERMS_CONDITIONS
            )
        }

        binding.back.setOnClickListener {
            findNavController().navigateUp()
        }


        // The method reference passes the clicked view to handleClick, which does not use it.
        binding.loginBtn.setOnClickListener(this::handleClick)

        // Code handed back to this destination after the SSO web login
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("sso_code")
            ?.observe(viewLifecycleOwner) { result ->
                BaseBindingActivity.customTabsOpen = false
                // A fragment made again (after a configuration change) takes the answer back from
                // this destination's saved state.
                navController.currentBackStackEntry?.savedStateHandle?.get<SSOResponse>("sso_response")?.let { ssoResponse = it }
                // The code from the web login is sent together with the current email text, the
                // app-name string and the domain id of the first-stage response.
                viewModel.getSSOAuthLogin(
                    "${binding.emailEditText.text}",
                    resources.getString(R.string.one_signal_app_name),
                    result,
                    "${ssoResponse.companyDomainId}"
                )
                ssoAuthJob?.cancel()
                // Collection is suspended below STARTED, so dialogs and navigation wait until the
                // screen is visible.
                ssoAuthJob = lifecycleScope.launchWhenStarted {
                    viewModel.ssoAuthFlow.collect {
                        // Only Success is handled; Loading, Error and Failure fall to the empty
                        // else branch.
                        when (it) {
                            is Resource.Success -> {
                                // Assigned before the status check so that the popup path can read
                                // the access token in ppdDeleteTokens.
                                user = it.data?.response
                                if (it.data?.status == true) {
                                    // A user navigates straight in only with status true, a
                                    // non-null response and active == 1. For example, active 0 or
                                    // a null response goes to the OTP screen.
                                    if (it.data?.response != null && it.data?.response?.active == 1) {
                                        user?.let { user ->
                                            activeUserNavigator(this@SSOLoginFragment, user)
                                        }
                                    } else {
                                        // Each view is paired with a transition name. A shared
                                        // element animates only where the destination has a view
                                        // with the same name.
                                        val extras = FragmentNavigatorExtras(
                                            binding.card to "card",
                                            binding.xiqLogo to "xiqLogo",
                                            binding.textViewPrivacy to "textViewPrivacy",
                                            binding.pipeSign to "pipeSign",
                                            binding.loginHeading to "loginHeading",
                                            binding.textViewTerms to "textViewTerms"
                                        )
                                        // The OTP screen gets the email, the possibly-null user
                                        // and null as the third argument.
                                        findNavController().navigate(
                                            SsoToOtpAction(
                                                binding.emailEditText.text.toString(), it.data?.response, null
                                            ), extras
                                        )
                                    }
                                } else {
                                    // When status is false, show_popup "2" opens the blocking
                                    // dialog. Any other value, such as "1", only toasts the
                                    // message if there is one.
                                    if (it.data?.response?.show_popup == "2") {
                                        val context = requireContext()
                                        // data is non-null here because the comparison above
                                        // matched only when data and response were present.
                                        val popupText = it.data!!.response?.popup_text.toString()
                                        try {
                                            // The dialog cannot be cancelled, so back presses and
                                            // outside touches leave it open; only its buttons
                                            // close it, through ppdDeleteTokens.
                                            val mDialog = Dialog(context, R.style.CustomDialogThemeNoAnim)
                                            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                            mDialog.setCancelable(false)
                                            mDialog.setContentView(R.layout.dialog_login_ppd)
                                            // The close icon and the cancel button both send
                                            // status "0" with navigation suppressed.
                                            mDialog.findViewById<ImageView>(R.id.imageView_cancel)
                                                .setOnClickListener {
                                                    ppdDeleteTokens("0", mDialog, true)
                                                }
                                            mDialog.findViewById<MaterialButton>(R.id.cancel)
                                                .setOnClickListener {
                                                    ppdDeleteTokens("0", mDialog, true)
                                                }
                                            val proceed: Button = mDialog.findViewById<MaterialButton>(R.id.proceed)
                                            mDialog.findViewById<TextView>(R.id.textView_tutorialTitleSub).text =
                                                popupText
                                            // Proceed sends status "1" and allows navigation after
                                            // success.
                                            proceed.setOnClickListener {
                                                ppdDeleteTokens("1", mDialog, false)
                                            }
                                            mDialog.show()
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    } else {
                                        it.data?.message?.let { message ->
                                            context?.let { c -> showToast(c,
                                                message
                                            ) }
                                        }

                                    }
                                }

                            }
                            else -> {}
                        }
                    }
                }

            }
        binding.emailEditText.addTextChangedListener(EmailTextWatcher(this))
        // The button starts disabled with the greenDisable tint. In this file, only the Error
        // branch of handleClick enables it again.
        binding.loginBtn.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.greenDisable)
        binding.loginBtn.setTextColor(
            resources.getColor(R.color.white)
        )
        binding.loginBtn.isEnabled = false
    }

    fun handleClick(view: View) {
        viewModel.getSSOLogin(
            "${binding.emailEditText.text}",
            resources.getString(R.string.one_signal_app_name)
        )
        // Collection runs only while the fragment is at least STARTED, so the navigation below
        // never fires while the screen is in the background. A new collector is launched on
        // every click, replacing the previous one.
        ssoLoginJob?.cancel()
        ssoLoginJob = lifecycleScope.launchWhenStarted {
            viewModel.ssoLoginFlow.collect {
                when (it) {
                    is Resource.Failure -> {}
                    is Resource.Success -> {
                        // This assignment must happen before an "sso_code" result arrives,
                        // because the result handler reads ssoResponse.companyDomainId and a
                        // lateinit read before assignment throws. The !! throws when a success
                        // carries no response. The saved state keeps it for a fragment made again.
                        ssoResponse = it.data?.response!!
                        // This runs before navigate, while currentBackStackEntry is still this
                        // destination, so the value is saved where the code observer reads it
                        // back. After navigate it would go to the web view's entry.
                        navController.currentBackStackEntry?.savedStateHandle?.set("sso_response", ssoResponse)
                        // Remembered credentials are cleared before the web login begins.
                        viewModel.preferences.setRememberMe(false)
                        viewModel.preferences.setEmail("")
                        viewModel.preferences.remove("key_email")
                        viewModel.preferences.setPassword("")
                        navController.navigate(
                            R.id.action_SSOLoginFragment_to_webViewFragment,
                            SsoToWebViewAction(ssoResponse, "${binding.emailEditText.text}", null).getArguments()
                        )
                    }
                    is Resource.Error -> {
                        // An error restores the enabled green "log in now" button and toasts the
                        // message if there is one.
                        binding.loginBtn.text = getString(R.string.log_in_now)
                        binding.loginBtn.backgroundTintList = ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.green
                        )
                        binding.loginBtn.isEnabled = true
                        it.message?.let { message ->
                            context?.let { c -> showToast(c, message) }
                        }
                    }
                    is Resource.Loading -> {
                        // Loading shows the progress text and disables the button so it cannot be
                        // clicked again while the request runs.
                        binding.loginBtn.text = getString(R.string.progress)
                        binding.loginBtn.backgroundTintList = ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.greenDisable
                        )
                        binding.loginBtn.setTextColor(
                            resources.getColor(R.color.white)
                        )
                        binding.loginBtn.isEnabled = false
                    }
                }
            }
        }

    }

    /**
     * Sends the popup choice and closes the dialog once the request ends. The parameter shadows
     * the field, so the field is set explicitly, because the collector reads the field.
     */
    fun ppdDeleteTokens(
        status: String,
        mDialog: Dialog,
        suppressNavigation: Boolean
    ) {

        this.suppressNavigation = suppressNavigation
        val proceed = mDialog.findViewById<MaterialButton>(R.id.proceed)

        viewModel.getLoginPPD(
            "${binding.emailEditText.text}",
            resources.getString(R.string.one_signal_app_name),
            status,
            user?.accessToken.toString(),
            suppressNavigation,
        )
        ppdJob?.cancel()
        ppdJob = lifecycleScope.launchWhenStarted {
            viewModel.ppdFlow.collect {
                when (it) {
                    is Resource.Failure -> {}
                    is Resource.Success -> {
                        // Success always closes the dialog. It navigates only when
                        // suppressNavigation is false and user is set, that is, after Proceed.
                        mDialog.dismiss()
                        if (!this@SSOLoginFragment.suppressNavigation) {
                            user?.let { user ->
                                activeUserNavigator(
                                    this@SSOLoginFragment,
                                    user
                                )
                            }
                        }
                    }
                    is Resource.Loading -> {
                        // Loading disables the dialog's proceed button and shows the progress
                        // text.
                        proceed.text = getString(R.string.progress)
                        proceed.backgroundTintList = ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.greenDisable
                        )
                        proceed.setTextColor(
                            resources.getColor(R.color.white)
                        )
                        proceed.isEnabled = false
                    }
                    is Resource.Error -> {
                        // Error closes the dialog, resets the proceed button to its enabled state
                        // and toasts the message if there is one.
                        mDialog.dismiss()
                        proceed.text = getString(R.string.proceed)
                        proceed.backgroundTintList = ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.green
                        )
                        proceed.isEnabled = true
                        it.message?.let { message ->
                            context?.let { c -> showToast(c, message) }
                        }
                    }
                }
            }
        }
    }


    /**
     * Syncs the user through the host activity, which must be an AuthActivity or the cast throws,
     * and inserts the user into userDao on an IO coroutine. It then switches to the main thread to
     * navigate.
     */
    private fun activeUserNavigator(fragment: SSOLoginFragment, user: User) {
        Coroutines.launchIo {
            (activity as AuthActivity).syncFreshchatUser(user)
            viewModel.userDao.insert(user)
            Coroutines.launchMain {
                // skipOnBoarding true opens the main activity; false opens the custom activity.
                if (user != null && user!!.skipOnBoarding) {
                    fragment.findNavController().navigate(R.id.action_global_mainActivity)
                } else {
                    fragment.findNavController().navigate(R.id.action_global_customActivity)
                }

                // Finishing the host activity removes the login screens, so back does not return
                // to them.
                fragment.activity?.finish()
            }
        }
    }

}
