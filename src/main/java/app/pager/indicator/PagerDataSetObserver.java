package app.pager.indicator;

import android.database.DataSetObserver;

/** A [DataSetObserver] which invokes the given [callback] on [onChanged] */
public final class PagerDataSetObserver extends DataSetObserver {

  private kotlin.jvm.functions.Function0<kotlin.Unit> callback;

  public PagerDataSetObserver(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
    super();
    this.callback = callback;
  }

  /**
   * Runs the superclass handler first, then the callback. Only onChanged is forwarded, not
   * invalidation.
   */
  public void onChanged() {
    super.onChanged();
    this.callback.invoke();
  }
}
