// Stand-in for the OneSignal SDK's OSNotificationOpenedResult (the SDK is not served): c is the notification,
// c.i its additional data.
package com.onesignal;

import org.json.JSONObject;

public class b2_2 {
    public static class Notification {
        public JSONObject i;
    }

    public final Notification c = new Notification();
}
