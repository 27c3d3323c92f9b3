package config;

import com.onesignal.i3_2;
import com.onesignal.j0_2;
import com.onesignal.q1_2;

/**
 * Outcome settings of the push SDK: whether outcomes go to the sources-aware (v2) endpoint.
 */
public class ProviderConfig {
  public ProviderConfig(q1_2 logger, i3_2 preferences, j0_2 database) {
  }

  /** The v2 flag lives in the SDK's preferences, which this build has only as a stand-in: v1 is used. */
  public boolean isEnabled() {
    return false;
  }
}
