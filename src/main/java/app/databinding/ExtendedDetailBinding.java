/*
 * Gives typed access to the views of the fragment_article_detail screen. inflate builds the layout
 * with no parent and hands it to bind. bind looks up every required child id in a fixed order,
 * fails on the first one absent, then casts each found view by array position into the
 * constructor. The include at index 26 becomes its own GifItemBinding, and getRoot returns the
 * ConstraintLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import kr.co.prnd.readmore.ReadMoreTextView;

public final class ExtendedDetailBinding implements ViewBinding {
    /**
     * This is the same object bind received, cast to ConstraintLayout, and getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ReadMoreTextView articleBody;

    @NonNull
    public final ImageView articleImage;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvNewsAlertTitle;

    @NonNull
    public final FrameLayout innerView;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final FlexboxLayout chartLabels;

    @NonNull
    public final ConstraintLayout audioPlayer;

    @NonNull
    public final ImageView favorite;

    @NonNull
    public final TextView articleWebsite;

    @NonNull
    public final TextView articleTime;

    @NonNull
    public final CardView cvNewsTitle;

    @NonNull
    public final Chip cvTriggerCard;

    /**
     * divider1 and divider2 are typed as plain View, so any view fits and nothing beyond the
     * View API is available without a cast.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final TextView company;

    @NonNull
    public final ImageButton close;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final MaterialCardView playAudio;

    /**
     * A nested binding for the include with id progressBar, not a ProgressBar widget; progressView
     * is the separate ProgressBar.
     */
    @NonNull
    public final GifItemBinding progressBar;

    @NonNull
    public final RecyclerView rvEntity;

    @NonNull
    public final TextView entitiesMention;

    @NonNull
    public final AppCompatTextView conceptMention;

    @NonNull
    public final WebView webViewVideo;

    @NonNull
    public final ConstraintLayout websiteBtn;

    @NonNull
    public final ImageView youtubePlayBtn;

    public ExtendedDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView,
            @NonNull ReadMoreTextView articleBody, @NonNull ImageView articleImage,
            @NonNull TextView title, @NonNull TextView tvNewsAlertTitle,
            @NonNull FrameLayout innerView, @NonNull TextView captionView,
            @NonNull FlexboxLayout chartLabels, @NonNull ConstraintLayout audioPlayer,
            @NonNull ImageView favorite, @NonNull TextView articleWebsite, @NonNull TextView articleTime,
            @NonNull CardView cvNewsTitle, @NonNull Chip cvTriggerCard, @NonNull View divider1,
            @NonNull View divider2,
            @NonNull RelativeLayout relativeLayout, @NonNull TextView company,
            @NonNull ImageButton close, @NonNull ConstraintLayout clMain,
            @NonNull LinearLayout linearLayout, @NonNull Guideline guideline,
            @NonNull ProgressBar progressView,
            @NonNull PieChart pieChart, @NonNull ImageView iconView,
            @NonNull MaterialCardView playAudio, @NonNull GifItemBinding progressBar,
            @NonNull RecyclerView rvEntity, @NonNull TextView entitiesMention,
            @NonNull AppCompatTextView conceptMention, @NonNull WebView webViewVideo,
            @NonNull ConstraintLayout websiteBtn, @NonNull ImageView youtubePlayBtn) {
        // Fields are assigned straight from the arguments with no lookup or check. A null passed
        // here is kept, since @NonNull is not enforced at runtime.
        this.rootView = rootView;
        this.articleBody = articleBody;
        this.articleImage = articleImage;
        this.title = title;
        this.tvNewsAlertTitle = tvNewsAlertTitle;
        this.innerView = innerView;
        this.captionView = captionView;
        this.chartLabels = chartLabels;
        this.audioPlayer = audioPlayer;
        this.favorite = favorite;
        this.articleWebsite = articleWebsite;
        this.articleTime = articleTime;
        this.cvNewsTitle = cvNewsTitle;
        this.cvTriggerCard = cvTriggerCard;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.company = company;
        this.close = close;
        this.clMain = clMain;
        this.progressView = progressView;
        this.pieChart = pieChart;
        this.iconView = iconView;
        this.playAudio = playAudio;
        this.progressBar = progressBar;
        this.rvEntity = rvEntity;
        this.entitiesMention = entitiesMention;
        this.conceptMention = conceptMention;
        this.webViewVideo = webViewVideo;
        this.websiteBtn = websiteBtn;
        this.youtubePlayBtn = youtubePlayBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExtendedDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes have no parent to generate LayoutParams
        // from, and the view is returned unattached.
        return bind(inflater.inflate(R.layout.fragment_article_detail, null, false));
    }

    @NonNull
    public static ExtendedDetailBinding bind(@NonNull View rootView) {
        // The order of this array fixes the index each view gets in v. It must match the
        // constructor's parameter order after rootView: index 0 is animationView, index 26 is
        // progressBar and index 32 is youtubePlayBtn. Inserting an id shifts every later index and
        // breaks the casts below.
        int[] ids = {R.id.animationView, R.id.articleBody, R.id.articleImage, R.id.title, R.id.tvNewsAlertTitle, R.id.innerView,
                R.id.captionView, R.id.chartLabels, R.id.audioPlayer, R.id.favorite, R.id.articleWebsite, R.id.articleTime,
                R.id.cvNewsTitle, R.id.cvTriggerCard, R.id.divider1, R.id.divider2, R.id.relativeLayout, R.id.company, R.id.close,
                R.id.clMain, R.id.linearLayout, R.id.guideline, R.id.progressView, R.id.pieChart, R.id.iconView, R.id.playAudio,
                R.id.progressBar, R.id.rvEntity, R.id.entitiesMention, R.id.conceptMention, R.id.webViewVideo, R.id.websiteBtn,
                R.id.youtubePlayBtn};
        // v is filled in array order, and all 33 ids must resolve, so the layout must contain
        // every one of them.
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            v[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The loop stops at the first missing id. For example, with favorite absent it throws
            // at i = 9 naming that id, and articleWebsite and later ids are never searched.
            if (v[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Casts run only after every lookup has succeeded, so a view of the wrong class surfaces
        // as ClassCastException rather than the missing-id error. v[14] and v[15] need no cast
        // because their parameters are View. v[26] goes through GifItemBinding.bind to build the
        // nested binding.
        return new ExtendedDetailBinding((ConstraintLayout) rootView, (LottieAnimationView) v[0], (ReadMoreTextView) v[1],
                (ImageView) v[2], (TextView) v[3], (TextView) v[4], (FrameLayout) v[5], (TextView) v[6], (FlexboxLayout) v[7],
                (ConstraintLayout) v[8], (ImageView) v[9], (TextView) v[10], (TextView) v[11], (CardView) v[12], (Chip) v[13],
                v[14], v[15], (RelativeLayout) v[16], (TextView) v[17], (ImageButton) v[18], (ConstraintLayout) v[19],
                (LinearLayout) v[20], (Guideline) v[21], (ProgressBar) v[22], (PieChart) v[23], (ImageView) v[24],
                (MaterialCardView) v[25], GifItemBinding.bind(v[26]), (RecyclerView) v[27], (TextView) v[28],
                (AppCompatTextView) v[29], (WebView) v[30], (ConstraintLayout) v[31], (ImageView) v[32]);
    }
}
