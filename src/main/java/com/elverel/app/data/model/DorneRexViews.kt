/*
 * Bundles a card, a gradient view and an image view with a show flag that defaults to false. The
 * flag is the only mutable field, and it takes part in equals and hashCode, so changing it alters
 * both.
 */
package com.elverel.app.data.model

import androidx.cardview.widget.CardView
import com.google.android.material.imageview.ShapeableImageView
import com.elverel.app.util.PersonalityGradientView

data class DorneRexViews(
    val card: CardView,
    val pgPerson: PersonalityGradientView,
    val ivPerson: ShapeableImageView,
    var show: Boolean = false
)
