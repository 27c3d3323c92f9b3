package com.elverel.app.ui.auth.login

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import app.databinding.WebPageBinding
import app.db.migration.AppUtils
import app.ui.click.WebViewFragmentArgs
import com.elverel.app.data.model.SSOResponse

/**
 * Shows the identity provider's sign-in page for single sign-on. When the page redirects to the
 * SSO redirect URL, the "code" it carries goes back to the SSO login screen through the
 * "sso_code" entry of that screen's saved state.
 */
class WebViewFragment : Hilt_WebViewFragment<WebPageBinding>(WebPageBinding::inflate) {

    private lateinit var ssoResponse: SSOResponse

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = WebViewFragmentArgs.fromBundle(requireArguments())
        ssoResponse = args.ssoResponse
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = SsoWebViewClient()
        binding.webView.loadUrl(identityPageUrl(ssoResponse, args.email))
    }

    /**
     * The authorization request of the OIDC configuration: client, redirect, response type and
     * scope, the typed email as login hint, and the extra query parameters.
     */
    private fun identityPageUrl(sso: SSOResponse, email: String?): String {
        val builder = Uri.parse(sso.authorizeUrl).buildUpon()
            .appendQueryParameter("client_id", sso.clientId)
            .appendQueryParameter("redirect_uri", sso.redirectUrl)
            .appendQueryParameter("response_type", sso.responseType)
            .appendQueryParameter("scope", sso.scope)
            .appendQueryParameter("login_hint", email)
        sso.extraQueryParameters?.prompt?.let { builder.appendQueryParameter("prompt", it) }
        return builder.build().toString()
    }

    /**
     * Returns true when the URL is the redirect and has been handled here, so the web view does
     * not load it.
     */
    fun onRedirect(url: String): Boolean {
        if (ssoResponse.redirectUrl.isNullOrEmpty() || !url.startsWith(ssoResponse.redirectUrl!!)) return false
        val code = Uri.parse(url).getQueryParameter("code") ?: return false
        val navController = findNavController()
        navController.previousBackStackEntry?.savedStateHandle?.set("sso_code", code)
        navController.popBackStack()
        return true
    }

    inner class SsoWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            onRedirect(request.url.toString())

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            AppUtils.show(binding.toolbarInclude.root)
        }

        override fun onPageFinished(view: WebView, url: String) {
            AppUtils.hide(binding.toolbarInclude.root)
        }
    }
}
