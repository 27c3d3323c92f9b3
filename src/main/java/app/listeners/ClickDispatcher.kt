/*
 * Routes one click to one of fourteen actions chosen by the integer given when the listener is
 * built, treating the two constructor objects as the pair that action needs (an adapter and its
 * view holder, a fragment and a model, or the reverse). Most branches read the holder's current
 * adapter position and pass it, with fixed text labels, to a callback the adapter owns, or
 * navigate with a Bundle of string arguments. The default branch prepares an article for speech:
 * it splits the title and text into chunks stored on the fragment, puts the first chunk in
 * AppUtils.currentText and may start the shared TextToSpeech engine.
 */
package app.listeners

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.navigation.fragment.findNavController
import app.dornerex.ui.DorneRexAdapter
import com.elverel.app.R
import com.elverel.app.data.model.Article
import com.elverel.app.data.model.CompanyProfileResponse
import com.elverel.app.data.model.Detail
import com.elverel.app.data.model.SocialLinks
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.company.companyDetails.details.CompanyDetailsFragment
import com.elverel.app.ui.dashboard.people.peopleDetails.insights.PersonalityInsightFragment
import com.elverel.app.ui.dashboard.search.SearchResultsAdapter
import com.elverel.app.ui.detail.ArticleDetailFragment
import com.elverel.app.ui.detail.ArticleDetailFragment.TtsListener
import app.db.migration.hide
import app.db.migration.show
import app.company.list.CompanyAdapter
import app.company.list.NewsAdapter as TopNewsAdapter
import app.news.list.NewsAdapter
import app.notes.NotesAdapter
import opennlp.tools.sentdetect.SentenceDetectorME
import opennlp.tools.sentdetect.SentenceModel
import people.PeopleAdapter
import app.ui.search.TagAdapter
import app.util.AppUtils

/**
 * Click listener shared by several screens; [clickType] selects the action
 * and decides what [target] and [extra] hold.
 */
class ClickDispatcher(
    val target: Any,
    val extra: Any,
    val clickType: Int
) : View.OnClickListener {

    /**
     * Each branch casts target and extra to the types that clickType requires, so pairing a
     * clickType with objects of other types throws ClassCastException at click time, not at
     * construction.
     */
    override fun onClick(v: View) {
        when (clickType) {

            // ───────── Company CEO link ─────────
            0 -> {
                val model = target as CompanyProfileResponse
                val fragment = extra as CompanyDetailsFragment
                // Opens the people dashboard for the company's CEO, always tagging the person type
                // as EXECUTIVE whatever the profile holds.
                fragment.findNavController().navigate(
                    R.id.action_global_peopleDashboardFragment,
                    Bundle().apply {
                    putString("personId", model.companyCeo?.personId.toString())
                    putString("personName", model.companyCeo?.personName)
                    putString("personType", "EXECUTIVE")
                    })
            }
            // Branches 1 and 2 differ only in holder type and in the second label passed, News
            // versus FavoriteApi.
            1 -> {
                val adapter = target as NewsAdapter
                val holder = extra as NewsAdapter.ImageViewHolder
                adapter.onItemClick.invoke(
                    holder.adapterPosition,
                    "News",
                    "OnClick"
                )
            }
            2 -> {
                val adapter = target as NewsAdapter
                val holder = extra as NewsAdapter.TextViewHolder
                adapter.onItemClick.invoke(
                    holder.adapterPosition,
                    "FavoriteApi",
                    "OnClick"
                )
            }
            // Unlike branches 1 and 2, the top-news branches pass OnClick as the second argument
            // and the specific label third.
            3 -> {
                val adapter = target as TopNewsAdapter
                val holder = extra as TopNewsAdapter.NewsWithImageViewHolder
                adapter.onItemClick.invoke(
                    holder.adapterPosition,
                    "OnClick",
                    "TopNewsArticle"
                )
            }
            4 -> {
                val adapter = target as TopNewsAdapter
                val holder = extra as TopNewsAdapter.NewsWithoutImageViewHolder
                adapter.onItemClick.invoke(
                    holder.adapterPosition,
                    "OnClick",
                    "FavoriteApi"
                )
            }
            5 -> {
                val adapter = target as CompanyAdapter
                val holder = extra as CompanyAdapter.ViewHolder
                // Navigation runs only with a non-empty list and a holder still bound to a row,
                // since adapterPosition is -1 for a detached holder.
                if (adapter.companies.isNotEmpty() && holder.adapterPosition >= 0) {
                    adapter.navController.navigate(
                        R.id.action_global_companyDashboardFragment,
                        Bundle().apply {
                        // Id and name are read from the company at the holder's position at the
                        // moment of the click, not when the row was bound.
                        putString("companyId", adapter.companies[holder.adapterPosition].companyId.toString())
                        putString("companyName", adapter.companies[holder.adapterPosition].companyName)
                        }
                    )
                }
            }
            6 -> {
                val adapter = target as DorneRexAdapter
                val holder = extra as DorneRexAdapter.ViewHolder
                // This adapter's callback takes just a position and the label itemView.
                adapter.onItemClick.invoke(holder.adapterPosition, "itemView")
            }
            7 -> {
                val fragment = target as PersonalityInsightFragment
                val socialLinks = extra as SocialLinks
                (fragment.activity as MainActivity).openUrl(socialLinks.link)
            }
            8 -> {
                // Opens the link from the SocialLinks model through the host MainActivity's
                // openUrl.
                val fragment = target as PersonalityInsightFragment
                val detail = extra as Detail
                // The button's current label decides the request: Unfollow sends false, Follow
                // sends true, and any other text ends the click without a request.
                val key = if (fragment.binding.followButton.text.toString() == "Unfollow") {
                    false
                } else if (fragment.binding.followButton.text.toString() == "Follow") {
                    true
                } else {
                    return
                }
                fragment.followUnfollowPerson(
                    detail.personType.toString(),
                    detail.personName.toString(),
                    detail.personId.toString(),
                    key
                )
            }
            9 -> {
                val adapter = target as NotesAdapter
                val holder = extra as NotesAdapter.NotesViewHolder
                adapter.clickHandler.invoke(
                    holder.adapterPosition,
                    "Edit",
                    "OnClick"
                )
            }
            10 -> {
                // Here target is the holder and extra the adapter, the reverse of the other
                // adapter branches.
                val holder = target as PeopleAdapter.PeopleViewHolder
                val adapter = extra as PeopleAdapter
                // While the adapter's disableFollow flag is set, clicks do nothing; otherwise both
                // follow buttons are hidden and the progress bar shown before the callback runs.
                if (holder.adapterPosition >= 0 && !adapter.disableFollow) {
                    holder.binding.btnFollow.hide()
                    holder.binding.btnUnFollow.hide()
                    holder.binding.pbFollow.visibility = View.VISIBLE
                    adapter.actionCallback.invoke(holder.adapterPosition, "OnClick", "UnFollowPeople")
                }
            }
            11 -> {
                val adapter = target as TagAdapter
                val holder = extra as TagAdapter.TagViewHolder
                if (adapter.tags.isNotEmpty()) {
                    adapter.navController.navigate(
                        R.id.action_searchBottomSheet_to_searchResultsFragment,
                        Bundle().apply {
                        // The tapped tag text becomes the search query passed to the results
                        // screen.
                        putString("query", adapter.tags[holder.adapterPosition])
                    }
                    )
                }
            }
            12 -> {
                val adapter = target as SearchResultsAdapter
                val holder = extra as SearchResultsAdapter.SearchHolder
                // The holder position is passed both as the first and as the last argument,
                // together with the showMore and ShowMore labels.
                adapter.onResultClick.invoke(
                    holder.adapterPosition,
                    "",
                    "showMore",
                    "ShowMore",
                    holder.adapterPosition
                )
            }

            // ───────── ArticleDetail play button ─────────
            else -> {
                // Any clickType outside 0 to 12 lands here.
                val fragment = target as ArticleDetailFragment
                val article = extra as Article
                // Only a MainActivity host has its own audio player reset and hidden before
                // playback for this article begins.
                fragment.binding.playAudio.hide()
                if (fragment.activity is MainActivity) {
                    (fragment.activity as MainActivity).resetAudioPlayer()
                    (fragment.activity as MainActivity).binding.audioPlayer.hide()
                }
                // Clearing first keeps chunks from a previously played article out of the new
                // list.
                fragment.chunkedList.clear()
                val fullText = "${article.title} ${article.transcribeText}"
                fragment.chunkedList.addAll(
                    try {
                        // The sentence model is read from the raw resource and built anew on every
                        // click; any exception here switches to the word-based fallback below.
                        val stream = fragment.resources.openRawResource(R.raw.en_sent)
                        val sentModel = SentenceModel(stream)
                        val sentences = SentenceDetectorME(sentModel).sentDetect(fullText).toList()
                        stream.close()
                        sentences
                    } catch (e: Exception) {
                        // Fall back to word-wrapped chunks of at most 1000 characters
                        val chunks = ArrayList<String>(fullText.length / 1000 + 1)
                        // The builder collects words for the current chunk, and isFirstWord keeps
                        // a chunk from starting with a space.
                        val builder = StringBuilder()
                        var isFirstWord = true
                        // Runs of spaces and line breaks act as one separator, so "a  b\nc" gives
                        // the words a, b and c.
                        for (word in Regex("( |\n|\r|\n\r)+").split(fullText)) {
                            // The current chunk is flushed before a word that would push its
                            // length past 1000; with 995 characters held, a 6-letter word gives
                            // 1001 and starts a new chunk.
                            if (word.length + builder.length > 1000) {
                                chunks.add(builder.toString())
                                builder.setLength(0)
                                isFirstWord = true
                            }
                            if (isFirstWord) {
                                isFirstWord = false
                            } else {
                                builder.append(' ')
                            }
                            builder.append(word)
                        }
                        // The last partly filled chunk is kept as well.
                        if (builder.isNotEmpty()) {
                            chunks.add(builder.toString())
                        }
                        chunks
                    }
                )
                // The caption shows the whole text, not just the chunk being spoken.
                fragment.binding.captionView.text = fullText
                fragment.binding.captionView.setHorizontallyScrolling(true)
                fragment.binding.captionView.requestFocus()
                // The first chunk becomes the text handed to the speech engine.
                AppUtils.currentText = fragment.chunkedList[0]
                // Speech starts now only when the pending state equals QUEUE_FLUSH; otherwise the
                // chunk is just stored in AppUtils.currentText.
                if (AppUtils.pendingState == TextToSpeech.QUEUE_FLUSH) {
                    AppUtils.textToSpeech.speak(AppUtils.currentText, TextToSpeech.QUEUE_FLUSH, null, "speech")
                }
                fragment.binding.audioPlayer.show()
                // The progress listener is attached to the shared engine after any speak call, and
                // it receives this fragment.
                AppUtils.textToSpeech.setOnUtteranceProgressListener(TtsListener(fragment))
            }
        }
    }
}
