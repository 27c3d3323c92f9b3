/*
 * Clickable text span for the forgot-username screen. It opens an email chooser addressed to
 * support and draws itself without an underline, in the app's green colour.
 */
package app.ui.listeners3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elverel.app.R;
import com.elverel.app.ui.auth.forgot.ForgotUsernameFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ContactSupportSpan extends ClickableSpan {

    /**
     * Supplies both the activity launch in onClick and the context for the colour lookup.
     */
    public final ForgotUsernameFragment fragment;

    public ContactSupportSpan(ForgotUsernameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");

        Intent _intent_;
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
        _intent_ = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + "support@mail.example"));
        fragment.startActivity(Intent.createChooser(_intent_, "Send Email"));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // Calling super first keeps the default link styling, which the following lines then
        // override.
        super.updateDrawState(ds);
        ds.setUnderlineText(false); // Ensure that there's no underline

        // Set the text color to green
        Context context = fragment.requireContext();
        ds.setColor(context.getColor(R.color.green));
    }
}
