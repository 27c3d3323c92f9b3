/*
 * Gets the application Context from Hilt's ApplicationContextModule through
 * ApplicationContextModule_ProvideContextFactory, then makes sure the result is not null before
 * returning it.
 */
package app.network.interceptors;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Objects;

public final class ProvideContextFactory {
  public static Context provideContext(ApplicationContextModule module) {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module);
    // A null result throws NullPointerException with this message, so callers that expect a
    // non-null provided value never receive null.
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
