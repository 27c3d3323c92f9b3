/*
 * Reacts to the remember-me checkbox on the login screen. It stores the new checked state in the
 * fragment field and in the view model's preferences, then wipes the stored email and password
 * whatever the new state is. When the box ends up unchecked, it returns the layout to plain email
 * entry. It does this by showing the email group and hiding the remembered-account card, the name
 * and the enter-email text. Checking the box leaves the views as they were.
 */
package app.ui.click;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import com.elverel.app.ui.auth.login.LoginFragment;

import app.db.migration.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LoginCheckedListener  implements CompoundButton.OnCheckedChangeListener {
    public final LoginFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LoginFragment loginFragment = LoginCheckedListener.this.fragment;
        int DEFAULT_VALUE = LoginFragment.INITIAL_STATE;

        Intrinsics.checkNotNullParameter(loginFragment, "this$0");


        // any change of the remember-me box clears the stored credentials
        loginFragment.rememberMe = buttonView.isChecked();
        // The field is set from buttonView.isChecked(), which matches the isChecked argument, and
        // that same value is written to the preferences before the stored credentials are blanked.
        loginFragment.getViewModel().getPreferences().setRememberMe(loginFragment.rememberMe);
        loginFragment.getViewModel().getPreferences().setEmail("");
        // The email is blanked through its setter and then its "key_email" entry is removed as
        // well, so no stored email survives either path.
        loginFragment.getViewModel().getPreferences().remove("key_email");
        loginFragment.getViewModel().getPreferences().setPassword("");
        // Only the unchecked case touches the layout; after a check the user still sees whatever
        // was shown before, but with empty stored credentials.
        if (!loginFragment.rememberMe)
        {
            Group group = loginFragment.getBinding().emailGroup;
            Intrinsics.checkNotNullExpressionValue(group, "binding.emailGroup");
            AppUtils.show(group);

            View binding = loginFragment.getBinding().name;
            Intrinsics.checkNotNullExpressionValue(binding, "binding.name");
            binding.getVisibility();
            CardView cardView = loginFragment.getBinding().imageCard;
            Intrinsics.checkNotNullExpressionValue(cardView, "binding.imageCard");
            AppUtils.hide(cardView);
            TextView textView = loginFragment.getBinding().name;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.name");
            AppUtils.hide(textView);
            TextView textView2 = loginFragment.getBinding().enterEmail;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.enterEmail");
            AppUtils.hide(textView2);
        }
    }

    public LoginCheckedListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
