/*
 * Declares a single hook that injects dependencies into a NewsSocialFragment instance.
 */
package welvivo;

import com.elverel.app.ui.dashboard.industries.newsSocialFragment.NewsSocialFragment;

public interface NewsSocialFragmentInjector {
    void inject(NewsSocialFragment fragment);
}
