/*
 * Handles two clicks on the login screen, chosen by an action code. Code 0 opens the
 * privacy-policy page through the hosting activity. Any other code navigates to the sign-up screen
 * with shared-element transitions, so the login views animate into their counterparts.
 */
package app.ui.click

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.databinding.FragmentLoginBinding
import app.ui.base.BaseBindingActivity
import com.elverel.app.R
import com.elverel.app.ui.auth.login.LoginFragment

class LoginClickListener(val fragment: LoginFragment, val action: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(action){
            // Requires the hosting activity to be a BaseBindingActivity, or the cast throws.
            0 ->{
                (fragment.activity as BaseBindingActivity<*>).openUrl("https://vendor.example/privacy-policy/")
            }
            else -> {
                // The binding is cast to FragmentLoginBinding so its single views can be paired
                // for the transition; the cast fails if the fragment holds another binding type.
                val bindingCasted = fragment.binding as FragmentLoginBinding

                // Each pair maps a login view to a transition name; names match as written, so
                // loginSalogan goes under "salogan" and loginCard under "signupCard".
                val options = androidx.navigation.fragment.FragmentNavigatorExtras(
                    bindingCasted.loginCard to "signupCard",
                    bindingCasted.xiqLogo to "xiqLogo",
                    bindingCasted.loginBtn to "loginBtn",
                    bindingCasted.signUp to "signUp",
                    bindingCasted.textViewPrivacy to "textViewPrivacy",
                    bindingCasted.pipeSign to "pipeSign",
                    bindingCasted.loginSalogan to "salogan",
                    bindingCasted.loginHeading to "loginHeading",
                    bindingCasted.textViewTerms to "textViewTerms",
                    bindingCasted.emailEditText to "emailEditText",
                    bindingCasted.emailText to "emailText",
                    bindingCasted.passwordText to "passwordText",
                    bindingCasted.passwordEditText to "passwordEditText",
                )
                // Arguments and navigation options are null; only the extras carry the
                // shared-element pairs.
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_loginFragment_to_signUpFragment,
                    null,  null, options
                )
            }
        }

    }
}
