/*
 * A Gson type token whose subclass keeps List<HashMap<String, String>> available at runtime.
 */
package app.db.migration;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public final class HashMapListTypeToken extends TypeToken<List<? extends HashMap<String, String>>> {

}
