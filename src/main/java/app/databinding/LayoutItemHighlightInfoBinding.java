package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout_item_highlight_info, one highlight of the company highlights: the value as
 * heading and the title under it, on a card. HighlightAdapter looks the views up; the card and the
 * variant number are not stored.
 */
public final class LayoutItemHighlightInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final TextView tvHeading;

    @NonNull
    public final TextView tvTitle;

    public LayoutItemHighlightInfoBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CardView sharePriceCard,
            @NonNull TextView tvHeading,
            @NonNull TextView tvTitle,
            int variant) {
        this.rootView = rootView;
        this.tvHeading = tvHeading;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

