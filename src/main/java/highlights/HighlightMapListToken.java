/*
 * Gson type token capturing a list of string-to-string maps, so JSON can be deserialized into that
 * generic shape despite erasure.
 */
package highlights;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public final class HighlightMapListToken extends TypeToken<List<? extends HashMap<String, String>>> {}
