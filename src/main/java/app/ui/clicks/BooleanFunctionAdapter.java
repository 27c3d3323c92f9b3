package app.ui.clicks;

// Wraps a boolean-returning function so it can be used as a callback.
public final class BooleanFunctionAdapter implements o1.b_2.a_2, wc.e {
    public final vc.a_2 function;

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash code follow the wrapped function, so two adapters around the same
        // function compare equal.
        if ((obj instanceof o1.b_2.a_2) && (obj instanceof wc.e)) {
            return x3.b_2.f(a(), ((wc.e) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }

    public BooleanFunctionAdapter(vc.a_2 function) {
        this.function = function;
    }

    @Override
    public final nc.a_2<?> a() {
        return this.function;
    }

    @Override
    public final boolean b() {
        // The value from function.b() must be a non-null Boolean, or the cast or the unboxing
        // throws.
        return ((Boolean) this.function.b()).booleanValue();
    }
}
