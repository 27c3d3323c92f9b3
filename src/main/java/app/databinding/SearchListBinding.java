/*
 * Groups the views of a search list screen under a RelativeLayout root: a search input, empty and
 * status texts, a progress bar, a recycler view and a nested GIF item binding. It is built only
 * through its constructor, so the caller looks up every child first.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A binding, not a view; its own root and imageView1 are reached through it, for example
   * gifItem.getRoot().
   */
  @NonNull
  public final GifItemBinding gifItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statusText;

  public SearchListBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout headerContainer,
      @NonNull EditText searchInput, @NonNull TextView emptyText, @NonNull ProgressBar progressBar,
      @NonNull GifItemBinding gifItem, @NonNull ImageView pager, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout statusContainer, @NonNull TextView titleText,
      @NonNull TextView statusText) {
    this.root = root;
    this.searchInput = searchInput;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.gifItem = gifItem;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
