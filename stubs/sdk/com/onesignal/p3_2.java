package com.onesignal;

import org.json.JSONObject;

/** Stand-in for the OneSignal SDK's REST client (the SDK is not served): no push service is reached here, so a posted outcome is dropped. */
public class p3_2 {
  /** POSTs json to the OneSignal API path url. */
  public static void c(String url, JSONObject json, s3_2 responseHandler) {
  }
}
