/*
 * Groups the views of one company tile: name, picture, colour strip and gradient corner, inside a
 * card. There is no lookup here, so the adapter must find every view and pass it in the declared
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elverel.app.util.CompanyGradientView;
import com.elverel.app.util.StackedColorView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for layout_top_companies, one company of a spotlight widget. CompanyAdapter looks the views up
 * and passes the root ConstraintLayout twice; imageView1 and the second root are not stored.
 */
public final class CompanyItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView card;

    @NonNull
    public final StackedColorView companyColors;

    @NonNull
    public final ShapeableImageView companyImage;

    @NonNull
    public final CompanyGradientView imageViewTriangle;

    @NonNull
    public final TextView tvCompanyName;

    public CompanyItemBinding2(@NonNull ConstraintLayout root,
            @NonNull CardView card,
            @NonNull StackedColorView companyColors,
            @NonNull ShapeableImageView companyImage,
            @NonNull FrameLayout imageView1,
            @NonNull CompanyGradientView imageViewTriangle,
            @NonNull ConstraintLayout rowLayout,
            @NonNull TextView tvCompanyName) {
        this.root = root;
        this.card = card;
        this.companyColors = companyColors;
        this.companyImage = companyImage;
        this.imageViewTriangle = imageViewTriangle;
        this.tvCompanyName = tvCompanyName;
    }

    /**
     * Returns the root ConstraintLayout that was passed first.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

