package telemetry;

/**
 * An origin attribution reported by the app.
 */
public final class OriginAttributeEvent {
}
