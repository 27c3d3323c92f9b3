/*
 * Renders a list of Article items as social-post cards in a RecyclerView, using one of two layouts
 * per item. getItemViewType reads the article's tweet and LinkedIn data and picks the reply layout
 * (type 0, SocialReplyItemBinding in TwitterViewHolder) or the post layout (type 1,
 * SocialItemBinding in LinkedInViewHolder). onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder works out the type again and casts the holder to match before filling it.
 * setArticles replaces the whole list and rebinds everything. The hideCompanyInfo flag, fixed at
 * construction, hides the company and designation rows in both layouts, and bindTextOrHide is the
 * shared show-or-hide rule for optional text rows.
 */
package app.feed;

import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SocialItemBinding;
import app.databinding.SocialReplyItemBinding;
import app.db.migration.AppUtils;
import app.ui.adapters.ClickDispatcher;
import app.ui.adapters2.PulseItemClickListener;
import app.ui.click.ActionClickListener;
import app.util.AppContext;

import com.elverel.app.R;
import com.elverel.app.data.model.Article;
import com.elverel.app.data.model.TwitterAccountDetails;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class SocialFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final boolean hideCompanyInfo;
    /**
     * Set to 1 in the constructor and never changed. getItemViewType returns either 0 or this
     * value, and onCreateViewHolder treats any non-zero type as the post layout, so the two stay
     * consistent.
     */
    public final int linkedinViewType;
    /**
     * Kept exactly as the constructor received it. The wildcard parameter types are narrowed by
     * the unchecked cast below, which is harmless at runtime because generic types are erased.
     */
    public final Function2<Integer, String, Unit> onItemClick;
    public final NavController navController;
    /**
     * The adapter position indexes this list directly in getItemViewType and onBindViewHolder.
     * setArticles replaces the list rather than editing it in place.
     */
    public ArrayList<Article> articles;



    /**
     * Resolves to "SocialFeedAdapter": the class is final, so the runtime class is always this
     * one.
     */
    public final String tag = SocialFeedAdapter.this.getClass().getSimpleName();

    /**
     * Writes at debug level under the class-name tag. openUrl uses it for both the attempt and any
     * failure.
     */
    public final void log(String message){
        String tag = this.tag;
        String msg = message;
        android.util.Log.d(tag, msg);
    };

    /**
     * Hands the URL to whichever app handles a view action for it. A failure to start the activity
     * is logged and swallowed, so callers never see an exception from here.
     */
    public final void openUrl(String url){
        log("openUrl :" + url);
        try {
            // The string is the value of Intent.ACTION_VIEW. Uri.parse does not validate, so a
            // malformed URL only fails when the activity is started.
            Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            this.context.startActivity(browserIntent);
        } catch (Exception e) {
            // Catches any Exception, for example ActivityNotFoundException when no installed app
            // can open the URI, and keeps only its message.
            log("Open url crash :" + e.getMessage());
        }
    };

    /**
     * The view-type constant is set before the other fields. The list starts empty, so
     * getItemCount returns 0 until setArticles is called.
     */
    public SocialFeedAdapter(Context context, NavController navController, boolean hideCompanyInfo, Function2<? super Integer, ? super String, Unit> onItemClick) {
        this.linkedinViewType = 1;

        this.context = context;
        this.navController = navController;
        this.hideCompanyInfo = hideCompanyInfo;
        // The cast accepts a callback typed on supertypes of Integer and String. A function that
        // accepts those supertypes also accepts Integer and String, so calls through this field
        // stay type-correct.
        this.onItemClick = (Function2<Integer, String, Unit>) onItemClick;
        this.articles = new ArrayList<>();
    }

    /**
     * Copies the given elements into a fresh ArrayList. Later changes to socialList do not reach
     * the adapter, but the Article objects themselves are shared. notifyDataSetChanged then makes
     * RecyclerView rebind every visible row.
     */
    public final void setArticles(ArrayList<Article> socialList){
        // A new list is built instead of clearing the old one, so any earlier reference to the
        // previous list keeps its old contents.
        this.articles = new ArrayList<>();
        this.articles.addAll(socialList);
        notifyDataSetChanged();
    };

    /**
     * The shared rule for optional rows. A null or empty text hides the view and returns false;
     * anything else shows it and returns true. Callers set the text only on true, so a hidden row
     * keeps whatever text it had from an earlier bind.
     */
    public final boolean bindTextOrHide(String text, View view){
        if(text == null || text.length() == 0){
            AppUtils.hide(view);
            return false;
        } else {
            AppUtils.show2(view);
            return true;
        }
    };

    @Override
    public int getItemCount() {
        return this.articles.size();
    }

    /**
     * Decides the layout for one row. For example, a tweet whose about-account has id "42" and
     * whose LinkedIn data is null or has no id returns 0. If the LinkedIn id is set, the result is
     * 1 whatever the tweet holds. An article with no about-account also returns 1.
     */
    @Override
    public int getItemViewType(int position) {
        Article article = this.articles.get(position);

        // Tweets about another account without LinkedIn data use the reply layout (type 0).
        String twitterId = (article.getTweetData() != null ? article.getTweetData().getAboutTwitterAccountDetails() : null) != null ?
                (article.getTweetData().getAboutTwitterAccountDetails() != null? article.getTweetData().getAboutTwitterAccountDetails().getId() : null) : null;
        // Both conditions must hold for the reply layout. A present LinkedIn id always forces the
        // post layout, even when the tweet names another account.
        if (twitterId != null && (article.getLinkedinData() != null ? article.getLinkedinData().getId() : null) == null){
           return 0;
        } else {
            return linkedinViewType;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // RecyclerView only passes positions below getItemCount, so this lookup stays in range as
        // long as the list has not been swapped without a notify.
        Article article = this.articles.get(position);

        Article article2 = article;
        // The type is worked out again from the same article rather than read from the holder. The
        // casts below are only valid because onCreateViewHolder built this holder from that same
        // rule.
        int itemViewType = getItemViewType(position);
        if (itemViewType == this.linkedinViewType){
            View view;
            // Media area of the post layout. Without a video, the play button is hidden and the
            // image card is shown only when there is a non-empty image. With a video, the card,
            // the play button and the image are all shown.
            String videoUrl = article2.getVideoUrl();
            if (videoUrl == null || videoUrl.length() == 0){
                view = ((ImageView) ((LinkedInViewHolder)viewHolder).binding.youtubeButton);
                AppUtils.hide(view);

                view = ((CardView) ((LinkedInViewHolder)viewHolder).binding.mainCard);

                String image = article2.getImage();
                // When there is no image, the whole card is hidden, so the image view inside it
                // needs no separate handling.
                if (image == null || image.length() == 0){
                    ((CardView) view).setVisibility(View.GONE);
                } else {
                    ((CardView) view).setVisibility(View.VISIBLE);
                    AppContext.loadImage(this.context, ((ImageView) ((LinkedInViewHolder)viewHolder).binding.postImage), String.valueOf(article2.getImage()), R.color.greyHeading, R.color.greyHeading);

                    view = ((ImageView) ((LinkedInViewHolder)viewHolder).binding.postImage);
                    AppUtils.show2(view);
                }
            } else {
                // In the video branch the image card is always made visible and loaded, even if
                // getImage is empty, because the play button sits on top of that image.
                view = ((CardView) ((LinkedInViewHolder)viewHolder).binding.mainCard);

                ((CardView) view).setVisibility(View.VISIBLE);
                view = ((ImageView) ((LinkedInViewHolder)viewHolder).binding.youtubeButton);
                AppUtils.show2(view);

                view = ((ImageView) ((LinkedInViewHolder)viewHolder).binding.postImage);
                AppUtils.show2(view);

                // String.valueOf turns a null image into the text "null" before it reaches
                // loadImage.
                AppContext.loadImage(this.context, ((ImageView) ((LinkedInViewHolder)viewHolder).binding.postImage), String.valueOf(article2.getImage()), R.color.greyHeading, R.color.greyHeading);

            }

            String profilePic;
            int providerIcon;
            String handler;
            String name;
            String time;
            String designation;
            String company;
            Spanned description;
            // LinkedIn data wins whenever it has an id. Otherwise the fields come from the tweet's
            // posting account; handler and company may be null, the rest pass through String.valueOf.
            if ((article2.getLinkedinData() != null ? article2.getLinkedinData().getId() : null) != null){
                profilePic = String.valueOf(article2.getLinkedinData().getProfilePic());
                providerIcon = R.drawable.icon_linkedin;
                handler = String.valueOf(article2.getLinkedinData().getHandler());
                name = String.valueOf(article2.getLinkedinData().getName());
                designation = String.valueOf(article2.getLinkedinData().getDesignation());
                // In both sources the time text comes from the article's own timestamp, not from
                // the LinkedIn or tweet data.
                time = String.valueOf(article2.getDateTimeStamp());
                company = article2.getLinkedinData().getCompanyName();
                description = AppUtils.toSpanned(String.valueOf(article2.getLinkedinData().getDescription()));
            } else {
                TwitterAccountDetails byDetails = article2.getTweetData() != null ? article2.getTweetData().getByTwitterAccountDetails() : null;
                profilePic = String.valueOf(byDetails != null ? byDetails.getProfilePic() : null);
                handler = byDetails != null ? byDetails.getHandler() : null;
                name = String.valueOf(byDetails != null ? byDetails.getName() : null);
                designation = String.valueOf(byDetails != null ? byDetails.getDesignation() : null);
                description = AppUtils.toSpanned(String.valueOf(article2.getTweetData() != null ? article2.getTweetData().getTweet() : null));
                time = String.valueOf(article2.getDateTimeStamp());
                company = byDetails != null ? byDetails.getCompanyName() : null;
                providerIcon = R.drawable.icon_twitter;
            }


            // Only an empty string from the getter switches to the fixed default person picture. A
            // null has already become "null" through String.valueOf.
            if (profilePic.length() == 0){
                profilePic = "https://assets.example/lib/no_image_person.png";
            }
            // Loads the profile picture, passing R.color.white for both colour arguments.
            AppContext.loadImage(this.context, ((LinkedInViewHolder)viewHolder).binding.picImage, profilePic, R.color.white, R.color.white);

            ((LinkedInViewHolder)viewHolder).binding.aboutName.setText(name);
            ((LinkedInViewHolder)viewHolder).binding.timeText.setText(time);
            ((TextView) ((LinkedInViewHolder)viewHolder).binding.tweetText).setText(description);
            ((ImageView) ((LinkedInViewHolder)viewHolder).binding.providerImage).setBackgroundResource(providerIcon);

            view = ((LinkedInViewHolder)viewHolder).binding.handlerText;

            // bindTextOrHide checks the raw handler, so a null or empty handler hides the row.
            // Otherwise the row shows the handler with an "@" prefix, so "jane" appears as
            // "@jane".
            if (bindTextOrHide(handler, view)){
                ((LinkedInViewHolder)viewHolder).binding.handlerText.setText("@" + handler);
            }

            // When hideCompanyInfo is set, both rows are hidden without looking at the data.
            // Otherwise each row follows bindTextOrHide on its own value.
            if (!this.hideCompanyInfo){
                view = ((LinkedInViewHolder)viewHolder).binding.companyName;
                if (bindTextOrHide(company, view)){
                    ((LinkedInViewHolder)viewHolder).binding.companyName.setText(company);
                }

                view = ((LinkedInViewHolder)viewHolder).binding.designationText;
                if (bindTextOrHide(designation, view)){
                    ((LinkedInViewHolder)viewHolder).binding.designationText.setText(designation);
                }
            } else {
                view = ((LinkedInViewHolder)viewHolder).binding.companyName;

                AppUtils.hide(view);

                view = ((LinkedInViewHolder)viewHolder).binding.designationText;

                AppUtils.hide(view);
            }

            ((CardView) ((LinkedInViewHolder)viewHolder).binding.rootCard).setOnClickListener(new IndicatorClickListener(this, position, 0));

            ((LinkedInViewHolder)viewHolder).binding.handlerText.setOnClickListener(new app.company.list.ArticleClickListener(article2, this, position, 2));

            ((ImageView) ((LinkedInViewHolder)viewHolder).binding.postImage).setOnClickListener(new ArticleClickListener(article2, this, position, 0));
            ((CardView) ((LinkedInViewHolder)viewHolder).binding.imageCard).setOnClickListener(new ArticleActionListener(article2, this, position, 0));
        } else if(itemViewType == 0){
            // Reply layout. It shows two accounts from the tweet data: the posting account (the
            // "by" account) in the first set of views, and the account it is about in the "About"
            // views.
            View tView;

            // Same media rules as the post layout, applied to the reply binding's play button,
            // card and image views.
            String videoUrl = article2.getVideoUrl();
            if (videoUrl == null || videoUrl.length() == 0){
                tView = ((TwitterViewHolder)viewHolder).binding.youtubePlayBtn;
                AppUtils.hide(tView);

                tView = ((TwitterViewHolder)viewHolder).binding.cardViewMain;

                String image = article2.getImage();
                if (image == null || image.length() == 0){
                    ((CardView) tView).setVisibility(View.GONE);
                } else {
                    ((CardView) tView).setVisibility(View.VISIBLE);
                    AppContext.loadImage(this.context, ((TwitterViewHolder)viewHolder).binding.imageViewPostImage,String.valueOf(article2.getImage()),
                            R.color.greyHeading, R.color.greyHeading);

                    tView = ((TwitterViewHolder)viewHolder).binding.imageViewPostImage;
                    AppUtils.show2(tView);
                }
            } else {
                tView = ((TwitterViewHolder)viewHolder).binding.cardViewMain;

                ((CardView) tView).setVisibility(View.VISIBLE);


                tView = ((TwitterViewHolder)viewHolder).binding.youtubePlayBtn;

                AppUtils.show2(tView);

                tView = ((TwitterViewHolder)viewHolder).binding.imageViewPostImage;

                AppUtils.show2(tView);

                AppContext.loadImage(this.context, ((TwitterViewHolder)viewHolder).binding.imageViewPostImage,String.valueOf(article2.getImage()),
                        R.color.greyHeading, R.color.greyHeading);
            }

            // Stays null when the tweet data or its posting account is missing. In that case every
            // posting-account field below resolves to null.
            TwitterAccountDetails tBtd = null;
            if ((article2.getTweetData() != null ? article2.getTweetData().getByTwitterAccountDetails() : null) != null){
                tBtd = article2.getTweetData() != null ? article2.getTweetData().getByTwitterAccountDetails() : null;
            }

            // When the posting account's picture is empty, the default URL is written into the
            // model object itself. Every later bind of this article, and anything else holding the
            // same object, sees the default.
            if (String.valueOf((article2.getTweetData() != null ? article2.getTweetData().getByTwitterAccountDetails() : null) != null ?
                    (tBtd != null ? tBtd.getProfilePic() : null) : null).length() == 0){
                TwitterAccountDetails btd = article2.getTweetData() != null ? article2.getTweetData().getByTwitterAccountDetails() : null;
                if (btd != null) {
                    btd.setProfilePic("https://assets.example/lib/no_image_person.png");
                }

            }

            // Loads the posting account's picture into the first avatar. A missing account reaches
            // loadImage as the text "null".
            AppContext.loadImage(
                this.context, ((TwitterViewHolder)viewHolder).binding.imageViewPic,
                    String.valueOf((article2.getTweetData() != null ? article2.getTweetData().getByTwitterAccountDetails() : null) != null ?
                    (tBtd != null ? tBtd.getProfilePic() : null) : null), R.color.white, R.color.white
                );


            tView = ((TwitterViewHolder)viewHolder).binding.tvHandler;

            // The handler is read from the posting account. A null or empty value hides tvHandler;
            // otherwise it shows with an "@" prefix.
            String hText = (article2.getTweetData() != null ? article2.getTweetData().getByTwitterAccountDetails() : null) != null ?
                    (article2.getTweetData().getByTwitterAccountDetails() != null ? article2.getTweetData().getByTwitterAccountDetails().getHandler() : null) : null;
            if (bindTextOrHide(hText, tView)){
                ((TwitterViewHolder)viewHolder).binding.tvHandler.setText("@" + (article2.getTweetData() != null ?
                        (article2.getTweetData().getByTwitterAccountDetails() != null ? article2.getTweetData().getByTwitterAccountDetails().getHandler() : null) : null));
            }

            // The company and designation rows for the posting account follow hideCompanyInfo,
            // just as in the post layout.
            if (!this.hideCompanyInfo){
                tView = ((TwitterViewHolder)viewHolder).binding.tvCompany;
                if (bindTextOrHide((article2.getTweetData() != null ?
                        (article2.getTweetData().getByTwitterAccountDetails() != null ? article2.getTweetData().getByTwitterAccountDetails().getCompanyName() : null): null), tView)){
                    ((TwitterViewHolder)viewHolder).binding.tvCompany.setText((article2.getTweetData() != null ?
                            (article2.getTweetData().getByTwitterAccountDetails() != null ? article2.getTweetData().getByTwitterAccountDetails().getCompanyName() : null): null));
                }

                tView = ((TwitterViewHolder)viewHolder).binding.tvDesignation;
                if (bindTextOrHide(String.valueOf((article2.getTweetData() != null ?
                        (article2.getTweetData().getByTwitterAccountDetails() != null ? article2.getTweetData().getByTwitterAccountDetails().getDesignation() : null): null)), tView)){
                    ((TwitterViewHolder)viewHolder).binding.tvDesignation.setText((article2.getTweetData() != null ?
                            (article2.getTweetData().getByTwitterAccountDetails() != null ? article2.getTweetData().getByTwitterAccountDetails().getDesignation() : null): null));
                }

            } else {
                // With hideCompanyInfo set, both posting-account rows are hidden, and their text
                // is left as it was from any earlier bind.
                tView = ((TwitterViewHolder)viewHolder).binding.tvCompany;
                AppUtils.hide(tView);

                tView = ((TwitterViewHolder)viewHolder).binding.tvDesignation;
                AppUtils.hide(tView);

            }

            ((TwitterViewHolder)viewHolder).binding.rootCardView.setOnClickListener(new IndicatorClickListener(this, position, 1));

            ((TwitterViewHolder)viewHolder).binding.textViewAboutName.setText((article2.getTweetData() != null ?
                    (article2.getTweetData().getByTwitterAccountDetails() != null ? article2.getTweetData().getByTwitterAccountDetails().getName() : null) : null));
            ((TwitterViewHolder)viewHolder).binding.tvTime.setText(String.valueOf(article2.getDateTimeStamp()));

            ((TwitterViewHolder)viewHolder).binding.ivProvider.setBackgroundResource(R.drawable.icon_twitter);
            // The about-account gets the same treatment as the posting account: look it up, fill
            // in the default picture if empty, then load it into the second avatar.
            TwitterAccountDetails btd = null;
            if ((article2.getTweetData() != null ? article2.getTweetData().getAboutTwitterAccountDetails() : null) != null){
                btd = article2.getTweetData() != null ? article2.getTweetData().getAboutTwitterAccountDetails() : null;
            }

            // As for the posting account, an empty about-account picture is replaced in the model
            // with the fixed default URL before loading.
            if (String.valueOf((article2.getTweetData() != null ? article2.getTweetData().getAboutTwitterAccountDetails() : null) != null ?
                    (btd != null ? btd.getProfilePic() : null) : null).length() == 0){
                TwitterAccountDetails btd2 = article2.getTweetData() != null ? article2.getTweetData().getAboutTwitterAccountDetails() : null;
                if (btd2 != null) {
                    btd2.setProfilePic("https://assets.example/lib/no_image_person.png");
                }
            }

            // The second avatar uses the about-account picture, passing R.color.white for both
            // colour arguments.
            AppContext.loadImage(
                this.context, ((TwitterViewHolder)viewHolder).binding.imageViewPicSecond,
                    String.valueOf((article2.getTweetData() != null ? article2.getTweetData().getAboutTwitterAccountDetails() : null) != null ?
                            (btd != null ? btd.getProfilePic() : null) : null), R.color.white, R.color.white
            );
            ((TwitterViewHolder)viewHolder).binding.ivProvider.setBackgroundResource(R.drawable.icon_twitter);

            // The about-account handler row follows the same rule: hidden when null or empty,
            // otherwise shown with an "@" prefix.
            tView = ((TwitterViewHolder)viewHolder).binding.tvHandlerAbout;

            String hHandlerLbl = (article2.getTweetData() != null ? article2.getTweetData().getAboutTwitterAccountDetails() : null) != null ?
                    (article2.getTweetData().getAboutTwitterAccountDetails() != null ?article2.getTweetData().getAboutTwitterAccountDetails().getHandler() : null) : null;
            if (bindTextOrHide(hHandlerLbl, tView)){
                ((TwitterViewHolder)viewHolder).binding.tvHandlerAbout.setText("@" + (article2.getTweetData() != null ?
                        (article2.getTweetData().getAboutTwitterAccountDetails() != null ?article2.getTweetData().getAboutTwitterAccountDetails().getHandler() : null) : null));
            }

            // The about-account company and designation rows obey the same hideCompanyInfo flag as
            // the posting-account rows.
            if (!this.hideCompanyInfo){
                tView = ((TwitterViewHolder)viewHolder).binding.tvCompanyAbout;

                String companyName = (article2.getTweetData() != null ? article2.getTweetData().getAboutTwitterAccountDetails() : null) != null ?
                        (article2.getTweetData().getAboutTwitterAccountDetails() != null ? article2.getTweetData().getAboutTwitterAccountDetails().getCompanyName() : null): null;
                if (bindTextOrHide(companyName, tView)){
                    ((TwitterViewHolder)viewHolder).binding.tvCompanyAbout.setText( (article2.getTweetData() != null ?
                            (article2.getTweetData().getAboutTwitterAccountDetails() != null ? article2.getTweetData().getAboutTwitterAccountDetails().getCompanyName() : null): null));
                }

                tView = ((TwitterViewHolder)viewHolder).binding.tvDesignationAbout;

                String designationName = String.valueOf((article2.getTweetData() != null ? article2.getTweetData().getAboutTwitterAccountDetails() : null) != null ?
                        (article2.getTweetData().getAboutTwitterAccountDetails() != null ? article2.getTweetData().getAboutTwitterAccountDetails().getDesignation() : null): null);
                if (bindTextOrHide(designationName, tView)){
                    ((TwitterViewHolder)viewHolder).binding.tvDesignationAbout.setText( (article2.getTweetData() != null ?
                            (article2.getTweetData().getAboutTwitterAccountDetails() != null ? article2.getTweetData().getAboutTwitterAccountDetails().getDesignation() : null): null));
                }
            } else {

                // Hides both about-account rows when company info is suppressed.
                tView = ((TwitterViewHolder)viewHolder).binding.tvCompanyAbout;

                AppUtils.hide(tView);

                tView = ((TwitterViewHolder)viewHolder).binding.tvDesignationAbout;

                AppUtils.hide(tView);

            }

            ((TwitterViewHolder)viewHolder).binding.textViewAboutNameAbout.setText( (article2.getTweetData() != null ?
                    (article2.getTweetData().getAboutTwitterAccountDetails() != null ? article2.getTweetData().getAboutTwitterAccountDetails().getName() : null): null));
            ((TwitterViewHolder)viewHolder).binding.tvTimeAbout.setText((article2.getTweetData() != null ?
                    (article2.getTweetData().getAboutTwitterAccountDetails() != null ? article2.getTweetData().getAboutTwitterAccountDetails().getDesignation() : null): null));


            ((TwitterViewHolder)viewHolder).binding.tvHandler.setOnClickListener(new TwitterProfileClickListener(this, position, 0));
            ((TwitterViewHolder)viewHolder).binding.imageViewPostImage.setOnClickListener(new ArticleClickListener(article2, this, position, 1));
            ((TwitterViewHolder)viewHolder).binding.tvHandlerAbout.setOnClickListener(new PulseItemClickListener(this, position, 1));
            ((TwitterViewHolder)viewHolder).binding.imageViewPic.setOnClickListener(new ArticleActionListener(article2, this, position, 0));
            ((TwitterViewHolder)viewHolder).binding.imageViewPicSecond.setOnClickListener(new TwitterProfileClickListener(this, position, 1));
            // On API 24 and above, the two-argument fromHtml with FROM_HTML_MODE_COMPACT is used.
            // Older versions only have the one-argument form. A null tweet is rendered as the text
            // "null".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Spanned text = Html.fromHtml(String.valueOf(article2.getTweetData() != null ? article2.getTweetData().getTweet() : null), Html.FROM_HTML_MODE_COMPACT);
                ((TwitterViewHolder)viewHolder).binding.tvTweetAbout.setText(text);
            } else {
                Spanned text = Html.fromHtml(String.valueOf(article2.getTweetData() != null ? article2.getTweetData().getTweet() : null));
                ((TwitterViewHolder)viewHolder).binding.tvTweetAbout.setText(text);
            }
        }

        }


    /**
     * Builds a holder from the view type: 0 inflates the reply layout and any other value the post
     * layout. Each binding is inflated with attachToParent false, as RecyclerView requires,
     * because RecyclerView attaches the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0){
            SocialReplyItemBinding tBinding = SocialReplyItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );

            return new TwitterViewHolder(tBinding);
        } else {
            SocialItemBinding lBinding = SocialItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );

            return new LinkedInViewHolder(lBinding);
        }
    }

    /**
     * Holder for the post layout, with cardRoot as the item view. The ActionClickListener attached
     * to rootCard here lasts only until the first bind, because onBindViewHolder sets a new
     * listener on the same view for each row.
     */
    public final class LinkedInViewHolder extends RecyclerView.ViewHolder {
        public final SocialItemBinding binding;
        public static final int viewType = 0;
        public LinkedInViewHolder(SocialItemBinding binding) {
            super((CardView) binding.cardRoot);
            this.binding = binding;
            ((CardView) binding.rootCard).setOnClickListener(
                (View.OnClickListener) (new ActionClickListener(SocialFeedAdapter.this , this, 5))
            );
        }
    }

    /**
     * Holder for the reply layout, with the binding root as the item view. The ClickDispatcher set
     * on rootCardView here is replaced in onBindViewHolder by a listener for the row's position.
     */
    public final class TwitterViewHolder extends RecyclerView.ViewHolder {
        public final SocialReplyItemBinding binding;
        public static final int viewType = 0;

        public TwitterViewHolder(SocialReplyItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            binding.rootCardView.setOnClickListener(
                (View.OnClickListener) (new ClickDispatcher(SocialFeedAdapter.this , this, 9))
            );
        }
    }
}
