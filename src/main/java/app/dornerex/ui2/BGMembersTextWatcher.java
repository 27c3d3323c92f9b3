/*
 * Watches the text field of the category change dialog owned by a BGMembers instance. After each
 * edit it refreshes a character counter and enables the action button only when the text is not
 * blank. beforeTextChanged and onTextChanged do nothing.
 */
package app.dornerex.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import com.elverel.app.R;
import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.BGMembers;

public final class BGMembersTextWatcher implements TextWatcher {

  private BGMembers members;

  public BGMembersTextWatcher(BGMembers bgMembers) {
    this.members = bgMembers;
  }

  public void afterTextChanged(Editable editable) {
    // The counter uses the untrimmed length, so "  ab" shows 4/150 while the blank check below
    // sees "ab".
    this.members.getCategoryChangeDialogBinding().tvCount.setText(
        String.valueOf(this.members.getCategoryChangeDialogBinding().inputEditText.getText()).length() + "/150");
    // When the input trimmed is empty, the field is marked in error and the action button
    // is disabled but keeps its Done label.
    boolean z = kotlin.text.StringsKt
        .trim(String.valueOf(this.members.getCategoryChangeDialogBinding().inputEditText.getText()))
        .toString()
        .length() == 0;
    if (z) {
      this.members.getCategoryChangeDialogBinding().inputEditText.setError(true);
      BGMembers bgMembers = this.members;
      String string = bgMembers.getString(R.string.done);
      bgMembers.updateActionButton(false, string);
      return;
    }
    // Non-blank input such as "ab" enables the button, keeps the same Done label and clears the
    // error.
    BGMembers bgMembers2 = this.members;
    String string2 = bgMembers2.getString(R.string.done);
    bgMembers2.updateActionButton(true, string2);
    this.members.getCategoryChangeDialogBinding().inputEditText.setError(false);
  }

  public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

  }

  public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

  }
}
