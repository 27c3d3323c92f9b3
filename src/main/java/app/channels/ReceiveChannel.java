package app.channels;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ChannelResult;

/**
 * The consumer end of a channel.
 */
public interface ReceiveChannel<E> {
    /**
     * Cancels receiving; a null cause means a default one.
     */
    void cancel(CancellationException cause);

    /**
     * May suspend until an element arrives or the channel closes; the outcome is a channel result.
     */
    Object receiveCatching(Continuation<? super ChannelResult<? extends E>> continuation);
}
