package tokenizer

/**
 * Settings of the mention tokenizer: implicit mentions need threshold characters and may span
 * maxNumKeywords words; explicitChars start an explicit mention (e.g. "@"); wordBreakChars end a word.
 */
class MentionTokenizer(
    val lineSeparator: String,
    val threshold: Int,
    val maxNumKeywords: Int,
    val explicitChars: String,
    val wordBreakChars: String,
    @Suppress("UNUSED_PARAMETER") marker: Any?
)
