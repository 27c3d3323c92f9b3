package app.db.migration;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.elverel.app.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

// fetches the force-update config and asks for the update when a newer version is required
public final class RemoteConfigFetcher {
   public final Context context;
   public final FirebaseRemoteConfig remoteConfigManager = FirebaseRemoteConfig.getInstance();
   public String configJson;

   public RemoteConfigFetcher(Context context) {
      this.context = context;
   }

   /**
    * A failed fetch, an empty config or force_update false shows nothing. The dialog needs
    * force_update true and latest_version above 147, and cannot be dismissed.
    */
   public final void fetchRemoteConfig() {
      remoteConfigManager.fetchAndActivate().addOnCompleteListener(task -> {
         if (!task.isSuccessful()) {
            return;
         }
         configJson = remoteConfigManager.getString("xiq_android_force_update");
         JsonElement jsonElement = configJson.isEmpty() ? null : JsonParser.parseString(configJson);
         if (jsonElement == null || !jsonElement.isJsonObject()) {
            return;
         }
         JsonObject config = jsonElement.getAsJsonObject();
         if (config.get("force_update").getAsBoolean() && config.get("latest_version").getAsInt() > 147) {
            new AlertDialog.Builder(context)
                  .setTitle(context.getResources().getString(R.string.app_name))
                  .setCancelable(false)
                  .setMessage(config.get("message").getAsString())
                  .setPositiveButton("Update", new UpdateClickListener(this, config.get("redirect_url").getAsString()))
                  .show();
         }
      });
   }
}
