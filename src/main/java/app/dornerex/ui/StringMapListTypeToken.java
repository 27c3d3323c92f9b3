/*
 * Captures a list-of-string-maps type so Gson can deserialize it.
 */
package app.dornerex.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public final class StringMapListTypeToken extends TypeToken<List<? extends HashMap<String, String>>> { }
