/*
 * Handles a dialog click by leaving selection mode, putting the checked people into a feedids
 * parameter for the view model, and launching the unfollow coroutine.
 */
package com.elverel.app.ui.dashboard.people.peoples;

import android.content.DialogInterface;

import com.elverel.app.ui.dashboard.people.dorneRex.DorneRexFragment;

import people.PeopleAdapter;

import telemetry.ViewBindings;

import java.util.HashMap;

import intrinsics.Intrinsics;

public final class UnfollowClickListener implements DialogInterface.OnClickListener {
    /**
     * The fragment whose adapter and view model the click acts on.
     */
    public final PeoplesFragment fragment;

    public UnfollowClickListener(PeoplesFragment fragment) {
        this.fragment = fragment;
    }

    // Sends the checked people to the unfollow call.
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is not checked, so any button that reaches this listener runs the
        // unfollow.
        PeoplesFragment fragment = this.fragment;
        PeoplesFragment companion = PeoplesFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Selection mode is switched off in both the shared DorneRexFragment flag and this
        // adapter before the call starts.
        DorneRexFragment.isSelectionEnabled = false;
        PeopleAdapter adapter = fragment.peopleAdapter;
        // If peopleAdapter was never set, an exception naming it is thrown before any parameter is
        // built.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("peopleAdapter");
            throw null;
        }
        adapter.selectionEnabled = false;
        HashMap<String, String> params = new HashMap<>();
        PeopleAdapter checkedAdapter = fragment.peopleAdapter;
        if (checkedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("peopleAdapter");
            throw null;
        }
        // The feedids value is whatever toString gives for the checked collection; no joined
        // string is built here.
        String checkedPeople = checkedAdapter.getCheckedPeople().toString();
        Intrinsics.checkNotNullExpressionValue(checkedPeople, "peopleAdapter.getCheckedPeople().toString()");
        params.put("feedids", checkedPeople);
        fragment.getViewModel().setUnfollowParams(params);
        // The params are stored in the view model before the coroutine starts in the fragment's
        // scope.
        ViewBindings.scopeOf(fragment).launch(new PeoplesFragment$callUnFollowApi$1(fragment, null));
    }
}
