package receivers

import com.elverel.app.spyglass.tokenization.QueryToken

/** Receives the @query the user is typing in a MentionsEditText; returns the buckets it will fill. */
interface SuggestionsReceiver {
    fun onQueryTokenReceived(queryToken: QueryToken): List<String>
}
