package com.elverel.app.ui.dashboard.people.dorneRex;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.elverel.app.R;

import kotlin.text.StringsKt;

// Confirms the rename dialog: stores the new name, asks the view model to rename the group and closes the dialog.
public final class RenameGroupClickListener implements View.OnClickListener {

    public final EditText nameInput;
    public final DorneRexFragment fragment;
    public final int groupPosition;
    public final Dialog dialog;

    public RenameGroupClickListener(EditText nameInput, DorneRexFragment fragment, int groupPosition, Dialog dialog) {
        this.nameInput = nameInput;
        this.fragment = fragment;
        this.groupPosition = groupPosition;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final EditText field = this.nameInput;
        final DorneRexFragment fragment = this.fragment;
        final int groupPosition = this.groupPosition;
        final Dialog dialog = this.dialog;

        // Blank or whitespace-only input does nothing and leaves the dialog open.
        if (StringsKt.trim(field.getText().toString()).toString().length() > 0) {
            String trim = StringsKt.trim(field.getText().toString()).toString();
            // The trimmed name is kept on the fragment, and the view model receives the same
            // trimmed name.
            fragment.newGroupName = trim;
            // groupPosition indexes the list on screen: searchResults while searching, otherwise
            // buyerGroups.
            if (fragment.isSearching) {
                fragment.selectedGroupId = (int) fragment.searchResults.get(groupPosition).getGroupId();
                fragment.getViewModel().renameGroup(trim, StringsKt.trim(String.valueOf(fragment.searchResults.get(groupPosition).getGroupId())).toString(), fragment.getResources().getString(R.string.one_signal_app_name));
                // renameGroup collects the reply in the fragment's lifecycle scope.
                fragment.renameGroup();
            } else {
                fragment.selectedGroupId = (int) fragment.buyerGroups.get(groupPosition).getGroupId();
                fragment.getViewModel().renameGroup(trim, StringsKt.trim(String.valueOf(fragment.buyerGroups.get(groupPosition).getGroupId())).toString(), fragment.getResources().getString(R.string.one_signal_app_name));
                fragment.renameGroup();
            }

            // The dialog closes only after a non-blank name has been sent.
            dialog.dismiss();
        }
    }
}
