/*
 * Before each draw, compares the rotation of fab.w with the value stored in fab.p. If they differ,
 * it stores the new value and calls fab.v(). It always returns true, so the draw is never
 * cancelled.
 */
package app.ui.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public class FabRotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl fab;

    public FabRotationListener(FloatingActionButtonImpl fab) {
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        FloatingActionButtonImpl fab = this.fab;
        float newRotation = fab.w.getRotation();
        if (fab.p != newRotation) {
            fab.p = newRotation;
            fab.v();
        }
        return true;
    }
}
