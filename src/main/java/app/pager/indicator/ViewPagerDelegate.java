package app.pager.indicator;

import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;


/**
 * The [BaseDotsIndicator.Pager] that bridges between the [BaseDotsIndicator] and
 * a [ViewPager].
 *
 * @property pager the bound [ViewPager].
 */
public final class ViewPagerDelegate implements BaseDotsIndicator.Pager {

  /**
   * Connects the dots indicator to a classic ViewPager through the pager's adapter and its
   * listener list.
   */
  private final ViewPager pager;

  private ViewPager.OnPageChangeListener pageChangeListener;

  public ViewPagerDelegate(ViewPager pager) {
    this.pager = pager;
  }

  public static final class ViewPagerPageListener implements ViewPager.OnPageChangeListener {

    public final com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper pageScrollTracker;

    public ViewPagerPageListener(com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper pageScrollTracker) {
      this.pageScrollTracker = pageScrollTracker;
    }

    /**
     * Forwards only the first two arguments to the tracker and drops the third. onPageSelected and
     * onPageScrollStateChanged do nothing.
     */
    public void onPageScrolled(int i, float f, int i2) {
      this.pageScrollTracker.onPageScrolled(i, f);
    }

    public void onPageSelected(int i) {
    }

    public void onPageScrollStateChanged(int i) {
    }
  }

  /**
   * True only when an adapter is set and its getCount() is greater than zero.
   */
  public boolean isNotEmpty() {

    ViewPager viewPager = this.pager;
    androidx.viewpager.widget.PagerAdapter adapter = viewPager.getAdapter();
    return (adapter != null ? adapter.getCount() : 0) > 0;
  }

  /**
   * True only when an adapter is set and its getCount() is zero. A missing pager or adapter gives false,
   * so this is not the negation of isNotEmpty().
   */
  public boolean isEmpty() {
    boolean z;
    ViewPager viewPager = this.pager;
    if (viewPager != null) {
      androidx.viewpager.widget.PagerAdapter adapter = viewPager.getAdapter();
      z = adapter != null && adapter.getCount() == 0;
    } else {
      z = false;
    }
    return z;
  }

  public int getCount() {
    androidx.viewpager.widget.PagerAdapter adapter = this.pager.getAdapter();
    return adapter != null ? adapter.getCount() : 0;
  }

  public int getCurrentItem() {
    return this.pager.getCurrentItem();
  }

  /**
   * Only the newest listener is kept in pageChangeListener. Calling addOnPageChangeListener twice leaves the earlier
   * listener in the pager's list, where removeOnPageChangeListener cannot reach it.
   */
  public void addOnPageChangeListener(com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper pageScrollTracker) {
    ViewPagerPageListener viewPagerPageListener = new ViewPagerPageListener(pageScrollTracker);
    this.pageChangeListener = viewPagerPageListener;
    // Adds the listener to the pager's listener list, creating the list on first use
    this.pager.addOnPageChangeListener(viewPagerPageListener);
  }

  /**
   * Removes only the listener added by the latest addOnPageChangeListener. Does nothing if no listener was added or
   * the list was never created.
   */
  public void removeOnPageChangeListener() {
    ViewPager.OnPageChangeListener listener = this.pageChangeListener;
    if (listener != null) {
      this.pager.removeOnPageChangeListener(listener);
    }
  }

  public void setCurrentItem(int i, boolean z) {
    this.pager.setCurrentItem(i, z);
  }
}
