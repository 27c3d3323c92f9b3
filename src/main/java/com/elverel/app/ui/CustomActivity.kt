/*
 * Hosts a navigation graph and customises back handling and the transition animations. Back on the
 * onboarding screen depends on whether its search field holds text. The pending transition is
 * overridden as the activity starts and again when it finishes.
 */
package com.elverel.app.ui

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.ui.clicks.CustomActivityBase
import com.elverel.app.R
import app.databinding.ActivityCustomBinding
import com.elverel.app.ui.onboarding.XIQOnboardingFragment

class CustomActivity : CustomActivityBase<ActivityCustomBinding>(ActivityCustomBinding::inflate) {

    /**
     * Back is forwarded only when the nav host and its primary navigation fragment both exist.
     */
    override fun onBackPressed() {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        if (host != null) {
            val current = host.childFragmentManager.primaryNavigationFragment
            if (current != null) {
                if (current is XIQOnboardingFragment) {
                    // Typed input is handed back to the onboarding screen instead of leaving it
                    if (current.binding.searchEditText.text.toString().isEmpty()) {
                        super.onBackPressed()
                        return
                    }
                    current.refreshContent()
                    return
                }
                super.onBackPressed()
            }
        }
    }


    override fun finish() {
        super.finish()
        // Called after super.finish() so this pair replaces the transition used for closing.
        overridePendingTransition(R.anim.anim_hold,R.anim.slide_in_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val host = supportFragmentManager
                .findFragmentById(binding.navHostFragment.id) as NavHostFragment
        val navController = host.navController
    }

    override fun onStart() {
        super.onStart()

       // Runs on every start, so returning to the activity also plays this pair.
       overridePendingTransition(R.anim.slide_out_bottom, R.anim.anim_hold)
    }
}
