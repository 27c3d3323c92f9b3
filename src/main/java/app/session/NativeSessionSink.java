package app.session;

import reports.SessionData;

/** Allows opening a session and retrieving it from a linked data source. */
public interface NativeSessionSink {
  /**
   * The deferred wrapper returns false here until a delegate exists.
   */
  boolean isReady();

  void openSession(String sessionId, String sessionName, long startedAtSeconds, SessionData payload);

  boolean hasSession(String sessionId);

  SessionEntry getSessionData(String sessionId);
}
