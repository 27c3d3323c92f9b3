package app.pager.indicator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A [RecyclerView.AdapterDataObserver] which invokes the given [callback] on every change reported by the
 * observed [RecyclerView.Adapter].
 */
public final class RecyclerViewDataObserver extends RecyclerView.AdapterDataObserver {
  /**
   * Called with no arguments for every kind of adapter change. The positions and counts passed to
   * the handlers are not forwarded.
   */
  private kotlin.jvm.functions.Function0<kotlin.Unit> callback;

  public RecyclerViewDataObserver(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
    super();
    this.callback = callback;
  }

  public void onChanged() {
    callback.invoke();
  }

  public void onItemRangeChanged(int positionStart, int itemCount) {
    callback.invoke();
  }

  /**
   * Delegating to onItemRangeChanged/2 runs the callback there, and the next line runs it again for the same
   * change.
   */
  public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
    onItemRangeChanged(positionStart, itemCount);
    callback.invoke();
  }

  public void onItemRangeInserted(int positionStart, int itemCount) {
    callback.invoke();
  }

  public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
    callback.invoke();
  }

  public void onItemRangeRemoved(int positionStart, int itemCount) {
    callback.invoke();
  }
}
