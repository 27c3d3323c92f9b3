/*
 * Click handler for the company highlights screen that chooses one of two navigations by its mode.
 * Mode 0 opens the people dashboard for the company's CEO, and any other mode opens the news and
 * social screen for the company's industry. Both branches read from the stored profile response
 * and navigate through the fragment's nav controller, passing their arguments as a Bundle.
 */
package highlights;

import android.os.Bundle;
import android.view.View;

import com.elverel.app.R;
import com.elverel.app.data.model.CompanyCeo;
import com.elverel.app.data.model.CompanyProfileResponse;
import com.elverel.app.ui.dashboard.company.companyDetails.highlights.CompanyHighlightsFragment;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

public final class HighlightActionListener implements View.OnClickListener {
  /**
   * 0 selects the CEO branch; every other value selects the industry branch.
   */
  public final int mode;
  public final CompanyProfileResponse model;
  public final CompanyHighlightsFragment fragment;

  public HighlightActionListener(CompanyProfileResponse model, CompanyHighlightsFragment fragment, int mode) {
    this.mode = mode;
    this.model = model;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0: {
        int i = CompanyHighlightsFragment.defaultIndex;
        // These Kotlin checks throw if model or fragment is null.
        Intrinsics.checkNotNullParameter(this.model, "$model");
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Pair<String, String>[] pairArr = new Pair[3];
        CompanyCeo companyCeo = this.model.getCompanyCeo();
        // With no CEO, String.valueOf turns null into the text "null", so personId is always
        // present as a string, whereas personName is stored as a real null.
        pairArr[0] = new Pair<>("personId", String.valueOf(companyCeo != null ? companyCeo.getPersonId() : null));
        CompanyCeo companyCeo2 = this.model.getCompanyCeo();
        pairArr[1] = new Pair<>("personName", companyCeo2 != null ? companyCeo2.getPersonName() : null);
        // personType is fixed to EXECUTIVE because this branch only ever targets the CEO.
        pairArr[2] = new Pair<>("personType", "EXECUTIVE");
        Bundle bundle = BundleKt.bundleOf(pairArr);
        NavHostFragment.findNavController(this.fragment).navigate(R.id.action_global_peopleDashboardFragment, bundle, null, null);
        break;
      }
      default: {
        int i = CompanyHighlightsFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(this.model, "$model");
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Number companyIndustryId = this.model.getCompanyIndustryId();
        // Without an industry id the click does nothing and no navigation happens.
        if (companyIndustryId != null) {
          // intValue truncates, so a Double of 12.7 becomes 12 and is passed as "12".
          int idR = companyIndustryId.intValue();
          Bundle bundle = BundleKt.bundleOf(
                  new Pair<>("industryId", String.valueOf(idR)),
                  new Pair<>("industryName", String.valueOf(this.model.getCompanyIndustry()))
          );
          NavHostFragment.findNavController(this.fragment).navigate(R.id.action_global_newsSocialFragment, bundle, null, null);
          break;
        }
        break;
      }
    }
  }
}
