/*
 * Rebuilds the one-time-code screen's arguments from a Bundle, testing them in order: the email
 * key must be present, its value must be non-null, the user key must be present, and the User
 * class must be Parcelable or Serializable. Each failed test throws, so any instance that is
 * returned holds both keys. The getters, equals, hashCode and toString then read that shared map.
 */
package app.auth.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.elverel.app.data.model.User;

import java.io.Serializable;
import java.util.HashMap;

public class OtpCodeFragmentArgs {
    public final HashMap values = new HashMap<>();

    public static OtpCodeFragmentArgs fromBundle(Bundle bundle) {
        OtpCodeFragmentArgs otpCodeFragmentArgs = new OtpCodeFragmentArgs();
        // Setting the class loader before any read lets the Bundle find the app's User class when
        // it unparcels the value.
        bundle.setClassLoader(OtpCodeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("email")) {
            String str = bundle.getString("email");
            if (str != null) {
                otpCodeFragmentArgs.values.put("email", str);
                if (bundle.containsKey("user")) {
                    if (Parcelable.class.isAssignableFrom(User.class) || Serializable.class.isAssignableFrom(User.class)) {
                        // A user key that is present with a null value is accepted here; only a
                        // missing key is rejected.
                        otpCodeFragmentArgs.values.put("user", (User) bundle.get("user"));
                        return otpCodeFragmentArgs;
                    }
                    throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                throw new IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        // Reached only when the email key is absent, because the nested tests unwind outward and
        // this last throw answers the first test.
        throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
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
        if (object == null || OtpCodeFragmentArgs.class != object.getClass()) {
            return false;
        }
        OtpCodeFragmentArgs that = (OtpCodeFragmentArgs) object;
        if (values.containsKey("email") != that.values.containsKey("email")) {
            return false;
        }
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
        // Same 31-based fold as the action class but without an action id, so two null fields give
        // 961.
        return result;
    }

    @Override
    public String toString() {
        return "OTPCodeFragmentArgs{"
                + "email=" + getEmail()
                + ", user=" + getUser()
                + "}";
    }

}
