/*
 * Single-method callback that hands a CompanyVideoFragment to its implementer through
 * onVideoReady.
 */
package app.company.video;

import com.elverel.app.ui.dashboard.company.companyDetails.video.CompanyVideoFragment;

public interface CompanyVideoCallback {
    void onVideoReady(CompanyVideoFragment fragment);
}
