/*
 * Declares one method through which an implementer receives a CompanyDetailsFragment.
 */
package app.listeners;

import com.elverel.app.ui.dashboard.company.companyDetails.details.CompanyDetailsFragment;

public interface CompanyDetailsCallback {

    public void injectCompanyDetails(CompanyDetailsFragment fragment);
}
