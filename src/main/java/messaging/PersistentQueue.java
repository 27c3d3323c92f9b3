/*
 * Rebuilds the queue in a static factory. It creates the instance, then, while holding the item
 * deque's lock, reads the string stored under the key (empty if absent) and appends its non-empty
 * pieces in stored order.
 */
package messaging;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Queue of strings kept in SharedPreferences as one value joined by a separator.
 */
public final class PersistentQueue {

    public final Executor executor;

    public final String key;
    public final ArrayDeque<String> items = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String separator;

    public static PersistentQueue loadFromPreferences(SharedPreferences sharedPreferences, String key, String itemSeparator, Executor executor) {
        PersistentQueue queue = new PersistentQueue(sharedPreferences, key, itemSeparator, executor);
        synchronized (queue.items) {
            queue.items.clear();
            String values = queue.preferences.getString(queue.key, "");

            if (!TextUtils.isEmpty(values)) {
                // Only a value that contains the separator is split; a value without it, such as a
                // single item, leaves the queue empty.
                if (values.contains(queue.separator)) {
                    // split treats the separator as a regular expression, and the limit of -1
                    // keeps trailing empty pieces for the loop to drop: with separator "," the
                    // value "a,,b," yields a and b.
                    String[] array = values.split(queue.separator, -1);
                    if (array.length == 0) {
                        Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                    }
                    for (String item : array) {
                        if (!TextUtils.isEmpty(item)) {
                            queue.items.add(item);
                        }
                    }
                }
            }
        }
        return queue;
    }

    public PersistentQueue(SharedPreferences preferences, String key, String separator, Executor executor) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
        this.executor = executor;
    }
}
