/*
 * Parses a JSON object string into one ArticleExtraInfo through a shared Gson instance and type
 * token.
 */
package app.data.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elverel.app.data.model.ArticleExtraInfo;

import java.lang.reflect.Type;

public final class ArticleExtraInfoJson {

    public static final ArticleExtraInfoJson instance = null;

    public static final Gson gson = new Gson();

    public static final Type extraInfoType = new TypeToken<ArticleExtraInfo>() {
    }.getType();

    /**
     * Null or empty input yields null, and malformed JSON throws Gson's JsonSyntaxException.
     */
    public static final ArticleExtraInfo toArticleExtraInfo(String json) {
        return gson.fromJson(json, extraInfoType);
    }
}
