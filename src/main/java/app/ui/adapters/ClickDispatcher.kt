/*
 * Routes clicks from many list adapters, fragments and dialogs through one listener class. The
 * constructor fixes a kind number and two objects, and onClick casts those objects to the types
 * that kind expects before calling into them. Most branches read the tapped row from a view
 * holder's adapterPosition and pass it, with string tags, to a callback on the adapter. Others
 * open a URL through the host activity, dismiss a dialog, or flip selection state and rebind the
 * row. The only shared state is a flag read through the VideoArticleAdapter class.
 */
package app.ui.adapters

import alert.ui.JobNotificationsAdapter
import android.app.Dialog
import android.util.Log
import android.view.View
import app.favorite.NewsAdapter as ArticleShareAdapter
import app.dornerex.ui.AddGroupMemberAdapter
import app.competitors.CompetitorAdapter
import app.company.list.CompanyListAdapter
import app.company.list.NewsAdapter as FavoritesAdapter
import app.company.list.NewsTopSocialAdapter
import app.feed.SocialFeedAdapter
import app.industry.IndustryAdapter
import app.news.list.NewsAdapter
import app.ui.company3.RecommendedCompanyAdapter
import app.ui.reports.CompanyReportsAdapter
import com.elverel.app.data.model.Article
import com.elverel.app.data.model.CompanyProfileResponse
import com.elverel.app.data.model.CompanyReports
import com.elverel.app.data.model.PeopleMember
import com.elverel.app.ui.AuthActivity
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.auth.login.LoginFragment
import com.elverel.app.ui.auth.login.SSOLoginFragment
import com.elverel.app.ui.dashboard.company.companyDetails.highlights.CompanyHighlightsFragment
import com.elverel.app.ui.dashboard.people.dorneRex.PeopleDetailFragment
import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.BGMembersAdapter
import com.elverel.app.ui.dashboard.people.peopleDetails.insights.PersonalityInsightFragment
import com.elverel.app.ui.detail.ArticleDetailFragment
import app.db.migration.AppUtils
import people.PeopleAdapter2

/**
 * Shared click listener: [kind] selects the handler, [target] and [argument] are the objects it works on.
 */
class ClickDispatcher(val target: Any, val argument: Any, val kind: Int) :
    View.OnClickListener {

    /**
     * Each branch casts target and argument unchecked, so a listener built with a kind whose types
     * do not match throws ClassCastException on click.
     */
    override fun onClick(view: View) {
        when (kind){
            0 -> {
                val adapter = target as VideoArticleAdapter
                val holder = argument as VideoArticleAdapter.VideoArticleViewHolder
                // Only the first click across all adapters is handled
                if (!VideoArticleAdapter.isClicked) {
                    VideoArticleAdapter.isClicked = true
                    adapter.onItemClick.invoke(holder.adapterPosition, "News", "OnClick")
                }
            }
            1 -> {
                val dialog = target as Dialog
                val fragment = argument as LoginFragment
                // The dialog is dismissed first and then still handed to ppdDeleteTokens along
                // with an empty string and true.
                dialog.dismiss()
                fragment.ppdDeleteTokens("", dialog, true)
            }
            2 -> {
                val dialog = target as Dialog
                val fragment = argument as SSOLoginFragment
                dialog.dismiss()
                fragment.ppdDeleteTokens("", dialog, true)
            }
            3 -> {
                val holder = target as JobNotificationsAdapter.ItemViewHolder
                val adapter = argument as JobNotificationsAdapter
                // RecyclerView reports NO_POSITION (-1) for a holder that is not bound to a row,
                // so this check keeps a stale tap from reaching the callback.
                if (holder.adapterPosition >= 0)
                    adapter.onItemAction.apply(holder.adapterPosition, "OnClick",  "Notification")
            }
            4 -> {
                val adapter = target as CompetitorAdapter
                val holder = argument as CompetitorAdapter.CompetitorViewHolder
                adapter.callback.apply(holder.adapterPosition, "", "")
            }
            5 -> {
                val report = target as CompanyReports
                val adapter = argument as CompanyReportsAdapter
                // A report with a null link is ignored, and the adapter's context must be a
                // MainActivity for the cast to hold.
                report.link?.let { (adapter.context as MainActivity).openUrl(it) }
            }
            6 -> {
                val fragment = target as CompanyHighlightsFragment
                val response = argument as CompanyProfileResponse
                (fragment.activity as MainActivity).openUrl(response.linkedinLink.toString())
            }
            7 -> {
                val holder = target as RecommendedCompanyAdapter.CompanyViewHolder
                val adapter = argument as RecommendedCompanyAdapter
                // While followLocked is true the click is ignored entirely. Otherwise both follow
                // buttons are hidden and the spinner is shown until the callback's owner updates
                // the row. The tag is "UnFollowCompany" whichever button was visible.
                if (holder.adapterPosition >= 0 && !adapter.followLocked) {
                    AppUtils.hide(holder.binding.btnFollow)
                    AppUtils.hide(holder.binding.btnUnFollow)
                    holder.binding.progressBar.visibility = View.VISIBLE
                    adapter.onCompanyAction.apply(holder.adapterPosition, "OnClick", "UnFollowCompany")
                }
            }
            8 -> {
                val adapter = target as NewsAdapter
                val holder = argument as NewsAdapter.TextViewHolder
                // The tags are passed as "Share" then "OnClick", the reverse of the order used in
                // case 11.
                adapter.onItemClick.invoke(holder.adapterPosition,"Share", "OnClick")
            }
            9 -> {
                val adapter = target as SocialFeedAdapter
                val holder = argument as SocialFeedAdapter.TwitterViewHolder
                Log.e(adapter.tag,"MainItemClicked :"+ adapter.articles[holder.adapterPosition])
                // The LinkedIn post wins whenever its id is present. For example, a row with
                // linkedinData.id set and tweetData also set opens postUrl, and only a row without
                // that id falls back to tweetUrl.
                val openUrl = if (adapter.articles[holder.adapterPosition].linkedinData?.id != null) {
                    adapter.articles[holder.adapterPosition].linkedinData?.postUrl
                } else {
                    adapter.articles[holder.adapterPosition].tweetData?.tweetUrl
                }
                adapter.openUrl(openUrl.toString())

            }
            10 -> {
                val adapter = target as CompanyListAdapter
                val holder = argument as CompanyListAdapter.CompanyViewHolder
                if (holder.adapterPosition >= 0) {
                    // The new flag is the inverse of the checkbox as currently drawn: a checked
                    // box gives isSelected false. notifyItemChanged then rebinds the row so the
                    // checkbox shows the new value before the listener is told.
                    adapter.companies[holder.adapterPosition].isSelected = !holder.binding.cbSelect.isChecked

                    adapter.notifyItemChanged(holder.adapterPosition)
                    adapter.actionListener.invoke(holder.adapterPosition,"OnClick", "Company")
                }
            }
            11 -> {
                val adapter = target as FavoritesAdapter
                val holder = argument as FavoritesAdapter.NewsWithoutImageViewHolder
                adapter.onItemClick.invoke(holder.adapterPosition, "OnClick", "Share")
            }
            12 -> {
                val adapter = target as NewsTopSocialAdapter
                val holder = argument as NewsTopSocialAdapter.NewsTopSocialViewHolder
                // Same LinkedIn-first choice as case 9, but the URL goes through the adapter's
                // context as a MainActivity.
                if (adapter.newsList[holder.adapterPosition].linkedinData?.id != null) {
                    (adapter.context as MainActivity).openUrl(adapter.newsList[holder.adapterPosition].linkedinData?.postUrl.toString())
                } else {
                    (adapter.context as MainActivity).openUrl(adapter.newsList[holder.adapterPosition].tweetData?.tweetUrl.toString())
                }
            }
            13 -> {
                val adapter = target as IndustryAdapter
                val holder = argument as IndustryAdapter.IndustryViewHolder
                // Taps are ignored while the adapter is in editing mode. The row position is
                // passed twice, in the first and last arguments.
                if (!adapter.isEditing) {
                    AppUtils.hide(holder.binding.followButton)
                    AppUtils.hide(holder.binding.unFollowButton)
                    holder.binding.progressBar.visibility = View.VISIBLE
                    adapter.onItemClick.invoke(
                        holder.adapterPosition, "OnClick", "UnFollowIndustry", "Industries",
                        holder.adapterPosition
                    )
                }
            }
            14 -> {
                val adapter = target as AddGroupMemberAdapter
                val holder = argument as AddGroupMemberAdapter.MemberViewHolder
                // Toggling only happens when selectionEnabled is false. The model is changed
                // first, then the row is redrawn, then the callback runs with empty tags.
                if (!adapter.selectionEnabled) {
                    // A missing flag counts as not added, so it turns to true
                    adapter.visibleMembers[holder.adapterPosition].personAdded =
                        adapter.visibleMembers[holder.adapterPosition].personAdded != true
                    adapter.notifyItemChanged(holder.adapterPosition)
                    adapter.callback.invoke(holder.adapterPosition, "", "")
                }
            }
            15 -> {
                val fragment = target as PeopleDetailFragment
                val category = argument as String
                // The clicked view itself is forwarded so the fragment can act on the control that
                // was tapped.
                fragment.onCategoryConfirmed(category, view)
            }
            16 -> {
                val holder = target as BGMembersAdapter.BGMemberViewHolder
                val adapter = argument as BGMembersAdapter
                if (holder.adapterPosition >= 0) {
                    // The -1 and the empty strings fill argument slots this click does not use;
                    // only the position and the "OnClick"/"Info" tags vary.
                    adapter.memberActionCallback.invoke(holder.adapterPosition, -1,"", "","OnClick", "Info")
                }
            }
            17 -> {
                val fragment = target as PersonalityInsightFragment
                val similarList = argument as ArrayList<PeopleMember>
                // The button's label is the toggle state. "See All" shows the full
                // similarPeopleList and switches the label to "See Less"; any other label
                // collapses the list.
                if (fragment.binding.peopleSeeAll.text.toString() == "See All") {
                    fragment.peopleAdapter.setPeople(fragment.similarPeopleList)
                    fragment.binding.peopleSeeAll.text = "See Less"
                } else {
                    // The list passed in is reused as the collapsed list. It is cleared and
                    // refilled with the first three entries of similarPeopleList, so the adapter
                    // and this listener share one list instance.
                    similarList.clear()
                    fragment.binding.peopleSeeAll.text = "See All"
                    similarList.addAll(fragment.similarPeopleList.subList(0, 3))
                    fragment.peopleAdapter.setPeople(similarList)
                }
            }
            18 -> {
                val holder = target as PeopleAdapter2.PersonViewHolder
                val adapter = argument as PeopleAdapter2
                if (holder.adapterPosition >= 0) {
                    AppUtils.hide(holder.binding.btnFollow)
                    AppUtils.hide(holder.binding.btnUnFollow)
                    holder.binding.pbFollow.visibility = View.VISIBLE
                    adapter.onItemClick.invoke(holder.adapterPosition, "OnClick", "UnFollowPeople")
                }
            }
            19 -> {
                val fragment = target as ArticleDetailFragment
                val article = argument as Article
                // Nothing happens when articleId is empty. Otherwise a MainActivity host opens the
                // URL directly, and any other host is cast to AuthActivity. A null url is skipped
                // in both cases.
                if (fragment.articleId.isNotEmpty()) {
                    when {
                        fragment.activity is MainActivity -> {
                            article.url?.let { (fragment.activity as MainActivity).openUrl(it) }
                        }
                        else -> {
                            article.url?.let { (fragment.activity as AuthActivity).openUrl(it) }
                        }
                    }
                }
            }
            else -> {
                // Every kind outside 0 to 19, including negative values, lands here and is treated
                // as a share tap on ArticleShareAdapter.
                val adapter = target as ArticleShareAdapter
                val holder = argument as ArticleShareAdapter.NewsTextViewHolder
                adapter.onItemClick.invoke(holder.adapterPosition, "Share", "OnClick")
            }
        }

    }
}
