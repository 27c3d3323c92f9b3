/*
 * Captures one open-session call so it can be replayed later. When the Deferred supplies its
 * provider, handle fetches the sink and calls openSession with the id, name, timestamp and payload
 * stored by the constructor.
 */
package app.session;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import reports.SessionData;

public final class DeferredOpenSession implements Deferred.DeferredHandler<NativeSessionSink> {

    public final String sessionId;
    public final String sessionName;
    public final long timestamp;
    public final SessionData payload;

    @Override
    public final void handle(Provider<NativeSessionSink> defer) {

        String sessionId = this.sessionId;
        String sessionName = this.sessionName;
        long timestamp = this.timestamp;
        SessionData payload = this.payload;
        defer.get().openSession(sessionId,sessionName,timestamp,payload);
    }

    public DeferredOpenSession(String sessionId, String sessionName, long timestamp, SessionData payload)
    {
        this.sessionId = sessionId;
        this.sessionName = sessionName;
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
