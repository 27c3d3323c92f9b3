/*
 * Holds the twelve views of one note row: the ConstraintLayout root, the edit and delete actions,
 * the edited chip, the note text, the reason box and the time. The class does no inflation or
 * lookup of its own. A caller that has already found the views passes them all to the constructor,
 * and the binding only keeps them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elverel.app.util.PersonalityGradientView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

/** Binding for item_notes_layout (NotesAdapter finds the views and builds it). */
public final class ItemNotesLayoutBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final TextView delete;
  @NonNull public final TextView designation;
  @NonNull public final TextView edit;
  @NonNull public final Chip edited;
  @NonNull public final FrameLayout frameLayout;
  @NonNull public final PersonalityGradientView imageViewTriangle;
  @NonNull public final ShapeableImageView ivPerson;
  @NonNull public final TextView name;
  @NonNull public final TextView note;
  @NonNull public final LinearLayout reasonBox;
  @NonNull public final TextView time;

  public ItemNotesLayoutBinding(ConstraintLayout rootView, TextView delete, TextView designation, TextView edit, Chip edited,
      FrameLayout frameLayout, PersonalityGradientView imageViewTriangle, ShapeableImageView ivPerson, TextView name,
      TextView note, LinearLayout reasonBox, TextView time) {
    this.rootView = rootView;
    this.delete = delete;
    this.designation = designation;
    this.edit = edit;
    this.edited = edited;
    this.frameLayout = frameLayout;
    this.imageViewTriangle = imageViewTriangle;
    this.ivPerson = ivPerson;
    this.name = name;
    this.note = note;
    this.reasonBox = reasonBox;
    this.time = time;
  }

  @Override @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
