/*
 * Shows one article's details. On first view creation it builds a request from the fragment
 * arguments and asks ArticleDetailsViewModel for the article. Each Success result is drawn into
 * the bound views: alert chip, summary, image or video, entity grid, and a concept pie chart with
 * a hand-built legend. A page-load event is then sent with the time the request started. The
 * favorite toggle's result arrives in addRemoveArticle, which flips isFavorite and records a
 * FollowUnFollowTrigger that onDestroy posts on the default EventBus. Speech playback steps
 * through chunkedList one chunk at a time via TtsListener; onStop and onDestroyView stop it while
 * the player bar is visible.
 */
package com.elverel.app.ui.detail

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.text.Html
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.elverel.app.R
import com.elverel.app.data.model.Article
import com.elverel.app.data.model.Entity
import com.elverel.app.data.model.FollowUnFollowTrigger
import app.databinding.ExtendedDetailBinding as FragmentArticleDetailBinding
import com.elverel.app.databinding.LegendsLayoutBinding
import app.db.migration.AppUtils
import app.db.migration.Resource
import app.ui.adapters.ClickDispatcher
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.adapters.ArticleDetailsEntityAdapter
import app.listeners.ClickDispatcher as PlayAudioClickListener
import app.ui.click.ActionClickListener
import app.ui.clicks.ClickHandler
import app.ui.clicks.ViewClickHandler
import com.elverel.app.util.Coroutines
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

/**
 * Hilt-injected fragment whose base class inflates FragmentArticleDetailBinding; the state below
 * lives as long as the fragment instance, so it outlives a destroyed view while the fragment sits
 * on the back stack.
 */
@AndroidEntryPoint
class ArticleDetailFragment :
    Hilt_ArticleDetailFragment<FragmentArticleDetailBinding>(FragmentArticleDetailBinding::inflate) {
    /**
     * Assigned only at the end of the first onViewCreated pass, so its isInitialized check doubles
     * as the "setup already done" flag for that method.
     */
    private lateinit var articleDetailsEntityAdapter: ArticleDetailsEntityAdapter
    /**
     * Rebuilt from the concepts each time a response is drawn, then handed to the pie chart.
     */
    private var pieData: PieData? = null
    private var pieDataSet: PieDataSet? = null
    @JvmField var isFavorite = false
    /**
     * Set to true by onStop when it cuts off speech while the player bar is showing; nothing in
     * this class resets it.
     */
    var isAudioPlaying = false
    /**
     * Wall-clock milliseconds taken just before the details request is launched, later handed to
     * articleDetailPageLoad along with the analytics map.
     */
    private var loadStartTime: Long = 0
    /**
     * Cleared and refilled on every Success so the entity grid never shows rows from an earlier
     * emission.
     */
    private val entities = ArrayList<Entity>()
    /**
     * Replaced with a fresh list per Success; the legend loop reads labels from it by the same
     * index used for slice colors.
     */
    private var pieEntries = ArrayList<PieEntry>()
    /**
     * Stays empty until the "artcileId" argument is read; the share action refuses to run while it
     * is empty.
     */
    var articleId: String = ""
    /**
     * lateinit, so anything that reads it before the first Success must test isInitialized, as the
     * share action does.
     */
    private lateinit var articleDetailsResponse: Article
    /**
     * The speech text split into pieces; TtsListener speaks them in order, one per finished
     * utterance.
     */
    val chunkedList = ArrayList<String>()
    /**
     * Index of the chunk now being spoken; TtsListener advances it before picking the next chunk,
     * and reaching chunkedList.size ends playback.
     */
    private var chunkIndex: Int = 0

    val viewModel: ArticleDetailsViewModel by viewModels()

    /**
     * Holds the last follow/unfollow outcome from addRemoveArticle; if no toggle succeeded,
     * onDestroy posts the default-constructed values.
     */
    private var followTrigger: FollowUnFollowTrigger = FollowUnFollowTrigger()
    companion object {
        private const val DEFAULT_FLAG = 0
    }

    /**
     * Handles the two toolbar actions from menu_search_share and always returns the superclass
     * result, so other handlers still see the same item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                // Checking the current destination first keeps repeated taps from pushing a second
                // search sheet on top of the one already showing.
                val isSearchBottomSheetOpened =
                    findNavController().currentDestination?.id == R.id.searchBottomSheet
                if (!isSearchBottomSheetOpened) {
                    findNavController().navigate(R.id.action_global_searchBottomSheet)
                }
            }
            R.id.action_share -> {

                // Sharing needs both an article id from the arguments and a loaded response;
                // before the first Success the lateinit response would throw if read, so the tap
                // is ignored.
                if (articleId.isNotEmpty() && this::articleDetailsResponse.isInitialized) {
                    AppUtils.shareArticle(articleDetailsResponse.url, requireContext(), articleDetailsResponse)
                }

            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Drives chunked speech: each finished utterance triggers the next chunk, and running out of
     * chunks or any error swaps the player bar back to the play button.
     */
    class TtsListener(private val fragment: ArticleDetailFragment) :
        UtteranceProgressListener() {
        override fun onStart(utteranceId: String) {

        }

        /**
         * The engine may call this off the main thread, so the index change and view updates are
         * handed to Coroutines.launchMain rather than done here directly.
         */
        override fun onDone(utteranceId: String) {
            Coroutines.launchMain {
                // Incremented before the bounds check. Example: with three chunks, finishing chunk
                // 2 moves the index to 3, which fails the size test and ends playback.
                fragment.chunkIndex++
                if (fragment.chunkedList.isNotEmpty() && fragment.chunkIndex < fragment.chunkedList.size && fragment.chunkIndex >= 0) {
                    // The chunk is stored in app.util.AppUtils.currentText before speaking, so
                    // other code reading that field sees what is playing.
                    app.util.AppUtils.currentText = fragment.chunkedList[fragment.chunkIndex]
                    // Speaks only when app.util.AppUtils.pendingState equals TextToSpeech.SUCCESS;
                    // otherwise the chain just stops here, and the player bar is left visible.
                    if (app.util.AppUtils.pendingState == TextToSpeech.SUCCESS)
                        // QUEUE_FLUSH drops anything still queued, and every chunk reuses the
                        // utterance id "speech", so this listener cannot tell chunks apart by id
                        // and relies on chunkIndex alone.
                        app.util.AppUtils.textToSpeech.speak(
                            app.util.AppUtils.currentText,
                            TextToSpeech.QUEUE_FLUSH,
                            null, "speech"
                        )
                } else {
                    // Past the last chunk, or with an empty list, the player bar gives way to the
                    // play button again.
                    AppUtils.hide(fragment.binding.audioPlayer)
                    AppUtils.show(fragment.binding.playAudio)
                }
            }
        }

        /**
         * Any speech error ends playback at once without touching chunkIndex, so a later restart
         * depends on whoever resets that index.
         */
        override fun onError(utteranceId: String) {
            Coroutines.launchMain {
                AppUtils.hide(fragment.binding.audioPlayer)
                AppUtils.show(fragment.binding.playAudio)
            }

        }
    }

    /**
     * Turning horizontal scrolling off lets the caption text wrap instead of scrolling sideways
     * while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        binding.captionView.setHorizontallyScrolling(false)
    }


    /**
     * Runs only while the player bar is visible: speech is stopped if the engine was ready,
     * isAudioPlaying is set, and the icon switches to ic_pause.
     */
    override fun onStop() {
        super.onStop()
        if (binding.audioPlayer.isVisible) {
            isAudioPlaying = true
            binding.captionView.setHorizontallyScrolling(false)
            if (app.util.AppUtils.pendingState == TextToSpeech.SUCCESS)
                app.util.AppUtils.textToSpeech.stop()
            binding.iconView.setImageResource(R.drawable.ic_pause)
        }
    }

    /**
     * Unlike onStop, this fully resets the player: speech stops if the engine was ready, the play
     * button returns, the bar is hidden and the icon goes back to ic_play.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (binding.audioPlayer.isVisible) {
            if (app.util.AppUtils.pendingState == TextToSpeech.SUCCESS)
                app.util.AppUtils.textToSpeech.stop()
            AppUtils.show(binding.playAudio)
            AppUtils.hide(binding.audioPlayer)
            binding.iconView.setImageResource(R.drawable.ic_play)
        }
    }

    /**
     * The whole request-and-render setup runs once per fragment instance. On later view creations
     * only the toolbar update at the end runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // articleDetailsEntityAdapter is assigned at the bottom of this block, so this test is
        // true only on the first pass.
        if (!this::articleDetailsEntityAdapter.isInitialized) {
            val articleDetailsRequestModel = HashMap<String, String>()

            // Normalizes the company id: a missing argument bundle, a missing key, or the literal
            // text "null" all become "0". Example: "null" is sent as "0", while "42" is sent as
            // is.
            arguments?.let {
                val companyId = it.getString("companyId")
                when (companyId) {
                    null -> {
                        articleDetailsRequestModel["companyId"] = "0"
                    }
                    "null" -> {
                        articleDetailsRequestModel["companyId"] = "0"

                    }
                    else -> {
                        articleDetailsRequestModel["companyId"] = companyId

                    }
                }
            } ?: run { articleDetailsRequestModel["companyId"] = "0" }

            // The request is only sent when the "artcileId" argument exists (key spelled as it is
            // passed in); without it the map gets no article id and no load starts.
            arguments?.let {
                val explicitArgs = it.getString("artcileId")
                explicitArgs?.let {
                    articleId = explicitArgs
                    articleDetailsRequestModel["articleid"] = explicitArgs
                    articleDetailsRequestModel["username"] = viewModel.preferences.username
                    articleDetailsRequestModel["appName"] = getString(R.string.one_signal_app_name)
                    Log.wtf(
                        "artcileId",
                        articleDetailsRequestModel.toString()
                    )
                    // Taken right before the launch, so the page-load event measures from when the
                    // request began.
                    loadStartTime = System.currentTimeMillis()
                    // The fetch runs through Coroutines.launchIoWithLifecycle with the view model;
                    // its results come back through viewModel.articleDetails, collected below.
                    Coroutines.launchIoWithLifecycle(viewModel) { viewModel.getArticleDetails(articleDetailsRequestModel) }
                }

            }
            // launchWhenStarted holds the collector until the fragment is started and pauses it
            // while stopped. Because that happens after this method returns, the adapter assigned
            // below already exists when the first result is drawn.
            lifecycleScope.launchWhenStarted {
                viewModel.articleDetails.collect {
                    when (it) {
                        is Resource.Success -> {
                            // A Success with no data or no response draws nothing but still hides
                            // the loading image below.
                            val data1 = it.data
                            if (data1 != null) {
                                val response = data1.response
                                if (response != null) {
                                    binding.apply {
                                        clMain.isVisible = true
                                        // Saved here so the share action can use the latest
                                        // response.
                                        articleDetailsResponse = response
                                        entities.clear()
                                        pieEntries = ArrayList()
                                        // The alert card and chip appear only when the first alert
                                        // has both text and a color. With text but no color
                                        // nothing is changed; with empty text all three alert
                                        // views become invisible. With no alerts, only the card
                                        // and chip are hidden.
                                        if (!response.alerts.isNullOrEmpty()) {
                                            if (!response.alerts?.get(0)?.alert.isNullOrEmpty()) {
                                                if (!response.alerts?.get(0)?.color.isNullOrEmpty()) {
                                                    AppUtils.show(binding.cvNewsTitle)
                                                    AppUtils.show(binding.tvNewsAlertTitle)
                                                    AppUtils.show(binding.cvTriggerCard)
                                                    //Generate TransitionDrawable
                                                    val colorArray = arrayOfNulls<ColorDrawable>(1)
                                                    // Color.parseColor throws IllegalArgumentException
                                                    // for text it cannot parse, so the color must be a
                                                    // valid color string such as "#RRGGBB".
                                                    val init = Color.parseColor(
                                                        response.alerts?.get(0)?.color
                                                    )
                                                    colorArray [0]= ColorDrawable(init)
                                                    val trans =
                                                        TransitionDrawable(colorArray)
                                                    binding.cvNewsTitle.setCardBackgroundColor(
                                                        Color.parseColor(
                                                            response.alerts?.get(0)?.color
                                                        )
                                                    )
                                                    binding.tvNewsAlertTitle.text =
                                                        response.alerts?.get(0)?.alert
                                                    binding.cvTriggerCard.text = response.alerts?.get(0)?.alert
                                                    // Both state arrays are empty, and an empty state
                                                    // set matches any view state, so the chip always
                                                    // shows the first color whatever state it is in.
                                                    val states = arrayOf(
                                                        intArrayOf(),
                                                        intArrayOf()
                                                    )
                                                    val colors1: IntArray?
                                                    colors1 = intArrayOf(
                                                        Color.parseColor(response.alerts?.get(0)?.color),
                                                        Color.parseColor(response.alerts?.get(0)?.color)
                                                    )
                                                    val myList = ColorStateList(states, colors1)
                                                    binding.cvTriggerCard.chipBackgroundColor = myList
                                                }
                                            } else {
                                                AppUtils.makeInvisible(binding.tvNewsAlertTitle)
                                                AppUtils.makeInvisible(binding.cvTriggerCard)
                                                AppUtils.makeInvisible(binding.cvNewsTitle)
                                            }
                                        } else {
                                            AppUtils.makeInvisible(binding.cvNewsTitle)
                                            AppUtils.makeInvisible(binding.cvTriggerCard)
                                        }

                                        binding.title.text = response.title
                                        // The raw summary is set first, so a null or empty summary
                                        // still leaves the view in a defined state; non-empty text
                                        // is then replaced by its HTML rendering.
                                        binding.articleBody.text = response.summary
                                        response.summary?.let {
                                            if (it.isNotEmpty()) {
                                                // FROM_HTML_MODE_COMPACT exists from API 24 (N);
                                                // older devices fall back to the one-argument
                                                // fromHtml.
                                                val out =
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                                                        response.summary,
                                                        Html.FROM_HTML_MODE_COMPACT
                                                    ) else Html.fromHtml(response.summary)

                                                binding.articleBody.text = out
                                            }
                                        }
                                        binding.articleWebsite.text = response.domain
                                        // Each divider shows only when the text after it
                                        // (timestamp, company name) is non-empty, so no stray
                                        // separator sits next to a blank field.
                                        if (!response.dateTimeStamp.isNullOrEmpty()) {
                                            AppUtils.show(binding.divider1)
                                        } else {
                                            AppUtils.hide(binding.divider1)
                                        }
                                        binding.articleTime.text = response.dateTimeStamp
                                        if (!response.companyName.isNullOrEmpty()) {
                                            AppUtils.show(binding.divider2)
                                        } else {
                                            AppUtils.hide(binding.divider2)
                                        }
                                        binding.company.text = response.companyName

                                        // Both branches load the preview image. Only the no-video
                                        // branch shows the image and hides webViewVideo; the video
                                        // branch adds the play badge and a click handler on
                                        // innerView.
                                        if (response.videoUrl.isNullOrEmpty()) {
                                            context?.let { it1 ->
                                                response.image.let { it2 ->
                                                    AppUtils.loadImage(
                                                        binding.articleImage,
                                                        it2
                                                    )
                                                }
                                            }
                                            AppUtils.show(binding.articleImage)
                                            AppUtils.hide(binding.webViewVideo)
                                        } else {

                                            context?.let { it1 ->
                                                response.image.let { it2 ->
                                                    AppUtils.loadImage(
                                                        binding.articleImage,
                                                        it2
                                                    )
                                                }
                                            }

                                            AppUtils.show(binding.youtubePlayBtn)
                                            binding.innerView.setOnClickListener(
                                                ActionClickListener(
                                                    this@ArticleDetailFragment,
                                                    response, 17
                                                )
                                            )

                                        }

                                        // recyclerView
                                        response.articleExtraInfo?.entities?.let { articleExtraInfoEntity ->
                                            if (articleExtraInfoEntity.isEmpty()) {
                                                // An empty entity list hides the heading and the
                                                // grid; a null list or null articleExtraInfo skips
                                                // this block and leaves their visibility as it was.
                                                AppUtils.hide(binding.entitiesMention)
                                                AppUtils.hide(binding.rvEntity)
                                            } else {
                                                AppUtils.show(binding.entitiesMention)
                                                AppUtils.show(binding.rvEntity)
                                                // entities was cleared above, so after appending, a
                                                // full notifyDataSetChanged redraws the grid with
                                                // only this response's entities.
                                                entities.addAll(articleExtraInfoEntity)
                                                articleDetailsEntityAdapter.notifyDataSetChanged()


                                            }
                                        }

                                        // pie chart
                                        response.articleExtraInfo?.concepts?.let { concepts ->

                                            if (concepts.isEmpty()) {
                                                // As with entities, a null concepts list skips the
                                                // chart entirely, while an empty list hides the
                                                // heading, chart and legend.
                                                AppUtils.hide(binding.conceptMention)
                                                AppUtils.hide(binding.pieChart)
                                                AppUtils.hide(binding.chartLabels)
                                            } else {
                                                AppUtils.show(binding.conceptMention)
                                                AppUtils.show(binding.pieChart)
                                                AppUtils.show(binding.chartLabels)
                                                // Each concept's relevance must be non-null, or the
                                                // !! throws. Slice values are relevance / count ×
                                                // 100: relevances 0.6, 0.3 and 0.1 over three
                                                // concepts give 20, 10 and 3.33.
                                                for (i in concepts.indices) {
                                                    val pie: Float =
                                                        concepts[i].relevance!!.toFloat()
                                                    val percentage: Float =
                                                        (pie / concepts.size) * 100

                                                    // Dividing every value by the same count keeps the
                                                    // ratios, so in percent mode those example slices
                                                    // still show as 60%, 30% and 10%.
                                                    pieEntries.add(PieEntry(percentage, concepts[i].name))

                                                    Log.wtf("updatePieData", "$percentage $pie / ${concepts[i].name} / $i")
                                                }


                                                // An empty label keeps the data set nameless; the
                                                // chart's own legend is turned off further down
                                                // anyway.
                                                val dataSet = PieDataSet(pieEntries, "")
                                                pieDataSet= dataSet;
                                                pieData = PieData(dataSet)

                                                //dataset used to set customize use percent value in charts
                                                val formatter =
                                                    PercentFormatter(binding.pieChart)

                                                // PercentFormatter together with
                                                // setUsePercentValues(true) makes the chart draw
                                                // each slice's share of the total with a percent
                                                // sign, not the raw entry value.
                                                pieData?.let {
                                                    for (set in it.dataSets) set.valueFormatter =
                                                        formatter
                                                }

                                                binding.pieChart.setUsePercentValues(true)

                                                // setting text size of the value
                                                pieData?.let {
                                                    for (set in it.dataSets) set.valueTextSize = 11f
                                                }


                                                // The data is attached before colors and spacing are
                                                // set on dataSet; the notifyDataSetChanged and
                                                // invalidate calls below make the chart pick up
                                                // those later changes.
                                                binding.pieChart.data = pieData

                                                // on below line we are setting colors.
                                                dataSet.setColors(*ColorTemplate.COLORFUL_COLORS)
                                                // on below line we are setting slice for pie


                                                dataSet.sliceSpace = 2f
                                                // Clearing before adding leaves black as the only
                                                // value color, and a single-color list is used for
                                                // every slice's value text.
                                                dataSet.valueColors.clear()
                                                dataSet.valueColors.add(Color.BLACK)
                                                // on below line we are setting highlight for pie
                                                dataSet.selectionShift = 10f
                                                // on below line we are setting slice space
                                                dataSet.sliceSpace = 5f

                                                // Recomputes the chart from the changed data set and
                                                // schedules a redraw.
                                                binding.pieChart.apply {
                                                    notifyDataSetChanged()
                                                    invalidate()
                                                }

                                                //step 1
                                                binding.pieChart.setDrawSliceText(false) //to remove data values

                                                //step 2
                                                binding.pieChart.setDrawMarkers(false)

                                                //step 3
                                                binding.pieChart.setDrawEntryLabels(false)//to remove the labels in the chart

                                                //step 4
                                                binding.pieChart.description.isEnabled = false //to remove the description

                                                //step 5
                                                binding.pieChart.legend.isEnabled = false //to remove legends

                                                // one legend row per pie entry, colored like its slice
                                                val l = pieEntries.size
                                                // Builds one legend row per entry because the
                                                // chart's own legend is disabled. Rows are added to
                                                // chartLabels here and never removed in this class.
                                                for (k in 0 until l) {


                                                    val view =
                                                        layoutInflater.inflate(
                                                            R.layout.legends_layout,
                                                            null,
                                                            false
                                                        )
                                                    // Inflated with no parent and added by hand, so each
                                                    // row sits in chartLabels in entry order.
                                                    val legendsBinding = LegendsLayoutBinding.bind(view)

                                                    // Uses the same index-modulo-size walk through
                                                    // COLORFUL_COLORS as the data set's slice colors, so
                                                    // the k-th box matches the k-th slice even with more
                                                    // concepts than colors.
                                                    legendsBinding.legendBox.setBackgroundColor(
                                                        ColorTemplate.COLORFUL_COLORS[k % ColorTemplate.COLORFUL_COLORS.size]
                                                    )
                                                    legendsBinding.legendTitle.text = pieEntries[k].label
                                                    binding.chartLabels.addView(legendsBinding.root)
                                                }

                                            }
                                        }

                                        //FOOTER LAYOUT...
                                        binding.websiteBtn.setOnClickListener(
                                            ClickDispatcher(
                                                this@ArticleDetailFragment,
                                                response, 19
                                            )
                                        )


                                        //CHECK FAVOURITE or NOT...
                                        if (response.isFavorite == true) {
                                            // The local flag and the green/white tint follow the
                                            // server's value; a null isFavorite counts as not
                                            // favorite.
                                            isFavorite = true
                                            binding.favorite.backgroundTintList =
                                                ContextCompat.getColorStateList(
                                                    requireContext(),
                                                    R.color.green
                                                )
                                        } else {
                                            isFavorite = false
                                            binding.favorite.backgroundTintList =
                                                ContextCompat.getColorStateList(
                                                    requireContext(),
                                                    R.color.white
                                                )
                                        }

                                        //BUTTON FAVOURITE...
                                        binding.favorite.setOnClickListener(
                                            DetailClickListener(
                                                binding,
                                                this@ArticleDetailFragment,
                                                response, 0
                                            )
                                        )

                                        binding.playAudio.setOnClickListener(
                                            PlayAudioClickListener(
                                                this@ArticleDetailFragment,
                                                response, 13
                                            )
                                        )

                                        binding.iconView.setOnClickListener(
                                            ViewClickHandler(
                                                this@ArticleDetailFragment, 17
                                            )
                                        )

                                        binding.close.setOnClickListener(
                                            ClickHandler(
                                                this@ArticleDetailFragment, 15
                                            )
                                        )


                                        // Builds the page-load analytics event. Kotlin's toString
                                        // on a null value yields the text "null", so missing ids,
                                        // titles or links are sent that way instead of being left
                                        // out.
                                        val map = HashMap<String, String>()
                                        map["article_id"] = response.articleId.toString()
                                        map["article_title"] = response.title.toString()
                                        if (response.alerts?.isNotEmpty() == true)
                                            // alert_id is added only when the response has at
                                            // least one alert; otherwise the key is absent.
                                            map["alert_id"] = response.alerts?.get(0)?.alertId.toString()
                                        map["article_link"] = response.url.toString()
                                        // article_entity_name comes from the "entity_type"
                                        // argument. "SALES TRIGGERS" is used only when there are
                                        // no arguments at all; arguments without that key leave it
                                        // out.
                                        arguments?.let {
                                            val explicitArgs = it.getString("entity_type")
                                            explicitArgs?.let {
                                                map["article_entity_name"] = explicitArgs
                                            }
                                        } ?: run { map["article_entity_name"] = "SALES TRIGGERS" }

                                        map["appName"] = resources.getString(R.string.one_signal_app_name)
                                        // The event reads the stored user, which Room does not allow on the main thread.
                                        Coroutines.launchIoWithLifecycle(viewModel) { viewModel.articleDetailPageLoad(map, loadStartTime) }
                                    }
                                }
                            }

                            // Success and Error both hide the loading image and Loading shows it;
                            // a Failure result leaves it unchanged.
                            AppUtils.hide(binding.progressBar.imageView1)
                            Log.e("getArticleDetails", " Success :${it.data}")
                        }

                        is Resource.Loading -> {
                            AppUtils.show(binding.progressBar.imageView1)
                            Log.e("getArticleDetails", " Loading")
                        }
                        is Resource.Error -> {
                            AppUtils.hide(binding.progressBar.imageView1)
                            Log.e("getArticleDetails", " Error :${it.message}")
                        }
                        is Resource.Failure -> {}
                    }
                }
            }

            // Assigned last, so the isInitialized guard above stays false until this whole setup
            // has been scheduled.
            articleDetailsEntityAdapter = ArticleDetailsEntityAdapter(entities)

            // Entity chips are laid out in a three-column grid.
            binding.rvEntity.layoutManager = GridLayoutManager(requireContext(), 3)
            binding.rvEntity.adapter = articleDetailsEntityAdapter

        }
        // Every view creation resets the activity toolbar to an empty title with the logo showing;
        // any exception is only printed, so a failure here does not stop the screen.
        try {
            if (activity is MainActivity) {
                (activity as MainActivity).setToolbarTitle(
                    "")
                (activity as MainActivity).setLogoVisible(
                    true)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Starts collecting viewModel.addRemove and applies each toggle result. entityName becomes the
     * id of the follow trigger recorded on success. Each call starts its own collector.
     */
    fun addRemoveArticle(entityName: String) {

        lifecycleScope.launchWhenStarted {
            viewModel.addRemove.collect {
                when (it) {
                    is Resource.Success -> {
                        val data = it.data
                        if (data != null) {
                            // Both !! operators throw if the fragment is no longer attached to an
                            // activity when a result arrives.
                            AppUtils.INSTANCE.showSnackbar(
                                activity?.findViewById<View>(android.R.id.content)!!, data.message.toString(),
                                activity?.applicationContext!!
                            )
                            // Swaps the progress indicator back for the favorite button on both
                            // Success and Error.
                            binding.progressView.visibility = View.GONE
                            binding.favorite.visibility = View.VISIBLE

                            // On Success the state is inverted: a favorite becomes an "isAdded =
                            // false" trigger with a white tint, and a non-favorite becomes
                            // "isAdded = true" with green, both typed "News".
                            if (isFavorite) {
                                followTrigger = FollowUnFollowTrigger(id = entityName, isAdded = "false", type = "News")

                                isFavorite = false
                                binding.favorite.backgroundTintList =
                                    ContextCompat.getColorStateList(
                                        requireContext(),
                                        R.color.white
                                    )
                            } else {
                                isFavorite = true
                                followTrigger = FollowUnFollowTrigger(id = entityName, isAdded = "true", type ="News")

                                binding.favorite.backgroundTintList =
                                    ContextCompat.getColorStateList(
                                        requireContext(),
                                        R.color.green
                                    )
                            }
                        }
                        Log.e("addRemoveArticle", " Success :${it.data}")
                    }

                    is Resource.Loading -> {
                        Log.e("addRemoveArticle", " Loading")
                    }

                    is Resource.Error -> {
                        // An error restores the button but leaves isFavorite, the tint and
                        // followTrigger unchanged.
                        binding.progressView.visibility = View.GONE
                        binding.favorite.visibility = View.VISIBLE
                        Log.e("addRemoveArticle", " Error :${it.message}")
                    }
                    is Resource.Failure -> {}
                }


            }
        }
    }

    /**
     * Posts a copy of the last recorded trigger when the fragment is destroyed, so subscribers on
     * the default EventBus learn the final follow state once, not per toggle.
     */
    @SuppressLint("ResourceType")
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(FollowUnFollowTrigger(id = followTrigger.id, isAdded = followTrigger.isAdded, type = followTrigger.type))
    }

    /**
     * Opting in to the options menu is what makes the system call onCreateOptionsMenu and
     * onOptionsItemSelected for this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items put there by the activity or an earlier screen, leaving only
        // the search and share actions.
        menu.clear()
        inflater.inflate(R.menu.menu_search_share, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }
}
