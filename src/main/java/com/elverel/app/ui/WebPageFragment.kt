package com.elverel.app.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import app.databinding.WebPageBinding
import app.db.migration.AppUtils
import com.elverel.app.ui.base.BaseFragment

/**
 * Shows a web page inside the app: the login's privacy and terms pages, a company's CEO, LinkedIn,
 * X and website links, and account settings' terms. Loads the "url" argument; the toolbar shows the
 * "title" argument, or the link's "type".
 */
class WebPageFragment : BaseFragment<WebPageBinding>(WebPageBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        binding.toolbar.title = args.getString("title") ?: args.getString("type")
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = PageWebViewClient()
        binding.webView.loadUrl(args.getString("url")!!)
    }

    inner class PageWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            AppUtils.show(binding.toolbarInclude.root)
        }

        override fun onPageFinished(view: WebView, url: String) {
            AppUtils.hide(binding.toolbarInclude.root)
        }
    }
}
