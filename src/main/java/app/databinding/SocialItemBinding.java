/*
 * Binds a social post row from one of two view hierarchies: the first constructor takes a
 * LinearLayout-rooted form (viewType 0) and the second a CardView-rooted form (viewType 1). Fields
 * whose view class differs between the forms are typed Object, so callers cast them according to
 * viewType. inflate creates layout_item_social and looks up fourteen children by id in a fixed
 * order. It returns the CardView form, or throws a NullPointerException naming the first id that
 * was not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.elverel.app.R;
import com.elverel.app.util.PersonalityGradientView;

public final class SocialItemBinding implements ViewBinding {
    /**
     * A LinearLayout in viewType 0; in viewType 1 it is the inflated CardView root, which getRoot
     * returns for that form.
     */
    public final Object cardRoot;

    /**
     * A MaterialButton in viewType 0 and a ConstraintLayout in viewType 1.
     */
    public final Object canHideCard;

    public final LinearLayout aboutLayout;

    /**
     * A MaterialButton in viewType 0 and the cardViewMain CardView in viewType 1.
     */
    public final Object mainCard;

    /**
     * A ShapeableImageView in viewType 0; in viewType 1 it is the same CardView object as
     * cardRoot, because inflate passes root for both.
     */
    public final Object rootCard;

    public final TextView aboutName;

    /**
     * A CheckBox in viewType 0 and the imageView1 CardView in viewType 1.
     */
    public final Object imageCard;

    public final TextView companyName;

    public final ImageView picImage;

    /**
     * A FrameLayout in viewType 0 and an ImageView in viewType 1.
     */
    public final Object postImage;

    /**
     * A PersonalityGradientView in viewType 0 and an ImageView in viewType 1.
     */
    public final Object providerImage;

    /**
     * A ProgressBar in viewType 0 and a TextView in viewType 1, so a TextView cast must check
     * viewType first.
     */
    public final Object tweetText;

    public final TextView designationText;

    public final TextView handlerText;

    public final TextView timeText;

    /**
     * A RelativeLayout in viewType 0 and an ImageView in viewType 1.
     */
    public final Object youtubeButton;

    // Tells which constructor filled the fields: 0 for the LinearLayout root, 1 for the CardView root.
    public final int viewType;

    /**
     * Builds the viewType 0 form, where aboutLayout is the view getRoot returns. Arguments are
     * positional and several TextView parameters share a type, so swapping them still compiles and
     * binds the wrong text.
     */
    public SocialItemBinding(LinearLayout aboutLayout, TextView aboutName, MaterialButton canHideCard,
                             MaterialButton mainCard, CheckBox imageCard, ImageView picImage,
                             TextView companyName, FrameLayout postImage, PersonalityGradientView providerImage,
                             ShapeableImageView rootCard, LinearLayout cardRoot, ProgressBar tweetText,
                             RelativeLayout youtubeButton, TextView designationText, TextView handlerText,
                             TextView timeText) {
        this.viewType = 0;
        this.aboutLayout = aboutLayout;
        this.aboutName = aboutName;
        this.canHideCard = canHideCard;
        this.mainCard = mainCard;
        this.imageCard = imageCard;
        this.picImage = picImage;
        this.companyName = companyName;
        this.postImage = postImage;
        this.providerImage = providerImage;
        this.rootCard = rootCard;
        this.cardRoot = cardRoot;
        this.tweetText = tweetText;
        this.youtubeButton = youtubeButton;
        this.designationText = designationText;
        this.handlerText = handlerText;
        this.timeText = timeText;
    }

    @Override
    public View getRoot() {
        // viewType is final and set only by the constructors. viewType 0 always pairs with
        // aboutLayout as the root, and any other value with a CardView in cardRoot.
        switch (this.viewType) {
            case 0 -> {
                return this.aboutLayout;
            }
            default -> {
                return (CardView) this.cardRoot;
            }
        }
    }

    /**
     * Argument order follows the lookup order in inflate, except that root comes first and again
     * ninth as rootCard.
     */
    public SocialItemBinding(CardView cardRoot, ConstraintLayout canHideCard, CardView mainCard,
                             CardView imageCard, ImageView picImage,
                             ImageView postImage, ImageView providerImage, LinearLayout aboutLayout,
                             CardView rootCard, TextView aboutName, TextView companyName,
                             TextView designationText, TextView handlerText, TextView timeText,
                             TextView tweetText, ImageView youtubeButton) {
        this.viewType = 1;
        this.cardRoot = cardRoot;
        this.canHideCard = canHideCard;
        this.mainCard = mainCard;
        this.imageCard = imageCard;
        this.picImage = picImage;
        this.postImage = postImage;
        this.providerImage = providerImage;
        this.aboutLayout = aboutLayout;
        this.rootCard = rootCard;
        this.aboutName = aboutName;
        this.companyName = companyName;
        this.designationText = designationText;
        this.handlerText = handlerText;
        this.timeText = timeText;
        this.tweetText = tweetText;
        this.youtubeButton = youtubeButton;
    }

    public static SocialItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but not attached, so the row gets parent layout params and
        // inflate returns the row itself. attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_item_social, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // id is reassigned before each lookup, so on failure it names the first missing view. For
        // example, if ivProvider is absent, the five views before it were found, id is ivProvider,
        // and llAbout onward are not searched.
        int id = R.id.canHideCard;
        ConstraintLayout canHideCard = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.canHideCard);
        if (canHideCard != null) {
            id = R.id.cardViewMain;
            CardView cardViewMain = (CardView) ViewBindings.findChildViewById(root, R.id.cardViewMain);
            if (cardViewMain != null) {
                id = R.id.imageView1;
                CardView imageView1 = (CardView) ViewBindings.findChildViewById(root, R.id.imageView1);
                if (imageView1 != null) {
                    id = R.id.imageView_pic;
                    ImageView imageViewPic = (ImageView) ViewBindings.findChildViewById(root, R.id.imageView_pic);
                    if (imageViewPic != null) {
                        id = R.id.imageView_postImage;
                        ImageView imageViewPostImage = (ImageView) ViewBindings.findChildViewById(root, R.id.imageView_postImage);
                        if (imageViewPostImage != null) {
                            id = R.id.ivProvider;
                            ImageView ivProvider = (ImageView) ViewBindings.findChildViewById(root, R.id.ivProvider);
                            if (ivProvider != null) {
                                id = R.id.llAbout;
                                LinearLayout llAbout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llAbout);
                                if (llAbout != null) {
                                    // Root is cast to CardView only after the first seven lookups
                                    // succeed. A root of another class fails here with
                                    // ClassCastException even though those views exist.
                                    CardView cardViewRoot = (CardView) root;
                                    id = R.id.textView_aboutName;
                                    TextView textViewAboutName = (TextView) ViewBindings.findChildViewById(root, R.id.textView_aboutName);
                                    if (textViewAboutName != null) {
                                        id = R.id.tvCompany;
                                        TextView tvCompany = (TextView) ViewBindings.findChildViewById(root, R.id.tvCompany);
                                        if (tvCompany != null) {
                                            id = R.id.tvDesignation;
                                            TextView tvDesignation = (TextView) ViewBindings.findChildViewById(root, R.id.tvDesignation);
                                            if (tvDesignation != null) {
                                                id = R.id.tvHandler;
                                                TextView tvHandler = (TextView) ViewBindings.findChildViewById(root, R.id.tvHandler);
                                                if (tvHandler != null) {
                                                    id = R.id.tvTime;
                                                    TextView tvTime = (TextView) ViewBindings.findChildViewById(root, R.id.tvTime);
                                                    if (tvTime != null) {
                                                        id = R.id.tvTweet;
                                                        TextView tvTweet = (TextView) ViewBindings.findChildViewById(root, R.id.tvTweet);
                                                        if (tvTweet != null) {
                                                            id = R.id.youtubePlayBtn;
                                                            ImageView youtubePlayBtn = (ImageView) ViewBindings.findChildViewById(root, R.id.youtubePlayBtn);
                                                            if (youtubePlayBtn != null) {
                                                                // Reaching this return means all fourteen lookups
                                                                // succeeded, so every field of the viewType 1 form
                                                                // is non-null.
                                                                return new SocialItemBinding(cardViewRoot, canHideCard, cardViewMain, imageView1, imageViewPic, imageViewPostImage, ivProvider, llAbout,
                                                                        cardViewRoot, textViewAboutName, tvCompany, tvDesignation, tvHandler,
                                                                        tvTime, tvTweet, youtubePlayBtn);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last assigned id, the first one not found, into its full
        // resource name for the exception message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
