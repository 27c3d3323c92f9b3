package app.ui.listeners3;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.elverel.app.ui.auth.signup.OTPCodeFragment;
import com.elverel.app.ui.auth.signup.SignUpFragment;
import com.elverel.app.ui.dashboard.people.dorneRex.reason.ReasonsBottomSheet;

/**
 * Click listener of the sign-up flow: 5 submits the OTP code, 6 leaves sign-up for the login
 * screen it was opened from; 13 cancels the reasons sheet's edit dialog.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public FragmentClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5:
                OTPCodeFragment.Companion.onSubmitClick((OTPCodeFragment) owner, view);
                return;
            case 13:
                if (((ReasonsBottomSheet) owner).getEditDialog() != null) ((ReasonsBottomSheet) owner).getEditDialog().dismiss();
                return;
            default:
                NavHostFragment.findNavController((SignUpFragment) owner).popBackStack();
        }
    }
}
