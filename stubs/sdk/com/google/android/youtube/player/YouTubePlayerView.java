package com.google.android.youtube.player;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in of the YouTube Android Player API's view. There is no YouTube service here:
 * initialize hands the listener a player that keeps the video it was asked to load
 * (loadedVideoId); nothing is played.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public String loadedVideoId;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void loadVideo(String videoId) {
                loadedVideoId = videoId;
            }
        }, false);
    }
}
