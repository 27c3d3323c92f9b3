package app.ui.search;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

/**
 * Gson type token for a list of string maps.
 */
public final class SearchHistoryTypeToken extends TypeToken<List<? extends HashMap<String, String>>> {
}
