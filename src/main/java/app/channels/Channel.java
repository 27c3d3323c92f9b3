/*
 * Combines the sending and receiving halves into one channel type and exposes a shared default
 * buffer size through a static companion holder that defaults to 64.
 */
package app.channels;

import kotlinx.coroutines.internal.SystemPropsKt;

public interface Channel<E> extends SendChannel<E>, ReceiveChannel<E> {

    /**
     * companion and ChannelDefaults.instance are the same object, so defaults read through either
     * path agree.
     */
    public static final ChannelDefaults companion = ChannelDefaults.instance;

    public static final class ChannelDefaults {
        public static final ChannelDefaults instance = new ChannelDefaults();
        // Buffer size read from a system property, bounded to 1..2147483646
        public final static int defaultBuffer = SystemPropsKt.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646);
    }
}
