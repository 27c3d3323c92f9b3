/*
 * Builds the main activity's view binding by hand. MainActivityInflater is a singleton function
 * object that takes a LayoutInflater and returns the binding. invoke inflates activity_main with
 * no parent, then looks up each required child view in a fixed order. It sets id before each
 * lookup, so id always names the view being sought. The lookups nest one level per view, and the
 * binding is built only at the innermost level, after all sixteen have been found. The first
 * lookup that returns null falls out of every level and reaches the throw at the end, whose
 * message names that one view.
 */
package com.elverel.app.ui

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.elverel.app.R
import app.databinding.MainActivityBinding as ActivityMainBinding
import androidx.viewbinding.ViewBindings as ViewLookup

/**
 * Inflates the activity's binding.
 */
internal object MainActivityInflater : (LayoutInflater) -> ActivityMainBinding {
    /**
     * Either returns a binding in which every view is non-null or throws; no path returns a
     * partial binding. Each call inflates a new view tree, so two calls give two separate
     * bindings.
     */
    override fun invoke(inflater: LayoutInflater): ActivityMainBinding {
        // With a null parent and attachToRoot false, the root comes back unattached and gets no
        // layout parameters from its XML tag, since there is no parent to generate them. The cast
        // requires the layout's root element to be a DrawerLayout; any other root fails here with
        // ClassCastException before any lookup.
        val root = inflater.inflate(R.layout.activity_main, null, false) as DrawerLayout
        // Id of the view looked up last; named in the error when it is missing
        var id: Int
        // also passes the id constant into the block as it and returns it unused; the block exists
        // only to set id just before the matching lookup.
        R.id.audioPlayer.also {
            id = it
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // the first match. The declared type fixes the generic parameter, so a view of another
            // class under this id fails with ClassCastException rather than the missing-view error
            // below.
            val audioPlayer: FrameLayout? = ViewLookup.findChildViewById(root, R.id.audioPlayer)
            if (audioPlayer != null) {
                R.id.audioText.also {
                    // Setting id before the lookup is what lets the final throw report this view:
                    // if audioText is missing, id holds the audioText id even though audioPlayer
                    // was found.
                    id = it
                    val audioText: TextView? = ViewLookup.findChildViewById(root, R.id.audioText)
                    if (audioText != null) {
                        R.id.backward.also {
                            id = it
                            val backward: ImageView? = ViewLookup.findChildViewById(root, R.id.backward)
                            if (backward != null) {
                                R.id.bottom_navigation_view.also {
                                    id = it
                                    val bottomNavigationView: BottomNavigationView? =
                                        ViewLookup.findChildViewById(root, R.id.bottom_navigation_view)
                                    if (bottomNavigationView != null) {
                                        // Lookups run in this fixed order, so when several views
                                        // are missing only the first one is reported; with both
                                        // close and toolbar absent, the message names close.
                                        R.id.close.also {
                                            id = it
                                            val close: ImageView? = ViewLookup.findChildViewById(root, R.id.close)
                                            if (close != null) {
                                                R.id.cvNewsTitle.also {
                                                    id = it
                                                    val cvNewsTitle: CardView? = ViewLookup.findChildViewById(root, R.id.cvNewsTitle)
                                                    if (cvNewsTitle != null) {
                                                        R.id.forward.also {
                                                            id = it
                                                            val forward: ImageView? = ViewLookup.findChildViewById(root, R.id.forward)
                                                            if (forward != null) {
                                                                R.id.leftGuideline.also {
                                                                    id = it
                                                                    // Guideline and Group are ConstraintLayout helper
                                                                    // views, yet their ids must still be present in the
                                                                    // inflated tree for this chain to succeed.
                                                                    val leftGuideline: Guideline? = ViewLookup.findChildViewById(root, R.id.leftGuideline)
                                                                    if (leftGuideline != null) {
                                                                        R.id.logout.also {
                                                                            id = it
                                                                            // Declared as NavigationView, so the view with this
                                                                            // id in the layout must be that class or a subclass
                                                                            // for the cast to pass.
                                                                            val logout: NavigationView? = ViewLookup.findChildViewById(root, R.id.logout)
                                                                            if (logout != null) {
                                                                                R.id.nav_host_fragment.also {
                                                                                    id = it
                                                                                    // This only checks that the container view exists
                                                                                    // and does not touch any fragment it hosts.
                                                                                    val navHostFragment: FragmentContainerView? = ViewLookup.findChildViewById(root, R.id.nav_host_fragment)
                                                                                    if (navHostFragment != null) {
                                                                                        R.id.nv.also {
                                                                                            id = it
                                                                                            // nv is the drawer NavigationView whose first header
                                                                                            // HeaderUpdater fills on each user emission.
                                                                                            val nv: NavigationView? = ViewLookup.findChildViewById(root, R.id.nv)
                                                                                            if (nv != null) {
                                                                                                R.id.play.also {
                                                                                                    id = it
                                                                                                    val play: ImageView? = ViewLookup.findChildViewById(root, R.id.play)
                                                                                                    if (play != null) {
                                                                                                        R.id.playActionGroup.also {
                                                                                                            id = it
                                                                                                            // A Group only refers to other views by id, so
                                                                                                            // finding it here says nothing about whether the
                                                                                                            // views it refers to exist.
                                                                                                            val playActionGroup: Group? = ViewLookup.findChildViewById(root, R.id.playActionGroup)
                                                                                                            if (playActionGroup != null) {
                                                                                                                R.id.rightGuideline.also {
                                                                                                                    id = it
                                                                                                                    val rightGuideline: Guideline? = ViewLookup.findChildViewById(root, R.id.rightGuideline)
                                                                                                                    if (rightGuideline != null) {
                                                                                                                        R.id.toolbar.also {
                                                                                                                            id = it
                                                                                                                            // The appcompat Toolbar is required; a platform
                                                                                                                            // android.widget.Toolbar under this id fails the
                                                                                                                            // cast.
                                                                                                                            val toolbar: Toolbar? = ViewLookup.findChildViewById(root, R.id.toolbar)
                                                                                                                            if (toolbar != null) {
                                                                                                                                R.id.tvNewsAlertTitle.also {
                                                                                                                                    id = it
                                                                                                                                    val tvNewsAlertTitle: TextView? = ViewLookup.findChildViewById(root, R.id.tvNewsAlertTitle)
                                                                                                                                    if (tvNewsAlertTitle != null) {
                                                                                                                                        // Arguments go by position, so their order must
                                                                                                                                        // match the binding constructor's parameters. root
                                                                                                                                        // is passed twice and fills the first two parameters
                                                                                                                                        // with the same DrawerLayout. Every other argument
                                                                                                                                        // is smart-cast to non-null by the checks around it.
                                                                                                                                        return ActivityMainBinding(
                                                                                                                                            root,
                                                                                                                                            root,
                                                                                                                                            audioPlayer,
                                                                                                                                            audioText,
                                                                                                                                            backward,
                                                                                                                                            bottomNavigationView,
                                                                                                                                            close,
                                                                                                                                            cvNewsTitle,
                                                                                                                                            forward,
                                                                                                                                            leftGuideline,
                                                                                                                                            logout,
                                                                                                                                            navHostFragment,
                                                                                                                                            nv,
                                                                                                                                            play,
                                                                                                                                            playActionGroup,
                                                                                                                                            rightGuideline,
                                                                                                                                            toolbar,
                                                                                                                                            tvNewsAlertTitle
                                                                                                                                        )
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null, and `id` then holds that view's id.
        // getResourceName gives the full "package:type/entry" form, for example "Missing required
        // view with ID: com.elverel.app:id/toolbar".
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    }
}
