// Stands in for Flurry's internal id provider (com.flurry.sdk.be; no Flurry version is served).
package com.flurry.sdk;

public final class be_2 {
    private static final be_2 INSTANCE = new be_2();

    public static be_2 a() {
        return INSTANCE;
    }
}
