/*
 * A Gson type token for List<HashMap<String, String>>, the same type that HashMapListTypeToken
 * captures.
 */
package app.db.migration;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public final class HashMapListTypeTokenCopy extends TypeToken<List<? extends HashMap<String, String>>> {

}
