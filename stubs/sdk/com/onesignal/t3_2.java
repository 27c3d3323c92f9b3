package com.onesignal;

/** Stand-in for the OneSignal SDK's API client implementation (the SDK is not served). */
public class t3_2 implements d3_2 {
}
