package telemetry;

import java.util.Map;

/**
 * Frame data with an origin's name and its parameters.
 */
public final class OriginAttributeData {
    public final String origin;
    public final Map<String, String> parameters;

    public OriginAttributeData(String origin, Map<String, String> parameters) {
        this.origin = origin;
        this.parameters = parameters;
    }
}
