/*
 * Shared base for activities that use view binding. In onCreate it inflates the layout through the
 * supplied lambda, protects the window with FLAG_SECURE and builds one Custom Tabs intent that
 * openUrl later reuses. onResume registers the activity with the application and fetches remote
 * config, and onPause clears that registration. It also builds the contact dialog with a tappable
 * email link and copies user names and email into the Freshchat user.
 */
package app.ui.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding
import app.db.migration.AppUtils
import app.db.migration.RemoteConfigFetcher
import app.db.migration.UpdateCallback
import app.ui.click.ActionClickListener
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatUser
import com.elverel.app.R
import com.elverel.app.data.model.User
import com.elverel.app.xiQHiltApplication

/**
 * bindingInflater is called once in onCreate to create the subclass's view binding.
 */
abstract class BaseBindingActivity<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB
) : AppCompatActivity(), UpdateCallback {

    companion object {
        /**
         * Held in the companion, so one value is shared by every subclass and instance rather than
         * kept per activity.
         */
        var customTabsOpen: Boolean = false
    }

    /**
     * Both lateinit fields are set in onCreate; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    lateinit var customTabsAndroidX: CustomTabsIntent

    fun openUrl(url: String) {
        try {
            customTabsAndroidX.intent.data = Uri.parse(url)
            ContextCompat.startActivity(
                this,
                customTabsAndroidX.intent,
                customTabsAndroidX.startAnimationBundle
            )
        } catch (e: Exception) {
            Log.e("openUrl", "openUrl :" + e.message)

            if (url.contains("twitter")) {
                customTabsAndroidX.intent.data = Uri.parse(
                    url.replace(
                        "twitter://user?screen_name=",
                        "https://www.twitter.com/@"
                    )
                )
                ContextCompat.startActivity(
                    this,
                    customTabsAndroidX.intent,
                    customTabsAndroidX.startAnimationBundle
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before setContentView can take its root view.
        binding = bindingInflater.invoke(layoutInflater)
        setContentView(binding.root)
        // FLAG_SECURE blocks screenshots and display on non-secure screens for every activity that
        // extends this class.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        val builder = CustomTabsIntent.Builder()

        val colorInt = "#FFFFFF".toColorInt()
        builder.setShowTitle(true)
        // ORing with -0x1000000 forces the alpha byte to 0xFF, so the toolbar is opaque; white
        // stays 0xFFFFFFFF.
        builder.setToolbarColor(colorInt or -0x1000000)

        builder.setStartAnimations(this, R.anim.slide_from_right, R.anim.slide_to_left)
        builder.setExitAnimations(this, R.anim.slide_from_left, R.anim.slide_to_right)
        builder.setShareState(CustomTabsIntent.SHARE_STATE_DEFAULT)
        customTabsAndroidX = builder.build()
    }

    /**
     * Pairs with onResume, so the application's current-activity reference points at this activity
     * while it is resumed and is null after it pauses.
     */
    override fun onPause() {
        // Clear the reference
        (this.application as xiQHiltApplication).setCurrentActivity(null)
        super.onPause()

    }

    override fun onResume() {
        // Set the reference
        (this.application as xiQHiltApplication).setCurrentActivity(this)
        super.onResume()
        // Runs on every resume, so remote config is requested each time the activity returns to
        // the foreground.
        RemoteConfigFetcher(this).fetchRemoteConfig()
    }

    /**
     * Posts an empty block to the UI thread, so this callback has no visible effect here.
     */
    override fun refresh() {
        runOnUiThread {
        }

    }

    fun showContactDialog(
        context: Context,
        popup_text: String,
        contactus_email: String,
        call_to_action: String,
        isContactUs: Boolean,
        call_to_action_sub: String? = null,
        controller: NavController? = null
    ) {
        // The dialog cannot be cancelled, so it is left only through the close icon or the proceed
        // button.
        val dialog = Dialog(context, R.style.CustomDialogThemeNoAnim)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_login_deny)

        val mClose = dialog.findViewById(R.id.imageView_cancel) as ImageView
        mClose.setOnClickListener(ActionClickListener(dialog, controller, 2))

        try {
            val mTitleTutorial = dialog.findViewById(R.id.textView_tutorialTitle) as TextView
            mTitleTutorial.text = popup_text

            var value =  call_to_action_sub ?: ""
            if (!value.contains(contactus_email))
                value = if (value.isEmpty()) contactus_email
                else String.format("$value\n%s", contactus_email)

            // The step above puts the email in value, so indexOf finds it. In the example the
            // start is 12 and the end is 19.
            val startPosition = value.indexOf(contactus_email)
            val endPosition: Int = startPosition + contactus_email.length


            val spanTxt = SpannableStringBuilder()
            spanTxt.append(value)


            val spanPosition = startPosition

            // Initializing Clickable Span
            val clickableSpan: ClickableSpan = EmailClickableSpan(contactus_email, this)

            // Applying clicks
            spanTxt.setSpan(
                clickableSpan,
                spanPosition,
                endPosition,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            // Change color
            spanTxt.setSpan(
                ForegroundColorSpan(Color.parseColor("#027AB6")),
                spanPosition,
                endPosition,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            spanTxt.setSpan(
                null,
                spanPosition,
                endPosition,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            val tutorialTitleSub = dialog.findViewById(R.id.textView_tutorialTitleSub) as TextView
            // LinkMovementMethod is needed for the ClickableSpan to receive taps; the transparent
            // highlight hides the tap flash.
            tutorialTitleSub.movementMethod = LinkMovementMethod.getInstance();
            tutorialTitleSub.highlightColor = Color.TRANSPARENT;
            tutorialTitleSub.setText(spanTxt, TextView.BufferType.SPANNABLE)

            val proceed = dialog.findViewById(R.id.proceed) as Button

            // The label follows isContactUs, and the same flag is passed on to the button's
            // listener.
            proceed.text = if (!isContactUs) resources.getString(R.string.scheduleADemo)
            else resources.getString(R.string.contactUs)

            proceed.setOnClickListener(
                ContactButtonListener(
                    isContactUs,
                    this,
                    call_to_action,
                    controller,
                    contactus_email,
                    dialog
                )
            )
            dialog.show()
        } catch (e: Exception) {
            // If building the dialog throws at any step, a toast shows popup_text instead and the
            // dialog is not shown.
            AppUtils.showToast(this, popup_text)
        }
    }

    /**
     * The first name falls back from firstName to fullName to the first personCard's personName.
     * If all of them are empty, the Freshchat first name is left as it was. Last name and email
     * are set only when they are non-empty, and the changed user is written back with setUser.
     */
    fun syncFreshchatUser(user: User) {
        val freshChatUser: FreshchatUser = Freshchat.getInstance(applicationContext).getUser()

        if(!user.firstName.isNullOrEmpty())
            freshChatUser.setFirstName(user.firstName)
        else{
            if (!user.fullName.isNullOrEmpty())
                freshChatUser.setFirstName(user.fullName)
            else if(user.personCard != null && user.personCard!!.isNotEmpty() ){
                if (!user.personCard!![0].personName.isNullOrEmpty())
                freshChatUser.setFirstName(user.personCard!![0].personName)
            }
        }
        if(user.lastName.count()>0)
            freshChatUser.setLastName(user.lastName)
        if(user.email.count()>0)
            freshChatUser.setEmail(user.email)
        Freshchat.getInstance(applicationContext).setUser(freshChatUser)
    }

    /**
     * A tap opens a chooser for a mailto SENDTO intent addressed to s, with the app name plus a
     * fixed inquiry suffix as the subject.
     */
    class EmailClickableSpan(private val s: String, val activity: BaseBindingActivity<*>) :
        ClickableSpan() {
        override fun onClick(textView: View) {
            val TO = arrayOf(s)
            val emailIntent = Intent(
                Intent.ACTION_SENDTO, Uri.parse("mailto:")
            )

            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO)
            emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                activity.getString(R.string.app_name) + "- Enterprise Account Inquiry"
            )

            activity.startActivity(Intent.createChooser(emailIntent, "Send Email"))
        }

        //Override if want to remove underline from spannable in textview
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Runs after super, which applies the link styling, so the link keeps its styling
            // without the underline.
            ds.isUnderlineText = false
        }

    }
}
