package app.pager.indicator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A [RecyclerView.g_2] which invokes the given [callback] on every change reported by the
 * observed [RecyclerView.Adapter].
 */
public final class RecyclerViewDataObserver extends RecyclerView.g_2 {
  /**
   * Called with no arguments for every kind of adapter change. The positions and counts passed to
   * the handlers are not forwarded.
   */
  private vc.a_2<nc.d_2> callback;

  public RecyclerViewDataObserver(vc.a_2<nc.d_2> callback) {
    super();
    this.callback = callback;
  }

  public void a() {
    callback.b();
  }

  public void b(int positionStart, int itemCount) {
    callback.b();
  }

  /**
   * Delegating to b() runs the callback there, and the next line runs it again for the same
   * change.
   */
  public void c(int positionStart, int itemCount, Object payload) {
    b(positionStart, itemCount);
    callback.b();
  }

  public void d(int positionStart, int itemCount) {
    callback.b();
  }

  public void e(int fromPosition, int toPosition, int itemCount) {
    callback.b();
  }

  public void f(int positionStart, int itemCount) {
    callback.b();
  }
}
