/*
 * Lets the user change their password in a bottom sheet dialog with three password fields: the old
 * password, a new one and its confirmation. Each field toggles between masked and plain text when
 * its end icon is tapped. Each edit runs a FieldWatcher, which checks the edited field and then
 * recomputes whether the update button is enabled. The current user is collected from the view
 * model's userFlow once the view starts, and changeSettings needs that user already loaded to
 * build its request. The request's progress comes back through changeSettingsFlow, which sets the
 * button's text, tint and enabled state and, on success, shows a snackbar and closes the sheet.
 */
package com.elverel.app.ui.accountSettings

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import com.elverel.app.data.model.User
import app.databinding.InputFormBinding as FragmentChangePasswordBottomSheetBinding
import app.db.migration.AppUtils
import app.db.migration.Resource
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

/**
 * Class use for Performing Change password Operations
 *
 */

@AndroidEntryPoint
class ChangePasswordBottomSheet :
    Hilt_ChangePasswordBottomSheet<FragmentChangePasswordBottomSheetBinding>(FragmentChangePasswordBottomSheetBinding::inflate) {
    private val viewModel: AccountSettingsViewModel by viewModels()
    /**
     * Assigned only when userFlow emits a Resource.Success with non-null data; changeSettings
     * reads it, so such an emission must come before any submission.
     */
    private lateinit var user: User
    @JvmField var hasOldPassword = false
    @JvmField var hasNewPassword = false
    @JvmField var isSubmitting= false
    /**
     * Holds the collector of changeSettingsFlow, so a new submission can cancel the previous
     * collector and leave only one coroutine driving the button.
     */
    private var changeSettingsJob: Job? = null

    companion object {
        const val DEFAULT_VALUE = 0

    }

    /**
     * Supplies the bottom sheet theme resource used for this dialog.
     */
    override fun getTheme() = R.style.BottomSheetDialogTheme


    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the end drawable of a password field toggles its visibility
        binding.passwordEditText.setOnTouchListener { _, event ->
            val field = binding.passwordEditText
            // compoundDrawables is ordered left, top, right, bottom, so index 2 is the drawable
            // drawn at the field's right end.
            val drawableEnd = field.compoundDrawables[2]
            // A tap counts only on finger lift and only within the drawable's width of the field's
            // right edge; e.g. with right at 900 and a 60-pixel icon, rawX of 840 or more toggles.
            if (event.action == MotionEvent.ACTION_UP && drawableEnd != null &&
                event.rawX >= field.right - drawableEnd.bounds.width()
            ) {
                // Switching between the two transformation methods flips masked and plain text;
                // returning true consumes the touch, while false lets ordinary taps reach the text
                // field.
                field.transformationMethod =
                    if (field.transformationMethod is PasswordTransformationMethod) HideReturnsTransformationMethod.getInstance()
                    else PasswordTransformationMethod.getInstance()
                true
            } else {
                false
            }
        }
        // Same visibility toggle as above, applied to the old password field.
        binding.oldPasswordEditText.setOnTouchListener { _, event ->
            val field = binding.oldPasswordEditText
            val drawableEnd = field.compoundDrawables[2]
            if (event.action == MotionEvent.ACTION_UP && drawableEnd != null &&
                event.rawX >= field.right - drawableEnd.bounds.width()
            ) {
                field.transformationMethod =
                    if (field.transformationMethod is PasswordTransformationMethod) HideReturnsTransformationMethod.getInstance()
                    else PasswordTransformationMethod.getInstance()
                true
            } else {
                false
            }
        }
        // Same visibility toggle again, applied to the confirmation field.
        binding.confirmPasswordEditText.setOnTouchListener { _, event ->
            val field = binding.confirmPasswordEditText
            val drawableEnd = field.compoundDrawables[2]
            if (event.action == MotionEvent.ACTION_UP && drawableEnd != null &&
                event.rawX >= field.right - drawableEnd.bounds.width()
            ) {
                field.transformationMethod =
                    if (field.transformationMethod is PasswordTransformationMethod) HideReturnsTransformationMethod.getInstance()
                    else PasswordTransformationMethod.getInstance()
                true
            } else {
                false
            }
        }

        binding.loginBtn.setOnClickListener { changeSettings() }

        // Each field gets its own FieldWatcher, whose view id picks which field to check, though
        // every watcher rereads all three fields.
        binding.passwordEditText.addTextChangedListener(
            FieldWatcher(
                binding.passwordEditText, viewModel,
                binding
            )
        )

        binding.oldPasswordEditText.addTextChangedListener(
            FieldWatcher(
                binding.oldPasswordEditText, viewModel,
                binding
            )
        )
        binding.confirmPasswordEditText.addTextChangedListener(
            FieldWatcher(
                binding.confirmPasswordEditText, viewModel,
                binding
            )
        )


        // Requests the user, then collects userFlow while the fragment is at least STARTED; states
        // other than Success leave user unchanged.
        lifecycleScope.launchWhenStarted {
            viewModel.getUserData()

            viewModel.userFlow.collect {
                when (it) {
                    is Resource.Success -> {
                        it.data?.let { data -> user = data }

                    }
                    else ->{

                    }
                }
            }
        }


    }

    /** Sends the change password request and reflects its state on the update button. */
    fun changeSettings() {

        val email = user.email
        val name = user.fullName
        // The software version sent with the request is read from a string resource.
        val softwareVersion = resources.getString(R.string.one_signal_app_name)
        val updateNumber= ""

        // A null flag counts as 0, so only a stored value of 1 gives "true"; e.g. 0, 2 or null all
        // give "false".
        val emailNotification =
            (user.emailNotification ?: 0).equals(
                1
            ).toString()  //update emailNotification comparing


        // The user's existing details are sent again along with the old and new passwords; the
        // confirmation field is not sent and is checked only by the watcher.
        viewModel.updateChangeSettings(
            name,
            email,
            updateNumber,
            user,
            softwareVersion,
            emailNotification,
            binding.oldPasswordEditText.text.toString(),
            binding.passwordEditText.text.toString(),
            true
        )

        // Cancels any earlier collector before starting a new one, so one submission's state is
        // not drawn twice.
        changeSettingsJob?.cancel()
        changeSettingsJob = lifecycleScope.launchWhenStarted {
            viewModel.changeSettingsFlow.collect {
                // On failure the button returns to its enabled green state, and a toast shows the
                // message when both the message and a context exist.
                if (it is Resource.Error) {
                    binding.loginBtn.text = getString(R.string.update)
                    binding.loginBtn.setTextColor(resources.getColor(R.color.white))
                    binding.loginBtn.backgroundTintList = ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.green
                    )
                    binding.loginBtn.isEnabled = true
                    it.message?.let { it1 ->
                        context?.let { it2 ->
                            AppUtils.showToast(
                                it2,
                                it1
                            )
                        }
                    }
                } else if (it is Resource.Loading) {
                    // While loading, the button shows progress text and a disabled tint and is
                    // disabled, which blocks further taps until a result arrives.
                    binding.loginBtn.text = getString(R.string.progress)
                    binding.loginBtn.backgroundTintList = ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.greenDisable
                    )
                    binding.loginBtn.setTextColor(resources.getColor(R.color.white))
                    binding.loginBtn.isEnabled = false
                } else if (it is Resource.Success) {
                    // On success the button is restored, any returned message is shown as a
                    // snackbar on the activity's content view, and navigateUp closes the sheet
                    // even when there is no message.
                    binding.loginBtn.text = getString(R.string.update)
                    binding.loginBtn.setTextColor(resources.getColor(R.color.white))
                    binding.loginBtn.backgroundTintList = ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.green
                    )
                    binding.loginBtn.isEnabled = true
                    it.data?.message?.let { message ->
                        AppUtils.INSTANCE.showSnackbar(
                            activity?.findViewById<View>(android.R.id.content)!!,
                            message,
                            activity?.applicationContext!!
                        )
                    }

                        findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Latest text of the three fields, refreshed by every FieldWatcher call and read by
     * updateButtonState.
     */
    private var oldPassword: String = ""
    private var password: String = ""
    private var confirmPassword: String = ""

    /**
     * One instance watches one field; as an inner class it writes the fragment's cached password
     * fields and calls its updateButtonState.
     */
    private inner class FieldWatcher(
        private val view: View, private val viewModel: AccountSettingsViewModel,
        val binding: FragmentChangePasswordBottomSheetBinding,

        ) : TextWatcher {


        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
            // Nothing
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        /**
         * All three values are reread first because a change in one field can change whether the
         * button should be enabled.
         */
        override fun afterTextChanged(editable: Editable) {
            oldPassword = binding.oldPasswordEditText.text.toString()
            password = binding.passwordEditText.text.toString()
            confirmPassword = binding.confirmPasswordEditText.text.toString()
            when (view.id) {
                R.id.oldPasswordEditText -> {
                    // The old password only has to be non-empty; no other rule is applied here.
                    if (oldPassword.isEmpty()) {
                        binding.oldPasswordEditText.setError(true)
                        AppUtils.show(
                            binding.oldPasswordError
                        )
                    } else {
                        binding.oldPasswordEditText.setError(false)
                        AppUtils.hide(binding.oldPasswordError)
                    }

                }

                R.id.passwordEditText -> {
                    // The new password's rules come entirely from the view model's
                    // isValidPassword.
                    if (viewModel.isValidPassword(password)) {
                        binding.passwordEditText.setError(false)
                        AppUtils.hide(binding.passwordError)

                    } else {
                        binding.passwordEditText.setError(true)
                        AppUtils.show(binding.passwordError)
                    }
                }

                R.id.confirmPasswordEditText -> {
                    // The comparison is exact and case-sensitive, and this label is updated only
                    // when the confirmation field itself is edited.
                    if (password == confirmPassword) {
                        binding.confirmPasswordEditText.setError(false)
                        AppUtils.hide(binding.confirmPasswordError)
                    } else {
                        binding.confirmPasswordEditText.setError(true)
                        AppUtils.show(binding.confirmPasswordError)
                    }
                }


            }
            // Runs after every edit, whichever field changed.
            updateButtonState()
        }


    }


    /**
     * Enables the button only when the old password is non-empty and the new password is
     * non-empty, passes isValidPassword and equals the confirmation; e.g. a valid new password
     * with a confirmation missing its last character keeps it disabled. Both branches set the same
     * button text, and if the view is gone the tint becomes null.
     */
    fun updateButtonState() {
        if (oldPassword.isNotEmpty()
            && password.isNotEmpty() && viewModel.isValidPassword(password)
            && password== confirmPassword){
            binding.loginBtn.text = view?.context?.getString(R.string.update)
            binding.loginBtn.backgroundTintList = view?.context?.let {
                ContextCompat.getColorStateList(
                    it, R.color.green
                )
            }
            binding.loginBtn.isEnabled = true
        }else{
            binding.loginBtn.text = view?.context?.getString(R.string.update)
            binding.loginBtn.backgroundTintList = view?.context?.let {
                ContextCompat.getColorStateList(
                    it, R.color.greenDisable
                )
            }
            binding.loginBtn.isEnabled = false
        }
    }

    /**
     * Sets the normal dialog style with DialogStyle before the dialog is built; the dialog theme
     * itself is returned by the getTheme override.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }
}
