/*
 * Verifies the sign-up email when its field loses focus, but only if the text is non-empty and
 * matches Android's email pattern. The sign-up view model is asked to check the address first.
 * Then a coroutine is started in the fragment's lifecycle scope that runs observeEmailCheck on the
 * fragment.
 */
package com.elverel.app.ui.auth.signup;

import android.util.Patterns;
import android.view.View;

import com.elverel.app.R;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EmailFocusListener implements View.OnFocusChangeListener {
    public final SignUpFragment fragment;

    public EmailFocusListener(SignUpFragment signUpFragment) {
        this.fragment = signUpFragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        SignUpFragment fragment = this.fragment;
        // When the email field loses focus holding a well-formed address, start its verification
        if (!hasFocus && String.valueOf(fragment.getBinding().emailEditText.getText()).length() > 0
                && Patterns.EMAIL_ADDRESS.matcher(String.valueOf(fragment.getBinding().emailEditText.getText())).matches()) {
            SignUpViewModel model = fragment.getViewModel();
            // Each read goes through String.valueOf, so a null Editable becomes the text "null".
            // That passes the length check but fails the email pattern, so only a real address
            // starts verification.
            String email = String.valueOf(fragment.getBinding().emailEditText.getText());
            String appName = fragment.getResources().getString(R.string.one_signal_app_name);
            model.getEmailVerification(email, appName, true);
            // The request is sent before this launch, and lifecycleScope cancels the observer when
            // the fragment's lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> fragment.observeEmailCheck(continuation));
        }
    }
}
