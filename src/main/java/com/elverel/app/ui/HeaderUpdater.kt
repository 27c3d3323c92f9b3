/*
 * Fills the navigation drawer header from a collected Resource<User>: HeaderUpdater is a
 * FlowCollector whose emit acts only on Success and ignores Loading and any other state. On each
 * Success it looks up the header views again and fills them from the user's first person card.
 * Those views are the person image, name, company gradient and logo, personality triangle,
 * archetype chip and confidence bar. With no card it shows only a name and hides the company views
 * and progress bar. It then wires the edit button and stores email, profile picture and full name
 * in the view model's preferences. updatePersonImage picks the picture source and is called only
 * on the card path.
 */
package com.elverel.app.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.onesignal.OneSignal
import com.elverel.app.R
import com.elverel.app.data.model.PersonCard
import com.elverel.app.data.model.User
import com.elverel.app.util.CompanyGradientView
import com.elverel.app.util.PersonalityGradientView
import app.db.migration.Resource
import app.db.migration.hide
import app.db.migration.show
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.flow.FlowCollector
import app.ui.clicks.MainToolbarClickListener
import androidx.core.view.ViewCompat

/**
 * Updates the drawer header views with the collected user data.
 */
internal class HeaderUpdater<T : Any>(private val activity: MainActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked because the type argument is erased at run time, so only the
        // is-checks below inspect the value; a T that is not a Resource at all fails here with
        // ClassCastException.
        when (val resource = value as Resource<User>) {
            is Resource.Loading -> {
            }
            is Resource.Success -> {
                var gradientStrokeWidth: Float
                val user: User? = resource.data
                // Header view 0 is the first header of the drawer's nv NavigationView. Every
                // lookup below repeats on each emit, and only the person image view is kept, in
                // activity.personImage.
                val view = activity.binding.nv.getHeaderView(0)
                val ivPerson: ImageView = view.findViewById<View?>(R.id.personImage) as ImageView
                activity.personImage = ivPerson
                val tvArchetype = view.findViewById<View?>(R.id.textView_archetype) as TextView
                val triangleGradientView =
                    view.findViewById<View?>(R.id.imageView_triangle) as PersonalityGradientView
                val ivCompImage =
                    view.findViewById<View?>(R.id.companyImage) as ShapeableImageView
                val tvCompname = view.findViewById<View?>(R.id.companyName) as TextView
                val tvName = view.findViewById<View?>(R.id.name) as TextView
                val gradientView =
                    view.findViewById<View?>(R.id.companyGradient) as CompanyGradientView
                val progressBar =
                    view.findViewById<View?>(R.id.progress_bar) as ProgressBar
                val tvProgress =
                    view.findViewById<View?>(R.id.text_view_progress) as TextView
                val companyDisc = view.findViewById<View?>(R.id.disc) as ImageView

                // These start empty on each emit and are filled only from the first person card.
                val companyColors = ArrayList<String?>()
                val colorPosition = ArrayList<Float?>()
                val personalityColors: MutableList<String?> = ArrayList()
                // True only when user is non-null and personCard is non-null with at least one
                // entry, which is what the user!! and [0] below rely on.
                if (!user?.personCard.isNullOrEmpty()) {
                    val card = user!!.personCard!![0]
                    updatePersonImage(card, user, ivPerson)
                    tvName.text = user.fullName
                    val dcc = user.personCard!![0].companyPersonality
                    if (dcc.isNotEmpty()) {
                        // Colors and positions are gathered in separate passes that each skip
                        // their own nulls, so entry k of companyColors pairs with entry k of
                        // colorPosition only when every entry has both a color and an end.
                        for (i in dcc) {
                            i.color?.let { companyColors.add(it) }
                        }
                        for (i in dcc) {
                            val end = i.end
                            end?.let {
                                // An end of "35%" becomes "35" and then 0.35; text that is not a
                                // number once % is removed throws NumberFormatException, which is
                                // not caught here and ends emit.
                                val result = end.replace("%", "")
                                colorPosition.add(result.toFloat() / 100f)
                            }
                        }

                        card.companyPersonality?.let {
                            if (it.isNotEmpty()) {
                                // One local carries the stroke width 8 and then the corner radius
                                // 3 for both axes; positions are set before colors.
                                gradientStrokeWidth = 8f
                                gradientView.setGradientStrokeWidth(gradientStrokeWidth)
                                gradientStrokeWidth = 3f
                                gradientView.setStrokeRadiusX(gradientStrokeWidth)
                                gradientStrokeWidth = 3f
                                gradientView.setStrokeRadiusY(gradientStrokeWidth)
                                gradientView.setPositions(colorPosition)
                            }
                        }

                        // With no color at all the gradient keeps the colors it had before, even
                        // though its positions were replaced above.
                        if (companyColors != null && companyColors.isNotEmpty()) {
                            gradientView.setColors(companyColors)
                        }

                        tvCompname.text = card.companyName
                        val logo = card.companyLogo

                        if (logo.isNullOrEmpty()) {
                            ivCompImage.hide()
                        } else {

                            if (ivCompImage != null) {
                                try {
                                    // The logo caches only the fetched source on disk (DATA) and
                                    // skips the memory cache, with greyHeading shown while loading
                                    // and on failure. Load failures go to error, so the catch sees
                                    // only exceptions thrown while starting the request, such as
                                    // Glide.with on a destroyed activity.
                                    Glide.with(activity).load(logo).error(R.color.greyHeading)
                                        .placeholder(R.color.greyHeading).diskCacheStrategy(DiskCacheStrategy.DATA)
                                        .skipMemoryCache(true).dontAnimate().into(ivCompImage)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    // Runs whether or not the card has any company personality entries.
                    for (i in card.personalityTypes) {
                        i.color?.let {
                            personalityColors.add(it)
                        }
                    }
                    if (personalityColors != null && personalityColors.isNotEmpty()) {
                        triangleGradientView.setColors(personalityColors)
                    }

                    // A null archetype leaves tvArchetype as it was, a null color hides it, and an
                    // empty color string also leaves it untouched.
                    if (card.archeType != null) {
                        if (card.archeType?.color != null) {
                            if (!card.archeType?.color.isNullOrEmpty()) {
                                tvArchetype.show()
                                tvArchetype.text = card.archeType?.name
                                // parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and
                                // throws IllegalArgumentException on anything else, ending emit.
                                // The next line needs the chip's background to be a
                                // GradientDrawable.
                                val archeTypeColor = Color.parseColor(card.archeType?.color)
                                (tvArchetype.background as GradientDrawable).setColor(archeTypeColor)
                                ViewCompat.setElevation(tvArchetype, 10f)
                            }
                        } else {
                            tvArchetype.hide()
                        }
                    }
                    if (card.confidence != null) {
                        // A confidence of "72" shows "72%" and sets progress to 72; a string that
                        // is not an integer throws NumberFormatException out of emit.
                        var num = Integer.parseInt(card.confidence)
                        tvProgress.text = card.confidence + "%"
                        progressBar.progress = num
                    } else {
                        progressBar.hide()
                    }
                } else {
                    // Falls back to email when fullName is null or empty; the person image is not
                    // touched on this path.
                    tvName.text =
                        if (!user?.fullName.isNullOrEmpty()) user?.fullName else user?.email
                    progressBar.hide()
                    gradientView.hide()
                    ivCompImage.hide()
                    tvCompname.hide()
                    companyDisc.hide()
                }

                val ivEdit = view.findViewById<ImageView>(R.id.edit)
                // A new listener is set on every emit and replaces the previous one.
                ivEdit.setOnClickListener(MainToolbarClickListener(activity, 1))

                // Exceptions here are caught and printed. Any throw, such as from `user!!` on a null user,
                // skips the remaining steps, including onUserLoaded.
                try {
                    user?.notifyEmail?.let { OneSignal.Z(it, null, null) }
                    user?.email?.let { activity.viewModel.preferences.setEmail(it) }
                    // Elvis binds tighter than >, so this reads (length ?: 0) > 0, true only for a
                    // non-empty profilePic; a null user or null profilePic gives 0 > 0, which is
                    // false.
                    val i = user?.profilePic?.length ?: 0 > 0
                    if (i) {
                        activity.viewModel.preferences.setProfilePic(user?.profilePic.toString())
                    } else {
                        // With an empty profilePic and no person card, no picture is stored here.
                        if (user?.personCard?.firstOrNull()?.personImage?.isNotEmpty() == true) {
                            activity.viewModel.preferences.setProfilePic(user?.personCard?.get(0)?.personImage.toString())
                        }
                    }
                    if (user!!.fullName != null)
                        activity.viewModel.preferences
                            .setFullName(user.fullName!!)
                    // Reached only when nothing earlier in this try threw.
                    activity.syncFreshchatUser(user)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Loads the person image into [ivPerson]. Prefers `profilePic`, falling back to the card's
     * `personImage`, then a placeholder.
     */
    private fun updatePersonImage(card: PersonCard, user: User?, ivPerson: ImageView?) {
        // user!! cannot fail when called from emit, which has already dereferenced user on this
        // path. profilePic is read without a null check here.
        if (user!!.profilePic.isEmpty()) {
            if (card.personImage.isNullOrEmpty()) {
                ivPerson!!.setImageResource(R.drawable.ic_person)
            } else {
                try {
                    Glide.with(activity).load(card.personImage).error(R.color.greyHeading)
                        .placeholder(R.color.greyHeading).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true).dontAnimate().into(ivPerson!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            if (!user.profilePic.isNullOrEmpty()) {
                try {
                    // Both person loads use DiskCacheStrategy.ALL, unlike the logo's DATA, so the
                    // transformed result is cached on disk as well as the source.
                    Glide.with(activity).load(user.profilePic).error(R.color.greyHeading)
                        .placeholder(R.color.greyHeading).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true).dontAnimate().into(ivPerson!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
