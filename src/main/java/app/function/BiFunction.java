/*
 * Two-argument function type that also extends the kotlin.Function marker interface.
 */
package app.function;

import kotlin.Function;

public interface BiFunction<P1, P2, R> extends Function<R> {
   R apply(P1 p1, P2 p2);
}
