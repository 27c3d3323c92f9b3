package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Stand-in of the YouTube Android Player API (not served on Maven Central): the activity base a
 * YouTubePlayerView must live in.
 */
public class YouTubeBaseActivity extends Activity {
}
