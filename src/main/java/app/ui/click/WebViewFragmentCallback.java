package app.ui.click;

import com.elverel.app.ui.auth.login.WebViewFragment;

/**
 * Implemented by objects that must be given the web view fragment.
 */
public interface WebViewFragmentCallback {
    void bindWebView(WebViewFragment fragment);

}
