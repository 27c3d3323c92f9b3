package telemetry;

/**
 * Takes one event of the kind a handler expects and turns it into a frame for the reporter.
 */
public interface FrameProcessor {
    void handle(Object event);
}
