package app.pager.indicator;

import android.database.DataSetObserver;

/** A [DataSetObserver] which invokes the given [callback] on [onChanged] */
public final class PagerDataSetObserver extends DataSetObserver {

  private vc.a_2<nc.d_2> callback;

  public PagerDataSetObserver(vc.a_2<nc.d_2> callback) {
    super();
    this.callback = callback;
  }

  /**
   * Runs the superclass handler first, then the callback. Only onChanged is forwarded, not
   * invalidation.
   */
  public void onChanged() {
    super.onChanged();
    this.callback.b();
  }
}
