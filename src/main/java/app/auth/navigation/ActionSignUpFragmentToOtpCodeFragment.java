/*
 * Carries the arguments for the navigation action from the sign-up screen to the one-time-code
 * screen. The constructor stores an email and a user in a shared map. getArguments copies them
 * into a Bundle for the navigation library, and getActionId gives the graph action to follow. The
 * getters, equals, hashCode and toString all read back from that same map.
 */
package app.auth.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.elverel.app.R;
import com.elverel.app.data.model.User;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class ActionSignUpFragmentToOtpCodeFragment implements NavDirections {
    /**
     * Keys are the argument names "email" and "user", the same names that getArguments writes and
     * that OtpCodeFragmentArgs.fromBundle reads back.
     */
    public final HashMap values = new HashMap<>();

    /**
     * The email must be non-null and fails fast here, while the user may be null and is stored as
     * given.
     */
    public ActionSignUpFragmentToOtpCodeFragment(String email, User user, Object marker) {
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        this.values.put("email", email);
        this.values.put("user", user);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (this.values.containsKey("email")) {
            String email = (String) this.values.get("email");
            __outBundle.putString("email", email);
        }
        if (this.values.containsKey("user")) {
            User user = (User) this.values.get("user");
            // The type checks look at the declared class, not the instance, so the branch taken is
            // fixed for the build. A null user always takes the Parcelable path, which writes the
            // "user" key with a null value instead of leaving it out, so the receiving side's
            // check that the key is present still passes.
            if (Parcelable.class.isAssignableFrom(User.class) || user == null) {
                __outBundle.putParcelable("user", Parcelable.class.cast(user));
            } else if (Serializable.class.isAssignableFrom(User.class)) {
                __outBundle.putSerializable("user", Serializable.class.cast(user));
            } else {
                throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    @Override
    public int getActionId() {
        return com.elverel.app.R.id.action_signUpFragment_to_OTPCodeFragment;
    }

    @SuppressWarnings("unchecked")
    public String getEmail() {
        return (String) values.get("email");
    }

    @SuppressWarnings("unchecked")
    public User getUser() {
        return (User) values.get("user");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionSignUpFragmentToOtpCodeFragment.class != object.getClass()) {
            return false;
        }
        ActionSignUpFragmentToOtpCodeFragment that = (ActionSignUpFragmentToOtpCodeFragment) object;
        if (values.containsKey("email") != that.values.containsKey("email")) {
            return false;
        }
        // Null-safe comparison: two null emails count as equal, but a null and a non-null email do
        // not.
        if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
            return false;
        }
        if (values.containsKey("user") != that.values.containsKey("user")) {
            return false;
        }
        if (getUser() != null ? !getUser().equals(that.getUser()) : that.getUser() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
        result = 31 * result + (getUser() != null ? getUser().hashCode() : 0);
        // The 31-based fold ends with the action id. With both fields null, the result is 31 * (31
        // * 31) + id = 29791 + id.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionSignUpFragmentToOTPCodeFragment(actionId=" + getActionId()
                + "){"
                + "email=" + getEmail()
                + ", user=" + getUser()
                + "}";
    }

}
