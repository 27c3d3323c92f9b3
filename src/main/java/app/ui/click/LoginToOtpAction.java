/*
 * Navigation directions from the login fragment to the OTP code fragment. They hold a required
 * email and an optional user in a map keyed by argument name. The Navigation component uses
 * getActionId and getArguments to perform the move, and the map keys also serve as the bundle keys
 * the destination reads. equals, hashCode and toString are all derived from the same two map
 * entries.
 */
package app.ui.click;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.elverel.app.R;
import com.elverel.app.data.model.User;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action from login to the OTP code screen. getArguments() builds the argument bundle and
 * getActionId() returns the action id.
 */
public class LoginToOtpAction implements NavDirections {
    /**
     * The map is public and the constructor always sets both keys, so the containsKey checks below
     * only change the outcome if a caller edits the map directly.
     */
    public final HashMap arguments = new HashMap();
    public LoginToOtpAction(String email, User user, Object __ignored__) {
        // The email is mandatory and rejected up front. A null user is accepted and ends up in the
        // bundle as a null entry.
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("email", email);
        this.arguments.put("user", user);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("email")) {
            String email = (String) this.arguments.get("email");
            bundle.putString("email", email);
        }
        if (this.arguments.containsKey("user")) {
            User user = (User) this.arguments.get("user");
            // Parcelable types, and a null user of any type, go through putParcelable, since
            // casting null always succeeds. Any other type must be Serializable, otherwise
            // building the bundle throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(User.class) || user == null) {
                bundle.putParcelable("user", Parcelable.class.cast(user));
            } else {
                if (!Serializable.class.isAssignableFrom(User.class)) {
                    throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("user", Serializable.class.cast(user));
            }
        }

        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_loginFragment_to_OTPCodeFragment;
    }

    public String getEmail() {
        return (String) this.arguments.get("email");
    }

    public User getUser() {
        return (User) this.arguments.get("user");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && LoginToOtpAction.class == object.getClass()) {
            LoginToOtpAction that = (LoginToOtpAction)object;
            // Two actions are equal only when both hold or both lack each key and the values
            // match. Two nulls count as a match.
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
        // This is a 31-multiplier fold: start at 1, add the email hash, then the user hash (0 for
        // null), then the fixed id. With both values null, the result is 31·31·31 = 29791 plus the
        // constant.
        result = 31 * result + (this.getEmail() != null ? this.getEmail().hashCode() : 0);
        result = 31 * result + (this.getUser() != null ? this.getUser().hashCode() : 0);
        // navigation action id
        result = 31 * result + 2131361898;
        return result;
    }

    @Override
    public String toString() {
        int actionId = this.getActionId();
        return "ActionLoginFragmentToOTPCodeFragment(actionId=" + actionId + "){email=" + this.getEmail() + ", user=" + this.getUser() + "}";
    }
}
