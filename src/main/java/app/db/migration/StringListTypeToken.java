/*
 * A Gson type token whose subclass keeps List<String> available at runtime for deserialization.
 */
package app.db.migration;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}
