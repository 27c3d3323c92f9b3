package telemetry;

import com.flurry.sdk.al;

import java.util.Map;

/**
 * Frame data with the install ids by type.
 */
public final class IdMapPayload {
    public final Map<al, String> ids;
    public final boolean enabled;

    public IdMapPayload(Map<al, String> ids, boolean enabled) {
        this.ids = ids;
        this.enabled = enabled;
    }
}
