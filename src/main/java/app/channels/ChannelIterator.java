package app.channels;

import suspension.SuspendCallback;

public interface ChannelIterator<E> {
    /**
     * May suspend. Call it and get true before each next().
     */
    Object hasNext(SuspendCallback<? super Boolean> continuation);

    E next();
}
