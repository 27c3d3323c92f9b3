/*
 * A Runnable that an executor runs to deliver a TaskListenerAdapter's result away from the
 * completing thread. Every path first takes the adapter's lock and does nothing if its listener is
 * null. Kind 0 removes the FailureHandler's source from its registry's active set. Any other kind
 * passes the task result to the OnSuccessListener.
 */
package app.tasks;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ListenerDispatchTask implements Runnable {
    // 0: unregisters the failure handler's source; otherwise delivers the task result to the success listener
    public final int kind;
    public final Object owner;
    public final Task2 task;

    public ListenerDispatchTask(Object owner, Task2 task, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // owner is always a TaskListenerAdapter, because that adapter is the only creator
                // of this task that appears here.
                var adapter = (TaskListenerAdapter) owner;
                synchronized (adapter.lock) {
                    var listener = adapter.listener;
                    if (listener != null) {
                        var handler = ((handlers.FailureHandler) listener);
                        var registry = handler.registry;
                        var source = handler.source;
                        var lock = registry.lock;
                        // The locks are taken in a fixed order, the adapter lock first and then
                        // the registry lock. This removal runs whether the task succeeded or
                        // failed.
                        synchronized (lock) {
                            registry.active.remove(source);
                        }
                    }
                }
                break;
            }
            default: {
                // TaskListenerAdapter queues this kind only after isSuccessful returns true, so
                // getResult below returns the result and does not throw.
                var adapter = (TaskListenerAdapter) owner;
                synchronized (adapter.lock) {
                    var listener = adapter.listener;
                    if (listener != null) {
                        ((OnSuccessListener) listener).onSuccess(task.getResult());
                    }
                }
                break;
            }
        }
    }
}
