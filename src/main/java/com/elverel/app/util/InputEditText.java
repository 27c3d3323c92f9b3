/*
 * Edit text with a custom error drawable state, so backgrounds and selectors can restyle it.
 * setError(boolean) stores the flag and refreshes the drawable state, which calls
 * onCreateDrawableState to add the error state when the flag is set.
 */
package com.elverel.app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.elverel.app.R;

public final class InputEditText extends AppCompatEditText {
    public static final int[] STATE_ERROR_ARRAY;
    public boolean error;

    static {
        int[] iArr = new int[1];
        iArr[0] = R.attr.state_error;
        STATE_ERROR_ARRAY = iArr;
    }

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setError(boolean error) {
        this.error = error;
        refreshDrawableState();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so merging the error state has room in the array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (this.error) {
            EditText.mergeDrawableStates(drawableState, STATE_ERROR_ARRAY);
        }
        return drawableState;
    }
}
