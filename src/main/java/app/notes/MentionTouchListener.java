/*
 * Touch listener that lets the mention text box scroll inside a scrolling parent while the box has
 * focus.
 */
package app.notes;

import android.view.MotionEvent;
import android.view.View;

import com.elverel.app.ui.dashboard.people.peopleDetails.notes.PersonMentionBottomSheetFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MentionTouchListener implements View.OnTouchListener {
    public final PersonMentionBottomSheetFragment fragment;

    public MentionTouchListener(PersonMentionBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        PersonMentionBottomSheetFragment f = this.fragment;

        Intrinsics.checkNotNullParameter(f, "this$0");
        // Without focus the parent keeps its normal interception and the touch is not consumed.
        if (!f.getBinding().reasonBox.hasFocus()) {
            return false;
        }
        // Other actions return false after this, so the box still handles them itself.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // Action 8 is a scroll event; give the touch back to the parent then
        if ((event.getAction() & 255) != 8) {
            return false;
        }
        view.getParent().requestDisallowInterceptTouchEvent(false);
        return true;

    }
}
