package telemetry;

/**
 * Asks for the system info of a session's start (true) or end (false).
 */
public final class SystemInfoRequest {
    public boolean start;
    public InstantAppInfo instantApp;
}
