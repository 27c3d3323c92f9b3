package com.onesignal;

/** Stand-in for the OneSignal SDK's logger (the SDK is not served); the project only passes it along. */
public interface q1_2 {
}
