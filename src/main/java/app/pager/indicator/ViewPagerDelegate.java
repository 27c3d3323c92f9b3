package app.pager.indicator;

import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * The [BaseDotsIndicator.a_2] that bridges between the [BaseDotsIndicator] and
 * a [ViewPager].
 *
 * @property pager the bound [ViewPager].
 */
public final class ViewPagerDelegate implements BaseDotsIndicator.a_2 {

  /**
   * Connects the dots indicator to a classic ViewPager through the pager's adapter and its
   * listener list.
   */
  private final ViewPager pager;

  private ViewPager.i_2 pageChangeListener;

  public ViewPagerDelegate(ViewPager pager) {
    this.pager = pager;
  }

  public static final class ViewPagerPageListener implements ViewPager.i_2 {

    public final c9.a_2 pageScrollTracker;

    public ViewPagerPageListener(c9.a_2 pageScrollTracker) {
      this.pageScrollTracker = pageScrollTracker;
    }

    /**
     * Forwards only the first two arguments to the tracker and drops the third. b() and c() do
     * nothing.
     */
    public void a(int i, float f, int i2) {
      this.pageScrollTracker.b(i, f);
    }

    public void b(int i) {
    }

    public void c(int i) {
    }
  }

  /**
   * True only when an adapter is set and its c() is greater than zero.
   */
  public boolean e() {

    ViewPager viewPager = this.pager;
    d2.a_2 adapter = viewPager.getAdapter();
    return (adapter != null ? adapter.c() : 0) > 0;
  }

  /**
   * True only when an adapter is set and its c() is zero. A missing pager or adapter gives false,
   * so this is not the negation of e().
   */
  public boolean isEmpty() {
    boolean z;
    ViewPager viewPager = this.pager;
    if (viewPager != null) {
      d2.a_2 adapter = viewPager.getAdapter();
      z = adapter != null && adapter.c() == 0;
    } else {
      z = false;
    }
    return z;
  }

  public int getCount() {
    d2.a_2 adapter = this.pager.getAdapter();
    return adapter != null ? adapter.c() : 0;
  }

  public int a() {
    return this.pager.getCurrentItem();
  }

  /**
   * Only the newest listener is kept in pageChangeListener. Calling b() twice leaves the earlier
   * listener in the pager's list, where c() cannot reach it.
   */
  public void b(c9.a_2 pageScrollTracker) {
    ViewPagerPageListener viewPagerPageListener = new ViewPagerPageListener(pageScrollTracker);
    this.pageChangeListener = viewPagerPageListener;
    // Adds the listener to the pager's listener list, creating the list on first use
    ViewPager viewPager = this.pager;
    if (viewPager.c0 == null) {
      viewPager.c0 = new ArrayList<>();
    }
    viewPager.c0.add(viewPagerPageListener);
  }

  /**
   * Removes only the listener added by the latest b(). Does nothing if no listener was added or
   * the list was never created.
   */
  public void c() {
    ViewPager.i_2 listener = this.pageChangeListener;
    if (listener != null) {
      List<ViewPager.i_2> listeners = this.pager.c0;
      if (listeners != null) {
        listeners.remove(listener);
      }
    }
  }

  public void d(int i, boolean z) {
    ViewPager viewPager = this.pager;
    viewPager.B = false;
    viewPager.w(i, z, false, 0);
  }
}
