/*
 * Holds two shared executors, one posting to the main thread and one BackgroundExecutor, both
 * created once when the class is initialized.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {

    public static final Executor mainExecutor;
    public static final Executor backgroundExecutor;

    static {
        mainExecutor = new MainThreadExecutor();
        backgroundExecutor = new BackgroundExecutor();
    }
}
