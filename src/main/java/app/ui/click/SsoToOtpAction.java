/*
 * Navigation directions from the SSO login fragment to the OTP code fragment. The required email
 * and the optional user sit in a map under the same names that getArguments uses as bundle keys.
 * getActionId tells the Navigation component which action to run. Equality, hashing and the string
 * form all come from those two entries.
 */
package app.ui.click;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.elverel.app.R;
import com.elverel.app.data.model.User;


import java.io.Serializable;
import java.util.HashMap;

public class SsoToOtpAction implements NavDirections {
    public final HashMap arguments = new HashMap();
    /**
     * A null email is refused with IllegalArgumentException before anything is stored. Otherwise
     * both keys are written, even when the user is null.
     */
    public SsoToOtpAction(String email, User user, Object __ignored__) {
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("email", email);
            this.arguments.put("user", user);
        }
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("email")) {
            String email = (String)this.arguments.get("email");
            bundle.putString("email", email);
        }

        if (this.arguments.containsKey("user")) {
            User user = (User)this.arguments.get("user");
            // This test is the negation of the usual order but gives the same result. A non-null
            // user of a type that is not Parcelable must be Serializable, or an
            // UnsupportedOperationException is thrown. Everything else, including a null user,
            // goes through putParcelable.
            if (!Parcelable.class.isAssignableFrom(User.class) && user != null) {
                if (!Serializable.class.isAssignableFrom(User.class)) {
                    throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("user", Serializable.class.cast(user));
            } else {
                bundle.putParcelable("user", Parcelable.class.cast(user));
            }
        }

        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_SSOLoginFragment_to_OTPCodeFragment;
    }
    public String getEmail() {
        return (String)this.arguments.get("email");
    }

    public User getUser() {
        return (User)this.arguments.get("user");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && SsoToOtpAction.class == object.getClass()) {
            SsoToOtpAction that = (SsoToOtpAction)object;
            // Each key is compared in two stages: first whether both maps hold it, then whether
            // the values are equal, with null equal only to null.
            if (this.arguments.containsKey("email") != that.arguments.containsKey("email")) {
                return false;
            } else if (this.getEmail() != null ? !this.getEmail().equals(that.getEmail()) : that.getEmail() != null) {
                return false;
            } else if (this.arguments.containsKey("user") != that.arguments.containsKey("user")) {
                return false;
            } else {
                return !(this.getUser() != null ? !this.getUser().equals(that.getUser()) : that.getUser() != null);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The fold starts at 1 and multiplies by 31 before adding each part. A null value adds 0,
        // and the last step adds the fixed id so that actions carrying the same data but different
        // ids hash apart.
        result = 31 * result + (this.getEmail() != null ? this.getEmail().hashCode() : 0);
        result = 31 * result + (this.getUser() != null ? this.getUser().hashCode() : 0);
        // navigation action id
        result = 31 * result + 2131361852;
        return result;
    }

    @Override
    public String toString() {
        int actionId = this.getActionId();
        return "ActionSSOLoginFragmentToOTPCodeFragment(actionId=" + actionId + "){email=" + this.getEmail() + ", user=" + this.getUser() + "}";
    }
}
