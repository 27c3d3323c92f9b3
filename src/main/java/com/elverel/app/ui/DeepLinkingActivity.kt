/*
 * Passes ActivityDeepLinkingBinding::inflate to its base class and adds no behaviour of its own at
 * creation.
 */
package com.elverel.app.ui

import android.os.Bundle
import app.ui.clicks.DeepLinkingActivityBase
import app.databinding.ActivityDeepLinkingBinding

class DeepLinkingActivity : DeepLinkingActivityBase<ActivityDeepLinkingBinding>(ActivityDeepLinkingBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
}
