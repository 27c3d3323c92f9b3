package app.inject;

import dagger.Lazy;
import dagger.internal.Factory;

/** A {@link Factory} for a given instance. */
public final class InstanceProvider<T> implements Factory, Lazy<T> {
  public final T instance;

  /**
   * get() always returns this same value, null included.
   */
  public InstanceProvider(T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    return instance;
  }
}
