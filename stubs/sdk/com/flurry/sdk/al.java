// Stands in for Flurry's internal install-id type enum (com.flurry.sdk.al; no Flurry version is served).
package com.flurry.sdk;

public enum al {
    AndroidInstallationId
}
