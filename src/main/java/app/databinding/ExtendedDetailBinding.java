package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import kr.co.prnd.readmore.ReadMoreTextView;

/**
 * Binding for a large ConstraintLayout screen holding text, images, a FlexboxLayout, a Chip, a
 * PieChart, a WebView, a RecyclerView and an included progress layout. Every view is supplied
 * through the constructor.
 */
public final class ExtendedDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ReadMoreTextView descriptionView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final FlexboxLayout flexLayout;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView ageView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final Chip chip;

    /**
     * divider and separatorView are typed as plain View, so any view fits and nothing beyond the
     * View API is available without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View separatorView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final PieChart chart;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final MaterialCardView materialCard;

    /**
     * Views inside the included progress layout are reached through this nested binding.
     */
    @NonNull
    public final ProgressBinding includeBinding;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyView;

    /**
     * AppCompatTextView, unlike the other TextView fields, so its AppCompat-only methods are
     * available without a cast.
     */
    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageView secondImageView;

    /**
     * Takes 34 positional arguments, many of the same type (TextView, ImageView, ConstraintLayout,
     * View), so a swapped pair compiles and binds the wrong view. Argument order differs from
     * field order.
     */
    public ExtendedDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView,
            @NonNull ReadMoreTextView descriptionView, @NonNull ImageView imageView,
            @NonNull TextView titleView, @NonNull TextView subtitleView,
            @NonNull FrameLayout frameLayout, @NonNull TextView captionView,
            @NonNull FlexboxLayout flexLayout, @NonNull ConstraintLayout infoLayout,
            @NonNull ImageView avatarView, @NonNull TextView nameView, @NonNull TextView ageView,
            @NonNull CardView cardView, @NonNull Chip chip, @NonNull View divider,
            @NonNull View separatorView,
            @NonNull RelativeLayout relativeLayout, @NonNull TextView labelView,
            @NonNull ImageButton closeButton, @NonNull ConstraintLayout contentLayout,
            @NonNull LinearLayout linearLayout, @NonNull Guideline guideline,
            @NonNull ProgressBar progressView,
            @NonNull PieChart chart, @NonNull ImageView iconView,
            @NonNull MaterialCardView materialCard, @NonNull ProgressBinding includeBinding,
            @NonNull RecyclerView recyclerView, @NonNull TextView emptyView,
            @NonNull AppCompatTextView titleTextView, @NonNull WebView webView,
            @NonNull ConstraintLayout footerLayout, @NonNull ImageView secondImageView) {
        this.rootView = rootView;
        this.descriptionView = descriptionView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.frameLayout = frameLayout;
        this.captionView = captionView;
        this.flexLayout = flexLayout;
        this.infoLayout = infoLayout;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.ageView = ageView;
        this.cardView = cardView;
        this.chip = chip;
        this.divider = divider;
        this.separatorView = separatorView;
        this.labelView = labelView;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.progressView = progressView;
        this.chart = chart;
        this.iconView = iconView;
        this.materialCard = materialCard;
        this.includeBinding = includeBinding;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.titleTextView = titleTextView;
        this.webView = webView;
        this.footerLayout = footerLayout;
        this.secondImageView = secondImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
