package tokenizer

import android.text.Spanned
import com.elverel.app.spyglass.tokenization.interfaces.Tokenizer

/** Word tokenizer over a MentionTokenizer's settings: the token is the word around the cursor. */
class TokenizerAdapter(private val config: MentionTokenizer) : Tokenizer {

    private fun isWordBreak(c: Char) = config.wordBreakChars.indexOf(c) >= 0 || config.lineSeparator.indexOf(c) >= 0

    override fun findTokenStart(text: Spanned, cursor: Int): Int {
        var start = cursor.coerceIn(0, text.length)
        while (start > 0 && !isWordBreak(text[start - 1])) start--
        return start
    }

    override fun findTokenEnd(text: Spanned, cursor: Int): Int {
        var end = cursor.coerceIn(0, text.length)
        while (end < text.length && !isWordBreak(text[end])) end++
        return end
    }

    /** An explicit mention: the token starts with an explicit character. */
    fun isValidMention(token: CharSequence): Boolean = token.isNotEmpty() && config.explicitChars.indexOf(token[0]) >= 0
}
