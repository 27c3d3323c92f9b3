package com.onesignal;

/** Stand-in for the OneSignal SDK's shared-preferences store (the SDK is not served); the project only passes it along. */
public interface i3_2 {
}
