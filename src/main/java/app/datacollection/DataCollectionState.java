package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.firebase.events.Publisher;

/**
 * Reads the current data collection state, which is either the persisted
 * state or, if none is found, the default from the application's metadata.
 */
public class DataCollectionState {

  // Preferences holding the persisted data collection state.
  public final SharedPreferences preferences;

  public final Publisher collectionHelper;

  // The context, device-protected from API 24 on.
  public final Context context;

  // The current state of the data collection capability.
  public boolean dataCollectionEnabled;

  /**
   * Initialize state from device storage.
   */
  public DataCollectionState(Context context, String persistenceKey, Publisher collectionHelper) {
    Context deviceProtectedContext = context;

    // On API 24 and up the context is swapped first. The preferences below and the later package
    // lookup both use the swapped context.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        deviceProtectedContext = ContextCompat.createDeviceProtectedStorageContext(context);
    }

    this.context = deviceProtectedContext;

  
    // The persistence key is appended to the file name, so each key gets its own preferences file.
    preferences =   deviceProtectedContext.getSharedPreferences(
        "com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);

    this.collectionHelper = collectionHelper;
    this.dataCollectionEnabled = getInitialState();
  }

  /**
   * Precedence: a persisted value wins over manifest metadata. If neither holds the key, the
   * result is true.
   */
  private boolean getInitialState() {
    if (preferences.contains("firebase_data_collection_default_enabled")) {
      // The true default is never returned here, because contains() was checked first.
      return preferences.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      try {
        PackageManager packageManager = context.getPackageManager();
        // A null package manager, null application info or missing metadata all fall through to
        // the default true.
        if (packageManager != null) {
          ApplicationInfo applicationInfo =
              packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
          if (applicationInfo != null
              && applicationInfo.metaData != null
              && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
            return applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        // This shouldn't happen since it's this package.
      }
    }
    return true;
  }


}
