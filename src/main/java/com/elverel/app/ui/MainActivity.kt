/*
 * Hosts the signed-in screens: it ties the navigation host to the drawers, bottom bar and toolbar,
 * sends a launch intent's extras to a first screen, and drives a text-to-speech player over a list
 * of articles. The player state (articles, articleCount, currentIndex, paused, audioActive) sits
 * in public fields that this class reads, steps and clears. playNext and the previous button move
 * currentIndex, updatePlayer shows that article, handleAudioLogic speaks it, and the utterance
 * listener calls playNext when speech ends. Each step is reported over EventBus as AudioIndex, or
 * as ResetData at the end of the list, and the activity also subscribes to EventBus events for
 * notification reads, shares, follow changes and notes.
 */
package com.elverel.app.ui

import com.bumptech.glide.Glide
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.freshchat.consumer.sdk.FaqOptions
import com.freshchat.consumer.sdk.Freshchat
import com.elverel.app.R
import com.elverel.app.data.model.Article
import com.elverel.app.data.model.ArticleShare
import com.elverel.app.data.model.AudioIndex
import com.elverel.app.data.model.FollowUnFollowTrigger
import com.elverel.app.data.model.NotesData
import com.elverel.app.data.model.ReadNotificationTrigger
import com.elverel.app.data.model.ResetData
import com.elverel.app.ui.dashboard.alert.AlertNotificationsFragment
import com.elverel.app.util.Coroutines
import app.ui.clicks.MainActivityBase
import app.databinding.MainActivityBinding
import app.db.migration.Resource
import app.db.migration.hide
import app.db.migration.makeInvisible
import app.db.migration.show
import app.ui.clicks.MainNavigationListener
import app.util.AppUtils
import android.widget.ImageView
import com.elverel.app.data.model.User
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class MainActivity : MainActivityBase<MainActivityBinding>(MainActivityBinding::inflate) {
    val viewModel: MainViewModel by viewModels()
    lateinit var navController: NavController

    /**
     * notesState is 1 when the last NotesData event reported a non-zero size and 0 otherwise;
     * notesFrom keeps that event's from value.
     */
    var notesState: Int = 0
    var notesFrom: String = ""

    lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var notificationsTab: ViewGroup
    private lateinit var badge: View
    lateinit var notificationsBadge: TextView
    lateinit var personImage: ImageView
    /**
     * Set by onStop and by the play button's pause branch; the play button reads it to choose
     * between resuming and pausing.
     */
    var paused = false
    /**
     * Bounds currentIndex in playNext, which treats articleCount - 1 as the last index rather than
     * articles.size.
     */
    var articleCount = 0
    val articles = ArrayList<Article>()
    /**
     * Chooses whether the shown text is the title alone or the title followed by the summary.
     */
    var titleOnly = false
    /**
     * Index into articles of the current item; a step can leave it at -1 or at articleCount for a
     * moment, and the stepping code then resets or clamps it.
     */
    @JvmField
    var currentIndex = 0
    /**
     * Set to true only when playNext runs past the last article; the check that follows consumes
     * it, posting ResetData instead of AudioIndex.
     */
    var audioActive = false

    companion object {
        /**
         * Kept in the companion, so it outlives any one activity; widget launches set 3 or 2 and
         * onDestroy puts it back to 0.
         */
        var tabIndex=0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The guard is needed because EventBus refuses to register an object that is already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        setSupportActionBar(binding.toolbar)

        // A null tint list lets the bottom bar icons keep their own colours.
        binding.bottomNavigationView.itemIconTintList = null

        val host: NavHostFragment = supportFragmentManager
            .findFragmentById(binding.navHost.id) as NavHostFragment

        // With a "from" extra the graph is inflated again with the feed graph as start, and the
        // intent extras become the start arguments, so the first screen receives them.
        if (intent.extras?.getString("from") != null) {
            val navGraph = host.navController.navInflater.inflate(R.navigation.dashboard_nav_graph)
            navGraph.setStartDestination(R.id.feed_nav_graph)
            this.navController = host.navController
            this.navController.setGraph(navGraph, intent.extras)
        } else
            this.navController = host.navController

        val TOP_LEVEL_DESTINATIONS = setOf(
            R.id.feedFragment,
            R.id.peopleFragment,
            R.id.industriesFragment,
            R.id.companyFragment,
            R.id.alertFragment
        )

        // Destinations in this set show the drawer icon in the toolbar; any other destination
        // shows the up arrow.
        appBarConfiguration =
            AppBarConfiguration(TOP_LEVEL_DESTINATIONS, binding.drawerLayout)

        binding.nv.setupWithNavController(navController)

        binding.bottomNavigationView.setupWithNavController(navController)

        setupActionBarWithNavController(navController, appBarConfiguration)

        setupNavigationDrawers()

        setClickListeners()

        navController.addOnDestinationChangedListener(MainNavigationListener(this))

        viewModel.getSearchTopics()

        getSearchList()

        // The "type" extra picks the first screen: "0" article detail, "1" person dashboard, "2"
        // company dashboard, "3" a feed tab, "4" the alert tab. Any exception here is printed and
        // the activity stays on its start screen.
        try {
            val extras = intent.extras
            when (extras?.getString("type")) {
                "0" -> {
                    val args: Bundle?
                    if (!extras.getString("entity_type").isNullOrEmpty()) {
                        args = bundleOf(
                            "artcileId" to extras.getString("articleId"),
                            "entity_type" to extras.getString("entity_type")
                        )
                    } else {
                        args = bundleOf(
                            "artcileId" to extras.getString("articleId")
                        )
                    }
                    navController.navigate(
                        R.id.action_global_articleDetailFragment2,
                        args
                    )
                }
                "1" -> {
                    val args = bundleOf(
                        "personId" to extras?.getString("personId"),
                        "personName" to extras?.getString("personName"),
                        "personType" to extras?.getString("personType"),
                    )
                    navController.navigate(
                        R.id.action_global_peopleDashboardFragment,
                        args
                    )
                }
                "2" -> {
                    val args = bundleOf(
                        "companyId" to extras?.getString("companyId"),
                        "companyName" to extras?.getString("companyName")
                    )
                    navController.navigate(R.id.action_global_companyDashboardFragment, args)
                }
                "3" -> {
                    // Only tabIndex is set, with no navigation: "people" gives 3, "alert_feeds"
                    // gives 2, and any other value leaves it unchanged.
                    if (extras?.getString("type_widget") == "people") {
                        tabIndex = 3
                    } else if (extras?.getString("type_widget") == "alert_feeds") {
                        tabIndex = 2
                    }
                }
                "4" -> {
                    // Setting the selected item goes through the bottom bar's navigation listener,
                    // so the alert graph opens just as it would on a tap.
                    binding.bottomNavigationView.selectedItemId = R.id.alert_nav_graph
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Every destination change keeps the feed tab as the graph's start (tabIndex is the feed
        // pager's page, which FeedFragment reads). A "dest" argument from 1 to 5 replaces the
        // current entry with one of the top-level screens. The navigate calls here pass no
        // arguments, so the listener does not take this branch again.
        navController.addOnDestinationChangedListener { controller, dest, arg ->
            controller.graph.setStartDestination(R.id.feed_nav_graph)
            when (arg?.getInt("dest", -1)) {
                1 -> {
                    controller.popBackStack()
                    controller.navigate(R.id.feed_nav_graph)
                }
                2 -> {
                    controller.popBackStack()
                    controller.navigate(R.id.people_nav_graph)
                }
                3 -> {
                    controller.popBackStack()
                    controller.navigate(R.id.industries_nav_graph)
                }
                4 -> {
                    controller.popBackStack()
                    controller.navigate(R.id.company_nav_graph)
                }
                5 -> {
                    controller.popBackStack()
                    controller.navigate(R.id.alert_nav_graph)
                }
            }

        }

        // The badge is inflated with attachToRoot false, so it is not on screen until
        // toggleNotificationsBadge adds it to the tab.
        notificationsTab = binding.bottomNavigationView.findViewById(R.id.alert_nav_graph)
        val mInfalter = LayoutInflater.from(this)
        badge = mInfalter.inflate(R.layout.layout_badge, notificationsTab, false)
        notificationsBadge = badge.findViewById(R.id.notificationsBadgeTextView)


    }

    override fun onDestroy() {
        super.onDestroy()
        // Reset here because the companion value would otherwise carry over into the next activity
        // instance.
        tabIndex=0
        if(AppUtils.pendingState==0) AppUtils.textToSpeech.stop()
        EventBus.getDefault().unregister(this)
    }

    private fun getSearchList() {
        // launchWhenCreated suspends the collection whenever the lifecycle is below CREATED and
        // cancels it when the scope ends.
        lifecycleScope.launchWhenCreated {
            collectSearchList()
        }
    }

    private fun logout() {
        lifecycleScope.launchWhenCreated {
            viewModel.getLogout(resources.getString(R.string.one_signal_app_name))
            // getLogout is requested before collecting, so the flow then carries its result; only
            // Resource.Success is acted on and other states are ignored. Each call to logout
            // starts another collector.
            viewModel.logoutStateFlow.collect {
                // The backend has signed the device out; the tables are wiped and the login screen opens.
                if (it is Resource.Success) {
                    // CLEAR_TASK together with NEW_TASK drops this activity and its back stack, so
                    // Back does not return here.
                    startActivity(Intent(this@MainActivity, AuthActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
        }
    }

    /**
     * Installs a listener on the shared engine each time it is called, replacing the previous one;
     * the callbacks are not delivered on the main thread.
     */
    private fun updateArticleText(context: Context) {
        AppUtils.textToSpeech.setOnUtteranceProgressListener(object :
            UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {

            }

            override fun onDone(utteranceId: String?) {
                // playNext steps currentIndex on to the next article (past the last one it hides
                // the player). articleCount - 1 is the last valid index.
                if (currentIndex <= articleCount - 1)
                    runOnUiThread { playNext() }
            }

            override fun onError(utteranceId: String?) {
                // An error is only logged, so playback stops on that article until next or
                // previous is pressed.
                Timber.i("ERROR")
            }

            override fun onBeginSynthesis(
                utteranceId: String?,
                sampleRateInHz: Int,
                audioFormat: Int,
                channelCount: Int

            ) {
            }
        })
    }

    private fun handleAudioIo() {
        // Builds the displayed text from articles[currentIndex]; currentIndex must be a valid
        // index here or the list lookup throws.
        binding.audioText.text =
            AppUtils.getFormattedTextToSpeak(
                this,
                articles[currentIndex],
                titleOnly
            )
    }

    fun handleAudioLogic() {
        // Runs on an IO coroutine in this order: stop, set the text, install the listener, then
        // read the text back and speak it. QUEUE_FLUSH drops anything still queued, and every
        // utterance uses the id "speech".
        Coroutines.launchIo {
            if(AppUtils.pendingState==0) AppUtils.textToSpeech.stop()
            // The text view is set on the main thread, as views may only be touched there.
            withContext(Dispatchers.Main) {
                handleAudioIo()
            }

            // The text is read right after, so it is updated before that, not posted.
            withContext(Dispatchers.Main) {
                updateArticleText(this@MainActivity)
            }

            val finalText = binding.audioText.text.toString()
            // Kept so the play button can restart the same text from the beginning after a pause.
            AppUtils.currentText = finalText
            if(AppUtils.pendingState==0) AppUtils.textToSpeech.speak(finalText, TextToSpeech.QUEUE_FLUSH, null, "speech")

        }
    }

    fun postAudioIndex(index: Int, play: Boolean) {
        // index must be a valid index into articles; the event carries the source tag, index, play
        // flag and the article's id.
        EventBus.getDefault().post(AudioIndex("MainActivity", index, play, articles[index].articleId))
    }

    fun setToolbarTitle(title: String) {
        binding.toolbar.title = title
    }

    /**
     * Returns the player to empty: list cleared, both counters at 0, not paused, not at end, and
     * the player view hidden.
     */
    fun resetAudioPlayer() {
        paused = false
        binding.playButton.setImageResource(R.drawable.ic_play)
        currentIndex = 0
        articleCount = 0
        if(AppUtils.pendingState==0) AppUtils.textToSpeech.stop()
        audioActive = false
        articles.clear()

        binding.audioPlayer.hide()
    }

    fun setLogoVisible(visible: Boolean) {
        if (visible)
            binding.toolbar.setLogo(R.drawable.ic_xiq_logo_blue)
        else
            binding.toolbar.setLogo(null)
    }

    fun setProfileImage(url: String) {
        // The grey colour shows while loading and on error; personImage is lateinit, so calling
        // this before it is assigned throws.
        Glide.with(this).load(url).error(R.color.greyHeading).placeholder(R.color.greyHeading).into(personImage)
    }

    fun setupNavigationDrawers() {

        lifecycleScope.launchWhenCreated {

            // The profile is requested first and then collected, and HeaderUpdater receives each
            // state the flow emits.
            viewModel.getUserData(resources.getString(R.string.one_signal_app_name))

            viewModel.profileStateFlow.collect(HeaderUpdater(this@MainActivity))

        }

        // Both drawers share handleMenuItem, so an item behaves the same from either one.
        binding.nv.setNavigationItemSelectedListener { handleMenuItem(it) }
        binding.navViewSecondary.setNavigationItemSelectedListener { handleMenuItem(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search_filter_delete, menu)
        // Filter and edit are hidden in this activity's copy of the shared menu.
        menu?.findItem(R.id.action_filter)?.isVisible = false
        menu?.findItem(R.id.action_edit)?.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onSupportNavigateUp(): Boolean {
        // At a top-level destination navigateUp opens the drawer; elsewhere it pops the back
        // stack, and super runs only when neither happens.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * BACKGROUND mode delivers on the posting thread, or on a background thread when the event is
     * posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun readNotificationTrigger(readNotificationTrigger: ReadNotificationTrigger) {
        viewModel.getReadNotification(
            readNotificationTrigger.notificationId,
            this.resources.getString(R.string.one_signal_app_name), readNotificationTrigger.messageType
        )
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun shareArticleEvent(articleShare: ArticleShare) {
        // The map keys are the names passed to articleShare; event_name is sent separately.
        val map = HashMap<String, String>()
        map["share_text"] = articleShare.share_text
        map["share_link"] = articleShare.share_link
        map["article_id"] = articleShare.article_id
        map["alert_id"] = articleShare.alert_id
        viewModel.articleShare(map, articleShare.event_name)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshFilters(followUnFollowTrigger: FollowUnFollowTrigger) {
        if (!followUnFollowTrigger.type.isNullOrEmpty()) {
            // Only "Company" and "AlertRefresh" raise the static refreshAlerts flag; nothing in
            // this class clears it.
            if (followUnFollowTrigger.type == "Company" || followUnFollowTrigger.type == "AlertRefresh") {
                AlertNotificationsFragment.refreshAlerts = true
            }
        }
    }

    /**
     * Returns true for every item, unknown ids included, so the drawer treats every tap as
     * handled.
     */
    fun handleMenuItem(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_favorite -> {
                binding.drawerLayout.close()
                navController.navigate(
                    R.id.action_global_favoriteFragment,
                    null
                )
                return true
            }
            R.id.contact_us -> {
                // ACTION_SENDTO with a mailto Uri limits the chooser to email apps.
                startActivity(
                    Intent.createChooser(
                        Intent(
                            Intent.ACTION_SENDTO,
                            Uri.parse("mailto:support@company.example"),
                        ), "Send Email"
                    )
                )
                return true
            }
            R.id.faq -> {
                // The FAQ screen is filtered to a single category tag and shows contact-us only on
                // its app bar.
                val listTags = ArrayList<String>()
                listTags.add("Sales X")
                val faqOptions = FaqOptions()
                    .showFaqCategoriesAsGrid(false)
                    .showContactUsOnAppBar(true)
                    .showContactUsOnFaqScreens(false)
                    .showContactUsOnFaqNotHelpful(false)
                    .filterByTags(listTags, "FAQs", FaqOptions.FilterType.CATEGORY)
                Freshchat.showFAQs(this, faqOptions)
                return true
            }
            R.id.action_terms_condition -> {
                openUrl("https://company.example/wp-content/docs/terms-of-use.html")
                return true
            }
            R.id.action_about -> {
                openUrl("https://company.example/awards/")
                return true
            }
            R.id.action_help_support -> {
                Freshchat.showConversations(this)
                return true
            }
            R.id.action_logout -> {
                // Returns before logout completes; the move to AuthActivity happens later, inside
                // the collector.
                logout()

                return true
            }
            else -> {
                return true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotesSizeChange(event: NotesData) {
        // For example, a NotesData with size 4 gives notesState 1, and one with size 0 gives 0.
        notesState = if (event.size == 0) 0 else 1
        notesFrom = event.from
    }

    override fun onStop() {
        super.onStop()
        // Leaves the player paused with the pause icon, so the next play tap takes the resume
        // branch.
        paused = true
        binding.audioText.setHorizontallyScrolling(false)
        binding.playButton.setImageResource(R.drawable.ic_pause)
        if(AppUtils.pendingState==0) AppUtils.textToSpeech.stop()
    }

    fun setClickListeners(){

        binding.playButton.setOnClickListener {
            // Both step buttons are disabled on every play tap and re-enabled only when a resume
            // posts ResetData, or later by playNext or the previous button.
            binding.nextButton.isEnabled = false
            binding.previousButton.isEnabled = false

            if (paused) {
                paused = false
                binding.playButton.setImageResource(R.drawable.ic_play)
                binding.audioText.setHorizontallyScrolling(true)
                binding.audioText.requestFocus()

                // When pendingVoice is false the stored currentText is spoken again from its
                // start; when it is true the flag is cleared and ResetData is posted for the
                // current article if the index is valid.
                if(!AppUtils.pendingVoice) {
                    AppUtils.textToSpeech.speak(AppUtils.currentText, TextToSpeech.QUEUE_FLUSH, null, "speech")
                } else{
                    AppUtils.pendingVoice = false
                    if (currentIndex in articles.indices) {
                        binding.nextButton.isEnabled = true
                        binding.previousButton.isEnabled = true
                        EventBus.getDefault().post(ResetData("MainActivity", true, currentIndex, articles[currentIndex].articleId))
                    }
                }


            } else {
                paused = true
                binding.playButton.setImageResource(R.drawable.ic_pause)
                binding.audioText.setHorizontallyScrolling(false)
                // Marks that a pause happened, which steers the next resume into the ResetData
                // branch.
                AppUtils.pendingVoice = true
                AppUtils.textToSpeech.stop()
                AppUtils.textToSpeech.shutdown()

            }
        }

        binding.menuButton.setOnClickListener {
            binding.drawerLayout.open()
        }


        binding.nextButton.setOnClickListener {

            binding.nextButton.isEnabled = false

            binding.previousButton.isEnabled = false


                playNext()


        }

        binding.previousButton.setOnClickListener {

            binding.nextButton.isEnabled = false

            binding.previousButton.isEnabled = false
            // Example: from index 2, currentIndex becomes 1, article 1 is shown and spoken, and
            // AudioIndex(1) is posted. From index 0 it becomes -1 and resetAudioPlayer empties the
            // player.
            currentIndex--
            if (currentIndex >= 0) {
                updatePlayer(currentIndex)
                binding.playButton.setImageResource(R.drawable.ic_play)
                handleAudioLogic()
            } else resetAudioPlayer()

            // After a reset audioActive is false and articles is empty, so neither branch posts
            // anything.
            if (audioActive) {
                if (currentIndex != -1) {
                    audioActive = false
                    binding.nextButton.isEnabled = true
                    binding.previousButton.isEnabled = true
                    EventBus.getDefault().post(
                        ResetData(
                            "MainActivity",
                            true,
                            currentIndex,
                            articles[currentIndex].articleId
                        )
                    )
                } else {
                    if(AppUtils.pendingState==0) AppUtils.textToSpeech.stop()
                }
            } else if (articles.isNotEmpty()) {
                postAudioIndex(currentIndex, true)
            }
        }

    }

    /**
     * An index of -1 hides the player and stops speech; any other index must be valid, and the
     * first alert's colour must be a string Color.parseColor accepts.
     */
    fun updatePlayer(index: Int) {
        binding.playButton.setImageResource(R.drawable.ic_play)
        if(index != -1) {
            if (titleOnly) {
                binding.audioText.text = articles[index].title
            } else {
                binding.audioText.text = articles[index].title + articles[index].summary
            }
            // Only the first alert's text and colour are shown.
            if (!articles[index].alerts.isNullOrEmpty()) {
                binding.tvNewsAlertTitle.show()
                binding.tvNewsAlertTitle.text = articles[index].alerts?.get(0)?.alert
                binding.cardAlert.setCardBackgroundColor(Color.parseColor(articles[index].alerts?.get(0)?.color))
            } else {
                binding.tvNewsAlertTitle.makeInvisible()
            }
            binding.audioText.setHorizontallyScrolling(true)
            binding.audioText.requestFocus()
        } else{
            binding.audioPlayer.hide()
            if(AppUtils.pendingState==0) AppUtils.textToSpeech.stop()
        }
    }

    fun playNext() {

        // Example with articleCount 3: from index 1, currentIndex becomes 2, which is at most 2,
        // so article 2 plays and AudioIndex(2) is posted. From index 2 it becomes 3 and the else
        // branch runs.
        currentIndex++
        if (currentIndex <= articleCount - 1) {
            binding.playButton.setImageResource(R.drawable.ic_play)
            updatePlayer(currentIndex)
            handleAudioLogic()
        } else {
            // Clamps to the last article and marks the end. With articleCount 0 the last index is
            // -1, so updatePlayer hides the player, currentIndex becomes -1, and the check below
            // only stops speech.
            updatePlayer(articleCount - 1)
            if(AppUtils.pendingState==0) AppUtils.textToSpeech.stop()
            binding.playButton.setImageResource(R.drawable.ic_pause)
            currentIndex = articleCount - 1
            binding.audioPlayer.hide()
            paused = false
            audioActive = true
        }

        // At the end, the buttons are re-enabled and ResetData is posted for the last article;
        // otherwise AudioIndex is posted for the new index.
        if (audioActive) {
            if (currentIndex != -1) {
                audioActive = false
                binding.nextButton.isEnabled = true
                binding.previousButton.isEnabled = true
                EventBus.getDefault().post(ResetData("MainActivity", true, currentIndex, articles[currentIndex].articleId))
            } else {
                if(AppUtils.pendingState==0) AppUtils.textToSpeech.stop()
            }
        } else {
            postAudioIndex(currentIndex, true)
        }

    }

    override fun onPause() {
        super.onPause()
        // Stops the horizontal scrolling of the audio text while the activity is not in the
        // foreground.
        binding.audioText.setHorizontallyScrolling(false)
    }

    override fun onSaveInstanceState(oldInstanceState: Bundle) {
        super.onSaveInstanceState(oldInstanceState)

        // The bundle is emptied after super has filled it, so nothing saved here is restored when
        // the activity is recreated.
        oldInstanceState.clear()
    }

    fun toggleNotificationsBadge(show: Boolean) {
        // Any exception from adding or removing the badge is swallowed, such as adding it while it
        // already has a parent.
        try {
            if (show)
                notificationsTab.removeView(badge)
            else
                notificationsTab.addView(badge)
        } catch (e: Exception) {
        }
    }

}
