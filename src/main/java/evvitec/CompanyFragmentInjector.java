/*
 * Declares a single hook that injects dependencies into a CompanyFragment instance.
 */
package evvitec;

import com.elverel.app.ui.dashboard.company.CompanyFragment;

public interface CompanyFragmentInjector {
    void inject(CompanyFragment fragment);
}
