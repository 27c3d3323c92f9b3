// Stand-in for the Freshchat SDK's configuration (no Freshchat SDK is served).
package com.freshchat.consumer.sdk;

/**
 * Holds the app id, key, domain and attachment-source flags; only the last three can be read back.
 */
public class FreshchatConfig {
    private final String appId;
    private final String appKey;
    private String domain;
    private boolean cameraCaptureEnabled = true;
    private boolean gallerySelectionEnabled = true;

    public FreshchatConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getDomain() { return domain; }
    public void setDomain(String domain) { this.domain = domain; }
    public boolean isCameraCaptureEnabled() { return cameraCaptureEnabled; }
    public void setCameraCaptureEnabled(boolean enabled) { cameraCaptureEnabled = enabled; }
    public boolean isGallerySelectionEnabled() { return gallerySelectionEnabled; }
    public void setGallerySelectionEnabled(boolean enabled) { gallerySelectionEnabled = enabled; }
}
