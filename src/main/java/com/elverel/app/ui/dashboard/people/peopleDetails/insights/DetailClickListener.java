/*
 * Click handler used by PersonalityInsightFragment for a Detail row, with two behaviours picked by
 * which constructor built it. Mode 0 opens the company dashboard for the detail's company when it
 * has a usable id; mode 1 asks the people view model to download the person's profile, swaps the
 * bottom layout for a loading bar and starts a coroutine in the fragment's lifecycle scope to
 * follow the request.
 */
package com.elverel.app.ui.dashboard.people.peopleDetails.insights;

import android.os.Bundle;
import android.view.View;

import com.elverel.app.R;
import com.elverel.app.data.model.Detail;


import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlinx.coroutines.BuildersKt;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;


public final class DetailClickListener implements View.OnClickListener {
    public final Detail detail;
    public final PersonalityInsightFragment fragment;
    /**
     * 0 comes from the (Detail, fragment) constructor and 1 from the (fragment, Detail)
     * constructor; any value other than 0 takes the download branch.
     */
    public final int mode;

    @Override
    public final void onClick(android.view.View view) {
        switch (mode) {
            case 0: {
                Detail mDta = this.detail;
                PersonalityInsightFragment fragment = this.fragment;
                Detail detail = mDta;
                int i2 = 0;
                int livePeopleDetailsAdapter = PersonalityInsightFragment.DEFAULT_INDEX;
                if (String.valueOf(detail.getCompanyId()).length() == 0) i2 = 1;
                // Navigation happens only when the id's string form is non-empty and not "null" or
                // "0"; e.g. id 42 sends companyId="42" plus companyName in the bundle, while a
                // null id becomes "null" and the click does nothing.
                if (i2 == 0 && !Intrinsics.areEqual(String.valueOf(detail.getCompanyId()), "null")
                    && !Intrinsics.areEqual(String.valueOf(detail.getCompanyId()), "0")) {
                    Pair pair = new Pair("companyId", String.valueOf(detail.getCompanyId()));
                    Pair pair2 = new Pair("companyName", detail.getCompanyName());
                    Bundle bundle = BundleKt.bundleOf(pair, pair2);
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_global_companyDashboardFragment, bundle, null, null);
                }
                return;
            }
            default: {
                PersonalityInsightFragment fragment = this.fragment;
                Detail detail = this.detail;
                int i = PersonalityInsightFragment.DEFAULT_INDEX;
                Integer personId = detail.getPersonId();
                // A null personId is sent as the string "null", and a null name likewise becomes
                // "null" through String.valueOf; e.g. id 7 gives personId="7".
                String valueOf = String.valueOf(personId != null ? Integer.valueOf(personId.intValue()) : null);
                String valueOf2 = String.valueOf(detail.getPersonName());
                HashMap hashMap = new HashMap();
                hashMap.put("personId", valueOf);
                hashMap.put("person_name", valueOf2);
                fragment.logMessage("downloadAPi api :" + hashMap);
                fragment.startTime = System.currentTimeMillis();
                fragment.getPeopleViewModel().downloadPerson(hashMap);
                fragment.getBinding().bottomLayout.setVisibility(View.GONE);
                fragment.getBinding().loadingBar1.setVisibility(View.VISIBLE);
                // Launched in the fragment's lifecycle scope, so the coroutine running
                // downloadProfileRequest with the same id and name strings is cancelled when that
                // lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> DownloadProfileRequestKt.downloadProfileRequest(fragment, valueOf, valueOf2, continuation));
                return;
            }
        }
    }

    public DetailClickListener(Detail mDta, PersonalityInsightFragment fragment) {
        mode = 0;
        detail = mDta;
        this.fragment = fragment;
    }

    public DetailClickListener(PersonalityInsightFragment fragment, Detail mDta) {
        mode = 1;
        this.fragment = fragment;
        detail = mDta;
    }
}
