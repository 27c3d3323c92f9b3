/*
 * Holds a user's account, profile, token and popup data, with JSON keys mapped by Gson's
 * SerializedName (show_popup also accepts the key showPopup), and makes it Parcelable so Android
 * can pass it between components. writeToParcel writes every property in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so the two methods must always
 * change together. Nullable Ints, twitterDetails and both lists are preceded by a presence int.
 * The lists also carry a size, and each element writes itself through its own writeToParcel.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Non-null String properties default to empty strings and nullable ones to null; the reader below
 * uses !! only on the non-null ones.
 */
data class User(
    var id: Long = 0L,
    @SerializedName("newLogin")
    var newLogin: Int? = null,
    
    @SerializedName("refreshToken")
    var refreshToken: String = "",
    
    @SerializedName("fullName")
    var fullName: String = "",
    
    @SerializedName("profilePic")
    var profilePic: String = "",
    
    @SerializedName("notifyEmail")
    var notifyEmail: String = "",
    
    @SerializedName("email")
    var email: String = "",
    
    @SerializedName("emailNotification")
    var emailNotification: Int? = null,
    
    @SerializedName("deviceToken")
    var deviceToken: String = "",
    
    @SerializedName("promotionCode")
    var promotionCode: String = "",
    
    @SerializedName("skipOnBoarding")
    var skipOnBoarding: Boolean = false,
    
    @SerializedName("active")
    var active: Int = 0,
    
    @SerializedName("headerColor")
    var headerColor: String? = null,
    
    @SerializedName("headerLogo")
    var headerLogo: String? = null,
    
    @SerializedName("firstName")
    var firstName: String = "",
    
    @SerializedName("lastName")
    var lastName: String = "",
    
    @SerializedName("disablePromoCode")
    var disablePromoCode: Int? = null,
    
    @SerializedName("accessToken")
    var accessToken: String = "",
    
    @SerializedName("signupAppName")
    var signupAppName: String? = null,
    
    @SerializedName("userPlan")
    var userPlan: String = "",
    
    @SerializedName("quota")
    var quota: Int? = null,
    
    @SerializedName("csrfToken")
    var csrfToken: String? = null,
    
    @SerializedName("contactus_email")
    var contactus_email: String? = null,
    
    @SerializedName(value = "show_popup", alternate = ["showPopup"])
    var show_popup: String? = null,
    
    @SerializedName("popup_html")
    var popup_html: String? = null,
    
    @SerializedName("popup_text")
    var popup_text: String? = null,
    
    @SerializedName("call_to_action")
    var call_to_action: String? = null,
    
    @SerializedName("twitterDetails")
    var twitterDetails: TwitterDetails? = null,
    
    @SerializedName("personCard")
    var personCard: ArrayList<PersonCard>? = null,
    
    @SerializedName("loggedDevices")
    var loggedDevices: ArrayList<LoggedDevices>? = null
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id goes first because createFromParcel starts with readLong.
        parcel.writeLong(id)
        // Copying the var into a local lets Kotlin smart-cast it to Int; a mutable property cannot
        // be smart-cast after a null check.
        val newLogin = this.newLogin
        if (newLogin == null) {
            // A null value writes only the 0 marker and nothing after it: newLogin = 5 writes 1
            // then 5, while null writes just 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(newLogin)
        }
        // Non-null strings are written without a marker and read back with !!.
        parcel.writeString(refreshToken)
        parcel.writeString(fullName)
        parcel.writeString(profilePic)
        parcel.writeString(notifyEmail)
        parcel.writeString(email)
        val emailNotification = this.emailNotification
        if (emailNotification == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(emailNotification)
        }
        parcel.writeString(deviceToken)
        parcel.writeString(promotionCode)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (skipOnBoarding) 1 else 0)
        parcel.writeInt(active)
        // writeString accepts null, and readString returns it again, so nullable strings need no
        // presence flag.
        parcel.writeString(headerColor)
        parcel.writeString(headerLogo)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        val disablePromoCode = this.disablePromoCode
        if (disablePromoCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(disablePromoCode)
        }
        parcel.writeString(accessToken)
        parcel.writeString(signupAppName)
        parcel.writeString(userPlan)
        val quota = this.quota
        if (quota == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quota)
        }
        parcel.writeString(csrfToken)
        parcel.writeString(contactus_email)
        parcel.writeString(show_popup)
        parcel.writeString(popup_html)
        parcel.writeString(popup_text)
        parcel.writeString(call_to_action)
        val twitterDetails = this.twitterDetails
        if (twitterDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // TwitterDetails writes its own fields inline right after the flag, and the reader
            // rebuilds them through TwitterDetails.CREATOR.
            twitterDetails.writeToParcel(parcel, flags)
        }
        val personCard = this.personCard
        if (personCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so the reader knows how many to read. An
            // empty list writes 1 then 0, which keeps it distinct from null, which writes only 0.
            parcel.writeInt(personCard.size)
            for (card in personCard) {
                card.writeToParcel(parcel, flags)
            }
        }
        val loggedDevices = this.loggedDevices
        if (loggedDevices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Uses the same flag, size and elements layout as personCard.
            parcel.writeInt(loggedDevices.size)
            for (devices in loggedDevices) {
                devices.writeToParcel(parcel, flags)
            }
        }
    }

    // Returning 0 declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Every read below must match the position of its write in writeToParcel, because one
    // misplaced read shifts all the fields after it.
    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            val id = parcel.readLong()
            // The flag is read first, and only a nonzero flag causes the second readInt that takes
            // the value.
            val newLogin = if (parcel.readInt() == 0) null else parcel.readInt()
            // !! throws if this position holds null, which writeToParcel never writes for non-null
            // properties.
            val refreshToken = parcel.readString()!!
            val fullName = parcel.readString()!!
            val profilePic = parcel.readString()!!
            val notifyEmail = parcel.readString()!!
            val email = parcel.readString()!!
            val emailNotification = if (parcel.readInt() == 0) null else parcel.readInt()
            val deviceToken = parcel.readString()!!
            val promotionCode = parcel.readString()!!
            // Any nonzero int becomes true, matching the 1 or 0 that the writer uses.
            val skipOnBoarding = parcel.readInt() != 0
            val active = parcel.readInt()
            val headerColor = parcel.readString()
            val headerLogo = parcel.readString()
            val firstName = parcel.readString()!!
            val lastName = parcel.readString()!!
            val disablePromoCode = if (parcel.readInt() == 0) null else parcel.readInt()
            val accessToken = parcel.readString()!!
            val signupAppName = parcel.readString()
            val userPlan = parcel.readString()!!
            val quota = if (parcel.readInt() == 0) null else parcel.readInt()
            val csrfToken = parcel.readString()
            val contactusEmail = parcel.readString()
            val showPopup = parcel.readString()
            val popupHtml = parcel.readString()
            val popupText = parcel.readString()
            val callToAction = parcel.readString()
            // The flag decides whether the nested object's fields follow in the parcel.
            val twitterDetails =
                if (parcel.readInt() == 0) null else TwitterDetails.CREATOR.createFromParcel(parcel)
            val personCard: ArrayList<PersonCard>?
            if (parcel.readInt() == 0) {
                personCard = null
            } else {
                val size = parcel.readInt()
                // The capacity is preallocated from the written size, and the loop reads exactly
                // that many elements.
                personCard = ArrayList(size)
                for (i in 0 until size) {
                    personCard.add(PersonCard.CREATOR.createFromParcel(parcel))
                }
            }
            val loggedDevices: ArrayList<LoggedDevices>?
            if (parcel.readInt() == 0) {
                loggedDevices = null
            } else {
                val size = parcel.readInt()
                // Mirrors the personCard read: the flag, then the size, then that many
                // LoggedDevices.
                loggedDevices = ArrayList(size)
                for (i in 0 until size) {
                    loggedDevices.add(LoggedDevices.CREATOR.createFromParcel(parcel))
                }
            }
            // The arguments are positional, so their order must match the constructor's parameter
            // order.
            return User(
                id, newLogin, refreshToken, fullName, profilePic, notifyEmail, email, emailNotification,
                deviceToken, promotionCode, skipOnBoarding, active, headerColor, headerLogo, firstName, lastName,
                disablePromoCode, accessToken, signupAppName, userPlan, quota, csrfToken, contactusEmail,
                showPopup, popupHtml, popupText, callToAction, twitterDetails, personCard, loggedDevices
            )
        }

        /**
         * Supplies a null-filled array for Parcel when it reads arrays of User.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
