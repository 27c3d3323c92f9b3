/*
 * Declares the one hook that runs member injection on an xiQHiltApplication instance.
 */
package app.di;

import com.elverel.app.xiQHiltApplication;

public interface ApplicationInjector {
  void inject(xiQHiltApplication xiQHiltApplication);
}
