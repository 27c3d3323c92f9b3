package app.network.interceptors;

import android.content.Context;

import java.util.Objects;

public final class ProvideContextFactory implements mc.a_2 {
  public static Context provideContext(gc.a_2 module) {
    Context context = module.a;
    // A null context fails here instead of being handed to injected callers.
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
