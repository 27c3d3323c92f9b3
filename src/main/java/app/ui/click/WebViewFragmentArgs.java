/*
 * Rebuilds the web view fragment's arguments from a bundle. fromBundle requires both the
 * "SSOResponse" and "email" keys and copies their values into a map, which the getters then read.
 * equals, hashCode and toString use the same two entries. Unlike the action classes, the hash has
 * no action id term.
 */
package app.ui.click;

import android.os.Bundle;
import android.os.Parcelable;

import com.elverel.app.data.model.SSOResponse;

import java.io.Serializable;
import java.util.HashMap;

public class WebViewFragmentArgs {
    public final HashMap arguments;

    /**
     * The no-argument constructor leaves the map empty, so the getters return null. Such an
     * instance only equals another whose map also lacks both keys.
     */
    public WebViewFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static WebViewFragmentArgs fromBundle(Bundle bundle) {
        WebViewFragmentArgs __result = new WebViewFragmentArgs();
        // The class loader is set before reading so the bundle can unmarshal the custom
        // SSOResponse type with the app's classes.
        bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("SSOResponse")) {
            SSOResponse SSOResponse;
            // The type check runs only when the key is present. It throws before reading if
            // SSOResponse is neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(SSOResponse.class) && !Serializable.class.isAssignableFrom(SSOResponse.class)) {
                throw new UnsupportedOperationException(SSOResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            SSOResponse = (SSOResponse)bundle.get("SSOResponse");

            __result.arguments.put("SSOResponse", SSOResponse);
        } else {
            // Only a missing key throws IllegalArgumentException. A key whose value is null is
            // accepted, so getSSOResponse and getEmail can still return null.
            throw new IllegalArgumentException("Required argument \"SSOResponse\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("email")) {
            String email;
            email = bundle.getString("email");


            __result.arguments.put("email", email);
        } else {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public SSOResponse getSSOResponse() {
        return (SSOResponse)this.arguments.get("SSOResponse");
    }

    public String getEmail() {
        return (String)this.arguments.get("email");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && WebViewFragmentArgs.class == object.getClass()) {
            WebViewFragmentArgs that = (WebViewFragmentArgs)object;
            if (this.arguments.containsKey("SSOResponse") != that.arguments.containsKey("SSOResponse")) {
                return false;
            } else if (this.getSSOResponse() != null ? !this.getSSOResponse().equals(that.getSSOResponse()) : that.getSSOResponse() != null) {
                return false;
            } else if (this.arguments.containsKey("email") != that.arguments.containsKey("email")) {
                return false;
            } else {
                return !(this.getEmail() != null ? !this.getEmail().equals(that.getEmail()) : that.getEmail() != null);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getSSOResponse() != null ? this.getSSOResponse().hashCode() : 0);
        // The fold starts at 1: 31 times 1 plus the response hash, then times 31 plus the email
        // hash. With both values null, the result is 961.
        result = 31 * result + (this.getEmail() != null ? this.getEmail().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WebViewFragmentArgs{SSOResponse=" + this.getSSOResponse() + ", email=" + this.getEmail() + "}";
    }

}
