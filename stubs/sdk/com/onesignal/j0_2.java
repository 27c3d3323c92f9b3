package com.onesignal;

/** Stand-in for the OneSignal SDK's database (the SDK is not served); the project only passes it along. */
public interface j0_2 {
}
