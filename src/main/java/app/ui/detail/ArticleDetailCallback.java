/*
 * Callback handing an ArticleDetailFragment to its implementer.
 */
package app.ui.detail;

import com.elverel.app.ui.detail.ArticleDetailFragment;

public interface ArticleDetailCallback {
    void onDetailFragment(ArticleDetailFragment fragment);
}
