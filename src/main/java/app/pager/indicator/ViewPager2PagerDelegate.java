package app.pager.indicator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

import java.util.Objects;

/**
 * Connects the dots indicator to a ViewPager2. Item counts come from the pager's RecyclerView
 * adapter.
 */
public final class ViewPager2PagerDelegate implements BaseDotsIndicator.a_2 {
  private final ViewPager2 pager;

  private ViewPager2.a_2 pageChangeListener;

  public ViewPager2PagerDelegate(ViewPager2 pager2) {
    this.pager = pager2;
  }

  public static final class ViewPager2PageListener extends ViewPager2.a_2 {
    public ViewPager2PageListener(c9.a_2 pageScrollTracker) {

    }
  }

  /**
   * Returns 0 while no adapter is set.
   */
  public int getCount() {
    RecyclerView.Adapter adapter = this.pager.getAdapter();
    return adapter != null ? adapter.getItemCount() : 0;
  }

  public int a() {
    return this.pager.getCurrentItem();
  }

  /**
   * True only when an adapter is set and it holds at least one item.
   */
  public boolean e() {
    ViewPager2 viewPager2 = this.pager;
    RecyclerView.Adapter adapter = viewPager2.getAdapter();
    return (adapter != null ? adapter.getItemCount() : 0) > 0;
  }

  /**
   * True only when an adapter is set and it holds no items. A missing pager or adapter gives
   * false, so this is not simply the negation of e().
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

  public void b(c9.a_2 pageScrollTracker) {
    this.pageChangeListener = new ViewPager2PageListener(pageScrollTracker);
    ViewPager2 viewPager2 = this.pager;
    Objects.requireNonNull(viewPager2);
    throw null;
  }

  public void c() {
    ViewPager2.a_2 listener = this.pageChangeListener;
    if (listener != null) {
      ViewPager2 viewPager2 = this.pager;
      Objects.requireNonNull(viewPager2);
      throw null;
    }
  }

  public void d(int i, boolean z) {
    ViewPager2 viewPager2 = this.pager;
    Objects.requireNonNull(viewPager2);
    throw null;
  }
}
