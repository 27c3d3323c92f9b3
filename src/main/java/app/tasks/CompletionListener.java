/*
 * This is the callback that ListenerQueue.dispatch calls once with each completed Task2.
 */
package app.tasks;

public interface CompletionListener<ResultT> {
    void onComplete(Task2<ResultT> task);
}
