/*
 * Wraps a refreshDots call on one BaseDotsIndicator in a Runnable; each run refreshes that same
 * indicator.
 */
package app.pager.indicator;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

public final class DotsRefreshTask implements Runnable {

  public final BaseDotsIndicator baseDotsIndicator;

  public DotsRefreshTask(BaseDotsIndicator baseDotsIndicator) {
    this.baseDotsIndicator = baseDotsIndicator;
  }

  public final void run() {
    BaseDotsIndicator baseDotsIndicator = this.baseDotsIndicator;
    baseDotsIndicator.refreshDots();
  }
}
