/*
 * Binds the fragment_pulse layout, whose root is itself the SwipeRefreshLayout. All work happens
 * in inflate: it inflates with no parent, finds eight children by id in array order and builds the
 * binding from them. It throws on the first id not found. There is no separate bind method, so a
 * view inflated elsewhere cannot be wrapped by this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

/**
 * Binding for fragment_pulse: the pulse card (title, daily/weekly/monthly tabs, company list), the
 * sales-triggers list and the included progress GIF, under a SwipeRefreshLayout root.
 */
public final class FragmentPulseBinding implements ViewBinding {
  /**
   * The layout's root, also returned by getRoot; there is no separate root field.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull
  public final GifItemBinding progressBar;
  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View pulseContainer;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView textView1;
  @NonNull
  public final TextView textView7;
  @NonNull
  public final TextView textView30;
  @NonNull
  public final RecyclerView pulseRecyclerView;
  @NonNull
  public final RecyclerView salesTriggersRecyclerView;

  public FragmentPulseBinding(@NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull GifItemBinding progressBar,
      @NonNull View pulseContainer, @NonNull TextView title, @NonNull TextView textView1,
      @NonNull TextView textView7, @NonNull TextView textView30, @NonNull RecyclerView pulseRecyclerView,
      @NonNull RecyclerView salesTriggersRecyclerView) {
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.progressBar = progressBar;
    this.pulseContainer = pulseContainer;
    this.title = title;
    this.textView1 = textView1;
    this.textView7 = textView7;
    this.textView30 = textView30;
    this.pulseRecyclerView = pulseRecyclerView;
    this.salesTriggersRecyclerView = salesTriggersRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return swipeRefreshLayout;
  }

  @NonNull
  public static FragmentPulseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent, so the root is not attached and root-level layout_ attributes
    // do not become layout params here.
    View root = inflater.inflate(R.layout.fragment_pulse, null, false);
    // Array position decides the handling below: index 0 goes to GifItemBinding.bind, 1 stays a
    // View, 2 to 5 are cast to TextView, and 6 and 7 to RecyclerView.
    int[] ids = {R.id.progressBar, R.id.pulseContainer, R.id.title, R.id.textView1, R.id.textView7,
        R.id.textView30, R.id.pulseRecyclerView, R.id.salesTriggersRecyclerView};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // Casting root to SwipeRefreshLayout, or any view to a type it is not, throws
    // ClassCastException even after all lookups passed.
    return new FragmentPulseBinding((SwipeRefreshLayout) root, GifItemBinding.bind(views[0]), views[1],
        (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5],
        (RecyclerView) views[6], (RecyclerView) views[7]);
  }
}
