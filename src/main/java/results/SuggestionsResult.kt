package results

import com.elverel.app.spyglass.suggestions.interfaces.Suggestible
import com.elverel.app.spyglass.tokenization.QueryToken

/** The suggestions found for one query token. */
class SuggestionsResult(val queryToken: QueryToken?, val suggestions: List<Suggestible>)
