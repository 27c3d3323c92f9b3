package com.onesignal;

/** Stand-in for the OneSignal SDK's API client (the SDK is not served); the project only passes it along. */
public interface d3_2 {
}
