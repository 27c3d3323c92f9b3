/*
 * A clickable span that drops the remembered account on the login screen. On click it turns off
 * remember-me, copies the stored email into the email field and unchecks the remember-me box. It
 * then erases the stored email and password, hides the remembered-account card, name and prompt,
 * and shows the email input group. updateDrawState styles it like ForgotPasswordSpan: green, not
 * underlined, with the colour resolved from the attached fragment's context.
 */
package app.ui.click;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.elverel.app.R;
import com.elverel.app.ui.auth.login.LoginFragment;

import app.db.migration.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ResetEmailSpan extends ClickableSpan {
    public final LoginFragment fragment;

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        LoginFragment loginFragment = fragment;
        // forgets the remembered account and shows the e-mail input again
        loginFragment.getViewModel().getPreferences().setRememberMe(false);
        // The stored email is read into the edit text before it is blanked and removed below;
        // moving this line after those calls would fill the field with an empty string.
        loginFragment.getBinding().emailEditText.setText(loginFragment.getViewModel().getPreferences().getEmail());
        // setChecked(false) notifies a checked-change listener on this box only when the state
        // really changes, so a listener such as LoginCheckedListener runs only if the box was
        // checked.
        loginFragment.getBinding().rememberMe.setChecked(false);
        loginFragment.getViewModel().getPreferences().setEmail("");
        loginFragment.getViewModel().getPreferences().remove("key_email");
        loginFragment.getViewModel().getPreferences().setPassword("");
        CardView cardView = loginFragment.getBinding().imageCard;
        Intrinsics.checkNotNullExpressionValue(cardView, "binding.imageCard");
        AppUtils.hide(cardView);
        TextView textView = loginFragment.getBinding().name;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.name");
        AppUtils.hide(textView);
        TextView textView2 = loginFragment.getBinding().enterEmail;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.enterEmail");
        AppUtils.hide(textView2);
        Group group = loginFragment.getBinding().emailGroup;
        Intrinsics.checkNotNullExpressionValue(group, "binding.emailGroup");
        // Showing the email group last leaves the screen in the same layout that
        // LoginCheckedListener produces when remember-me is turned off.
        AppUtils.show(group);
    }

    public ResetEmailSpan(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        LoginFragment loginFragment = fragment;
        // requireContext throws if the span is redrawn after the fragment has been detached.
        ds.setColor(ContextCompat.getColor(loginFragment.requireContext(), R.color.green));
    }

}
