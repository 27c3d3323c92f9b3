package com.google.android.youtube.player;

/** Stand-in of the YouTube Android Player API's initialisation result. */
public enum YouTubeInitializationResult {
    SUCCESS, SERVICE_MISSING
}
