/*
 * Dialog click listener that, for any button, passes its stored JSON and tag "r" to
 * JsonActionHelper.buildResult and gives the result to JsonActionHelper.execute.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import org.json.JSONObject;

public final class JsonChoiceClickListener implements DialogInterface.OnClickListener {
    public final JSONObject json;

    public JsonChoiceClickListener(JSONObject jSONObject) {
        this.json = jSONObject;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        JsonActionHelper.execute(JsonActionHelper.buildResult(this.json, "r"));
    }
}
