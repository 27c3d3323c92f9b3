/*
 * Extends kotlin.Function with four parameter types but declares no method itself.
 */
package app.function;

import kotlin.Function;

public interface QuadFunction<P1, P2, P3, P4, R> extends Function<R> {
}
