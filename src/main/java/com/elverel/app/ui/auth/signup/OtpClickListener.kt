package com.elverel.app.ui.auth.signup

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseBindingActivity
import com.elverel.app.R

/**
 * Clicks of the OTP screen: 1 resends the code, any other id opens the privacy policy.
 */
class OtpClickListener(val fragment: OTPCodeFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            1 -> {
                // The code goes to the account's email; the stored token authorises the request.
                fragment.viewModel.resendEmail(
                    fragment.email,
                    fragment.resources.getString(R.string.one_signal_app_name),
                    fragment.user?.accessToken.toString()
                )
                fragment.resendJob?.cancel()
                fragment.resendJob = fragment.lifecycleScope.launchWhenStarted { fragment.collectResendState() }
            }
            else -> (fragment.activity as BaseBindingActivity<*>).openUrl("https://vendor.example/privacy-policy/")
        }
    }
}
