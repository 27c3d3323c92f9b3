// Stand-in for the OneSignal SDK's entry class (the SDK is not served on Maven Central): only the members the
// app calls. With no push SDK there is no device registration, so the device state is null. openNotification
// hands the app's opened-notification handler a notification's additional data, as a tap on a push would.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public final class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    /** The device's push state; a (the player id) is what the app sends as its device token. */
    public static final class DeviceState {
        public String a;
    }

    /** OSNotificationOpenedHandler. */
    public interface w_2 {
        void a(b2_2 result);
    }

    /** Log level and visual log level. */
    public static LOG_LEVEL g = LOG_LEVEL.WARN;
    public static LOG_LEVEL f = LOG_LEVEL.NONE;
    /** The opened-notification handler. */
    public static w_2 n;
    /** Whether initialisation waits for a pending step. */
    public static boolean o;
    public static Context context;
    public static String appId;
    public static String email;

    /** getDeviceState(): null while the device is not registered for push. */
    public static DeviceState q() {
        return null;
    }

    /** initWithContext. */
    public static void F(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** setAppId. */
    public static void Y(String id) {
        appId = id;
    }

    /** Runs the pending initialisation step. */
    public static void i() {
        o = false;
    }

    /** unsubscribeWhenNotificationsAreDisabled. */
    public static void d0(boolean unsubscribe) {
    }

    /** Location sharing and its callback. */
    public static void N(boolean shared, Object callback) {
    }

    /** setEmail. */
    public static void Z(String mail, String authHash, Object callback) {
        email = mail;
    }

    /** A tap on a push whose additional data is the given object. */
    public static void openNotification(JSONObject additionalData) {
        b2_2 result = new b2_2();
        result.c.i = additionalData;
        if (n != null) n.a(result);
    }
}
