/*
 * Zero-argument result producer, supply(), extending the kotlin.Function marker interface.
 */
package app.function;

import kotlin.Function;

public interface Supplier<R> extends Function<R> {
   R supply();
}
