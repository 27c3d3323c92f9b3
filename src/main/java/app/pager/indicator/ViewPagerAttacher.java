/*
 * Does for a classic ViewPager what ViewPager2Attacher does for ViewPager2. It casts the
 * attachable to ViewPager, wraps it in a ViewPagerDelegate, reads its PagerAdapter and observes
 * data changes with a PagerDataSetObserver.
 */
package app.pager.indicator;

import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.attacher.DotsIndicatorAttacher;

/** Attaches [DotsIndicatorAttacher.attachable] of type [ViewPager] to a [ViewPagerDelegate] and also allows observing changes in the adapter. */
public final class ViewPagerAttacher extends DotsIndicatorAttacher<Object, Object> {

  @Override
  public BaseDotsIndicator.Pager buildPager(Object obj, Object adapter) {
    ViewPager viewPager = (ViewPager) obj;
    return new ViewPagerDelegate(viewPager);
  }

  @Override
  public Object getAdapterFromAttachable(Object viewPager) {
    return ((ViewPager) viewPager).getAdapter();
  }

  @Override
  public void registerAdapterDataChangedObserver(Object obj, Object pagerAdapter, kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
    androidx.viewpager.widget.PagerAdapter adapter = (androidx.viewpager.widget.PagerAdapter) pagerAdapter;
    // Only onChanged, which PagerAdapter.notifyDataSetChanged triggers, runs the callback.
    adapter.registerDataSetObserver(new PagerDataSetObserver(callback));
  }
}
