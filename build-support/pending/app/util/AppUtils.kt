package app.util

import android.content.Context
import android.speech.tts.TextToSpeech
import com.elverel.app.data.model.Article

// Until app/util/AppUtils.kt compiles: the text-to-speech members of its companion, as that file declares them.
open class AppUtils {
    companion object {
        lateinit var textToSpeech: TextToSpeech

        @JvmField
        var currentText = ""

        @JvmField
        var pendingState = -2

        @JvmField
        var pendingVoice = false

        @JvmStatic
        fun getFormattedTextToSpeak(context: Context, article: Article, titleOnly: Boolean): String =
            if (titleOnly) "${article.title}" else "${article.title}. ${article.summary}"
    }
}
