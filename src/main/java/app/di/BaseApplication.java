package app.di;

import android.app.Application;

import com.elverel.app.xiQHiltApplication;

public abstract class BaseApplication extends Application implements hc.b_2 {
  public boolean injected = false;

  public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(
      new dagger.hilt.android.internal.managers.e() {});

  @Override
  public final Object t() {
    return componentManager.t();
  }

  @Override
  public void onCreate() {
    // The flag limits injection to one run, and that run happens before super.onCreate(). The cast
    // fails unless this instance is an xiQHiltApplication.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) (componentManager.t())).inject(((xiQHiltApplication) (this)));
    }
    super.onCreate();
  }
}
