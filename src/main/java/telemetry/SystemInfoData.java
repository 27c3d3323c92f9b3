package telemetry;

import java.util.Map;

/**
 * Frame data with the system info entries.
 */
public final class SystemInfoData {
    public final Map<String, Map<String, String>> info;

    public SystemInfoData(Map<String, Map<String, String>> info) {
        this.info = info;
    }
}
