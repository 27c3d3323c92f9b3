/*
 * A one-shot result holder. It completes exactly once, either with a result or with an exception,
 * and then runs the listeners queued in its ListenerQueue. The lock guards isComplete, result and
 * exception, and dispatch is always called after that lock is released. A listener added after
 * completion still runs, because addOnCompleteListener dispatches again.
 */
package app.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

public final class Task2<ResultT> {

    public final ListenerQueue<ResultT> listeners = new ListenerQueue<>();

    public final Object lock = new Object();

    /**
     * Goes from false to true once and never back, here or in TaskCompletionSource2.
     */
    public boolean isComplete;

    @Nullable
    public ResultT result;

    @Nullable
    public Exception exception;

    @Nullable
    public final ResultT getResult() {
        synchronized (lock) {
            if (!isComplete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    public final void setException(@NonNull Exception exception) {
        synchronized (lock) {
            // A second completion throws here, unlike TaskCompletionSource2.trySetException, which
            // returns false.
            if (!!isComplete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.isComplete = true;
            this.exception = exception;
        }
        // Listeners run outside the lock, so a listener can call getResult or isSuccessful without
        // blocking on this task.
        this.listeners.dispatch(this);
    }

    public final void setResult(ResultT result) {
        synchronized (lock) {
            if (isComplete) {
                throw new IllegalStateException("Task is already complete");
            }

            this.isComplete = true;
            this.result = result;
        }
        listeners.dispatch(this);
    }

    @NonNull
    public final Task2<ResultT> addOnCompleteListener(@NonNull Executor executor,
										   @NonNull OnSuccessListener<? super ResultT> listener) {
        this.listeners.addListener(new TaskListenerAdapter(executor, listener));
        // This covers a task that is already complete, whose queue would otherwise never be
        // dispatched again.
        notifyListenersIfComplete();
        return this;
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            // A task that is not yet complete counts as unsuccessful, so a false result does not
            // mean the task failed.
            return isComplete && exception == null;
        }
    }

    public final void notifyListenersIfComplete() {
        synchronized (this.lock) {
            if (!isComplete) {
                return;
            }
        }
        listeners.dispatch(this);
    }
}
