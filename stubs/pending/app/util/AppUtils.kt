package app.util

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.speech.tts.TextToSpeech

// Placeholder until app/util/AppUtils.kt enters the build (delete it then): the members the start uses.
open class AppUtils {
    companion object {
        @JvmField
        var textToSpeech: TextToSpeech? = null

        @JvmStatic
        fun findApplication(context: Context): Application {
            if (context is Application) {
                return context
            }
            var current: Context? = context
            while (current is ContextWrapper) {
                current = current.baseContext
                if (current is Application) {
                    return current
                }
            }
            throw IllegalStateException("Could not find an Application in the given context: $context")
        }
    }
}
