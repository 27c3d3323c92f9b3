/*
 * Drives account settings and the change-password sheet through the main screen for the signed-in
 * user "ada", and checks each change both in StubBackend's stored user and in the local user
 * table. The @Before starts the backend, signs in and resets shared state. openSettings then
 * launches the main screen, taps the drawer header's edit icon and waits for the form to load, and
 * each test works on the returned fragment's binding. Waits go through idleUntil with blocks that
 * return null until their condition holds, so a test goes on only once the asynchronous work is
 * visible.
 */
package com.elverel.app.ui.accountSettings

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent
import com.elverel.app.R
import com.elverel.app.data.model.UserResponse
import com.elverel.app.repo.RemoteRepo
import com.elverel.app.ui.MainActivity
import com.elverel.app.xiQHiltApplication
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import retrofit2.Response
import start.Launch
import start.Launch.idleUntil
import stubs.StubBackend
import java.io.File

/** Account settings and change password, opened from the drawer header of the main screen ("ada"). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountSettingsJobsTest {
    /**
     * Cast to xiQHiltApplication so the tests can reach its userDao; set in storeUser before any
     * test body runs.
     */
    private lateinit var app: xiQHiltApplication

    @Before
    @Suppress("UNCHECKED_CAST")
    fun storeUser() = runBlocking {
        Launch.backend()
        // tabIndex is set on the MainActivity class and outlives one test, so it is put back to
        // the first tab before each launch.
        MainActivity.tabIndex = 0
        app = RuntimeEnvironment.getApplication() as xiQHiltApplication
        // Signs in "ada". openSettings later waits for this user's stored name, and storedUser
        // reads the first stored row.
        Launch.signIn("ada", "Secret#123")
        // FileProvider caches each authority's roots for the process; each Robolectric test has another files folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun tearDown() = StubBackend.stop()

    /**
     * Blocks on the IO dispatcher for the first user row; it throws if the table is empty, so it
     * relies on the sign-in in storeUser.
     */
    private fun storedUser() = runBlocking(Dispatchers.IO) { app.userDao.getUsers()[0] }

    /** The main screen from the launcher, with account settings opened through the drawer header's edit icon. */
    private fun openSettings(): Pair<MainActivity, AccountSettingsFragment> {
        val main = Launch.fromLauncher() as MainActivity
        // Header view 0 is the drawer header; its edit icon opens the settings screen.
        main.binding.nv.getHeaderView(0).findViewById<View>(R.id.edit).performClick()
        val host = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // The settings screen becomes the nav host's first child only after navigation runs, so it
        // is polled for.
        val settings = idleUntil { host.childFragmentManager.fragments.firstOrNull() as? AccountSettingsFragment }
        // The name field fills asynchronously from the stored user; waiting for the stored full
        // name means the form has loaded before a test edits it.
        idleUntil { settings.binding.nameEditText.text.toString().takeIf { it == "Ada Lovelace" } }
        return main to settings
    }

    @Test
    fun settingsSaveNameEmailAndSubscriptionChangeTheAvatarAndMailSupport() {
        val (main, settings) = openSettings()
        val b = settings.binding
        assertEquals("ada@example.com", b.emailEditText.text.toString())
        // The switch starts checked; it maps to emailNotification, which the save below sends as 0
        // once unchecked.
        assertTrue(b.switchBtn.switchOnOff.isChecked)
        b.emailEditText.setText("not-an-email")
        // Validation runs as the text changes: a malformed address shows emailError without any
        // save.
        assertEquals(View.VISIBLE, b.emailError.visibility)
        b.nameEditText.setText("Ada King")
        b.emailEditText.setText("ada.king@example.com")
        b.switchBtn.switchOnOff.isChecked = false
        b.saveBtn.performClick()
        // The save is asynchronous, so the backend record is polled until its fullName changes
        // before its email and emailNotification are checked.
        val saved = idleUntil { StubBackend.storedUser("ada")!!.takeIf { it.get("fullName").asString == "Ada King" } }
        assertEquals("ada.king@example.com", saved.get("email").asString)
        assertEquals(0, saved.get("emailNotification").asInt)
        val header = main.binding.nv.getHeaderView(0).findViewById<TextView>(R.id.name)
        // The drawer header picks up the new name as well, and the local row ends with
        // emailNotification 0.
        idleUntil { header.text.toString().takeIf { it == "Ada King" } }
        assertEquals(0, storedUser().emailNotification)

        // Change photo: the chooser, a picture from the gallery, then the crop screen's square.
        b.imagePicker.performClick()
        // The image picker starts a chooser for a result; the test answers it itself with
        // receiveResult.
        val chooser = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        val picked = Uri.parse("content://media/external/images/media/7")
        // Registers bytes for the picked content Uri so that the app's read of it gets a stream.
        shadowOf(app.contentResolver).registerInputStream(picked, "picture".byteInputStream())
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picked))
        // After the pick the app starts the crop screen for a result; UCrop.getOutput reads the
        // output Uri from that intent.
        val crop = idleUntil { shadowOf(main).nextStartedActivityForResult }
        val output = UCrop.getOutput(crop.intent)!!
        // Writes an 8×8 PNG where the crop would put its output, so the upload has a real image
        // file.
        File(output.path!!).outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Robolectric's MIME map starts empty; a device knows png.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        // Returning RESULT_OK with EXTRA_OUTPUT_URI hands that file back; the backend then gets a
        // non-empty profilePic, and the local row is polled until it holds the same value.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        val picture = idleUntil { StubBackend.storedUser("ada")!!.get("profilePic").asString.takeIf { it.isNotEmpty() } }
        idleUntil { storedUser().profilePic.takeIf { it == picture } }

        b.emailSupport.performClick()
        // The support mail intent is read from the application's shadow, not the activity's.
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
    }

    @Test
    fun changePasswordRefusesAWrongOldPasswordThenSavesTheNewOne() {
        val (main, settings) = openSettings()
        // passwordEdit opens ChangePasswordBottomSheet as another child of the same nav host.
        settings.binding.passwordEdit.performClick()
        val host = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val sheet = idleUntil { host.childFragmentManager.fragments.filterIsInstance<ChangePasswordBottomSheet>().firstOrNull() }
        val b = sheet.binding
        b.oldPasswordEditText.setText("Wrong#123")
        // A password without lowercase letters shows passwordError while it is typed.
        b.passwordEditText.setText("NOLOWER12")
        assertEquals(View.VISIBLE, b.passwordError.visibility)
        b.passwordEditText.setText("newpass12")
        b.confirmPasswordEditText.setText("newpass1")
        // newpass1 differs from newpass12 by one character, so confirmPasswordError shows and
        // loginBtn stays disabled until the two match.
        assertEquals(View.VISIBLE, b.confirmPasswordError.visibility)
        assertFalse(b.loginBtn.isEnabled)
        b.confirmPasswordEditText.setText("newpass12")
        assertTrue(b.loginBtn.isEnabled)
        b.loginBtn.performClick()
        // A wrong old password gets a toast, and the backend keeps the old _password.
        assertEquals("Your old password is incorrect", idleUntil { ShadowToast.getTextOfLatestToast() })
        assertEquals("Secret#123", StubBackend.storedUser("ada")!!.get("_password").asString)

        b.oldPasswordEditText.setText("Secret#123")
        b.loginBtn.performClick()
        // With the right old password the backend's _password becomes newpass12, and the sheet is
        // then dismissed, seen as removing or no longer added.
        idleUntil { StubBackend.storedUser("ada")!!.takeIf { it.get("_password").asString == "newpass12" } }
        idleUntil { sheet.takeIf { it.isRemoving || !it.isAdded } }
        // Changing the password leaves fullName on the backend as it was.
        assertEquals("Ada Lovelace", StubBackend.storedUser("ada")!!.get("fullName").asString)
    }
}
