/*
 * Routes a dialog button press to one of four actions chosen by kind, each acting on the object
 * passed as target. Kind 0 opens the app's details page in system settings. Kind 1 sends the
 * companies selected in MyAccountsFragment's adapter to its view model for removal, kind 2 hands
 * the press to PeopleDetailFragment, and any other kind runs a Supplier. The target's type must
 * match kind or the cast throws.
 */
package app.ui.listeners2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.elverel.app.data.model.RecommendedCompany;
import app.function.Supplier;
import com.elverel.app.ui.accountSettings.AccountSettingsFragment;
import app.ui.company3.RecommendedCompanyAdapter;
import com.elverel.app.ui.dashboard.company.myAccounts.MyAccountsFragment;
import com.elverel.app.ui.dashboard.people.dorneRex.PeopleDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionListener
implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.kind) {
            case 0: {
                // Opens the system settings page of this app
                Fragment accountSettingsFragment = (AccountSettingsFragment)this.target;
                Intrinsics.checkNotNullParameter(accountSettingsFragment, "this$0");
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Activity activity = accountSettingsFragment.getActivity();
                // If the fragment is detached, getActivity() is null and the Uri is built with a
                // null package part.
                intent.setData(Uri.fromParts("package", activity != null ? activity.getPackageName() : null, null));
                accountSettingsFragment.startActivity(intent);
                return;
            }
            case 1: {
                MyAccountsFragment myAccountsFragment = (MyAccountsFragment)this.target;
                Intrinsics.checkNotNullParameter(myAccountsFragment, "this$0");
                RecommendedCompanyAdapter companyAdapter = myAccountsFragment.companyAdapter;
                // companyAdapter is a lateinit property, so reading it before it is set throws
                // UninitializedPropertyAccessException instead of yielding null.
                if (companyAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("companyAdapter");
                    throw null;
                }
                // Clears followLocked on the adapter before the removal request is built.
                companyAdapter.followLocked = false;
                HashMap<String, String> map = new HashMap<>();
                RecommendedCompanyAdapter idAdapter = myAccountsFragment.companyAdapter;
                if (idAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("companyAdapter");
                    throw null;
                }
                // Joins the selected ids with commas; ids "7" and "9" give "7,9", and no selection
                // gives an empty string.
                map.put("companyId", String.join(",", idAdapter.getSelectedCompanyIds()));
                RecommendedCompanyAdapter nameAdapter = myAccountsFragment.companyAdapter;
                if (nameAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("companyAdapter");
                    throw null;
                }
                ArrayList<String> collection = new ArrayList<>();
                // Only companies whose isSelected is Boolean.TRUE are named; false or null is
                // skipped, and a null name becomes the text "null".
                for (RecommendedCompany company : nameAdapter.companies) {
                    if (Intrinsics.areEqual(company.isSelected(), Boolean.TRUE)) {
                        collection.add(String.valueOf(company.getCompanyName()));
                    }
                }
                map.put("companyRemoved", String.join(",", collection));
                myAccountsFragment.log("removeCompaniesApi :" + map);
                // The map carries the companyId and companyRemoved keys to removeCompany.
                myAccountsFragment.getViewModel().removeCompany(map);
                return;
            }
            // Passes the dialog and the pressed button index through unchanged; this branch does
            // no null check of its own.
            case 2: {
                ((PeopleDetailFragment)this.target).onRemoveConfirmed(dialogInterface, n);
                return;
            }
            default: {
                // Any kind above 2 lands here, so the target must be a Supplier.
                Supplier supplier = (Supplier)this.target;
                Intrinsics.checkNotNullParameter(supplier, "$action");
                supplier.supply();
                return;
            }
        }
    }
}
