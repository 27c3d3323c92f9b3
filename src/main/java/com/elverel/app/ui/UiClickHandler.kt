package com.elverel.app.ui

import android.view.View
import app.ui.base.BaseBindingActivity
import com.elverel.app.ui.auth.signup.SignUpFragment

/**
 * Clicks of the sign-up screen: 8 opens the privacy policy, any other id the terms of use.
 */
class UiClickHandler(val owner: Any, val handlerId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = owner as SignUpFragment
        when (handlerId) {
            8 -> (fragment.activity as BaseBindingActivity<*>).openUrl("https://vendor.example/privacy-policy/")
            else -> (fragment.activity as BaseBindingActivity<*>).openUrl("https://company.example/wp-content/docs/terms-of-use.html")
        }
    }
}
