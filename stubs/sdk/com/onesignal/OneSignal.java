// Stand-in for the OneSignal SDK's entry class (the SDK is not served on Maven Central): only the members the
// repositories call. With no push SDK there is no device registration, so the device state is null.
package com.onesignal;

public final class OneSignal {
    /** The device's push state; a (the player id) is what the app sends as its device token. */
    public static final class DeviceState {
        public String a;
    }

    /** getDeviceState(): null while the device is not registered for push. */
    public static DeviceState q() {
        return null;
    }
}
