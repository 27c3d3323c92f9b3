// Stands in for Flurry's internal core singleton (com.flurry.sdk.x; no Flurry version is served): a() the
// instance, a.a.a the frame reporter once the SDK has set one, b(frame) hands a frame to it.
package com.flurry.sdk;

public final class x_2 {
    private static final x_2 INSTANCE = new x_2();

    public final Modules a = new Modules();

    public static x_2 a() {
        return INSTANCE;
    }

    public void b(Object frame) {
        fq reporter = a.a.a;
        if (reporter != null) {
            reporter.n(frame);
        }
    }

    public static final class Modules {
        public final Reporting a = new Reporting();
    }

    public static final class Reporting {
        public fq a;
    }
}
