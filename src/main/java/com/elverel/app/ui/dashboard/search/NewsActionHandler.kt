/*
 * Dispatches article-row actions by the type string. News opens the article detail with the
 * article and company ids. FavoriteApi toggles the favorite through the view model and then
 * launches fragment.addAddRemove in lifecycleScope. Share hands the article and its url to
 * AppUtils.shareArticle. The action argument is not read, and each branch does nothing when
 * articles is empty.
 */
package com.elverel.app.ui.dashboard.search

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import app.db.migration.AppUtils
import kotlinx.coroutines.launch

internal class NewsActionHandler(private val fragment: SearchResultsDetailFragment) : (Int, String, String) -> Unit {
    override fun invoke(position: Int, type: String, action: String) {

        when(type) {

            "News" -> {

                if (fragment.articles.isNotEmpty()) {
                    // Argument keys must match, spelling included, the names the destination
                    // reads.
                    val args = bundleOf(
                        "artcileId" to fragment.articles[position].articleId.toString(),
                        "companyId" to fragment.articles[position].companyId.toString()
                    )
                    fragment.findNavController().navigate(
                        R.id.action_global_articleDetailFragment2, args
                    )
                }

            }
            "FavoriteApi" -> {

                if (fragment.articles.isNotEmpty()) {

                    // A favorited article sends "0" to remove it; false or a null isFavorite sends
                    // "1" to add it.
                    if (fragment.articles[position].isFavorite == true) {

                        val stringAIds = fragment.articles[position].articleId.toString()
                        // The company id passed here comes from a string resource, not from the
                        // article's companyId.
                        val companyId = fragment.resources.getString(R.string.one_signal_app_name)

                        // This call is made directly on the current thread, before the coroutine
                        // below is launched.
                        fragment.viewModel.getAddRemoveFavorite(stringAIds, "0", companyId)

                        fragment.lifecycleScope.launch {
                            fragment.addAddRemove()
                        }

                    } else {
                        val stringAIds = fragment.articles[position].articleId.toString()
                        val companyId = fragment.resources.getString(R.string.one_signal_app_name)

                        fragment.viewModel.getAddRemoveFavorite(stringAIds, "1", companyId)

                        fragment.lifecycleScope.launch {
                            fragment.addAddRemove()
                        }
                    }
                }

            }
            "Share" -> {
                if (fragment.articles.isNotEmpty()) {
                    AppUtils.shareArticle(
                        fragment.articles[position].url,
                        fragment.requireContext(),
                        fragment.articles[position]
                    )
                }
            }

        }
    }
}
