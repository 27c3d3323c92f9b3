/*
 * Adapts a listener to CompletionListener and puts its work on an executor as a
 * ListenerDispatchTask. The constructor used fixes kind: a FailureHandler gives 0 and an
 * OnSuccessListener gives 1. Both kinds skip a null listener, checked under lock; kind 1
 * additionally requires a successful task.
 */
package app.tasks;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public final class TaskListenerAdapter implements CompletionListener {
    // 0: failure handler, otherwise success listener
    public final int kind;
    public final Object listener;
    public final Object lock;
    public final Executor executor;

    /**
     * Constructing with a FailureHandler makes kind 0, which reacts to every completion, whether
     * it succeeded or failed.
     */
    public TaskListenerAdapter(Executor executor, handlers.FailureHandler listener) {
        kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Constructing with an OnSuccessListener makes kind 1, which reacts only to successful
     * completion.
     */
    public TaskListenerAdapter(Executor executor, OnSuccessListener listener) {
        kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task2 task) {
        switch (this.kind) {
            case 0: {
                synchronized (lock) {
                    if (this.listener == null) {
                        return;
                    }
                }
                // The task is queued outside the lock. ListenerDispatchTask checks the listener
                // again under the same lock before using it.
                executor.execute(new ListenerDispatchTask(this, task, 0));
                break;
            }
            default: {
                // A failed task leaves kind 1 with nothing to do, so the success listener never
                // sees an exception.
                if (task.isSuccessful()) {
                    synchronized (this.lock) {
                        if (this.listener == null) {
                            return;
                        }
                    }
                    executor.execute(new ListenerDispatchTask(this, task, 1));
                }
                break;
            }
        }
    }
}
