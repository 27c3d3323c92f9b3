package com.elverel.app.ui

import kotlinx.coroutines.delay

/**
 * Pauses for half a second.
 */
internal suspend fun handleAudioLogicDelay() {
    // delay suspends the coroutine for 500 ms without blocking the calling thread. That thread
    // stays free to run other work in the meantime.
    delay(500)
}
