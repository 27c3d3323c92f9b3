/*
 * Stands in for a native session sink that arrives later through a Deferred. The constructor
 * registers a handler that stores the delivered sink in an atomic reference. The query methods
 * read that reference and give neutral answers while it is empty: no data, not ready, no session.
 * Opening a session never reads the reference; it hands the Deferred a DeferredOpenSession, so the
 * call is replayed on the sink once it exists.
 */
package app.session;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import com.google.firebase.inject.Deferred;

import reports.SessionData;

/**
 * Holds a {@link NativeSessionSink} that can be set later, interactions with which will be no-ops until then.
 */
public final class DeferredNativeSessions implements NativeSessionSink {
    /**
     * Shared empty entry returned by getSessionData while no sink has been delivered.
     */
    public static final SessionEntry NO_OP_ENTRY =
            new NoOpSessionEntry();

    public final Deferred<NativeSessionSink> deferredDelegate;
    public final AtomicReference<NativeSessionSink> delegate = new AtomicReference<>();

    public DeferredNativeSessions(Deferred<NativeSessionSink> deferredDelegate) {
        this.deferredDelegate = deferredDelegate;
        deferredDelegate.whenAvailable(provider -> this.delegate.set(provider.get()));
    }

    @Override
    public void openSession(
            String sessionId, String sessionName, long startedAtSeconds, SessionData payload) {
        String message = "Deferring native open session: " + sessionId;
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // Queued rather than forwarded, so a session opened before the sink is available still
        // reaches it when the provider appears.
        deferredDelegate.whenAvailable(new DeferredOpenSession(sessionId, sessionName, startedAtSeconds, payload));
    }

    @Override
    public SessionEntry getSessionData(String sessionId) {
        NativeSessionSink delegate = this.delegate.get();
        return delegate == null ? NO_OP_ENTRY : delegate.getSessionData(sessionId);
    }

    @Override
    public boolean isReady() {
        NativeSessionSink delegate = this.delegate.get();
        return delegate != null && delegate.isReady();
    }

    @Override
    public boolean hasSession(String sessionId) {
        NativeSessionSink delegate = this.delegate.get();
        return delegate != null && delegate.hasSession(sessionId);
    }

    public static final class NoOpSessionEntry implements SessionEntry {}
}
