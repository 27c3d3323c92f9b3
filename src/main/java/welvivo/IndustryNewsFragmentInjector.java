/*
 * Declares a single hook that injects dependencies into an IndustryNewsFragment instance.
 */
package welvivo;

import com.elverel.app.ui.dashboard.industries.newsSocialFragment.IndustryNewsFragment;

public interface IndustryNewsFragmentInjector {
    void inject(IndustryNewsFragment fragment);
}
