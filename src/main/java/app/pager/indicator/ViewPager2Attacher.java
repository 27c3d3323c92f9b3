/*
 * Lets the dots indicator work with a ViewPager2. The attachable arrives as Object and is cast to
 * ViewPager2, its adapter is read from the pager, and adapter changes reach the indicator's
 * callback through a RecyclerViewDataObserver.
 */
package app.pager.indicator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.attacher.DotsIndicatorAttacher;

/**
 * Attaches [DotsIndicatorAttacher.attachable] of type [ViewPager2] to a [ViewPager2PagerDelegate] and also allows observing changes in the adapter.
 */
public final class ViewPager2Attacher extends DotsIndicatorAttacher<Object, Object> {

  /**
   * The delegate reads the adapter from the pager on every query, so it follows adapter swaps.
   */
  @Override
  public BaseDotsIndicator.Pager buildPager(Object obj, Object adapter) {
    ViewPager2 viewPager2 = (ViewPager2) obj;
    return new ViewPager2PagerDelegate(viewPager2);
  }

  @Override
  public Object getAdapterFromAttachable(Object obj) {
    ViewPager2 viewPager2 = (ViewPager2) obj;
    return viewPager2.getAdapter();
  }

  @Override
  public void registerAdapterDataChangedObserver(Object obj, Object adapter, kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
    ((RecyclerView.Adapter) adapter).registerAdapterDataObserver(new RecyclerViewDataObserver(callback));
  }
}
