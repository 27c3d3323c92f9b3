package com.onesignal;

import org.json.JSONObject;

/** Stand-in for the OneSignal SDK's REST client (the SDK is not served): this build cannot post to OneSignal. */
public class p3_2 {
  /** POSTs json to the OneSignal API path url. */
  public static void c(String url, JSONObject json, s3_2 responseHandler) {
    throw new UnsupportedOperationException("OneSignal REST client is not in this build: " + url);
  }
}
