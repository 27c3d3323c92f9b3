package com.onesignal;

/** Stand-in for the OneSignal SDK's API response handler (the SDK is not served); the project only passes it along. */
public interface f3_2 {
}
