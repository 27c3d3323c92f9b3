/*
 * Callback that receives a company social fragment instance.
 */
package app.social;

import com.elverel.app.ui.dashboard.company.companyDetails.social.CompanySocialFragment;

public interface CompanySocialCallback {
    void onSocialSelected(CompanySocialFragment fragment);
}
