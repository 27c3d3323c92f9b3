package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout with an included progress layout, a Toolbar and a WebView. The
 * Toolbar is android.widget.Toolbar, not the AppCompat one, so AppCompat's setSupportActionBar
 * does not accept it.
 */
public final class WebPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBinding toolbarInclude;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    public WebPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBinding toolbarInclude, @NonNull Toolbar toolbar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.toolbarInclude = toolbarInclude;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
