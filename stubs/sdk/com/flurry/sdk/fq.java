// Stands in for Flurry's internal frame reporter (com.flurry.sdk.fq; no Flurry version is served).
package com.flurry.sdk;

import java.util.ArrayList;
import java.util.List;

public final class fq {
    /** The sender of streamed (uncaught-error) envelopes, once set. */
    public fl o;
    /** The frames handed over, in order, for the next report. */
    public final List<Object> frames = new ArrayList<>();

    public void n(Object frame) {
        frames.add(frame);
    }
}
