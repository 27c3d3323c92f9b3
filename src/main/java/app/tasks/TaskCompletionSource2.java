/*
 * Completes its Task2 by writing the task's fields under the task's own lock. It returns false
 * when the task is already complete, where Task2's setters would throw. On success it dispatches
 * the queued listeners.
 */
package app.tasks;

import androidx.annotation.NonNull;

public final class TaskCompletionSource2<ResultT> {

    public final Task2<ResultT> task = new Task2<>();

    public boolean trySetException(@NonNull Exception exception) {
        Task2<ResultT> task = this.task;
        synchronized (task.lock) {
            // The check and the write share one lock hold, so when two callers race, exactly one
            // returns true.
            if (task.isComplete) {
                return false;
            }
            task.isComplete = true;
            task.exception = exception;
        }
        // Runs outside the lock, the same as Task2.setException.
        task.listeners.dispatch(task);
        return true;
    }

    public boolean trySetResult(ResultT result) {
        Task2<ResultT> task = this.task;
        synchronized (task.lock) {
            if (task.isComplete) {
                return false;
            }
            task.isComplete = true;
            task.result = result;
        }
        task.listeners.dispatch(task);
        return true;
    }
}
