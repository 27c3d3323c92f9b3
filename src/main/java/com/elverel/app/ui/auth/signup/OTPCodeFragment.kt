/*
 * Runs the email one-time-code step of sign-up. It sends the typed code to the activity-scoped
 * SignUpViewModel and reacts to the states of its verify and resend flows by changing the submit
 * and resend buttons, showing toasts and, on success, storing the user and leaving to another
 * activity. A 90-second CountDownTimer keeps the resend button disabled until it runs out.
 * onViewCreated must read email and user from the navigation arguments before a submit reads them,
 * and the timer and collector jobs are held in fields so each can be replaced or cancelled.
 */
package com.elverel.app.ui.auth.signup

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.transition.TransitionInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import com.elverel.app.data.model.User
import app.ui.clicks.ClickHandler
import app.databinding.FragmentOTPCodeBinding
import com.elverel.app.ui.AuthActivity
import com.elverel.app.ui.base.BaseFragment
import com.elverel.app.util.Coroutines
import app.ui.listeners3.FragmentClickListener
import app.auth.navigation.OtpCodeFragmentArgs
import app.db.migration.Resource
import app.db.migration.AppUtils.showToast
import kotlinx.coroutines.Job

/**
 * Holds the state that the static submit handler in the companion and the lifecycle methods both
 * read and write.
 */
class OTPCodeFragment : BaseFragment<FragmentOTPCodeBinding>(FragmentOTPCodeBinding::inflate) {
    /**
     * Obtained with activityViewModels, so this fragment and any other fragment of the same
     * activity share one instance and its flows.
     */
    val viewModel: SignUpViewModel by activityViewModels()
    var user: User? = null
    /**
     * Set only in onViewCreated when arguments exist; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var email: String
    /**
     * Holds the current verifyFlow collector so a repeated submit can cancel it before starting
     * another, keeping one collector at a time.
     */
    private var verifyJob: Job? = null
    var resendJob: Job? = null
    private var resendTimer: CountDownTimer? = null

    companion object {
        private const val DEFAULT_INDEX = 0

        /**
         * Does nothing when the code field is empty; otherwise it calls verifyUser, then restarts
         * a collector of verifyFlow whose collection launchWhenStarted suspends while the fragment
         * is below STARTED.
         */
        fun onSubmitClick(fragment: OTPCodeFragment, view: View) {
            if (fragment.binding.otpView.text.toString().isNotEmpty()) {
                val viewModel = fragment.viewModel
                val email = fragment.email
                val appName = fragment.resources.getString(R.string.one_signal_app_name)
                val pinCode = fragment.binding.otpView.text.toString()
                val token = fragment.user?.accessToken.toString()
                viewModel.verifyUser(email, appName, pinCode, token)
                fragment.verifyJob?.cancel()
                fragment.verifyJob = fragment.lifecycleScope.launchWhenStarted {
                    fragment.viewModel.verifyFlow.collect {
                        when (it) {
                            is Resource.Failure -> {}
                            is Resource.Loading -> {
                                // Loading shows the progress label with the disabled tint and
                                // turns off both submit and resend, so no second request starts
                                // while one is running.
                                fragment.binding.submit.text =
                                    fragment.context?.resources?.getString(R.string.progress)
                                fragment.binding.submit.backgroundTintList =
                                    ContextCompat.getColorStateList(
                                        fragment.requireContext(),
                                        R.color.greenDisable
                                    )
                                fragment.binding.submit.setTextColor(
                                    fragment.resources.getColor(R.color.white)
                                )
                                fragment.binding.submit.isEnabled = false
                                fragment.binding.resendEmail.isEnabled = false
                            }
                            is Resource.Error -> {
                                // Error restores the submit label and tint and re-enables both
                                // buttons; the message is toasted only when it is non-null and the
                                // fragment still has a context.
                                fragment.binding.submit.text =
                                    fragment.getString(R.string.submit)
                                fragment.binding.submit.backgroundTintList =
                                    ContextCompat.getColorStateList(
                                        fragment.requireContext(),
                                        R.color.green
                                    )
                                fragment.binding.submit.isEnabled = true
                                fragment.binding.resendEmail.isEnabled = true
                                it.message?.let { message ->
                                    fragment.context?.let { it1 -> showToast(it1, message) }
                                }
                            }
                            is Resource.Success -> {
                                // The success handling runs inside Coroutines.launchIo, and each
                                // UI step in it is wrapped in Coroutines.launchMain.
                                Coroutines.launchIo {
                                    // Only status true counts as verified; false or null falls
                                    // through to toasting the server message.
                                    it.data?.let { response ->
                                        if (response.status == true) {
                                            // With a user from the arguments, the user is synced
                                            // through AuthActivity and inserted through the view
                                            // model's DAO before navigating.
                                            fragment.user?.let { loggedInUser ->
                                                (fragment.activity as AuthActivity).syncFreshchatUser(
                                                    loggedInUser
                                                )
                                                fragment.viewModel.favoriteDao.insert(loggedInUser)
                                            }
                                            // Users who have not skipped onboarding are sent to it first
                                            if (fragment.user?.skipOnBoarding != false) {
                                                // Example: skipOnBoarding true or null leads to
                                                // action_global_mainActivity, and only false leads
                                                // to action_global_customActivity.
                                                Coroutines.launchMain {
                                                    fragment.findNavController()
                                                        .navigate(R.id.action_global_mainActivity)
                                                    // Finishing the hosting activity after navigating
                                                    // removes this sign-up screen from the back stack.
                                                    fragment.activity?.finish()
                                                }
                                            } else {
                                                Coroutines.launchMain {
                                                    fragment.findNavController()
                                                        .navigate(R.id.action_global_customActivity)
                                                    fragment.activity?.finish()
                                                }
                                            }
                                        } else {
                                            // The failure toast is posted through launchMain
                                            // because this branch runs inside the launchIo block.
                                            response.message?.let { message ->
                                                fragment.context?.let { it1 ->
                                                    Coroutines.launchMain {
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
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Disables resend, replaces any running countdown with a new 90-second one that updates the
     * counter each second, and re-enables resend when it finishes; it runs at view creation and
     * after each successful resend.
     */
    fun startResendTimer() {
        binding.resendEmail.isEnabled = false
        binding.resendEmail.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.greenDisable
            )
        )
        val countDownIntervalSec = 1000
        // 90 * 1000 = 90000 ms total, ticking every 1000 ms.
        val totalCountDownMillies = 90 * 1000
        val timerIntervalMillies = (countDownIntervalSec).toLong()
        // Cancelling first ensures that only one timer writes to the counter and the resend
        // button.
        resendTimer?.cancel()
        resendTimer = object : CountDownTimer(
            totalCountDownMillies.toLong(),
            timerIntervalMillies
        ) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    // Seconds shown come from integer division, e.g. 45300 ms / 1000 = 45.
                    binding.counter.text =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(
                                "Code expires in <b>" + millisUntilFinished / countDownIntervalSec + "</b> seconds",
                                Html.FROM_HTML_MODE_LEGACY
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            Html.fromHtml("Code expires in <b>" + millisUntilFinished / countDownIntervalSec + "</b> seconds")
                        }
                } catch (e: Exception) {
                    // Any exception while setting the text is printed and that tick's update is
                    // skipped, so the timer keeps running.
                    e.printStackTrace()
                }
            }

            override fun onFinish() {
                try {
                    // When the countdown ends, resend becomes usable again and the counter
                    // switches to the expired message.
                    binding.resendEmail.isEnabled = true
                    binding.resendEmail.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.green
                        )
                    )
                    binding.counter.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(
                            "Your code has expired. " +
                                    "<b><font color='#1EC252'>Resend</font></b> verification code.",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        Html.fromHtml(
                            "Your code has expired. " +
                                    "<b><font color='#1EC252'>Resend</font></b> verification code."
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textViewPrivacy.setOnClickListener(OtpClickListener(this, DEFAULT_INDEX))
        binding.textViewTerms.setOnClickListener(ClickHandler(this, 7))
        binding.back.setOnClickListener(com.elverel.app.ui.ClickHandler(this, 8))
        binding.submit.setOnClickListener(FragmentClickListener(this, 5))
        binding.resendEmail.setOnClickListener(OtpClickListener(this, 1))
        // The same move transition serves for shared elements both entering and returning.
        val shareTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)
        sharedElementEnterTransition = shareTransition
        sharedElementReturnTransition = shareTransition
        // Without arguments, email stays unset and user stays null.
        if (arguments != null) {
            email = OtpCodeFragmentArgs.fromBundle(requireArguments()).email
            user = OtpCodeFragmentArgs.fromBundle(requireArguments()).user
        }
        // The timer starts on every view creation, so coming back to this screen starts a fresh 90
        // seconds.
        startResendTimer()
    }

    override fun onDestroyView() {
        // Stopping the timer before the view is destroyed keeps onTick and onFinish from writing
        // to a dead binding.
        resendTimer?.cancel()
        resendTimer = null
        super.onDestroyView()
    }

    /**
     * Suspends for as long as resendFlow is collected, so a caller must run it in a coroutine; it
     * returns only when the flow completes or that coroutine is cancelled.
     */
    suspend fun collectResendState() {
        viewModel.resendFlow.collect {
            when (it) {
                is Resource.Failure -> {}
                is Resource.Loading -> {
                    // While a resend request is loading, the resend button is disabled and shown
                    // in the disabled color.
                    binding.resendEmail.isEnabled = false
                    binding.resendEmail.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.greenDisable
                        )
                    )

                }
                is Resource.Error -> {
                    // On error, resend is re-enabled at once, even if the countdown has not ended,
                    // and the message is toasted if present.
                    binding.resendEmail.isEnabled = true
                    binding.resendEmail.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.green
                        )
                    )
                    it.message?.let { message ->
                        context?.let { it1 -> showToast(it1, message) }
                    }

                }
                is Resource.Success -> {
                    // A successful resend restarts the countdown, which disables resend again for
                    // another 90 seconds before the server message is toasted.
                    startResendTimer()
                    it.data?.let { response ->
                        response.message?.let { message ->
                            context?.let { it1 -> showToast(it1, message) }
                        }
                    }
                }
            }
        }
    }
}
