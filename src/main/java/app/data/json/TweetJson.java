/*
 * Parses JSON strings into a TweetData or a LinkedInData object, each through its own type token
 * and one shared Gson instance.
 */
package app.data.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elverel.app.data.model.LinkedInData;
import com.elverel.app.data.model.TweetData;

import java.lang.reflect.Type;

public final class TweetJson {

    public static final TweetJson instance = null;

    public static final Gson gson = new Gson();

    public static final Type tweetDataType = new TypeToken<TweetData>() {
    }.getType();

    public static final Type linkedInDataType = new TypeToken<LinkedInData>() {
    }.getType();

    public static final TweetData toTweetData(String json) {
        return gson.fromJson(json, tweetDataType);
    }

    /**
     * As with toTweetData, null or empty input gives null rather than an empty object, so callers
     * must check the result.
     */
    public static final LinkedInData toLinkedInData(String json) {
        return gson.fromJson(json, linkedInDataType);
    }
}
