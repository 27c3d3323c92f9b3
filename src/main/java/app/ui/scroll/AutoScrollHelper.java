/*
 * Converts a touch held near a view's edges into list scrolling. onTouch turns each move's
 * position into a per-axis velocity with computeScrollDelta and, if the list can move, starts
 * AutoScrollRunnable, which reposts itself every animation frame and scrolls the list vertically
 * by a ramped amount; up or cancel starts the ramp-down. The instance must be a
 * ListAutoScrollHelper, since canTargetScroll and the runnable cast to it.
 */
package app.ui.scroll;

import android.content.res.Resources;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ListView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ListViewCompat;

/**
 * Touch listener that scrolls a list while the touch is held near one of its edges.
 */
public abstract class AutoScrollHelper implements View.OnTouchListener {
	private static final int EDGE_TYPE_INSIDE = 0;
	public static final int EDGE_TYPE_INSIDE_EXTEND = 1;
	private static final int EDGE_TYPE_OUTSIDE = 2;
	private static final float DEFAULT_MAXIMUM_EDGE = Float.MAX_VALUE;
	private static final float DEFAULT_MAXIMUM_VELOCITY = Float.MAX_VALUE;
	private static final float DEFAULT_RELATIVE_EDGE = 0.2f;

	public static final int DEFAULT_ACTIVATION_DELAY = ViewConfiguration.getTapTimeout();

	private static final int DEFAULT_RAMP_UP_DURATION = 500;

	private static final int DEFAULT_RAMP_DOWN_DURATION = 500;
	public final Interpolator interpolator = new AccelerateInterpolator();
	public final View target;

	/**
	 * True from the moment onTouch starts scrolling until the runnable's first frame resets the
	 * timing.
	 */
	public boolean animating;
	/**
	 * Limits the activation delay to once per gesture; cleared on ACTION_DOWN.
	 */
	public boolean alreadyDelayed;

	public boolean enabled;
	public boolean scrolling;
	/**
	 * Set on ACTION_DOWN so the first scrolling frame sends one cancel event to target.
	 */
	public boolean sendCancel;
	public Runnable scrollRunnable;

	public int edgeType;
	// Fraction of the view size that acts as the scrolling edge.
	public float[] edgeRatio = {0f, 0f};
	// Maximum edge size in pixels.
	public float[] maxEdge = {DEFAULT_MAXIMUM_EDGE, DEFAULT_MAXIMUM_EDGE};

	/**
	 * In every per-axis array, index 0 is horizontal and index 1 vertical.
	 */
	public float[] accelerationFactor = {0f, 0f};
	public float[] minVelocity = {0f, 0f};
	public float[] maxVelocity = {DEFAULT_MAXIMUM_VELOCITY, DEFAULT_MAXIMUM_VELOCITY};

	public int delay;
	public final ScrollState scroller = new ScrollState();

	public AutoScrollHelper(View target) {
		this.target = target;

		final DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
		final float density = m.density;
		// 1575 and 315 dp per second become pixels per millisecond: at density 2 the max is 3150
		// px/s, stored as 3.15, and the min 0.63.
		final int maxVelocityPx = (int) (1575 * density + 0.5f);
		final int minVelocityPx = (int) (315 * density + 0.5f);

		maxVelocity[0] = maxVelocity[1] = maxVelocityPx / 1000f;
		minVelocity[0] = minVelocity[1] = minVelocityPx / 1000f;

		edgeType = EDGE_TYPE_INSIDE_EXTEND;
		maxEdge[0] = maxEdge[1] = DEFAULT_MAXIMUM_EDGE;
		edgeRatio[0] = edgeRatio[1] = DEFAULT_RELATIVE_EDGE;

		// Multiplied by the target's extent in computeScrollDelta, so a 500 px view gives a factor
		// of 0.5.
		final float accel = 0.001f;
		accelerationFactor[0] = accelerationFactor[1] = accel;
		delay = DEFAULT_ACTIVATION_DELAY;
		scroller.rampUpDuration = DEFAULT_RAMP_UP_DURATION;
		scroller.rampDownDuration = DEFAULT_RAMP_DOWN_DURATION;
	}

	public static float clamp(float value, float min, float max) {
		if (value > max) return max;
		else if (value < min) return min;
		else return value;
	}

	public final float computeEdgeValue(float relativeValue,
	                               float size) {

		if (size == 0) return 0;

		switch (edgeType) {
			case EDGE_TYPE_INSIDE:
			case EDGE_TYPE_INSIDE_EXTEND: {
				// Strength falls linearly across the zone: with size 100, a position of 25 gives
				// 0.75.
				if (relativeValue < size) {
					// A negative position, before the view's start, counts as full strength only
					// while already scrolling in INSIDE_EXTEND mode.
					return (relativeValue >= 0) ? (1 - (relativeValue / size)) : (scrolling && edgeType == EDGE_TYPE_INSIDE_EXTEND ? 1 : 0);
				}
				break;
			}
			case EDGE_TYPE_OUTSIDE:
				// Outside mode grows as the touch moves past the start: -50 with size 100 gives
				// 0.5.
				if (relativeValue < 0) return relativeValue / -size;
				break;
		}
		return 0;
	}

	public final float computeScrollDelta(int direction, float relativeValue,
	                                 float size, float extent) {
		final float edgeSize = clamp(edgeRatio[direction] * size, 0, maxEdge[direction]);
		final float edge = computeEdgeValue(relativeValue, edgeSize);
		float returnValue;
		// Zone width is edgeRatio times size, and the far edge is measured as size minus position,
		// so the start zone scrolls negatively. Trace x 20, size 500: zone 100, start value 0.8,
		// far value 0, delta -0.8.
		final float clampedPos = computeEdgeValue(size - relativeValue, edgeSize),
		scrollDelta = clampedPos - edge;
		if (scrollDelta < 0) {
			// The accelerating curve squares its input, turning 0.8 into 0.64 before the sign is
			// restored.
			returnValue = -interpolator.getInterpolation(-scrollDelta);
			returnValue = clamp(returnValue, -1, 1);
		} else if (scrollDelta > 0) {
			returnValue = interpolator.getInterpolation(scrollDelta);
			returnValue = clamp(returnValue, -1, 1);
		} else returnValue = 0;
		if (returnValue == 0) return 0;

		final float factor = accelerationFactor[direction];
		final float minValue = minVelocity[direction];
		final float maxValue = maxVelocity[direction];
		final float scaledFactor = factor * extent;
		// Clamping the magnitude and then restoring the sign applies the same bounds in both
		// directions: -0.64 × 0.5 = -0.32 is raised to -0.63 at density 2.
		if (returnValue > 0) return clamp(returnValue * scaledFactor, minValue, maxValue);
		return -clamp(-returnValue * scaledFactor, minValue, maxValue);

	}

	public final void updateScrollAnimation() {
		// The touch ended before the runnable's first frame, so clearing scrolling makes that
		// frame return.
		if (animating) {
			scrolling = false;
			return;
		}
		// Start ramping down from the current point of the ramp.
		final ScrollState s = scroller;
		final long now = AnimationUtils.currentAnimationTimeMillis();
		final long elapsedSinceStart = now - s.startTime;
		int duration = (int) elapsedSinceStart;
		// The ramp-down lasts as long as the scroll already ran, up to a cap: released after 200
		// ms it takes 200 ms, after 800 ms it takes 500.
		if (duration > s.rampDownDuration) duration = s.rampDownDuration;
		else if (duration < 0) duration = 0;

		s.activeDuration = duration;
		s.postDecay = s.computeRamp(now);
		s.stopTime = now;
	}

	public boolean canTargetScroll() {
		final ScrollState scroller = this.scroller;
		// Each direction is the velocity's sign; a zero velocity gives 0/0 = NaN, which casts to
		// 0, meaning no movement.
		final int verticalDirection = (int) (scroller.velocityY / Math.abs(scroller.velocityY));
		final int horizontalDirection = (int) (scroller.velocityX / Math.abs(scroller.velocityX));
		if (verticalDirection != 0) {
			final ListView listView = ((ListAutoScrollHelper) this).listView;
			final int count = listView.getCount();
			boolean canScroll;
			if (count != 0) {
				final int childCount = listView.getChildCount();
				final int firstPosition = listView.getFirstVisiblePosition();
				if (verticalDirection > 0) {
					// Forward is possible while items lie past the visible ones or the last child
					// extends below the list.
					canScroll = firstPosition + childCount < count
							|| listView.getChildAt(childCount - 1).getBottom() > listView.getHeight();
				} else {
					// Backward is possible while items lie above or the first child is cut off at
					// the top.
					canScroll = verticalDirection < 0
							&& (firstPosition > 0 || listView.getChildAt(0).getTop() < 0);
				}
			} else {
				canScroll = false;
			}
			if (canScroll) return true;
		}
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// enabled starts false, so every event is ignored until it is set.
		if (!enabled) return false;

		final int action = event.getActionMasked();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				sendCancel = true;
				alreadyDelayed = false;
				break;
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				updateScrollAnimation();
				return false;
			default:
				return false;
		}

		// Compute the scroll velocity on each axis from the touch position.
		final float relativeSendX = computeScrollDelta(0, event.getX(), v.getWidth(), target.getWidth());
		final float relativeSendY = computeScrollDelta(1, event.getY(), v.getHeight(), target.getHeight());
		// Store the velocities.
		scroller.velocityX = relativeSendX;
		scroller.velocityY = relativeSendY;

		// Starts a scroll session only once; later moves just update the velocities the runnable
		// reads.
		if (!scrolling && canTargetScroll()) {
			if (scrollRunnable == null) scrollRunnable = new AutoScrollRunnable();
			scrolling = true;
			animating = true;
			// Only the first start in a gesture waits delay ms; restarts run at once.
			if (!alreadyDelayed && delay > 0) ViewCompat.postOnAnimationDelayed(target, scrollRunnable, delay);
			else scrollRunnable.run();
			alreadyDelayed = true;
		}

		return false;
	}

	public static class ScrollState {
		public int rampUpDuration;
		public int rampDownDuration;
		public float velocityX;
		public float velocityY;

		public float postDecay;
		public long startTime = Long.MIN_VALUE;
		public long stopTime = -1;
		public long lastUpdate = 0;

		public int activeDuration;
		public int scrollX = 0;
		public int scrollY = 0;
		/**
		 * Before release the value rises linearly from 0 to 0.5 over rampUpDuration; after release
		 * it goes from 1 - postDecay to 1. The runnable's 4s(1-s) curve turns this into speed
		 * peaking at 0.5 and reaching zero at 1.
		 */
		public final float computeRamp(long walkTimeMillis) {
			final long now = walkTimeMillis;
			if (now < startTime) return 0;

			if (stopTime < 0 || now < stopTime) {
				final float tr = (float) (now - startTime) / rampUpDuration;
				return (clamp(tr, 0, 1)) * 0.5f;
			} else {
				final float tr = (float) (now - stopTime) / activeDuration;
				return (postDecay * clamp(tr, 0, 1) + (1 - postDecay));
			}
		}
	}

	public class AutoScrollRunnable implements Runnable {

		@Override
		public void run() {
			if (!scrolling) return;

			if (animating) {
				animating = false;
				// Reset state.
				final ScrollState s = scroller;
				long now = AnimationUtils.currentAnimationTimeMillis();
				s.startTime = now;
				s.stopTime = -1;
				s.lastUpdate = now;
				s.postDecay = 0.5f;
				s.scrollX = 0;
				s.scrollY = 0;
			}

			final ScrollState scroller = AutoScrollHelper.this.scroller;
			// Ramp-down is over once activeDuration has passed since stopTime; a stopTime of -1
			// skips the test.
			boolean rampedDown = scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.activeDuration;

			if (!rampedDown && canTargetScroll()) {
				// Sends target a single ACTION_CANCEL per gesture, at the first frame that
				// scrolls.
				if (sendCancel) {
					sendCancel = false;
					// Cancel the touch input.
					final long now = SystemClock.uptimeMillis();
					final MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
					target.onTouchEvent(cancelEvent);
					cancelEvent.recycle();
				}

				if (scroller.lastUpdate == 0) throw new RuntimeException("Cannot compute scroll delta before calling start()");

				final ScrollState s = scroller;
				final long now = AnimationUtils.currentAnimationTimeMillis();
				final float scrollOffset = s.computeRamp(now);
				final long duration = now - s.lastUpdate;
				s.lastUpdate = now;
				// Elapsed ms times 4s(1-s): 16 ms at s = 0.5 gives 16, and with velocityY 0.63
				// px/ms scrollY truncates to 10.
				final float relativeDelta = duration * ((-4 * scrollOffset * scrollOffset) + (4 * scrollOffset));

				s.scrollX = (int) (relativeDelta * s.velocityX);
				s.scrollY = (int) (relativeDelta * s.velocityY);

				ListViewCompat.scrollListBy(((ListAutoScrollHelper) AutoScrollHelper.this).listView, s.scrollY);
				ViewCompat.postOnAnimation(target, this);
			} else {
				scrolling = false;
			}
		}
	}
}
