/*
 * Holds a LinearLayoutCompat root and two TextViews for a list item, filled by the constructor and
 * exposed through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class DealingItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * firstText and secondText share a type, so swapping them in a constructor call compiles and
     * binds each text to the other view.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public DealingItemBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CardView cardView, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
