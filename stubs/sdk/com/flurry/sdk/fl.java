// Stands in for Flurry's internal JSON data sender of streamed frames (com.flurry.sdk.fl; no Flurry version is served).
package com.flurry.sdk;

import java.util.ArrayList;
import java.util.List;

public final class fl {
    /** The envelopes handed over, in order, for the next upload. */
    public final List<Object> pending = new ArrayList<>();

    public void b(Object envelope) {
        pending.add(envelope);
    }
}
