package app.ui.clicks;

// Wraps a boolean-returning function so it can be used as a callback.
public final class BooleanFunctionAdapter implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener, kotlin.jvm.internal.FunctionAdapter {
    public final kotlin.jvm.functions.Function0 function;

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash code follow the wrapped function, so two adapters around the same
        // function compare equal.
        if ((obj instanceof androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
            return kotlin.jvm.internal.Intrinsics.areEqual(getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    public BooleanFunctionAdapter(kotlin.jvm.functions.Function0 function) {
        this.function = function;
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean onNavigateUp() {
        // The value from function.invoke() must be a non-null Boolean, or the cast or the unboxing
        // throws.
        return ((Boolean) this.function.invoke()).booleanValue();
    }
}
