package telemetry;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs queued requests one at a time on a thread of the given name, in the queue's order.
 */
public class RequestQueue<T> {
    public final ThreadPoolExecutor executor;

    public RequestQueue(String name, TimeUnit unit, BlockingQueue<Runnable> queue) {
        executor = new ThreadPoolExecutor(1, 1, 0L, unit, queue, runnable -> new Thread(runnable, name));
    }
}
