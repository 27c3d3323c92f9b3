/*
 * Reacts to task completion only when the task has not succeeded. If a listener is set, it hands a
 * FailureNotifier built from this object and the task to the executor.
 */
package app.tasks;

import java.util.concurrent.Executor;

import callbacks.FailureNotifier;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureListener implements CompletionListener {
    public final Object lock = new Object();
    public final Executor executor;
    public final OnFailureListener listener;

    public FailureListener(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task2 task2) {
        if (!task2.isSuccessful()) {
            // The listener check happens under lock, but execute runs after the lock is released,
            // so the notifier never runs while this lock is held.
            synchronized (lock) {
                OnFailureListener failureCallback = listener;
                if (failureCallback == null) {
                    return;
                }
            }
            executor.execute(new FailureNotifier(this, task2));
        }
    }
}
