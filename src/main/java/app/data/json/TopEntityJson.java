/*
 * Holds one shared Gson instance and prebuilt type tokens for company-related JSON payloads. Four
 * parsers each hand a string and one of these tokens to Gson, then cast the result to the declared
 * return type.
 */
package app.data.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elverel.app.data.model.Article;
import com.elverel.app.data.model.CompanyPulse;
import com.elverel.app.data.model.CompanyStats;
import com.elverel.app.data.model.PersonalityType;
import com.elverel.app.data.model.TopEntityArcheType;
import com.elverel.app.data.model.TopEntityCompanyPersonality;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class TopEntityJson {

    public static final TopEntityJson INSTANCE = null;

    public static final Gson gson = new Gson();

    public static final Type spotlightArticleType = new TypeToken<ArrayList<Article>>() {
    }.getType();

    public static final Type companyStatType = new TypeToken<ArrayList<CompanyStats>>() {
    }.getType();

    public static final Type stringValue = new TypeToken<ArrayList<String>>() {
    }.getType();

    /**
     * Gson reads a wildcard type by its upper bound, so a list parsed with this token holds
     * TopEntityCompanyPersonality objects.
     */
    public static final Type comValue = new TypeToken<List<? extends TopEntityCompanyPersonality>>() {
    }.getType();

    public static final Type pulseValue = new TypeToken<List<? extends CompanyPulse>>() {
    }.getType();

    public static final Type archValue = new TypeToken<TopEntityArcheType>() {
    }.getType();

    public static final Type perTypeValue = new TypeToken<List<? extends PersonalityType>>() {
    }.getType();

    /**
     * Returns null for null or empty input, and malformed JSON throws JsonSyntaxException before
     * the cast runs.
     */
    public static final TopEntityArcheType parseArcheType(String json) {
        Object objFromJson = gson.fromJson(json, archValue);
        return (TopEntityArcheType) objFromJson;
    }

    public static final List<TopEntityCompanyPersonality> parseCompanyPersonalities(String json) {
        Object objFromJson = gson.fromJson(json, comValue);
        // The raw List cast gives the wildcard list the declared element type without checking the
        // elements at runtime.
        return (List) objFromJson;
    }

    public static final List<CompanyPulse> parseCompanyPulses(String json) {
        Object objFromJson = gson.fromJson(json, pulseValue);
        return (List) objFromJson;
    }

    public static final List<PersonalityType> parsePersonalityTypes(String json) {
        Object objFromJson = gson.fromJson(json, perTypeValue);
        return (List) objFromJson;
    }
}
