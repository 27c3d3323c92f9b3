/*
 * Binds the web_page layout, and both inflate overloads end in bind. The one-argument form passes
 * a null parent without attaching. The three-argument form inflates against the parent, adds the
 * view itself when asked, then binds. bind finds toolbarInclude, toolbar and webView in that order
 * and wraps the include in a ProgressBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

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

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the layout's own root rather
        // than parent, while parent still supplies LayoutParams. The view is then added once by
        // hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.web_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The include root is looked up as a View and wrapped by ProgressBinding.bind. A missing view
     * throws NullPointerException naming its id.
     */
    @NonNull
    public static WebPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbarInclude;
            View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
            if (toolbarInclude == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // findChildViewById is generic, so if this id resolves to a view that is not the
            // platform android.widget.Toolbar, this assignment throws ClassCastException instead
            // of taking the missing-id path.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // ProgressBinding.bind runs only after all three lookups pass, and the root must be a
            // ConstraintLayout.
            return new WebPageBinding((ConstraintLayout) rootView, ProgressBinding.bind(toolbarInclude),
                    toolbar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
