/*
 * Six-argument function type that also extends the kotlin.Function marker interface.
 */
package app.function;

import kotlin.Function;

public interface HexFunction<P1, P2, P3, P4, P5, P6, R> extends Function<R> {
   R apply(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6);
}
