/*
 * Immutable holder for one error frame: the constructor stores each of the fourteen arguments
 * unchanged in a final field, and nothing else is computed.
 */
package telemetry;

import java.util.List;
import java.util.Map;

/**
 * Frame data of one error report.
 */
public final class ErrorFrameData {
    public final int sequence;
    public final String errorType;
    public final long timestamp;
    public final String message;
    public final String detail;
    public final String stackTrace;
    public final int errorLevel;
    public final int exceptionType;
    /**
     * Both maps and the log-event list are kept by reference, so changes the caller makes to them
     * afterwards show through this frame.
     */
    public final Map<String, String> parameters;
    public final Map<String, String> extras;
    public final int version;
    /**
     * A raw List: the element type is not checked here.
     */
    public final List logEvents;
    /**
     * The two native-crash strings are plain fields like the rest; nothing here requires them to
     * be set only for native errors.
     */
    public final String nativeCrashFile;
    public final String nativeCrashId;

    public ErrorFrameData(int sequence, String errorType, long timestamp, String message, String detail, String stackTrace,
                          int errorLevel, int exceptionType, Map<String, String> parameters, Map<String, String> extras,
                          int version, List logEvents, String nativeCrashFile, String nativeCrashId) {
        this.sequence = sequence;
        this.errorType = errorType;
        this.timestamp = timestamp;
        this.message = message;
        this.detail = detail;
        this.stackTrace = stackTrace;
        this.errorLevel = errorLevel;
        this.exceptionType = exceptionType;
        this.parameters = parameters;
        this.extras = extras;
        this.version = version;
        this.logEvents = logEvents;
        this.nativeCrashFile = nativeCrashFile;
        this.nativeCrashId = nativeCrashId;
    }
}
