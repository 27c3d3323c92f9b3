package com.onesignal;

/** Stand-in for the OneSignal SDK's REST response handler that reports to an API response handler (the SDK is not served). */
public class s3_2 {
  public s3_2(t3_2 client, f3_2 responseHandler) {
  }
}
