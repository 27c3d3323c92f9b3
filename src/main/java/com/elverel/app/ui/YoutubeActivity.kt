package com.elverel.app.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.elverel.app.R
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView

/**
 * Plays the video a news/social/company/person row was tapped for. The rows start it with the
 * extras "videoId" (played in the YouTube player) and "videoUrl" (opened in another app when the
 * player cannot start).
 */
class YoutubeActivity : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener {

    lateinit var playerView: YouTubePlayerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playerView = YouTubePlayerView(this)
        setContentView(playerView)
        playerView.initialize(getString(R.string.youtube_api_key), this)
    }

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider,
        player: YouTubePlayer,
        wasRestored: Boolean
    ) {
        if (!wasRestored) {
            player.loadVideo(intent.getStringExtra("videoId"))
        }
    }

    override fun onInitializationFailure(
        provider: YouTubePlayer.Provider,
        result: YouTubeInitializationResult
    ) {
        intent.getStringExtra("videoUrl")?.let {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
        finish()
    }
}
