/*
 * Pairs a caller-supplied executor with a map from string keys to Task<String> values, empty at
 * construction.
 */
package messaging;

import com.google.android.gms.tasks.Task;

import androidx.collection.ArrayMap;

import java.util.Map;
import java.util.concurrent.Executor;

public class PendingTasks {

    public final Executor executor;
    public final Map<String, Task<String>> pendingTasks = new ArrayMap<>();

    public PendingTasks(Executor executor) {
        this.executor = executor;
    }

}
