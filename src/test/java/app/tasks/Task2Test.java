/*
 * Checks TaskCompletionSource2 and its task under Robolectric. A result can be set only once.
 * Listeners given TaskExecutors.mainExecutor run only after the main looper is idled. A failed
 * task reaches a FailureListener added to task.listeners, and getResult wraps its exception in
 * RuntimeExecutionException.
 */
package app.tasks;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Task2Test {
    @Test
    public void completesAndRunsListenersOnMainThread() {
        List<Object> seen = new ArrayList<>();

        TaskCompletionSource2<String> ok = new TaskCompletionSource2<>();
        ok.task.addOnCompleteListener(TaskExecutors.mainExecutor, seen::add);
        ok.trySetResult("done");
        // The second trySetResult returns false and keeps the first result, as the later check of
        // seen confirms.
        assertFalse(ok.trySetResult("again"));
        assertEquals(List.of(), seen); // posted to the main looper, not run yet
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("done"), seen);

        seen.clear();
        Exception failure = new IllegalStateException("boom");
        TaskCompletionSource2<String> bad = new TaskCompletionSource2<>();
        bad.task.addOnCompleteListener(TaskExecutors.mainExecutor, seen::add);
        // Added straight to the task's listener collection with the main executor, so it is queued
        // to the main looper like the other listener.
        bad.task.listeners.addListener(new FailureListener(TaskExecutors.mainExecutor, seen::add));
        bad.trySetException(failure);
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of(failure), seen); // the success listener is skipped
        // The cause is the same exception instance given to trySetException, not a copy or wrapper
        // of it.
        assertSame(failure, assertThrows(RuntimeExecutionException.class, bad.task::getResult).getCause());
    }
}
