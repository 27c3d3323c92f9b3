package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Runs each runnable on a new background thread. execute returns before the runnable has run.
 */
public final class BackgroundExecutor implements Executor {
    @Override
    public final void execute(@NonNull Runnable runnable) {
        new Thread(runnable).start();
    }
}
