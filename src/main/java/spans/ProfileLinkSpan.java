package spans;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elverel.app.R;
import com.elverel.app.ui.onboarding.OnboardingFragment;

import app.ui.base.BaseBindingActivity;

/**
 * Clickable "Go beyond the profile" phrase of the intro: opens the company's site in the host
 * activity's browser tab, drawn green without an underline like the sign-in screens' links.
 */
public final class ProfileLinkSpan extends ClickableSpan {
    public final OnboardingFragment fragment;

    public ProfileLinkSpan(OnboardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        ((BaseBindingActivity<?>) fragment.requireActivity()).openUrl("https://company.example/");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(ContextCompat.getColor(fragment.requireContext(), R.color.green));
    }
}
