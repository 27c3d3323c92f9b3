/*
 * Binds fragment_competitors, two sections each with a layout, a see-all label and a list. Both
 * inflate overloads end in bind, which finds six children inside a labelled block; the first null
 * breaks out to one throw that names the missing ID. The root must be a LinearLayout.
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

/** Binding for fragment_competitors: the competitor companies (grid, see all) and the competitors' executives (list, see all). */
public final class FragmentCompetitorsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout layTopExeCompany;

  @NonNull
  public final TextView tvTopExeCompSeeAll;

  @NonNull
  public final RecyclerView rvTopExeCompany;

  @NonNull
  public final LinearLayout layTopExeCompetitors;

  @NonNull
  public final TextView tvTopExeCompetitorsSeeAll;

  @NonNull
  public final RecyclerView rvTopExeCompetitors;

  public FragmentCompetitorsBinding(@NonNull LinearLayout root, @NonNull LinearLayout layTopExeCompany, @NonNull TextView tvTopExeCompSeeAll, @NonNull RecyclerView rvTopExeCompany, @NonNull LinearLayout layTopExeCompetitors, @NonNull TextView tvTopExeCompetitorsSeeAll, @NonNull RecyclerView rvTopExeCompetitors) {
    this.root = root;
    this.layTopExeCompany = layTopExeCompany;
    this.tvTopExeCompSeeAll = tvTopExeCompSeeAll;
    this.rvTopExeCompany = rvTopExeCompany;
    this.layTopExeCompetitors = layTopExeCompetitors;
    this.tvTopExeCompetitorsSeeAll = tvTopExeCompetitorsSeeAll;
    this.rvTopExeCompetitors = rvTopExeCompetitors;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCompetitorsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's XML layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so with a parent the layout params still come from it, and adding happens
    // on the next line.
    View root = inflater.inflate(R.layout.fragment_competitors, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitorsBinding bind(@NonNull View rootView) {
    // Declared outside the block so the throw below can still read the ID tried last.
    int id;
    // break missingId leaves this block and falls to the throw, so the return inside it is the
    // only way out with a result.
    missingId: {
      id = R.id.layTopExeCompany;
      LinearLayout layTopExeCompany = ViewBindings.findChildViewById(rootView, id);
      // Each check follows its own lookup. For example, if tvTopExeCompSeeAll is absent, the break
      // happens with id set to that ID, and the later four lookups never run.
      if (layTopExeCompany == null) break missingId;
      id = R.id.tvTopExeCompSeeAll;
      TextView tvTopExeCompSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTopExeCompSeeAll == null) break missingId;
      id = R.id.rvTopExeCompany;
      RecyclerView rvTopExeCompany = ViewBindings.findChildViewById(rootView, id);
      if (rvTopExeCompany == null) break missingId;
      id = R.id.layTopExeCompetitors;
      LinearLayout layTopExeCompetitors = ViewBindings.findChildViewById(rootView, id);
      if (layTopExeCompetitors == null) break missingId;
      id = R.id.tvTopExeCompetitorsSeeAll;
      TextView tvTopExeCompetitorsSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTopExeCompetitorsSeeAll == null) break missingId;
      id = R.id.rvTopExeCompetitors;
      RecyclerView rvTopExeCompetitors = ViewBindings.findChildViewById(rootView, id);
      if (rvTopExeCompetitors == null) break missingId;
      // The root cast throws ClassCastException for a root that is not a LinearLayout.
      return new FragmentCompetitorsBinding((LinearLayout) rootView, layTopExeCompany, tvTopExeCompSeeAll, rvTopExeCompany, layTopExeCompetitors, tvTopExeCompetitorsSeeAll, rvTopExeCompetitors);
    }
    // Runs only after a break, naming the resource of the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
