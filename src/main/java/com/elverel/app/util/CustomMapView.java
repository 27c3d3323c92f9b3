/*
 * Map view that keeps an enclosing parent from intercepting its gestures. On ACTION_DOWN (0) it
 * asks the parent not to intercept touch events, and on ACTION_UP (1) it lifts that request. Every
 * event is still passed on to the map.
 */
package com.elverel.app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.MapView;

public final class CustomMapView extends MapView {
    public CustomMapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                return super.dispatchTouchEvent(motionEvent);
            }
            getParent().requestDisallowInterceptTouchEvent(false);
        } else {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(motionEvent);
    }
}
