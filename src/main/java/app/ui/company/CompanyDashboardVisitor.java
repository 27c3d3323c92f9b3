/*
 * A single-method callback interface that takes a CompanyDashboardFragment instance.
 */
package app.ui.company;

import com.elverel.app.ui.dashboard.company.companyDetails.CompanyDashboardFragment;

public interface CompanyDashboardVisitor {
    void visit(CompanyDashboardFragment companyDashboardFragment);
}
