/*
 * Collects seven child views of an inflated CoordinatorLayout into one holder of final fields:
 * three edit texts, three error texts and a button. inflate creates the tree with no parent and
 * passes it to bind, which looks up each id in a fixed order and fails on the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.elverel.app.R;
import com.elverel.app.util.InputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_change_password_bottom_sheet (the change password sheet): the three
 * password fields with their errors and the update button, under a CoordinatorLayout root.
 */
public final class InputFormBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final InputEditText confirmPasswordEditText;

  @NonNull
  public final TextView confirmPasswordError;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final InputEditText oldPasswordEditText;

  @NonNull
  public final TextView oldPasswordError;

  @NonNull
  public final InputEditText passwordEditText;

  @NonNull
  public final TextView passwordError;

  public InputFormBinding(@NonNull CoordinatorLayout root,
      @NonNull InputEditText confirmPasswordEditText, @NonNull TextView confirmPasswordError,
      @NonNull MaterialButton loginBtn, @NonNull InputEditText oldPasswordEditText,
      @NonNull TextView oldPasswordError, @NonNull InputEditText passwordEditText,
      @NonNull TextView passwordError) {
    this.root = root;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordError = confirmPasswordError;
    this.loginBtn = loginBtn;
    this.oldPasswordEditText = oldPasswordEditText;
    this.oldPasswordError = oldPasswordError;
    this.passwordEditText = passwordEditText;
    this.passwordError = passwordError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned view is the layout's own root and sits in no
    // hierarchy; the caller adds it wherever it is shown.
    return bind(inflater.inflate(R.layout.fragment_change_password_bottom_sheet, null, false));
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View root) {
    // The order of ids fixes the index where each view lands, and the casts below read those
    // indexes by position, so reordering this array means reordering the casts too. For example,
    // ids[2] is loginBtn and views[2] is cast to MaterialButton.
    int[] ids = {R.id.confirmPasswordEditText, R.id.confirmPasswordError, R.id.loginBtn, R.id.oldPasswordEditText,
        R.id.oldPasswordError, R.id.passwordEditText, R.id.passwordError};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // Stops at the first missing id in array order, so if several are absent only the earliest
        // is named, such as confirmPasswordEditText before passwordError.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new InputFormBinding((CoordinatorLayout) root, (InputEditText) views[0], (TextView) views[1],
        (MaterialButton) views[2], (InputEditText) views[3], (TextView) views[4], (InputEditText) views[5],
        (TextView) views[6]);
  }
}
