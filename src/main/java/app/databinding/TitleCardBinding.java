/*
 * Keeps a LinearLayoutCompat root and two TextViews passed to the constructor; getRoot returns the
 * root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class TitleCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * titleView and subtitleView share a type, so swapping them in a call compiles and binds each
     * text to the other view.
     */
    public TitleCardBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView titleView,
            @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
