package reports;

/**
 * The static data (app, OS and device details) that a native crash session is opened with.
 */
public final class SessionData {
}
