package app.util

import android.speech.tts.TextToSpeech

open class AppUtils {
    companion object {
        @JvmField
        var textToSpeech: TextToSpeech? = null
    }
}
