package app.pager.indicator;

import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.attacher.DotsIndicatorAttacher;

/** Attaches [DotsIndicatorAttacher.attachable] of type [ViewPager] to a [ViewPagerDelegate] and also allows observing changes in the adapter. */
public final class ViewPagerAttacher extends DotsIndicatorAttacher {

  @Override
  public BaseDotsIndicator.a_2 a(Object obj, Object adapter) {
    // Unchecked cast, so passing a non-ViewPager argument throws ClassCastException.
    ViewPager viewPager = (ViewPager) obj;
    return new ViewPagerDelegate(viewPager);
  }

  @Override
  public Object b(Object viewPager) {
    return ((ViewPager) viewPager).getAdapter();
  }

  @Override
  public void c(Object obj, Object pagerAdapter, vc.a_2 callback) {
    d2.a_2 adapter = (d2.a_2) pagerAdapter;
    // A new observer is registered on every call and none is kept for later unregistering.
    adapter.a.registerObserver(new PagerDataSetObserver(callback));
  }
}
