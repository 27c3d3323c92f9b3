/*
 * Holds the CompletionListeners waiting on a Task2 and runs them when dispatch is called.
 * Listeners are removed as they run, so each one runs at most once. The draining flag lets only
 * one caller empty the queue at a time, and that caller also picks up listeners added while it
 * drains.
 */
package app.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.Queue;

public final class ListenerQueue<ResultT> {

    @Nullable
    public Queue<CompletionListener<ResultT>> pending;
    /**
     * This flag is true while one caller is emptying the queue, so a second dispatch returns at
     * once instead of running the same listeners again.
     */
    public boolean draining;
    public final Object lock = new Object();

    public void addListener(@NonNull CompletionListener<ResultT> listener) {
        synchronized (lock) {
            if (pending == null) {
                pending = new ArrayDeque<>();
            }
            pending.add(listener);
        }
    }

    public void dispatch(@NonNull Task2<ResultT> task) {
        synchronized (lock) {
            // If another caller is already draining, this call returns and that caller's loop
            // reaches any new listeners, because it polls until the queue is empty.
            if (pending == null || draining) {
                return;
            }

            draining = true;
        }

        while (true) {
            CompletionListener<ResultT> listener;
            synchronized (lock) {
                // Example: with listeners A and B queued, the loop polls A and runs it, polls B
                // and runs it, then gets null, clears draining and returns.
                listener = pending.poll();
                if (listener == null) {
                    draining = false;
                    return;
                }
            }

            // The listener is called without the lock held, so other threads can add listeners or
            // dispatch while it runs.
            listener.onComplete(task);
        }
    }
}
