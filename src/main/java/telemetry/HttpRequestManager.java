/*
 * Request queue of de_2 items named HttpRequestManager, ordered by PriorityComparator(0).
 */
package telemetry;

import com.flurry.sdk.de_2;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class HttpRequestManager extends RequestQueue<de_2> {

    public static HttpRequestManager instance;

    public HttpRequestManager() {
        // 11 is only the initial capacity; PriorityBlockingQueue grows without bound.
        super("HttpRequestManager", TimeUnit.MILLISECONDS, new PriorityBlockingQueue<>(11, new PriorityComparator(0)));
    }
}
