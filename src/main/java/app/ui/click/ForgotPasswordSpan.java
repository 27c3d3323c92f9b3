/*
 * A clickable text span on the login screen that opens the forgot-password destination when tapped
 * and draws itself as green text with no underline. onClick takes eight views from the fragment's
 * binding and pairs each with a transition name. It then navigates with those pairs as navigator
 * extras, so the named views take part in shared element transitions. Both methods work through
 * the LoginFragment given to the constructor. updateDrawState calls requireContext, which throws
 * if the fragment is not attached.
 */
package app.ui.click;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

import com.elverel.app.R;
import com.elverel.app.ui.auth.login.LoginFragment;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.FragmentNavigatorExtrasKt;
import androidx.navigation.fragment.NavHostFragment;

public final class ForgotPasswordSpan extends ClickableSpan {
    public final LoginFragment fragment;

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        LoginFragment loginFragment = fragment;
        // shared element transitions into the forgot-password screen
        Navigator.Extras extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(
                new Pair(loginFragment.getBinding().loginCard, "card"), new Pair(loginFragment.getBinding().xiqLogo, "xiqLogo"),

                new Pair(loginFragment.getBinding().forgotText,
                        "resetPassword"),
                new Pair(loginFragment.getBinding().textViewPrivacy,
                        "textViewPrivacy"),
                new Pair(loginFragment.getBinding().pipeSign, "pipeSign"),
                new Pair(loginFragment.getBinding().loginSalogan, "salogan"),
                new Pair(loginFragment.getBinding().loginHeading,
                        "loginHeading"),
                new Pair(loginFragment.getBinding().textViewTerms,
                        "textViewTerms"));

        // Navigation passes a null Bundle and null NavOptions, so only the action's own settings
        // apply, and the extras carry the shared element pairs.
        NavHostFragment.findNavController(loginFragment).navigate(
                        R.id.action_loginFragment_to_forgotPasswordFragment,(Bundle)null, (NavOptions)null, extras);
    }

    public ForgotPasswordSpan(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // Super applies the default link colour and underline first; the two calls below override
        // them, so they must stay after this call.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        LoginFragment loginFragment = fragment;
        ds.setColor(ContextCompat.getColor(loginFragment.requireContext(), R.color.green));
    }

}
