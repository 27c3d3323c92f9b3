/*
 * One click handler class serves several account settings controls and picks its behaviour from
 * the action code it was built with. Code 0 unlocks and focuses the name field. Code 1 opens an
 * email chooser. Any other code copies the fragment's name and email into its user and submits
 * them through the view model.
 */
package com.elverel.app.ui.accountSettings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;


import com.elverel.app.R;


import kotlin.text.StringsKt;

public final class AccountSettingsClickListener implements View.OnClickListener {
    public final int action;
    public final AccountSettingsFragment fragment;

  public AccountSettingsClickListener(AccountSettingsFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
      switch (this.action) {
          case 0:
              // Make the name field editable and focus it
              this.fragment.getBinding().nameEditText.setEnabled(true);
              this.fragment.getBinding().nameEditText.setFocusable(true);
              this.fragment.getBinding().nameEditText.requestFocus();
              break;
          case 1:
              this.fragment.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO,
                      Uri.parse("mailto:support@mail.example")), "Send Email"));
              break;
          default:
              // Both fields must be non-empty. The user object is updated even when the name is
              // only whitespace, but the request is sent only when the name has visible
              // characters.
              if (!this.fragment.name.isEmpty() && !this.fragment.email.isEmpty()) {
                  this.fragment.user.setFullName(this.fragment.name);
                  this.fragment.user.setEmail(this.fragment.email);
                  if (StringsKt.trim((CharSequence) this.fragment.name).toString().length() > 0) {
                      AccountSettingsViewModel model = this.fragment.getViewModel();
                      String appName = this.fragment.getResources().getString(R.string.one_signal_app_name);
                      // The switch state is passed as the string "true" or "false", and
                      // collectChangeSettings is called right after this update request.
                      model.updateChangeSettings(this.fragment.name, this.fragment.email, "",
                              this.fragment.user, appName,
                              String.valueOf(this.fragment.getBinding().switchBtn.switchOnOff.isChecked()),
                              "", "", false);
                      this.fragment.collectChangeSettings();
                  }
              }
              break;
      }
  }
}
