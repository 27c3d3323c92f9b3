/*
 * Navigation directions from the SSO login fragment to the web view fragment, carrying an SSO
 * response and an email. Both values go into a map, and getArguments copies them into a bundle
 * under the keys "SSOResponse" and "email". Those keys are the ones WebViewFragmentArgs.fromBundle
 * requires on the receiving side. equals, hashCode and toString read the same map entries.
 */
package app.ui.click;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.elverel.app.R;
import com.elverel.app.data.model.SSOResponse;


import java.io.Serializable;
import java.util.HashMap;

public class SsoToWebViewAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Neither argument is checked, so null values are stored. Both keys are still always present,
     * which is enough to get past fromBundle's key-presence checks.
     */
    public SsoToWebViewAction(SSOResponse SSOResponse, String email, Object __ignored__) {
        this.arguments.put("SSOResponse", SSOResponse);
        this.arguments.put("email", email);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("SSOResponse")) {
            SSOResponse SSOResponse = (SSOResponse)this.arguments.get("SSOResponse");
            // A non-null response whose type is not Parcelable must be Serializable, otherwise an
            // UnsupportedOperationException is thrown. A Parcelable type, or a null value, goes
            // through putParcelable.
            if (!Parcelable.class.isAssignableFrom(SSOResponse.class) && SSOResponse != null) {
                if (!Serializable.class.isAssignableFrom(SSOResponse.class)) {
                    throw new UnsupportedOperationException(SSOResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("SSOResponse", Serializable.class.cast(SSOResponse));
            } else {
                bundle.putParcelable("SSOResponse", Parcelable.class.cast(SSOResponse));
            }
        }

        if (this.arguments.containsKey("email")) {
            String email = (String)this.arguments.get("email");
            // A null email is written as a null string entry, so the key still exists in the
            // bundle.
            bundle.putString("email", email);
        }

        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_SSOLoginFragment_to_webViewFragment;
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
        } else if (object != null && SsoToWebViewAction.class == object.getClass()) {
            SsoToWebViewAction that = (SsoToWebViewAction)object;
            // The fields are compared in order, SSOResponse first and then email. The method
            // returns false at the first difference in either key presence or value.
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
        // The response hash is folded in before the email hash, matching the field order in
        // equals. Null values contribute 0.
        result = 31 * result + (this.getSSOResponse() != null ? this.getSSOResponse().hashCode() : 0);
        result = 31 * result + (this.getEmail() != null ? this.getEmail().hashCode() : 0);
        // navigation action id
        result = 31 * result + 2131361853;
        return result;
    }

    @Override
    public String toString() {
        int actionId = this.getActionId();
        return "ActionSSOLoginFragmentToWebViewFragment(actionId=" + actionId + "){SSOResponse=" + this.getSSOResponse() + ", email=" + this.getEmail() + "}";
    }
}
