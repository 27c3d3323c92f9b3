/*
 * Adapts a ViewPager2 to the dots indicator's Pager interface. Page counts come from the pager's
 * RecyclerView adapter, and current-item reads and writes go straight to the pager. Scroll
 * progress reaches the indicator through a ViewPager2PageListener, which forwards position and
 * offset to the library's tracker. removeOnPageChangeListener unregisters the listener that
 * addOnPageChangeListener stored, so the two calls pair up.
 */
package app.pager.indicator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

public final class ViewPager2PagerDelegate implements BaseDotsIndicator.Pager {
  private final ViewPager2 pager;

  /**
   * Null until addOnPageChangeListener runs; only the latest listener is kept here, and removing
   * it does not clear the field.
   */
  private ViewPager2.OnPageChangeCallback pageChangeListener;

  public ViewPager2PagerDelegate(ViewPager2 pager2) {
    this.pager = pager2;
  }

  public static final class ViewPager2PageListener extends ViewPager2.OnPageChangeCallback {
    public final com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper pageScrollTracker;

    public ViewPager2PageListener(com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper pageScrollTracker) {
      this.pageScrollTracker = pageScrollTracker;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
      // For example, onPageScrolled(2, 0.25f, 270) forwards (2, 0.25f) and drops the pixel offset.
      this.pageScrollTracker.onPageScrolled(i, f);
    }
  }

  public int getCount() {
    RecyclerView.Adapter adapter = this.pager.getAdapter();
    // A missing adapter counts as zero pages; isNotEmpty uses the same rule.
    return adapter != null ? adapter.getItemCount() : 0;
  }

  public int getCurrentItem() {
    return this.pager.getCurrentItem();
  }

  public boolean isNotEmpty() {
    ViewPager2 viewPager2 = this.pager;
    RecyclerView.Adapter adapter = viewPager2.getAdapter();
    return (adapter != null ? adapter.getItemCount() : 0) > 0;
  }

  /**
   * True only when an adapter is set and it holds no items. A missing pager or adapter gives
   * false, so this is not simply the negation of isNotEmpty().
   */
  public boolean isEmpty() {
    boolean z;
    ViewPager2 viewPager2 = this.pager;
    if (viewPager2 != null) {
      RecyclerView.Adapter adapter = viewPager2.getAdapter();
      z = adapter != null && adapter.getItemCount() == 0;
    } else {
      z = false;
    }
    return z;
  }

  public void addOnPageChangeListener(com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper pageScrollTracker) {
    this.pageChangeListener = new ViewPager2PageListener(pageScrollTracker);
    ViewPager2 viewPager2 = this.pager;
    viewPager2.registerOnPageChangeCallback(this.pageChangeListener);
  }

  public void removeOnPageChangeListener() {
    ViewPager2.OnPageChangeCallback listener = this.pageChangeListener;
    if (listener != null) {
      ViewPager2 viewPager2 = this.pager;
      viewPager2.unregisterOnPageChangeCallback(listener);
    }
  }

  /**
   * z is ViewPager2's smoothScroll flag, passed through unchanged.
   */
  public void setCurrentItem(int i, boolean z) {
    ViewPager2 viewPager2 = this.pager;
    viewPager2.setCurrentItem(i, z);
  }
}
