/*
 * Checks the email field of an SSO login screen on every edit and updates the login button and the
 * error label to match. Only afterTextChanged does any work. It reads the text back from the
 * fragment's binding rather than from the Editable it receives, so the fragment's binding must be
 * available whenever the watcher fires.
 */
package app.ui.click;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.TextView;

import com.elverel.app.R;
import com.elverel.app.ui.auth.login.SSOLoginFragment;

import androidx.core.content.ContextCompat;

import app.db.migration.AppUtils;

public final class EmailTextWatcher implements TextWatcher {
    public final SSOLoginFragment fragment;

    public EmailTextWatcher(SSOLoginFragment fragment) {
        this.fragment= fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty input falls through to the else branch, so a blank field re-enables the button.
        // Only non-empty text that fails Patterns.EMAIL_ADDRESS, such as "abc", disables the
        // button and shows the error label.
        String email = String.valueOf(fragment.getBinding().emailEditText.getText());
        boolean isEmailNotEmpty = email.length() > 0;

        if (isEmailNotEmpty && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            // Both branches set the button to the same string, so the branches differ only in
            // tint, enabled state, the field's error flag and whether the error label is visible.
            fragment.getBinding().loginBtn.setText(fragment.getString(R.string.log_in_now));
            fragment.getBinding().loginBtn.setBackgroundTintList(ContextCompat.getColorStateList(fragment.requireContext(), R.color.greenDisable));
            fragment.getBinding().loginBtn.setEnabled(false);
            fragment.getBinding().emailEditText.setError(true);
            TextView emailError = fragment.getBinding().emailError;
            AppUtils.show(emailError);

        } else {
            fragment.getBinding().emailEditText.setError(false);
            TextView emailError = fragment.getBinding().emailError;
            AppUtils.hide(emailError);
            fragment.getBinding().loginBtn.setText(fragment.getString(R.string.log_in_now));
            fragment.getBinding().loginBtn.setBackgroundTintList(ContextCompat.getColorStateList(fragment.requireContext(), R.color.green));
            fragment.getBinding().loginBtn.setEnabled(true);
        }
    }

}
