/*
 * Binds fragment_compnay_staff: executives, the staff the user follows and the notable staff, each
 * with its container, title text and list, plus a count and a more label for the last section.
 * inflate delegates to bind, which finds twelve children in order inside a labelled block. The
 * first one missing breaks out to a throw that names it. A new view added to the layout needs a
 * field, a constructor parameter, a lookup and a place in the final constructor call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elverel.app.R;

/** Binding for fragment_compnay_staff: executives, the staff the user follows and the notable staff (title, count, more), each a titled list. */
public final class FragmentCompnayStaffBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout layCompanyExecutives;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final RecyclerView rvCompanyExecutives;

  @NonNull
  public final LinearLayout tensionStaffIFollow;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final RecyclerView rvTensionStaffIFollow;

  /**
   * Typed as plain View, so any kind of view with this ID satisfies the lookup; callers get no
   * layout-specific methods without a cast.
   */
  @NonNull
  public final View nestedNoteStaff;

  @NonNull
  public final LinearLayout layNotableStaff;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final RecyclerView rvNotableStaff;

  public FragmentCompnayStaffBinding(@NonNull LinearLayout root, @NonNull LinearLayout layCompanyExecutives, @NonNull TextView txt1, @NonNull RecyclerView rvCompanyExecutives, @NonNull LinearLayout tensionStaffIFollow, @NonNull TextView txt2, @NonNull RecyclerView rvTensionStaffIFollow, @NonNull View nestedNoteStaff, @NonNull LinearLayout layNotableStaff, @NonNull TextView txt3, @NonNull TextView count, @NonNull TextView tvMore, @NonNull RecyclerView rvNotableStaff) {
    this.root = root;
    this.layCompanyExecutives = layCompanyExecutives;
    this.txt1 = txt1;
    this.rvCompanyExecutives = rvCompanyExecutives;
    this.tensionStaffIFollow = tensionStaffIFollow;
    this.txt2 = txt2;
    this.rvTensionStaffIFollow = rvTensionStaffIFollow;
    this.nestedNoteStaff = nestedNoteStaff;
    this.layNotableStaff = layNotableStaff;
    this.txt3 = txt3;
    this.count = count;
    this.tvMore = tvMore;
    this.rvNotableStaff = rvNotableStaff;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCompnayStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root's layout attributes from the XML are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompnayStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, so the view is always inflated detached and added on
    // the next line if asked.
    View root = inflater.inflate(R.layout.fragment_compnay_staff, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentCompnayStaffBinding bind(@NonNull View rootView) {
    // Left unassigned until the block sets it, and read only after a break, when it always holds
    // the failing lookup's ID.
    int id;
    // Any break leaves the block and falls to the throw; the return at its end is the only way out
    // with a binding.
    missingId: {
      id = R.id.layCompanyExecutives;
      LinearLayout layCompanyExecutives = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in declaration order and stop at the first gap. For example, if txt2 is
      // missing, the first four views are found, id becomes R.id.txt2, and the remaining seven
      // lookups never run.
      if (layCompanyExecutives == null) break missingId;
      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) break missingId;
      id = R.id.rvCompanyExecutives;
      RecyclerView rvCompanyExecutives = ViewBindings.findChildViewById(rootView, id);
      if (rvCompanyExecutives == null) break missingId;
      id = R.id.tensionStaffIFollow;
      LinearLayout tensionStaffIFollow = ViewBindings.findChildViewById(rootView, id);
      if (tensionStaffIFollow == null) break missingId;
      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) break missingId;
      id = R.id.rvTensionStaffIFollow;
      RecyclerView rvTensionStaffIFollow = ViewBindings.findChildViewById(rootView, id);
      if (rvTensionStaffIFollow == null) break missingId;
      id = R.id.nestedNoteStaff;
      // Unlike the others, this lookup accepts any view type, so only its absence can fail it.
      View nestedNoteStaff = ViewBindings.findChildViewById(rootView, id);
      if (nestedNoteStaff == null) break missingId;
      id = R.id.layNotableStaff;
      LinearLayout layNotableStaff = ViewBindings.findChildViewById(rootView, id);
      if (layNotableStaff == null) break missingId;
      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) break missingId;
      id = R.id.count;
      // The field name count says nothing of what it shows; the code only requires a TextView with
      // this ID.
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) break missingId;
      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) break missingId;
      id = R.id.rvNotableStaff;
      RecyclerView rvNotableStaff = ViewBindings.findChildViewById(rootView, id);
      if (rvNotableStaff == null) break missingId;
      // Twelve found views plus the root, in the constructor's order. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentCompnayStaffBinding((LinearLayout) rootView, layCompanyExecutives, txt1, rvCompanyExecutives, tensionStaffIFollow, txt2, rvTensionStaffIFollow, nestedNoteStaff, layNotableStaff, txt3, count, tvMore, rvNotableStaff);
    }
    // The message ends in the full resource name, so a failure is traceable to one view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
