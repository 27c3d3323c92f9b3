/*
 * Runnable that, when run, passes its stored JSON and an empty tag to JsonActionHelper.buildResult
 * and gives the result to execute.
 */
package app.ui.listeners;

import org.json.JSONObject;

public final class JsonResultRunnable implements Runnable {
    public final JSONObject json;

    public JsonResultRunnable(JSONObject jSONObject) {
        this.json = jSONObject;
    }

    @Override
    public void run() {
        JsonActionHelper.execute(JsonActionHelper.buildResult(this.json, ""));
    }
}
