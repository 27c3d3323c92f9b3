// Stands in for Flurry's internal network/system state provider (com.flurry.sdk.h; no Flurry version is served):
// its receivers and listeners call n(owner, payload) on each change, which it records.
package com.flurry.sdk;

public final class h_2 {
    public static int E;

    /** How many changes were reported, and the payload of the last (null for a broadcast or network change). */
    public int changes;
    public Object lastPayload;

    public static void n(h_2 owner, Object payload) {
        owner.changes++;
        owner.lastPayload = payload;
    }
}
