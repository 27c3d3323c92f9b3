// Stand-in for Flurry's internal core singleton (no Flurry SDK is served).
package com.flurry.sdk;

public class x_2 {
    private static final x_2 INSTANCE = new x_2();

    public static x_2 a() {
        return INSTANCE;
    }
}
