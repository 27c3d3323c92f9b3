/*
 * Shows the account settings screen: it loads the stored user, lets the user edit name and email
 * with inline checks, set the email-notification switch and replace the profile picture. On view
 * creation it starts collecting the user flow, and on success it fills the fields, wires Save and
 * loads the avatar. Text watchers copy each field into the fragment's name and email, which
 * changeSettings sends with the switch state before collecting the result. A picked image passes
 * through onActivityResult twice: EasyImage hands it to a square crop, and the crop result is
 * checked for a jpg, png or jpeg extension before upload.
 */
package com.elverel.app.ui.accountSettings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elverel.app.R
import com.elverel.app.data.model.User
import app.databinding.ProfileBinding as FragmentAccountSettingsBinding
import com.elverel.app.ui.MainActivity
import com.yalantis.ucrop.UCrop
import app.db.migration.AppUtils
import app.db.migration.Resource
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.UUID
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import kotlinx.coroutines.Job

@AndroidEntryPoint
class AccountSettingsFragment :
    Hilt_AccountSettingsFragment<FragmentAccountSettingsBinding>(FragmentAccountSettingsBinding::inflate) {

    val viewModel: AccountSettingsViewModel by viewModels()
    /**
     * Built in onViewCreated; both permission launchers, the image picker click and
     * onActivityResult read it, so it must be set before any of them run.
     */
    lateinit var easyImage: EasyImage

    /**
     * Stays null until a watcher fires; the watchers fire when the loaded user fills the fields,
     * before Save is wired.
     */
    @JvmField var email: String? = null
    @JvmField var name: String? = null

    /**
     * Assigned in the first successful user load; changeSettings and the avatar upload both read
     * it, so it must be set before they run.
     */
    lateinit var user: User

    private var pendingImageAction = "imageTodo"
    /**
     * Each job holds one flow collector, so starting a new collection cancels the old one and
     * leaves a single active collector per flow.
     */
    private var changeSettingsJob: Job? = null
    private var avatarJob: Job? = null

    /**
     * Registered as a field initializer because result launchers have to be registered before the
     * fragment reaches the started state; a grant opens the camera, and a denial shows the
     * rationale dialog.
     */
    private val launcher1 =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                easyImage.openCameraForImage(this)
            } else {
                showPermissionRationale("Camera")
            }
        }

    /**
     * Builds a cancelable dialog with the label inserted into the message, so "Camera" reads
     * "Please grant Camera permission to use this feature"; "No" only dismisses it.
     */
    fun showPermissionRationale(permission: String) {
        AlertDialog.Builder(requireContext()).setMessage("Please grant $permission permission to use this feature")
            .setCancelable(true)
            .setPositiveButton("Yes") { _, _ ->
                // Opens this app's system settings page so the permission can be granted there
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().packageName, null)
                    )
                )
            }
            .setNegativeButton("No") { dialog, _ -> dialog.dismiss() }.show()
    }

    /**
     * Same flow as the camera launcher, but a grant opens the gallery and a denial uses the "Read
     * media" label.
     */
    private val launcher2 =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                easyImage.openGallery(this)
            } else {
                showPermissionRationale("Read media")
            }
        }

    private fun changeSettings() {
        // The current switch state is sent together with the last name and email captured by the
        // watchers; the stored user takes them so the drawer header shows them once saved.
        user.fullName = name!!
        user.email = email!!
        // The switch state goes as the text "true" or "false", and the remaining positional
        // arguments are fixed empty strings and false.
        viewModel.updateChangeSettings(name!!, email!!, "", user, resources.getString(R.string.one_signal_app_name),
            binding.switchBtn.switchOnOff.isChecked.toString(), "", "", false)
        // Collection starts after the request is issued, so the result of this save is what
        // reaches the collector.
        collectChangeSettings()
    }

    fun collectChangeSettings() {
        // Cancelling first stops repeated Save taps from stacking collectors that would each
        // refresh the drawer and show a snackbar.
        changeSettingsJob?.cancel()
        // launchWhenStarted suspends collection while the fragment is below STARTED, so UI updates
        // never run while the screen is hidden.
        changeSettingsJob = lifecycleScope.launchWhenStarted {
            viewModel.changeSettingsFlow.collect { settings ->
                when (settings) {
                    is Resource.Error -> {
                    }
                    is Resource.Loading -> {
                    }
                    is Resource.Failure -> {
                    }
                    is Resource.Success -> {
                        (activity as MainActivity).setupNavigationDrawers()
                        settings.data?.message?.let {
                            AppUtils.INSTANCE.showSnackbar(
                                activity?.findViewById<View>(android.R.id.content)!!,
                                it,
                                activity?.applicationContext!!
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Handles two kinds of result: picker results, which go to EasyImage, and crop results, which
     * are validated and uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes for any OK result, or for a crop that reported an error; cancelled results fall
        // through and nothing happens.
        if (resultCode == Activity.RESULT_OK || (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR)) {
            if (resultCode == UCrop.RESULT_ERROR) {
                AppUtils.INSTANCE.showRedSnackbar(
                    activity?.findViewById<View>(android.R.id.content)!!,
                    "Error Occurred",
                    activity?.applicationContext!!
                )
                return
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // The crop output is the cache file URI chosen in the picker callback below.
                val resultUri = UCrop.getOutput(data!!)!!
                val validImageFormats = arrayOf("jpg", "png", "jpeg")
                try {
                    // For a destination such as "<uuid>.png" this gives "png"; the later contains
                    // check is case-sensitive, so "PNG" would not match.
                    val extension = MimeTypeMap.getFileExtensionFromUrl(resultUri.toString())
                    val mimeType: String? = when {
                        extension != null -> {
                            if (validImageFormats.contains(extension)) {
                                val mime = MimeTypeMap.getSingleton()
                                // An allowed extension maps to its MIME type, e.g. "jpg" to
                                // "image/jpeg"; any other extension leaves mimeType null.
                                mime.getMimeTypeFromExtension(extension)
                            } else {
                                null
                            }
                        }
                        else -> {
                            null
                        }
                    }
                    if (mimeType != null) {
                        // The cropped image is shown right away, before the upload result arrives.
                        binding.profileImage.setImageURI(resultUri)
                        viewModel.uploadAvatar(
                            File(resultUri.path!!),
                            mimeType,
                            user.email,
                            resources.getString(R.string.one_signal_app_name),
                            user
                        )
                        avatarJob?.cancel()
                        avatarJob = lifecycleScope.launchWhenStarted {
                            viewModel.profileFlow.collect { settings ->
                                when (settings) {
                                    is Resource.Error -> {
                                        AppUtils.INSTANCE.showRedSnackbar(
                                            activity?.findViewById<View>(android.R.id.content)!!,
                                            "${settings.message}",
                                            activity?.applicationContext!!
                                        )
                                    }
                                    is Resource.Loading -> {
                                    }
                                    is Resource.Failure -> {
                                    }
                                    is Resource.Success -> {
                                        AppUtils.INSTANCE.showSnackbar(
                                            activity?.findViewById<View>(android.R.id.content)!!,
                                            "Profile picture has been updated.",
                                            activity?.applicationContext!!
                                        )
                                        val activity =
                                            activity as MainActivity
                                        // On success the activity also gets the returned picture
                                        // URL, so its header image matches the new avatar.
                                        activity.setProfileImage(settings.data?.response?.profilePic.toString())
                                    }
                                }
                            }
                        }
                    } else if (extension != null) {
                        AppUtils.INSTANCE.showRedSnackbar(
                            activity?.findViewById<View>(android.R.id.content)!!,
                            "Unsupported Image file type.",
                            activity?.applicationContext!!
                        )
                    }
                    // Returning here keeps a crop result from also reaching EasyImage below.
                    return
                } catch (ex: Exception) {
                    AppUtils.INSTANCE.showRedSnackbar(
                        activity?.findViewById<View>(android.R.id.content)!!,
                        "Error Occurred",
                        activity?.applicationContext!!
                    )
                    return
                }
            }
            // Non-crop OK results go to EasyImage, which matches them against its own request
            // codes and calls back with the picked files.
            val activity = activity as MainActivity
            easyImage.handleActivityResult(
                requestCode,
                resultCode,
                data,
                activity,
                object : DefaultCallback() {
                    override fun onMediaFilesPicked(files: Array<MediaFile>, source: MediaSource) {
                        // Only the first file is used; the picker was built with multiple
                        // selection off.
                        if (files.isNotEmpty()) {
                            val sourceUri = Uri.fromFile(files[0].file)
                            // A random UUID name in the activity cache directory gives each crop a
                            // fresh file with a ".png" extension, which passes the later extension
                            // check.
                            val destinationUri = Uri.fromFile(
                                File(
                                    this@AccountSettingsFragment.activity?.cacheDir,
                                    UUID.randomUUID().toString() + ".png"
                                )
                            )
                            // Forces a 1:1 ratio capped at 512 by 512 pixels, and starts against
                            // the fragment so the result comes back here with REQUEST_CROP.
                            UCrop.of(sourceUri, destinationUri).withAspectRatio(1f, 1f)
                                .withMaxResultSize(512, 512)
                                .start(requireContext(), this@AccountSettingsFragment, UCrop.REQUEST_CROP)
                        }
                    }
                })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed for onCreateOptionsMenu to be called, and that call clears the menu.
        setHasOptionsMenu(true)
        retainInstance = true

        // Watchers are attached before the user loads, so the setText calls in the success branch
        // fire them and fill name and email.
        binding.nameEditText.addTextChangedListener(
            EditTextWatcher(
                binding.nameEditText, viewModel, binding
            )
        )
        binding.emailEditText.addTextChangedListener(
            EditTextWatcher(
                binding.emailEditText, viewModel, binding
            )
        )

        // The edit control only moves focus into the email field.
        binding.emailEdit.setOnClickListener { binding.emailEditText.requestFocus() }

        val builder1 = EasyImage.Builder(
            requireContext()
        )
        // Picked images stay out of the public gallery and only a single selection is allowed.
        builder1.setCopyImagesToPublicGalleryFolder(false)
        builder1.setFolderName("xiQ")
        builder1.allowMultiple(false)
        easyImage = builder1.build()

        // The chooser lets the user pick between camera and gallery; EasyImage returns through
        // onActivityResult.
        binding.imagePicker.setOnClickListener { easyImage.openChooser(this) }

        lifecycleScope.launchWhenStarted {
            // The fetch is started before collecting, and inside the same started-scoped block.
            viewModel.getUserData()
            viewModel.userFlow.collect { settings ->
                when (settings) {
                    is Resource.Error -> {
                    }
                    is Resource.Loading -> {
                    }
                    is Resource.Failure -> {
                    }
                    is Resource.Success -> {
                        val user: User? = settings.data
                        if (user != null) {
                            binding.apply {
                                nameEditText.setText(user.fullName)
                                emailEditText.setText(user.email)

                                // Only an emailNotification value of 1 turns the switch on; any
                                // other value leaves it off.
                                switchBtn.switchOnOff.isChecked = user.emailNotification == 1

                                emailText.setOnClickListener { }

                                // Save is wired only once a user has loaded, so changeSettings
                                // cannot run before user is set.
                                saveBtn.setOnClickListener { changeSettings() }

                                var imageUrl: String?
                                imageUrl = when {
                                    user.profilePic.isEmpty() -> {
                                        when (user.personCard.isNullOrEmpty()) {
                                            true -> {
                                                null
                                            }
                                            else -> {
                                                user.personCard?.get(0)?.personImage
                                            }
                                        }
                                    }
                                    else -> {
                                        user.profilePic
                                    }
                                }

                                // When no URL is found, Glide is skipped and the layout's default
                                // image stays.
                                if (!imageUrl.isNullOrEmpty()) {
                                    try {
                                        // The grey colour is both placeholder and error image; the
                                        // memory cache is bypassed while results still go to the
                                        // disk cache.
                                        Glide.with(requireContext()).load(imageUrl)
                                            .placeholder(R.color.greyHeading)
                                            .error(R.color.greyHeading).diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .skipMemoryCache(true).centerCrop().into(profileImage)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                            // Qualified so it sets the fragment field rather than the local user
                            // declared in this branch.
                            this@AccountSettingsFragment.user = user
                        }
                    }
                }
            }
        }
        FileProvider.getUriForFile(
            activity?.applicationContext!!,
            "com.elverel.app.provider",  /* access a local file: */
            File(activity?.filesDir, "profile_photo.png")
        )!!
        val activity = activity as MainActivity
        // Hides the activity's logo while this screen is shown.
        activity.setLogoVisible(false)
        binding.passwordEdit.setOnClickListener {
            findNavController().navigate(R.id.changePasswordFragment)
        }

        binding.actionTermsCondition.setOnClickListener {
            findNavController().navigate(R.id.termsConditionFragment)
        }

        binding.emailSupport.setOnClickListener {
            // A bare "mailto:" with no recipient asks the system for an email app and leaves the
            // address blank.
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))
        }
    }

    /**
     * Clears the options menu so this screen shows no action items
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
    }

    /**
     * Leaves menu item clicks to the default handling
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * One watcher class serves both fields: it reads both texts on every change, but only
     * validates and stores the field whose view id it was built with.
     */
    inner class EditTextWatcher(
        private val view: View,
        viewModel: AccountSettingsViewModel,
        private val binding: FragmentAccountSettingsBinding
    ) : TextWatcher {

        override fun afterTextChanged(editable: Editable) {
            binding.apply {
                val usernameInput = nameEditText.text.toString()

                val emailInput = emailEditText.text.toString()

                when (view.id) {
                    R.id.nameEditText -> {
                        // A blank value such as "   " shows the error, yet it is still stored
                        // below.
                        if (usernameInput.isBlank()) {
                            nameEditText.setError(true)
                            AppUtils.show2(usernameError)
                        } else {
                            nameEditText.setError(false)
                            AppUtils.hide(usernameError)
                        }

                        // Stored even when blank, so Save sends whatever was last typed.
                        name = usernameInput
                    }
                    R.id.emailEditText -> {
                        // Empty input is not flagged; only non-empty text that fails
                        // Patterns.EMAIL_ADDRESS is, e.g. "user@".
                        if (emailInput.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(emailInput)
                                .matches()
                        ) {
                            emailEditText.setError(true)
                            emailError.setText(view.resources.getString(R.string.invalid_email_address))
                            AppUtils.show2(emailError)
                        } else {
                            emailEditText.setError(false)
                            AppUtils.hide(emailError)
                        }
                        // Like name, stored even when the format check failed.
                        email = emailInput
                    }
                }
            }
        }

        /**
         * Left empty; only the state after the edit matters.
         */
        override fun beforeTextChanged(
            charSequence: CharSequence, start: Int, count: Int, after: Int
        ) {
        }

        /**
         * Left empty; validation runs in afterTextChanged.
         */
        override fun onTextChanged(
            charSequence: CharSequence, start: Int, before: Int, count: Int
        ) {
        }

    }
}
