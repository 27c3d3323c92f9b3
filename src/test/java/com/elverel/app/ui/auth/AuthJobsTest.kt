/*
 * Opens AuthActivity with chosen extras against StubBackend and walks the sign-in screens: login,
 * remember-me, device limit, single sign-on, sign-up with its code screen, and forgot password or
 * username, plus the reset link. open builds and sets up a fresh activity and keeps its
 * controller, and host, destination, screen and binding always read from the latest one.
 * Navigation and network replies arrive asynchronously, so await idles the main looper and sleeps
 * until a condition holds. awaitStarted and awaitToast use it to read what the app produced. setUp
 * points the elverel.api.url property at the backend before any activity is built.
 */
package com.elverel.app.ui.auth

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import app.databinding.FragmentForgotPasswordBinding
import app.databinding.FragmentForgotUsernameBinding
import app.databinding.FragmentLoginBinding
import app.databinding.FragmentOTPCodeBinding
import app.databinding.FragmentResetPasswordBinding
import app.databinding.FragmentSSOLoginBinding
import app.databinding.FragmentSignUpBinding
import app.di.AppComponent
import app.ui.listeners3.ContactSupportSpan
import com.elverel.app.R
import com.elverel.app.ui.AuthActivity
import com.elverel.app.ui.WebPageFragment
import com.elverel.app.ui.auth.login.WebViewFragment
import com.elverel.app.ui.base.BaseFragment
import com.elverel.app.xiQHiltApplication
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.Launch
import stubs.StubBackend
import java.time.Duration

/** The sign-in screens as AuthActivity opens them, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class AuthJobsTest {
    private lateinit var activity: AuthActivity
    /**
     * Kept so the single sign-on test can recreate the same activity as a configuration change
     * would.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<AuthActivity>

    @Before
    fun setUp() {
        // The property is set to the value StubBackend.start() returns, before any test opens
        // AuthActivity.
        System.setProperty("elverel.api.url", StubBackend.start())
    }

    @After
    fun tearDown() = StubBackend.stop()

    /**
     * Each pair becomes a string extra. setup() runs the activity through create, start and
     * resume, and the new instance replaces activity for every later helper.
     */
    private fun open(vararg extras: Pair<String, String>): AuthActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AuthActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        controller = Robolectric.buildActivity(AuthActivity::class.java, intent).setup()
        activity = controller.get()
        return activity
    }

    /**
     * These are getters, not stored values: after a second open() or a recreate() they read the
     * new activity's navigation.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    private val destination get() = host.navController.currentDestination?.id
    /**
     * The current screen is the nav host's primary navigation fragment; the !! throws if nothing
     * is shown yet.
     */
    private fun screen(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    @Suppress("UNCHECKED_CAST")
    private fun <B> binding(): B = (screen() as BaseFragment<*>).binding as B

    /** Taps the login screen's link of the given kind, as the user does. */
    private fun <T : android.text.style.ClickableSpan> tapLink(kind: Class<T>) {
        // The links sit as clickable spans in forgotText; single() throws unless exactly one span
        // of that kind exists.
        val text = binding<FragmentLoginBinding>().forgotText
        (text.text as Spanned).getSpans(0, text.length(), kind).single().onClick(text)
        idle()
    }

    /**
     * Runs every task queued on the main looper, including navigation and posted UI updates.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the stand-in answer and the main thread handle the replies until [done] holds. */
    private fun await(done: () -> Boolean) {
        // Up to 500 rounds with a 10 ms sleep each, about 5 seconds of waiting; the idle comes
        // first, so a condition that already holds returns at once.
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /**
     * nextStartedActivity removes the intent it returns, so each started activity is read once.
     */
    private fun startedActivity(): String? = shadowOf(activity).nextStartedActivity?.component?.className

    private fun awaitStarted(): String {
        var started: String? = null
        // The lambda stores each read in started, because the read consumes the intent.
        await { started = startedActivity(); started != null }
        return started!!
    }

    private fun awaitToast(): String {
        // Waits for any toast; a later call in the same test would return at once with the earlier
        // toast, which is why the resend check below matches on the text instead.
        await { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    /**
     * Only fills in the fields and taps login; callers wait for the outcome themselves.
     */
    private fun logIn(email: String, password: String) {
        val b = binding<FragmentLoginBinding>()
        b.emailEditText.setText(email)
        b.passwordEditText.setText(password)
        b.loginBtn.performClick()
    }

    /**
     * Values that pass the sign-up checks; the SPRING code is later read back as promotionCode.
     */
    private fun fillSignUp(b: FragmentSignUpBinding) {
        b.nameEditText.setText("dana")
        b.emailEditText.setText("dana@example.com")
        b.passwordEditText.setText("abcdefg1")
        b.confirmPasswordEditText.setText("abcdefg1")
        b.codeEditText.setText("SPRING")
    }

    @Test
    fun articleExtraOpensTheArticleFromLogin() {
        // A push-notification article extra makes AuthActivity go straight to the article screen
        // with the id under the "artcileId" argument.
        open("from" to "splash", "type" to "0", "articleId" to "1002", "entity_type" to "pushNotification")
        idle()
        assertEquals(R.id.articleDetailFragment, destination)
        assertEquals("1002", host.navController.currentBackStackEntry!!.arguments!!.getString("artcileId"))
    }

    @Test
    fun logInOpensTheMainActivityAndRemembersTheName() {
        open()
        // rememberMe is checked before logging in, so the second open() below, a new AuthActivity,
        // shows the remembered name.
        binding<FragmentLoginBinding>().rememberMe.isChecked = true
        logIn("ada@example.com", "Secret#123")
        assertEquals("com.elverel.app.ui.MainActivity", awaitStarted())
        open()
        idle()
        assertEquals("Ada Lovelace", binding<FragmentLoginBinding>().name.text.toString())
    }

    @Test
    fun logInWithoutRememberMeThenAnArticleOpensWithItsText() {
        open()
        logIn("ada@example.com", "Secret#123")
        assertEquals("com.elverel.app.ui.MainActivity", awaitStarted())
        // After a login without remember-me, Launch.pushedArticle is asked for article 1001 and
        // its title text must match.
        assertEquals("Acme Cloud raises \$50M to expand data centres", Launch.pushedArticle("1001").binding.title.text.toString())
    }

    @Test
    fun wrongPasswordShowsTheServerMessage() {
        open()
        logIn("ada@example.com", "wrong")
        assertEquals("Invalid username or password", awaitToast())
        // A failed login shows the server's message and stays on the login screen.
        assertEquals(R.id.loginFragment, destination)
    }

    @Test
    fun emptyOrMalformedEmailKeepsLoginDisabled() {
        open()
        val b = binding<FragmentLoginBinding>()
        b.passwordEditText.setText("Secret#123")
        // A password alone does not enable login, and emailError stays hidden while the email is
        // empty.
        assertFalse(b.loginBtn.isEnabled)
        assertEquals(View.GONE, b.emailError.visibility)
        b.emailEditText.setText("ada@") // typed, not submitted: a tap on the disabled button does nothing
        assertFalse(b.loginBtn.isEnabled)
        assertEquals(View.VISIBLE, b.emailError.visibility)
    }

    @Test
    fun thePrivacyLinkOpensThePageInTheApp() {
        open()
        binding<FragmentLoginBinding>().textViewPrivacy.performClick()
        idle()
        // Here the privacy link opens inside the app in WebPageFragment; the sign-up screen's link
        // below starts another activity instead.
        assertEquals("https://company.example/privacy-policy/", shadowOf((screen() as WebPageFragment).binding.webView).lastLoadedUrl)
    }

    @Test
    fun deviceLimitDialogSignsOutTheOtherDevices() {
        // Builds the app's API service directly, so the test can log in outside the UI.
        val api = AppComponent(ApplicationContextModule(RuntimeEnvironment.getApplication()), null).apiServiceProvider.get()
        runBlocking {
            // Two logins with different deviceToken values, so the login through the UI finds the
            // account on 2 devices, as the dialog text asserts.
            for (phone in listOf("phone-1", "phone-2")) api.login(
                hashMapOf("username" to "ada", "password" to "Secret#123", "deviceToken" to phone, "appName" to "Elverel"), hashMapOf()
            )
        }
        open()
        logIn("ada@example.com", "Secret#123")
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.textView_tutorialTitleSub).text.startsWith("You are signed in on 2 devices"))
        // proceed signs the other devices out and closes the dialog; login still needs a second
        // tap before MainActivity starts.
        dialog.findViewById<View>(R.id.proceed).performClick()
        await { !dialog.isShowing }
        binding<FragmentLoginBinding>().loginBtn.performClick()
        assertEquals("com.elverel.app.ui.MainActivity", awaitStarted())
    }

    @Test
    fun ssoCodeFromTheIdentityPageLogsIn() {
        open()
        binding<FragmentLoginBinding>().loginWithSSO.performClick()
        idle()
        binding<FragmentSSOLoginBinding>().emailEditText.setText("dev@example.com")
        binding<FragmentSSOLoginBinding>().loginBtn.performClick()
        // An email domain with no single sign-on set up gets a toast and stays on the screen.
        assertEquals("Single sign-on is not set up for this email domain", awaitToast())
        binding<FragmentSSOLoginBinding>().emailEditText.setText("dev@northwind.example")
        binding<FragmentSSOLoginBinding>().loginBtn.performClick()
        // A domain with single sign-on opens the identity page in WebViewFragment with an
        // authorize URL.
        await { destination == R.id.webViewFragment }
        val page = shadowOf((screen() as WebViewFragment).binding.webView).lastLoadedUrl
        assertTrue(page.startsWith("https://login.northwind.example/oauth2/authorize?client_id=northwind-app"))
        controller.recreate() // a configuration change, such as a rotation, while the identity page is open
        activity = controller.get()
        // After recreate the new fragment needs its view before it can take the redirect.
        await { destination == R.id.webViewFragment && screen().view != null }
        (screen() as WebViewFragment).onRedirect("https://127.0.0.1/sso/callback?code=sso-code-1")
        // The redirect's code finishes the sign-in: CustomActivity starts and the backend now
        // stores a user under that email.
        assertEquals("com.elverel.app.ui.CustomActivity", awaitStarted())
        assertNotNull(StubBackend.storedUser("dev@northwind.example"))
    }

    @Test
    fun signUpGoesToTheCodeScreen() {
        open()
        binding<FragmentLoginBinding>().signUp.performClick()
        idle()
        val b = binding<FragmentSignUpBinding>()
        // The links: privacy through app.ui.clicks.ClickHandler 8, terms through ClickHandler 9.
        b.textViewPrivacy.performClick()
        // Each nextStartedActivity call reads the intent from the click just before it, because
        // the read consumes it.
        assertEquals("https://vendor.example/privacy-policy/", shadowOf(activity).nextStartedActivity.dataString)
        b.textViewTerms.performClick()
        assertEquals("https://company.example/wp-content/docs/terms-of-use.html", shadowOf(activity).nextStartedActivity.dataString)
        fillSignUp(b)
        assertTrue(b.signUp.isEnabled)
        b.signUp.performClick()
        // A valid form sends the sign-up, and the app moves to the code screen.
        await { destination == R.id.OTPCodeFragment }
        // The promotion code typed in fillSignUp reaches the backend record.
        assertEquals("SPRING", StubBackend.storedUser("dana")!!.get("promotionCode").asString)
        // The code screen's terms (app.ui.clicks.ClickHandler 7) and back (ClickHandler 8).
        binding<FragmentOTPCodeBinding>().textViewTerms.performClick()
        assertEquals("https://vendor.example/wp-content/docs/terms-of-use.html", shadowOf(activity).nextStartedActivity.dataString)
        binding<FragmentOTPCodeBinding>().back.performClick()
        idle()
        // back on the code screen returns to the sign-up form.
        assertEquals(R.id.signUpFragment, destination)
    }

    @Test
    fun signUpRejectsATakenOrMalformedEmailAndAWeakPassword() {
        open()
        binding<FragmentLoginBinding>().signUp.performClick()
        idle()
        val b = binding<FragmentSignUpBinding>()
        b.emailEditText.setText("dana@")
        // Checks run as text changes: "dana@" shows emailError and the all-capitals password shows
        // passwordError.
        assertEquals(View.VISIBLE, b.emailError.visibility)
        b.passwordEditText.setText("ABCDEFGH")
        assertEquals(View.VISIBLE, b.passwordError.visibility)
        b.emailEditText.setText("ben@example.com")
        // Calls the focus listener with hasFocus false, as leaving the field would; that runs the
        // check against the backend for a registered email.
        b.emailEditText.onFocusChangeListener.onFocusChange(b.emailEditText, false)
        await { b.emailError.text.toString() == "This email is already registered" }
        // A taken email keeps sign-up disabled.
        assertFalse(b.signUp.isEnabled)
    }

    @Test
    fun codeScreenRefusesAWrongCodeResendsAndVerifies() {
        open()
        // This account is not active yet, so logging in leads to the code screen instead of
        // MainActivity.
        logIn("cleo@example.com", "Secret#789")
        await { destination == R.id.OTPCodeFragment }
        val b = binding<FragmentOTPCodeBinding>()
        b.otpView.setText("000000")
        b.submit.performClick()
        // A wrong code gets a toast and the screen stays.
        assertEquals("Invalid verification code", awaitToast())
        // Moves the main looper's clock on by 91 seconds, so timers posted for up to that delay
        // run; the resend button is then expected enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91))
        assertTrue(b.resendEmail.isEnabled)
        b.resendEmail.performClick()
        // Matches the start of the text, because the earlier toast would otherwise still count as
        // the latest.
        await { ShadowToast.getTextOfLatestToast().toString().startsWith("A new verification code") }
        // The backend's current code, asked for after the resend.
        b.otpView.setText(StubBackend.verificationCode())
        b.submit.performClick()
        assertEquals("com.elverel.app.ui.CustomActivity", awaitStarted())
        // Verifying starts CustomActivity and marks the account active (1) on the backend.
        assertEquals(1, StubBackend.storedUser("cleo")!!.get("active").asInt)
    }

    @Test
    fun afterSignUpAndTheCodeAnArticleOpensWithItsText() {
        open()
        binding<FragmentLoginBinding>().signUp.performClick()
        idle()
        fillSignUp(binding())
        binding<FragmentSignUpBinding>().signUp.performClick()
        await { destination == R.id.OTPCodeFragment }
        binding<FragmentOTPCodeBinding>().otpView.setText(StubBackend.verificationCode())
        binding<FragmentOTPCodeBinding>().submit.performClick()
        assertEquals("com.elverel.app.ui.CustomActivity", awaitStarted())
        // The same article check as after a plain login, this time after sign-up and the code.
        assertEquals("Acme Cloud raises \$50M to expand data centres", Launch.pushedArticle("1001").binding.title.text.toString())
    }

    @Test
    fun forgotPasswordMailsALinkAndShowsTheMessage() {
        open()
        // The login screen's forgot-password link opens the forgot-password screen.
        tapLink(app.ui.click.ForgotPasswordSpan::class.java)
        val b = binding<FragmentForgotPasswordBinding>()
        b.emailEditText.setText("nobody@example.com")
        b.resetPassword.performClick()
        // An unknown email gets a toast, and no navigation happens.
        assertEquals("No account uses this email", awaitToast())
        b.emailEditText.setText("ada@example.com")
        b.resetPassword.performClick()
        await { destination == R.id.forgotPasswordVerificationFragment }
        // A known email moves on to the verification screen, and the backend now holds a reset key
        // for "ada".
        assertNotNull(StubBackend.resetKey("ada"))
    }

    @Test
    fun forgotUsernameLinksToSupportMail() {
        open()
        tapLink(app.ui.click.ForgotUsernameSpan::class.java)
        val text = binding<FragmentForgotUsernameBinding>().forgotText
        (text.text as Spanned).getSpans(0, text.length(), ContactSupportSpan::class.java).single().onClick(text)
        // Support mail goes through a chooser; the mailto intent is wrapped in its EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("mailto:support@mail.example", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data.toString())
    }

    @Test
    fun resetLinkSetsTheNewPassword() {
        val api = AppComponent(ApplicationContextModule(RuntimeEnvironment.getApplication()), null).apiServiceProvider.get()
        // Requests a reset through the API first, so StubBackend.resetKey("ada") has a key to put
        // in the link.
        runBlocking { api.forgotPassword(hashMapOf("email" to "ada@example.com", "appName" to "Elverel", "deviceToken" to ""), hashMapOf()) }
        // type "4" with a key opens AuthActivity on the reset-password screen.
        open("type" to "4", "key" to StubBackend.resetKey("ada"))
        idle()
        assertEquals(R.id.resetPasswordFragment, destination)
        val b = binding<FragmentResetPasswordBinding>()
        b.passwordEditText.setText("newpass12")
        b.confirmPasswordEditText.setText("newpass1")
        // Mismatched passwords keep the button disabled; matching ones let the reset go through.
        assertFalse(b.loginBtn.isEnabled)
        b.confirmPasswordEditText.setText("newpass12")
        b.loginBtn.performClick()
        // After the reset the app shows the verification screen, and the backend holds the new
        // password.
        await { destination == R.id.forgotPasswordVerificationFragment }
        assertEquals("newpass12", StubBackend.storedUser("ada")!!.get("_password").asString)
    }
}
