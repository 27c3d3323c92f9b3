package telemetry;

import com.flurry.sdk.al;

import java.util.Map;

/**
 * The device's install ids by type, and whether reporting them is enabled.
 */
public final class InstallIdsEvent {
    public Map<al, String> ids;
    public boolean enabled;
}
