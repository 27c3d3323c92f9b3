/*
 * Declares a single hook that injects dependencies into an IndustrySocialFragment instance.
 */
package welvivo;

import com.elverel.app.ui.dashboard.industries.newsSocialFragment.IndustrySocialFragment;

public interface IndustrySocialFragmentInjector {
    void inject(IndustrySocialFragment fragment);
}
