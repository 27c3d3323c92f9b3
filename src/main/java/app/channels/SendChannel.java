package app.channels;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The producer end of a channel.
 */
public interface SendChannel<E> {
    /**
     * Closes the channel for sending with the given cause; false when it was already closed.
     */
    boolean close(Throwable cause);

    /**
     * May suspend until there is room for the element.
     */
    Object send(E element, Continuation<? super Unit> continuation);

    /**
     * Does not suspend; returns the outcome as a channel result.
     */
    Object trySend(E element);
}
