package com.elverel.app.ui

/**
 * Pauses for half a second.
 */
internal suspend fun handleAudioLogicDelay() {
    // Thread.sleep blocks the calling thread for 500 ms instead of suspending. That thread runs
    // nothing else in the meantime.
    Thread.sleep(500)
}
