/*
 * Turns a JSON array string into an ArrayList of Alerts through one shared Gson instance and a
 * reusable generic type token.
 */
package app.data.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elverel.app.data.model.Alerts;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class AlertsJson {

    public static final AlertsJson instance = null;

    public static final Gson gson = new Gson();

    /**
     * The anonymous subclass keeps the generic element type, so Gson builds Alerts objects rather
     * than plain maps.
     */
    public static final Type alertsType = new TypeToken<ArrayList<Alerts>>() {
    }.getType();

    public static final ArrayList<Alerts> toAlerts(String json) {
        return gson.fromJson(json, alertsType);
    }
}
