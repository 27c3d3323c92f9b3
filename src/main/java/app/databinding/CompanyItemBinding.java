/*
 * Holds the views of one company row so the filter adapter can show the name, ticker, follower
 * count, picture, colour strip and selection box. The constructor stores references only and does
 * no lookup or null checks of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elverel.app.util.CompanyGradientView;
import com.elverel.app.util.StackedColorView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for filter_companies, one company row of the alert company filter. CompanyListAdapter
 * looks the views up and passes the root RelativeLayout twice; imageView1 and the second root are
 * not stored.
 */
public final class CompanyItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final CardView card;

    @NonNull
    public final CheckBox cbSelect;

    @NonNull
    public final StackedColorView companyColors;

    @NonNull
    public final ShapeableImageView companyImage;

    @NonNull
    public final CompanyGradientView imageViewTriangle;

    @NonNull
    public final TextView tvCompanyFollower;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvCompanyTicker;

    /**
     * Of eleven parameters, nine are stored. Three TextViews sit together as follower, name and
     * ticker, so passing them in another order compiles but shows text in the wrong place. The two
     * layout types must also be passed in their declared positions.
     */
    public CompanyItemBinding(@NonNull RelativeLayout root, @NonNull CardView card, @NonNull CheckBox cbSelect,
            @NonNull StackedColorView companyColors, @NonNull ShapeableImageView companyImage,
            @NonNull FrameLayout imageView1, @NonNull CompanyGradientView imageViewTriangle,
            @NonNull RelativeLayout rowLayout, @NonNull TextView tvCompanyFollower,
            @NonNull TextView tvCompanyName, @NonNull TextView tvCompanyTicker) {
        this.root = root;
        this.card = card;
        this.cbSelect = cbSelect;
        this.companyColors = companyColors;
        this.companyImage = companyImage;
        this.imageViewTriangle = imageViewTriangle;
        this.tvCompanyFollower = tvCompanyFollower;
        this.tvCompanyName = tvCompanyName;
        this.tvCompanyTicker = tvCompanyTicker;
    }

    /**
     * Returns the first RelativeLayout. rowLayout is dropped, so when it is the same object as
     * root, this is the only way to reach it.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
