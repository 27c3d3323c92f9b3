package com.elverel.app.ui

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A video row starts YoutubeActivity with videoId and videoUrl; the player loads that video. */
@RunWith(RobolectricTestRunner::class)
class YoutubeActivityTest {
    @Test
    fun videoRowIntentPlaysItsVideo() {
        // The intent the video rows build (app.feed.ArticleClickListener and the others).
        val intent = Intent(RuntimeEnvironment.getApplication(), YoutubeActivity::class.java)
            .putExtra("videoId", "dQw4w9WgXcQ")
            .putExtra("videoUrl", "https://www.youtube.com/watch?v=dQw4w9WgXcQ")
        val activity = Robolectric.buildActivity(YoutubeActivity::class.java, intent).setup().get()
        assertEquals("dQw4w9WgXcQ", activity.playerView.loadedVideoId)
    }
}
