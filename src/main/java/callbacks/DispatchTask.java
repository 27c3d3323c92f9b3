package callbacks;

import app.db.migration.AppUtils;

import com.elverel.app.ui.dashboard.people.peopleDetails.insights.PersonalityInsightFragment;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

/** Hands the person link Branch made for a personality-insight share (kind 16) to the share sheet. */
public final class DispatchTask implements Branch.BranchLinkCreateListener {
    public final Object owner;
    public final int kind;

    public DispatchTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onLinkCreate(String url, BranchError error) {
        AppUtils.shareText(url, ((PersonalityInsightFragment) owner).requireContext());
    }
}
