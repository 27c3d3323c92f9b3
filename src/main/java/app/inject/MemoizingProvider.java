/*
 * Wraps a factory so that its get runs at most once. The first call runs the delegate under a
 * lock, with double-checked reads of a volatile field, then caches the result and drops the
 * delegate. Later calls return the cached value without locking.
 */
package app.inject;

import dagger.Lazy;
import dagger.internal.Factory;

/** Memoizes the result of a delegate factory objects. */
public final class MemoizingProvider<T> implements Factory<T>, Lazy<T> {
  /**
   * A private sentinel that no delegate can return, so a null result is cached like any other
   * value.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Factory<T> delegate;
  public volatile Object instance = UNINITIALIZED;

  public MemoizingProvider(Factory<T> delegate) {
    this.delegate = delegate;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // If delegate.get re-entered this get and stored a value, instance is no longer the
          // sentinel; a differing result then throws.
          checkNotRecursive(instance, result);
          instance = result;
          // Null out the reference to the delegate since it will be invoked no more.
          delegate = null;
        }
      }
    }
    return (T) result;
  }

  public static Object checkNotRecursive(Object result1, Object result2) {
    if (result1 != UNINITIALIZED && result1 != result2) {
      throw new IllegalStateException("Scoped provider was invoked recursively returning "
          + "different results: " + result1 + " & " + result2 + ". "
          + "This is likely due to a circular dependency.");
    }
    return result2;
  }
}
