/*
 * Application base that owns a Hilt ApplicationComponentManager. The manager builds an
 * AppComponent from this application, generatedComponent() hands that component out, and onCreate
 * injects the application once before calling the superclass.
 */
package app.di;

import android.app.Application;

import com.elverel.app.xiQHiltApplication;

public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public boolean injected = false;

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(
      () -> new AppComponent(new dagger.hilt.android.internal.modules.ApplicationContextModule(this), null));

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag makes a repeated onCreate skip injection; the cast fails unless this object is an
    // xiQHiltApplication.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) (componentManager.generatedComponent())).inject(((xiQHiltApplication) (this)));
    }
    super.onCreate();
  }
}
