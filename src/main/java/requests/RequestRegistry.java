package requests;

import app.tasks.TaskCompletionSource2;

import java.util.HashSet;
import java.util.Set;

/**
 * The sources of the requests still running; read and changed under lock.
 */
public final class RequestRegistry {
    public final Object lock = new Object();
    public final Set<TaskCompletionSource2> active = new HashSet<>();
}
