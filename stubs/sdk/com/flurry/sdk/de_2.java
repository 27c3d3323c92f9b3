// Stands in for Flurry's internal HTTP request (com.flurry.sdk.de; no Flurry version is served).
package com.flurry.sdk;

public abstract class de_2 implements Runnable {
    /** Higher runs first in the request queue. */
    public int priority;
}
