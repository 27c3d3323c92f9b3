// Stand-in for Flurry's internal FlurryAgentImpl (no Flurry SDK is served): the init tasks the application
// queues only record their settings on the one instance.
package com.flurry.sdk;

import android.content.Context;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class a_2 {
    /** Set once Flurry is initialised. */
    public static final AtomicBoolean p = new AtomicBoolean(false);
    private static final a_2 INSTANCE = new a_2();

    public List<i4.c_2> o;
    public String versionName;
    public Context context;
    public long continueSessionMillis;
    public boolean logEvents;
    public boolean captureExceptions;
    public int logLevel;
    public boolean includeBackgroundSessions;

    public static a_2 m() {
        return INSTANCE;
    }

    /** Runs a queued task. */
    public void f(Runnable task) {
        task.run();
    }

    public static Runnable h(a_2 impl, String versionName) {
        return () -> impl.versionName = versionName;
    }

    public static Runnable d(a_2 impl, Context context, List<i4.c_2> modules) {
        return () -> {
            impl.context = context;
            impl.o = modules;
        };
    }

    public static Runnable b(a_2 impl, long continueSessionMillis, Object unused) {
        return () -> impl.continueSessionMillis = continueSessionMillis;
    }

    public static Runnable g(a_2 impl, boolean logEvents, boolean unused) {
        return () -> impl.logEvents = logEvents;
    }

    public static Runnable e(a_2 impl, int logLevel, Context context) {
        return () -> impl.logLevel = logLevel;
    }

    public static Runnable f(a_2 impl, boolean includeBackgroundSessions) {
        return () -> impl.includeBackgroundSessions = includeBackgroundSessions;
    }
}
