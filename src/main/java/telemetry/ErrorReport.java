package telemetry;

import java.util.List;
import java.util.Map;

/**
 * An error to report: its type ("uncaught", "native" or another), time, message, detail, the
 * throwable if any, its parameters and extras, and the log events buffered before it.
 */
public final class ErrorReport {
    public String type;
    public long timestamp;
    public String message;
    public String detail;
    public Throwable throwable;
    public Map<String, String> parameters;
    public Map<String, String> extras;
    public List logEvents;
}
