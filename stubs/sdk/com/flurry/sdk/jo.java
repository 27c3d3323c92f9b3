// Stands in for Flurry's internal frame-type constants (com.flurry.sdk.jo; no Flurry version is served).
package com.flurry.sdk;

public enum jo {
    SESSION_ID
}
