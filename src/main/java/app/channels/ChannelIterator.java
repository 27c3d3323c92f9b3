/*
 * Suspending iterator contract: hasNext takes a continuation and returns Object so it can suspend,
 * while next takes none.
 */
package app.channels;

import kotlin.coroutines.Continuation;

public interface ChannelIterator<E> {
    Object hasNext(Continuation<? super Boolean> continuation);

    E next();
}
