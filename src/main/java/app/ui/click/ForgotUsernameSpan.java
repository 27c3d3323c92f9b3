/*
 * A clickable span for the link from the login screen to the forgot-username screen. A tap
 * navigates there with shared-element transitions, so the card, logo, heading, slogan and footer
 * views animate across to the new screen. updateDrawState draws the link text green with no
 * underline.
 */
package app.ui.click;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elverel.app.R;
import com.elverel.app.ui.auth.login.LoginFragment;

import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Pair;

public final class ForgotUsernameSpan extends ClickableSpan {
    public final LoginFragment fragment;

    public ForgotUsernameSpan(LoginFragment fragment) {
        this.fragment= fragment;
    }

    @Override
    public void onClick(View widget) {
        // Each view is paired with a transition name, and the destination's views must carry the
        // same names for the shared-element animation to match them. The array size must stay
        // equal to the number of pairs filled in, because a null slot would reach
        // FragmentNavigatorExtras.
        Pair[] pairs = new Pair[7];
        pairs[0] = new Pair(fragment.getBinding().loginCard, "card");
        pairs[1] = new Pair(fragment.getBinding().xiqLogo, "xiqLogo");
        pairs[2] = new Pair(fragment.getBinding().textViewPrivacy, "textViewPrivacy");
        pairs[3] = new Pair(fragment.getBinding().pipeSign, "pipeSign");
        pairs[4] = new Pair(fragment.getBinding().loginSalogan, "salogan");
        pairs[5] = new Pair(fragment.getBinding().loginHeading, "loginHeading");
        pairs[6] = new Pair(fragment.getBinding().textViewTerms, "textViewTerms");

        // shared-element transition extras
        FragmentNavigator.Extras extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(pairs);

        NavHostFragment.findNavController(fragment).navigate(R.id.action_loginFragment_to_forgotUsernameFragment, null, null, extras);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        // The context is read from the fragment at draw time, so requireContext throws if the span
        // is drawn after the fragment has been detached.
        Context context = fragment.requireContext();
        int color = androidx.core.content.ContextCompat.getColor(context, R.color.green);
        ds.setColor(color);
    }
}
