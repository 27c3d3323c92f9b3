package callbacks;

import app.tasks.FailureListener;
import app.tasks.Task2;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Runs on the owner's executor and hands the failed task's exception to the owner's listener, if it
 * is still set.
 */
public final class FailureNotifier implements Runnable {
    public final FailureListener owner;
    public final Task2 task;

    public FailureNotifier(FailureListener owner, Task2 task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            OnFailureListener listener = owner.listener;
            if (listener != null) {
                Exception exception;
                synchronized (task.lock) {
                    exception = task.exception;
                }
                listener.onFailure(exception);
            }
        }
    }
}
