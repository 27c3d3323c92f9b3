package telemetry;

import java.util.Collections;
import java.util.Map;

/**
 * The frame carrying system info.
 */
public final class SystemInfoFrame {
    public final SystemInfoData data;

    public SystemInfoFrame(SystemInfoData data) {
        this.data = data;
    }

    /**
     * An entry with one value.
     */
    public static Map<String, String> singleValue(String value) {
        return Collections.singletonMap("value", value);
    }
}
