/*
 * Serves many views with one click handler by switching on an integer action code fixed at
 * construction, plus two untyped slots whose meaning depends on that code. Each branch casts the
 * slots to the types it expects, such as a dialog and a login fragment, an adapter and its view
 * holder, or a fragment and a data item. It then dismisses, navigates, opens a URL or calls back
 * into the adapter. Callers must pair each code with slot values of the matching types, because a
 * mismatch only fails at the cast when the click arrives, not at construction.
 */
package app.ui.click

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import app.db.migration.AppUtils
import app.dornerex.ui.DorneRexAdapter
import app.company.list.PeopleAdapter as CompanyPeopleAdapter
import app.company.list.NewsAdapter as CompanyNewsAdapter
import app.favorite.NewsAdapter as FavoriteNewsAdapter
import app.feed.SocialFeedAdapter
import app.industry.IndustryAdapter
import app.insight.PersonInsightPagerAdapter
import app.news.list.NewsAdapter as NewsListAdapter
import app.notes.NotesAdapter
import app.ui.company3.RecommendedCompanyAdapter
import people.PeopleAdapter
import com.google.android.material.button.MaterialButton
import com.elverel.app.R
import com.elverel.app.data.model.Article
import com.elverel.app.data.model.Detail
import com.elverel.app.data.model.Executive
import com.elverel.app.data.model.PersonDetailsData
import com.elverel.app.data.model.SocialLinks
import com.elverel.app.spyglass.ui.MentionsEditText
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.YoutubeActivity
import com.elverel.app.ui.auth.login.LoginFragment
import com.elverel.app.ui.auth.login.SSOLoginFragment
import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.BGMembersAdapter
import com.elverel.app.ui.dashboard.people.peopleDetails.insights.PersonalityInsightFragment
import com.elverel.app.ui.dashboard.people.peopleDetails.notes.PersonMentionBottomSheetFragment
import com.elverel.app.ui.detail.ArticleDetailFragment

class ActionClickListener : View.OnClickListener {

    /**
     * First slot: a dialog, adapter, view holder or fragment, depending on the code, and cast in
     * onClick.
     */
    val any: Any?
    val any2: Any?
    val action: Int

    /**
     * Stores the values as given; nothing checks here that they fit the action code.
     */
    constructor(any1: Any?, any2: Any?, action: Int) {
        this.any = any1
        this.any2 = any2
        this.action = action
    }

    override fun onClick(v: android.view.View?) {
        // Codes above 18 fall to the else branch, which sends a Share click for a favorite news item.
        when(action){
            // Code 0 closes the dialog first, then asks the login fragment to delete tokens,
            // passing an empty string, that same dialog and true.
            0 ->{
                val d = any as Dialog
                val fragment = any2 as LoginFragment
                d.dismiss()
                fragment.ppdDeleteTokens("",d , true)
            }
            // Code 1 repeats code 0, but on an SSOLoginFragment.
            1 ->{

                val d = any as Dialog
                val fragment = any2 as SSOLoginFragment
                d.dismiss()
                fragment.ppdDeleteTokens("",d , true)
            }
            // The controller slot may be null; then only the dialog closes and no navigation
            // happens.
            2 ->{
                val dialog = any as Dialog
                val navController = any2 as NavController?
                dialog.dismiss()
                navController?.navigateUp()
            }
            3 ->{
                val holder = any as RecommendedCompanyAdapter.CompanyViewHolder
                val adapter = any2 as RecommendedCompanyAdapter
              // Acts only while the holder is bound and checkboxes are not yet shown. Setting
              // showCheckboxes first makes later taps on any row of this adapter skip the branch,
              // and both follow buttons give way to a spinner before the adapter callback runs.
              if (holder.adapterPosition != RecyclerView.NO_POSITION && !adapter!!.showCheckboxes){
                  adapter.showCheckboxes = true
                  AppUtils.hide(holder.binding.btnFollow)
                  AppUtils.hide(holder.binding.btnUnFollow)
                  holder.binding.progressBar.visibility = View.VISIBLE
                  adapter.onCompanyAction.apply(holder.adapterPosition, "OnClick", "FollowCompany")
              }
            }
            // Code 4 passes the labels as FavoriteApi then OnClick; code 6 passes the same two
            // labels in reverse order, so each adapter's callback receives its own order.
            4 ->{
                val adapter = any as NewsListAdapter
                val holder = any2 as NewsListAdapter.ImageViewHolder
                // The position is not checked here, so a holder that is no longer bound sends
                // RecyclerView.NO_POSITION, which is -1.
                adapter.onItemClick.invoke(holder.adapterPosition, "FavoriteApi", "OnClick")
            }
            5 ->{
                val adapter = any as SocialFeedAdapter
                val holder = any2 as SocialFeedAdapter.LinkedInViewHolder
                Log.e(adapter.tag, "MainItemClicked 2:" + adapter.articles[holder.adapterPosition])
                // Takes the LinkedIn post URL when the item's LinkedIn data has an id, and the
                // tweet URL otherwise. If that is null, the string template turns it into the text
                // "null", and that text is what openUrl receives.
                var articleUrl = if (adapter.articles[holder.adapterPosition].linkedinData?.id != null)
                    adapter.articles[holder.adapterPosition].linkedinData?.postUrl
                else adapter.articles[holder.adapterPosition].tweetData?.tweetUrl
                adapter.openUrl("$articleUrl")
            }
            6 ->{
                val adapter = any as CompanyNewsAdapter
                val holder = any2 as CompanyNewsAdapter.NewsWithImageViewHolder
                adapter.onItemClick.invoke(
                    holder.adapterPosition,
                    "OnClick",
                    "FavoriteApi"
                )
            }
            7 ->{
                val adapter = any as CompanyPeopleAdapter
                val holder = any2 as CompanyPeopleAdapter.ViewHolder
                // Runs only when the people list has entries. The type sent is personType, or
                // executiveType when personType is null or empty; for example, personType "" sends
                // the executive type.
                if (!adapter!!.people.isEmpty()) {
                    val personType = adapter.people[holder.adapterPosition].personType
                    val person_type = if (!personType.isNullOrEmpty()) {
                        adapter.people[holder.adapterPosition].personType
                    } else {
                        adapter.people[holder.adapterPosition].executiveType
                    }
                    adapter.navController.navigate(
                        R.id.action_global_peopleDashboardFragment,
                        bundleOf(
                            "personId" to adapter.people[holder.adapterPosition].personId,
                            "personName" to adapter.people[holder.adapterPosition].personName,
                            "personType" to person_type
                        )
                    )
                }
            }
            8 ->{
                val holder = any as IndustryAdapter.IndustryViewHolder
                val adapter = any2 as IndustryAdapter
                // Both follow buttons are hidden and the spinner shown before the callback. The
                // position is passed twice, first and last, with the labels OnClick,
                // FollowIndustry and Industries between.
                AppUtils.hide(holder.binding.followButton as MaterialButton)
                AppUtils.hide(holder.binding.unFollowButton as MaterialButton)
                (holder.binding.progressBar as ProgressBar).visibility = View.VISIBLE
                adapter.onItemClick.invoke(
                    holder.adapterPosition, "OnClick", "FollowIndustry", "Industries", holder.adapterPosition
                )
            }
            9 ->{
                val adapter = any as DorneRexAdapter
                val holder = any2 as DorneRexAdapter.ViewHolder
                // Code 9 forwards the row position to the DorneRex adapter callback with the label
                // onRename.
                adapter.onItemClick.invoke(holder.adapterPosition, "onRename")
            }
            10 ->{
                val holder = any as BGMembersAdapter.BGMemberViewHolder
                val adapter = any2 as BGMembersAdapter
                // Guards against an unbound holder and an empty member list before reading the
                // tapped group. The bundle carries that group's persons and type together with the
                // adapter's group id and name.
                if (holder.adapterPosition != RecyclerView.NO_POSITION && adapter!!.bgMembers.isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("persons", adapter!!.bgMembers[holder.adapterPosition].persons)
                    bundle.putString("groupId", adapter.groupID)
                    bundle.putString("groupName", adapter.groupName)
                    bundle.putString("type",adapter.bgMembers[holder.adapterPosition].type)
                    adapter.navController.navigate(
                        R.id.action_dorneRexDetail_to_peopleDetailFragment,
                        bundle
                    )
                }
            }
            // Code 11 opens the link through the hosting activity, which must be a MainActivity
            // for the cast to hold.
            11 ->{
                val fragment = any as PersonalityInsightFragment
                val link = any2 as SocialLinks
                (fragment.activity as MainActivity).openUrl(link.link)


            }
            12 ->{
                val fragment = any as PersonalityInsightFragment
                val data = any2 as Detail
                // The clicked view must be non-null because of v!!; onPersonClicked receives both
                // the detail and that view.
                fragment.onPersonClicked(
                    data,
                    v!!
                )
            }
            13 ->{
                val adapter = any as PersonInsightPagerAdapter
                val personData = any2 as PersonDetailsData
                // Copies the pager adapter's items, behavior, qualities, tips and discImage into
                // the bundle, plus the person's color; the person's moreText goes under the key
                // "name".
                val bundle = Bundle()
                bundle.putParcelableArrayList("insightData", adapter.items)
                bundle.putParcelable("behaviour", adapter.behavior)
                bundle.putParcelable("qualities", adapter.qualities)
                bundle.putParcelable("tips", adapter.tips)
                bundle.putParcelable("discImage", adapter.discImage)
                bundle.putString("color", personData.color)
                bundle.putString("name", personData.moreText)
                adapter.navController.navigate(
                    R.id.action_global_discInsightFragment,
                    bundle
                )
            }
            14 ->{
                val adapter = any as NotesAdapter
                val holder = any2 as NotesAdapter.NotesViewHolder
                // Code 14 passes the row position with the labels Delete and OnClick to the
                // adapter's clickHandler.
                adapter.clickHandler.invoke(
                    holder.adapterPosition,
                    "Delete", "OnClick"
                )
            }
            15 ->{
                val fragment = any as PersonMentionBottomSheetFragment
                val org = any2 as Executive
                val binding = fragment.binding
                val textView: MentionsEditText = binding.reasonBox
                val tokenizer = textView.tokenizer
                // Inserts the chosen executive as a mention over the token around the cursor. A
                // missing tokenizer, or a token range that is negative, empty or past the text's
                // end, leaves the text unchanged.
                if (tokenizer != null) {
                    val editable = textView.editableText
                    val textStart = textView.selectionStart
                    val start = tokenizer.findTokenStart(editable, textStart)
                    val end = tokenizer.findTokenEnd(editable, textStart)
                    if (start < 0 || start >= end || end > editable.length) {
                        // Invalid range, do nothing
                    } else {
                        textView.insertMentionInternal(org, editable, start, end)
                    }
                }
                // Afterwards the suggestion list is swapped for an adapter over an empty list;
                // passing true to swapAdapter removes and recycles the old rows.
                val recyclerView: RecyclerView = binding.orgList
                val data: ArrayList<Executive> = ArrayList()
                val adapter: PersonMentionBottomSheetFragment.OrgListAdapter =
                    fragment.OrgListAdapter(fragment.requireContext(), data)
                recyclerView.swapAdapter(adapter, true)
                // The fragment's setEnabled(false) runs before focus goes back to the reason box.
                fragment.setEnabled(false)
                binding.reasonBox.requestFocus()

            }
            16 ->{
                val holder = any as PeopleAdapter.PeopleViewHolder
                val adapter = any2 as PeopleAdapter
                // In disableFollow mode a tap sets the row's isSelected to the opposite of the
                // checkbox's current state and redraws that row, so an unchecked box sets true.
                // Otherwise it opens the person dashboard, with personId sent as a string.
                if(holder.adapterPosition != RecyclerView.NO_POSITION) {
                    if(adapter!!.disableFollow){
                        adapter!!.people[holder.adapterPosition].apply {
                            isSelected = !holder.binding.cbSelect.isChecked
                        }
                        adapter!!.notifyItemChanged(holder.adapterPosition)
                    } else
                        adapter.navController
                            .navigate(
                                R.id.action_global_peopleDashboardFragment,
                                bundleOf(
                                    "personId" to adapter.people[holder.adapterPosition].personId.toString(),
                                    "personName" to adapter.people[holder.adapterPosition].personName,
                                    "personType" to adapter.people[holder.adapterPosition].personType,
                                )
                            )
                }
            }
            17 ->{
                val fragment = any as ArticleDetailFragment
                val article = any2 as Article
                // Starts YoutubeActivity from the article fragment's context, with the article's
                // videoId and videoUrl as extras.
                val intent = Intent(
                    fragment!!.requireContext(),
                    YoutubeActivity::class.java
                )
                intent.putExtra("videoId", article!!.videoId)
                intent.putExtra("videoUrl", article!!.videoUrl)
                fragment.startActivity(intent)
            }
            18 ->{
                // Code 18 sends FavoriteApi then OnClick for a favorite news row, the same order
                // as code 4.
                val adapter = any as FavoriteNewsAdapter
                val holder = any2 as FavoriteNewsAdapter.NewsImageViewHolder
                adapter.onItemClick.invoke(
                    holder.adapterPosition,
                    "FavoriteApi", "OnClick"
                )
            }
            else ->{
                // Negative codes land here too, so they also need a favorite news adapter and its
                // image holder in the slots.
                val adapter = any as FavoriteNewsAdapter
                val holder = any2 as FavoriteNewsAdapter.NewsImageViewHolder
                adapter.onItemClick.invoke(
                    holder.adapterPosition,
                    "Share", "OnClick"
                )
            }

        }

    }
}
