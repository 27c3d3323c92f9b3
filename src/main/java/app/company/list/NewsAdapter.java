/*
 * Binds a mixed feed of Article items to four RecyclerView row layouts: news with an image, news
 * without an image, a single social post, and a social post that answers another account.
 * getItemViewType turns each article's view type string into an int. onCreateViewHolder inflates
 * the matching binding for that int, and onBindViewHolder uses the same int again to cast the
 * holder and fill its views. Images load through Glide or AppUtils, and empty fields have their
 * views hidden through showIfNotEmpty. Click listeners are set in two places: per holder in the
 * holder constructors, and per bind in onBindViewHolder, where each listener captures the row's
 * position.
 */
package app.company.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elverel.app.R;
import com.elverel.app.data.model.Alerts;
import com.elverel.app.data.model.Article;
import com.elverel.app.data.model.TweetData;
import com.elverel.app.data.model.TwitterAccountDetails;

import app.databinding.NewsItemBinding;
import app.databinding.NewsItemBinding2;
import app.databinding.SocialItemBinding;
import app.databinding.SocialReplyItemBinding;
import app.db.migration.AppUtils;
import app.feed.ArticleActionListener;
import app.listeners.ClickDispatcher;
import app.ui.adapters2.PulseItemClickListener;
import app.ui.click.ActionClickListener;
import app.ui.click.ViewClickListener;
import app.util.AppContext;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * RecyclerView adapter with one row layout per view type; each row's type is read from newsList,
 * so the list is the only source of counts and types.
 */
public final class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used as the Glide request context; each Glide call checks it for null first and skips the
     * load if it is null.
     */
    public final Context context;
    /**
     * Read directly by getItemCount, getItemViewType and onBindViewHolder; after changing or
     * replacing it, the adapter must be told through a RecyclerView notify call before the next
     * layout pass, or positions can point past the end or at the wrong rows.
     */
    public ArrayList<Article> newsList;
    public final NavController navController;
    /**
     * Click callback kept for the listener classes, which get this adapter passed in.
     */
    public final Function3<Integer, String, String, Unit> onItemClick;


    // Constants
    public final int newsWithoutImageType = 1;
    /**
     * View type ints 1, 2 and 3; the news-with-image type is 0 and lives on
     * NewsWithImageViewHolder. Any string getItemViewType does not recognise maps to tweetType,
     * which is also the fallback branch in onCreateViewHolder.
     */
    public final int tweetWithoutReplyType = 2;
    public final int tweetType = 3;

    /**
     * Stores the list by reference, so later changes the caller makes to the same ArrayList show
     * up here too.
     */
    public NewsAdapter(
            Context context,
            ArrayList<Article> newsList,
            NavController navController,
            Function3<? super Integer, ? super String, ? super String, Unit> onItemClick
    ) {
        this.context = context;
        this.newsList = newsList;
        this.navController = navController;
        // The cast only narrows the wildcard generic type so the callback can be stored in a
        // field; generics are erased, so it does nothing at runtime.
        this.onItemClick = (Function3<Integer, String, String, Unit>) onItemClick;
    }

    /**
     * Chooses the binding from the int returned by getItemViewType, for example 0 inflates
     * NewsItemBinding. Each binding is inflated with attachToRoot false because RecyclerView
     * attaches the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NewsWithImageViewHolder.viewType) {
            NewsItemBinding binding = NewsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new NewsWithImageViewHolder(binding);
        } else if (viewType == newsWithoutImageType) {
            NewsItemBinding2 binding = NewsItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new NewsWithoutImageViewHolder(binding);
        } else if (viewType == tweetWithoutReplyType) {
            SocialItemBinding binding = SocialItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TweetWithoutReplyViewHolder(binding);
        } else {
            SocialReplyItemBinding binding = SocialReplyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TweetViewHolder(binding);
        }
    }

    /**
     * Hides the view and returns false for null or "" input; otherwise shows it and returns true,
     * so callers set text only on views that stay visible. A hidden view keeps whatever text it
     * had from a recycled row.
     */
    public final boolean showIfNotEmpty(String string, View view) {
        if (string == null || string.length() == 0) {
            AppUtils.hide(view);
            return false;
        } else {
            AppUtils.show(view);
            return true;
        }
    }

    /**
     * Fills the holder created for this position's type. It recomputes the type the same way
     * RecyclerView did, so each cast below matches the holder class onCreateViewHolder returned
     * for that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position comes from RecyclerView and must be within newsList; a list changed without
        // notifying the adapter can throw here.
        Article article = newsList.get(position);
        int viewType = getItemViewType(position);

        // region > TweetWithoutReplyViewHolder
        if (viewType == tweetWithoutReplyType) {
            // Single social post layout: the post image or video card first, then the author's
            // details, then the click listeners.
            TweetWithoutReplyViewHolder myHolder = ((TweetWithoutReplyViewHolder) holder);
            SocialItemBinding binding = myHolder.binding;
            // Fallback avatar URL, used when the author has no profile picture.
            String defaultImage = "https://static.example/images/no_image_person.png";

            // Without a video URL, the play button is hidden and the media card shows only when
            // there is an image; without an image the whole card is GONE so it takes up no space.
            if (article.getVideoUrl() == null || article.getVideoUrl().length() == 0) {
                ImageView imageViewPlayBtn = ((ImageView) binding.youtubeButton);
                Intrinsics.checkNotNullExpressionValue(imageViewPlayBtn, "youtubePlayBtn");
                AppUtils.hide(imageViewPlayBtn);

                if (article.getImage() == null || article.getImage().length() == 0) {
                    CardView cardViewMain = ((CardView) binding.mainCard);
                    cardViewMain.setVisibility(View.GONE);
                } else {
                    CardView cardViewMain = ((CardView) binding.mainCard);
                    cardViewMain.setVisibility(View.VISIBLE);
                    Context context = this.context;
                    ImageView view = ((ImageView) binding.postImage);
                    String imageUrl = String.valueOf(article.getImage());

                    // String.valueOf never returns null, so the length check only skips a truly
                    // empty string; the null checks on context and view make the load be skipped
                    // rather than throw.
                    if (context != null && view != null && imageUrl.length() != 0) {
                        try {
                            // Caches on disk but skips the memory cache; the grey colour shows
                            // while the image loads and also if it fails. Exceptions thrown while
                            // the request is built are printed and not passed on.
                            Glide.with(context)
                                    .load(imageUrl)
                                    .placeholder(R.color.greyHeading)
                                    .error(R.color.greyHeading)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .skipMemoryCache(true)
                                    .centerCrop()
                                    .into(view);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Makes sure the image view is visible, because a recycled holder may have
                    // come from a row that hid it.
                    view = ((ImageView) binding.postImage);
                    Intrinsics.checkNotNullExpressionValue(view, "imageViewPostImage");
                    AppUtils.show(view);
                }
            } else {
                // With a video, the card, the post image and the play button are all shown, and
                // the image is loaded as the video's thumbnail.
                ImageView view = ((ImageView) binding.postImage);
                Intrinsics.checkNotNullExpressionValue(view, "imageViewPostImage");
                AppUtils.show(view);

                CardView cardViewMain = ((CardView) binding.mainCard);
                cardViewMain.setVisibility(View.VISIBLE);

                view = ((ImageView) binding.youtubeButton);
                Intrinsics.checkNotNullExpressionValue(view, "youtubePlayBtn");
                AppUtils.show(view);

                Context context = this.context;
                view = ((ImageView) binding.postImage);
                String imageUrl = String.valueOf(article.getImage());

                if (context != null && view != null && imageUrl.length() != 0) {
                    try {
                        Glide.with(context)
                                .load(imageUrl)
                                .placeholder(R.color.greyHeading)
                                .error(R.color.greyHeading)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true)
                                .centerCrop()
                                .into(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            String profilePic;
            int iconSrc;
            String handler;
            String name;
            String designation;
            Spanned description;
            String dateTimeStamp;
            String companyName;

            // LinkedIn data counts as present only when both the object and its id are non-null;
            // otherwise the post is read as a tweet, whose data or account may be null.
            if (article.getLinkedinData() == null || article.getLinkedinData().getId() == null) {
                TweetData tweetData = article.getTweetData();
                // Every author field below is null-guarded, so a missing tweetData leaves them all
                // as empty strings.
                TwitterAccountDetails byTwitterAccountDetails = tweetData != null ? tweetData.getByTwitterAccountDetails() : null;

                // textOrEmpty turns null into "", which lets the fallback avatar check below catch
                // a missing picture.
                profilePic = textOrEmpty(byTwitterAccountDetails != null ? byTwitterAccountDetails.getProfilePic() : null);

                // The provider icon follows the branch chosen: the twitter drawable here, the
                // linkedin one in the other branch.
                iconSrc = R.drawable.icon_twitter;
                // Handler
                handler = textOrEmpty(byTwitterAccountDetails != null ? byTwitterAccountDetails.getHandler() : null);
                // Poster name
                name = textOrEmpty(byTwitterAccountDetails != null ? byTwitterAccountDetails.getName() : null);
                // Designation
                designation = textOrEmpty(byTwitterAccountDetails != null ? byTwitterAccountDetails.getDesignation() : null);

                // toSpanned turns the post text, which may hold markup, into styled text for the
                // TextView.
                description = AppUtils.toSpanned(String.valueOf(tweetData != null ? tweetData.getTweet() : null));
                dateTimeStamp = String.valueOf(article.getDateTimeStamp());// Time
                companyName = String.valueOf(byTwitterAccountDetails != null ? byTwitterAccountDetails.getCompanyName() : null);

            } else {
                // In this branch getLinkedinData() is known to be non-null, so it is read without
                // guards.
                profilePic = String.valueOf(article.getLinkedinData().getProfilePic());
                iconSrc = R.drawable.icon_linkedin;
                handler = String.valueOf(article.getLinkedinData().getHandler());
                name = String.valueOf(article.getLinkedinData().getName());
                designation = String.valueOf(article.getLinkedinData().getDesignation());
                Spanned description1 = AppUtils.toSpanned(String.valueOf(article.getLinkedinData().getDescription()));
                dateTimeStamp = String.valueOf(article.getDateTimeStamp());// Time
                // Kept as possibly null; showIfNotEmpty below hides the company view when it is
                // null or empty.
                companyName = article.getLinkedinData().getCompanyName();
                description = description1;
            }

            // Example: an empty profilePic gives the fallback URL, and any other value is loaded
            // as it is.
            String imageUrl = profilePic.length() == 0 ? defaultImage : profilePic;
            Context context = this.context;
            ImageView view = binding.picImage;

            // Avatar request with a white placeholder and white error colour, with the same
            // disk-only caching as the post image.
            if (context != null && view != null && imageUrl.length() != 0) {
                try {
                    Glide.with(context)
                            .load(imageUrl)
                            .placeholder(R.color.white)
                            .error(R.color.white)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .centerCrop()
                            .into(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // name, time and text are set without a visibility check, so these views always stay
            // shown.
            binding.aboutName.setText(name);
            binding.timeText.setText(dateTimeStamp);
            ((TextView) binding.tweetText).setText(description);

            ((ImageView) binding.providerImage).setBackgroundResource(iconSrc);

            TextView textViewTitle = binding.handlerText;
            Intrinsics.checkNotNullExpressionValue(textViewTitle, "tvHandler");

            // Shows the handle with an "@" in front, e.g. "abc" becomes "@abc"; an empty handle
            // hides the view.
            if (showIfNotEmpty(handler, textViewTitle)) {
            binding.handlerText.setText("@" + handler);
            }

            textViewTitle = binding.companyName;
            Intrinsics.checkNotNullExpressionValue(textViewTitle, "tvCompany");

            if (showIfNotEmpty(companyName, textViewTitle)) {
            binding.companyName.setText(companyName);
            }

            textViewTitle = binding.designationText;
            Intrinsics.checkNotNullExpressionValue(textViewTitle, "tvDesignation");

            if (showIfNotEmpty(designation, textViewTitle)) {
            binding.designationText.setText(designation);
            }

            CardView cardView = ((CardView) binding.rootCard);
            // Each listener captures this position as a fixed value when it is bound, so the row
            // has to be rebound if items move, or clicks will act on the old index.
            cardView.setOnClickListener(new TwitterHandleListener(this, position, 0));

            binding.handlerText.setOnClickListener(new ArticleLinkListener(article, this, position, 0));
            ((ImageView) binding.postImage).setOnClickListener(new ArticleActionListener(article, this, position, 1));
            ((CardView) binding.imageCard).setOnClickListener(new ArticleClickListener(article, this, position, 0));
        }
        // endregion

        // region > TweetViewHolder
        else if (viewType == tweetType) {
            // Reply layout: the replying account ("by") is shown with the account it answers
            // ("about"), and the post media is shown above both.
            TweetViewHolder myHolder = ((TweetViewHolder) holder);
            SocialReplyItemBinding binding = myHolder.binding;
            String defaultImage = "https://static.example/images/no_image_person.png";

            // Same media rules as the single post layout: a video shows card, image and play
            // button; otherwise the card shows only when there is an image.
            if (article.getVideoUrl() == null || article.getVideoUrl().length() == 0) {
                // Hide YouTube play button
                ImageView imageViewPlayBtn = binding.youtubePlayBtn;
                Intrinsics.checkNotNullExpressionValue(imageViewPlayBtn, "youtubePlayBtn");
                AppUtils.hide(imageViewPlayBtn);

                if (article.getImage() == null || article.getImage().length() == 0) {
                    CardView cardViewMain = binding.cardViewMain;
                    cardViewMain.setVisibility(View.GONE);
                } else {
                    binding.cardViewMain.setVisibility(View.VISIBLE);
                    Context context = this.context;
                    ImageView view = binding.imageViewPostImage;
                    String imageUrl = String.valueOf(article.getImage());

                    if (context != null && view != null && imageUrl.length() != 0) {
                        try {
                            Glide.with(context)
                                    .load(imageUrl)
                                    .placeholder(R.color.greyHeading)
                                    .error(R.color.greyHeading)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .skipMemoryCache(true)
                                    .centerCrop()
                                    .into(view);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    view = binding.imageViewPostImage;
                    Intrinsics.checkNotNullExpressionValue(view, "imageViewPostImage");
                    AppUtils.show(view);
                }
            } else {
                binding.cardViewMain.setVisibility(View.VISIBLE);

                ImageView imageViewPlayBtn = binding.youtubePlayBtn;
                Intrinsics.checkNotNullExpressionValue(imageViewPlayBtn, "youtubePlayBtn");
                AppUtils.show(imageViewPlayBtn);

                ImageView view = binding.imageViewPostImage;
                Intrinsics.checkNotNullExpressionValue(view, "imageViewPostImage");
                AppUtils.show(view);

                Context context = this.context;
                view = binding.imageViewPostImage;
                String imageUrl = String.valueOf(article.getImage());

                if (context != null && view != null && imageUrl.length() != 0) {
                    try {
                        Glide.with(context)
                                .load(imageUrl)
                                .placeholder(R.color.greyHeading)
                                .error(R.color.greyHeading)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true)
                                .centerCrop()
                                .into(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Both account objects are null when tweetData is null, and then every field below
            // falls back to an empty string or a null text.
            TweetData tweetData = article.getTweetData();
            TwitterAccountDetails byTwitterAccountDetails = tweetData != null ? tweetData.getByTwitterAccountDetails() : null;
            TwitterAccountDetails aboutTwitterAccountDetails = tweetData != null ? tweetData.getAboutTwitterAccountDetails() : null;

            // Writes the fallback avatar into the model object itself, so the same account shows
            // it on later binds without checking again.
            if (textOrEmpty(byTwitterAccountDetails != null ? byTwitterAccountDetails.getProfilePic() : null).length() == 0) {
                if (byTwitterAccountDetails != null) {
                    byTwitterAccountDetails.setProfilePic(defaultImage);
                }
            }
            Context context = this.context;
            ImageView view = binding.imageViewPic;

            // When the account is null, String.valueOf gives the text "null" as the URL, because
            // there is no object to hold the fallback.
            AppContext.loadImage(context, view, String.valueOf(byTwitterAccountDetails != null ? byTwitterAccountDetails.getProfilePic() : null), R.color.white, R.color.white);

            String handler = textOrEmpty(byTwitterAccountDetails != null ? byTwitterAccountDetails.getHandler() : null);
            TextView textView = binding.tvHandler;
            Intrinsics.checkNotNullExpressionValue(textView, "tvHandler");

            // The handle is checked through textOrEmpty, but the text is built from the raw
            // getter; both read the same field.
            if (showIfNotEmpty(handler, textView)) {
                textView = binding.tvHandler;
                StringBuilder builder = new StringBuilder("@");

                builder.append(byTwitterAccountDetails != null ? byTwitterAccountDetails.getHandler() : null);
                textView.setText(builder.toString());
            }

            // String.valueOf here gives "null" for a missing value, and that text is not empty, so
            // the view stays shown.
            String companyName = String.valueOf(byTwitterAccountDetails != null ? byTwitterAccountDetails.getCompanyName() : null);

            textView = binding.tvCompany;
            Intrinsics.checkNotNullExpressionValue(textView, "tvCompany");

            if (showIfNotEmpty(companyName, textView)) {
                textView = binding.tvCompany;
                textView.setText(byTwitterAccountDetails != null ? byTwitterAccountDetails.getCompanyName() : null);
            }

            String designation = String.valueOf(byTwitterAccountDetails != null ? byTwitterAccountDetails.getDesignation() : null);

            textView = binding.tvDesignation;
            Intrinsics.checkNotNullExpressionValue(textView, "tvDesignation");

            if (showIfNotEmpty(designation, textView)) {
                textView = binding.tvDesignation;
                textView.setText(byTwitterAccountDetails != null ? byTwitterAccountDetails.getDesignation() : null);
            }

            textView = binding.textViewAboutName;
            textView.setText(byTwitterAccountDetails != null ? byTwitterAccountDetails.getName() : null);

            textView = binding.tvTime;
            textView.setText(textOrEmpty(article.getDateTimeStamp()));

            if (textOrEmpty(aboutTwitterAccountDetails != null ? aboutTwitterAccountDetails.getProfilePic() : null).length() == 0) {
                if (aboutTwitterAccountDetails != null) {
                    aboutTwitterAccountDetails.setProfilePic(defaultImage);
                }
            }

            Context context2 = this.context;
            ImageView view2 = binding.imageViewPicSecond;

            AppContext.loadImage(context2, view2, String.valueOf(aboutTwitterAccountDetails != null ? aboutTwitterAccountDetails.getProfilePic() : null), R.color.white, R.color.white);

            CardView cardViewRoot = binding.rootCardView;
            // Clicks are wired separately for the root card, both handles, both avatars and the
            // post image; each listener gets the position and an int to pick its case.
            cardViewRoot.setOnClickListener(new DashboardClickListener(this, position, 0));

            binding.tvHandler.setOnClickListener(new PulseItemClickListener(this, position, 2));
            binding.tvHandlerAbout.setOnClickListener(new TwitterHandleListener(this, position, 1));
            binding.imageViewPic.setOnClickListener(new ArticleClickListener(article, this, position, 1));
            binding.imageViewPicSecond.setOnClickListener(new DashboardClickListener(this, position, 1));
            binding.imageViewPostImage.setOnClickListener(new ArticleLinkListener(article, this, position, 1));

            // The "about" account's fields follow the same show-or-hide rules as the "by" account
            // above.
            String handlerAbout = textOrEmpty(aboutTwitterAccountDetails != null ? aboutTwitterAccountDetails.getHandler() : null);
            TextView textViewTitle = binding.tvHandlerAbout;
            Intrinsics.checkNotNullExpressionValue(textViewTitle, "tvHandlerAbout");

            if (showIfNotEmpty(handlerAbout, textViewTitle)) {
                textView = binding.tvHandlerAbout;
                StringBuilder builder = new StringBuilder("@");
                builder.append(aboutTwitterAccountDetails != null ? aboutTwitterAccountDetails.getHandler() : null);
                textView.setText(builder.toString());
            }

            String companyNameAbout = String.valueOf(aboutTwitterAccountDetails != null ? aboutTwitterAccountDetails.getCompanyName() : null);

            textViewTitle = binding.tvCompanyAbout;
            Intrinsics.checkNotNullExpressionValue(textViewTitle, "tvCompanyAbout");

            if (showIfNotEmpty(companyNameAbout, textViewTitle)) {
                textView = binding.tvCompanyAbout;
                textView.setText(aboutTwitterAccountDetails != null ? aboutTwitterAccountDetails.getCompanyName() : null);
            }

            String designationAbout = String.valueOf(aboutTwitterAccountDetails != null ? aboutTwitterAccountDetails.getDesignation() : null);
            textViewTitle = binding.tvDesignationAbout;
            Intrinsics.checkNotNullExpressionValue(textViewTitle, "tvDesignationAbout");

            if (showIfNotEmpty(designationAbout, textViewTitle)) {
                textView = binding.tvDesignationAbout;
                textView.setText(aboutTwitterAccountDetails != null ? aboutTwitterAccountDetails.getDesignation() : null);
            }
            textView = binding.textViewAboutNameAbout;
            textView.setText(aboutTwitterAccountDetails != null
                    ? aboutTwitterAccountDetails.getName()
                    : null);

            textView = binding.tvTimeAbout;
            textView.setText(aboutTwitterAccountDetails != null
                    ? aboutTwitterAccountDetails.getDesignation()
                    : null);

            // Html.fromHtml with a flags argument exists only from API 24 (N); older devices use
            // the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView = binding.tvTweetAbout;
                textView.setText(Html.fromHtml(String.valueOf(article.getTweetData() != null
                                ? article.getTweetData().getTweet()
                                : null),
                        Html.FROM_HTML_MODE_COMPACT));

            } else {
                textView = binding.tvTweetAbout;
                textView.setText(Html.fromHtml(String.valueOf(article.getTweetData() != null
                        ? article.getTweetData().getTweet()
                        : null)));
            }
        }
        // endregion

        // region > NewsWithoutImageViewHolder
        else if (viewType == newsWithoutImageType) {
            // News row without a lead image block: title, source line, optional media, favourite
            // star and alert banner.
            NewsWithoutImageViewHolder myHolder = ((NewsWithoutImageViewHolder) holder);
            NewsItemBinding2 binding = myHolder.binding;
            AppCompatImageView imageView = binding.ivNews;
            // Set on every bind because the listener captures the current article and holder.
            imageView.setOnClickListener(new ArticleVideoOrCompanyFollowListener(article, this, holder, 0));
            binding.newsTitle.setText(article.getTitle());
            binding.domainName.setText(article.getDomain());

            String companyNameNews = String.valueOf(article.getCompanyName());
            String dateTimeStampNews = String.valueOf(article.getDateTimeStamp());
            String domainName = String.valueOf(article.getDomain());
            TextView domainNameTextView = binding.domainName;
            Intrinsics.checkNotNullExpressionValue(domainNameTextView, "tvDomainName");
            TextView newsTimeTextView = binding.newsTime;
            Intrinsics.checkNotNullExpressionValue(newsTimeTextView, "tvNewsTime");
            TextView companyNameTextView = binding.companyName;
            Intrinsics.checkNotNullExpressionValue(companyNameTextView, "tvCompanyName");

            // Fills the company, time and domain views from the three strings given.
            AppUtils.bindHeadlines(
                    companyNameNews,
                    dateTimeStampNews,
                    domainName,
                    domainNameTextView,
                    newsTimeTextView,
                    companyNameTextView
            );

            // No video: the image card shows only if there is an image, and the play button is
            // hidden. With a video, the card, image and play button are all shown and the
            // thumbnail is loaded through Glide.
            if (article.getVideoUrl() == null || article.getVideoUrl().length() == 0) {
                if (article.getImage() == null || article.getImage().length() == 0) {
                    binding.cvImage.setVisibility(View.GONE);
                } else {
                    binding.cvImage.setVisibility(View.VISIBLE);
                    AppCompatImageView newsImageView = binding.ivNews;
                    Intrinsics.checkNotNullExpressionValue(newsImageView, "ivNews");
                    AppUtils.loadImage(newsImageView, String.valueOf(article.getImage()));
                    newsImageView = binding.ivNews;
                    Intrinsics.checkNotNullExpressionValue(newsImageView, "ivNews");
                    AppUtils.show(newsImageView);
                    ImageView playButton = binding.youtubePlayBtn;
                    Intrinsics.checkNotNullExpressionValue(playButton, "youtubePlayBtn");
                    AppUtils.hide(playButton);
                }
            } else {
                binding.cvImage.setVisibility(View.VISIBLE);
                AppCompatImageView newsImageView = binding.ivNews;
                Intrinsics.checkNotNullExpressionValue(newsImageView, "ivNews");
                AppUtils.show(newsImageView);
                ImageView playButton = binding.youtubePlayBtn;
                Intrinsics.checkNotNullExpressionValue(playButton, "youtubePlayBtn");
                AppUtils.show(playButton);
                Context context = this.context;
                AppCompatImageView imageViewNews = binding.ivNews;
                String imageUrl = String.valueOf(article.getImage());

                if (context != null && imageViewNews != null && imageUrl.length() != 0) {
                    try {
                        Glide.with(context)
                                .load(imageUrl)
                                .placeholder(R.color.greyHeading)
                                .error(R.color.greyHeading)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true)
                                .centerCrop()
                                .into(imageViewNews);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // areEqual treats a null favourite flag as not equal to true, so only an explicit true
            // gives the green star.
            if (Intrinsics.areEqual(article.isFavorite(), true)) {
                ImageView favouriteIcon = binding.favorite;
                favouriteIcon.setImageResource(R.drawable.ic_star_green);
            } else {
                ImageView favoriteIcon = binding.favorite;
                favoriteIcon.setImageResource(R.drawable.ic_star);
            }

            // Only the first alert is used; a null or empty list gives no alert, and the banner is
            // hidden.
            ArrayList<Alerts> alerts = article.getAlerts();
            Alerts firstAlert = alerts == null || alerts.isEmpty() ? null : alerts.get(0);
            String alert = firstAlert != null ? firstAlert.getAlert() : null;

            // The title card and the colour strip are hidden or shown together, so a recycled row
            // never keeps a banner left over from another article.
            if (alert == null || alert.length() == 0) {
                CardView cardViewNewsTitle = binding.cvNewsTitle;
                Intrinsics.checkNotNullExpressionValue(cardViewNewsTitle, "cvNewsTitle");
                AppUtils.hide(cardViewNewsTitle);
                View newsColorView = binding.newsColorView;
                Intrinsics.checkNotNullExpressionValue(newsColorView, "viewNewsColor");
                AppUtils.hide(newsColorView);
            } else {
                CardView cardViewNewsTitle = binding.cvNewsTitle;
                Intrinsics.checkNotNullExpressionValue(cardViewNewsTitle, "cvNewsTitle");
                AppUtils.show(cardViewNewsTitle);
                View newsColorView = binding.newsColorView;
                Intrinsics.checkNotNullExpressionValue(newsColorView, "viewNewsColor");
                AppUtils.show(newsColorView);

                TextView newsAlertTitle = binding.newsAlertTitle;
                newsAlertTitle.setText(alert);

                // firstAlert is non-null here because alert came from it. A missing colour leaves
                // the previous backgrounds unchanged.
                String alertColor = firstAlert.getColor();
                if (alertColor != null && alertColor.length() != 0) {
                    newsColorView = binding.newsColorView;

                    // Color.parseColor throws IllegalArgumentException for text it cannot read,
                    // such as an empty or badly formed colour.
                    ColorDrawable[] color = {
                            new ColorDrawable(Color.parseColor(alertColor))
                    };
                    // A TransitionDrawable with a single layer only holds the solid colour.
                    TransitionDrawable drawable = new TransitionDrawable(color);

                    newsColorView.setBackgroundDrawable(drawable);
                    cardViewNewsTitle = binding.cvNewsTitle;
                    cardViewNewsTitle.setCardBackgroundColor(Color.parseColor(alertColor));
                }
            }

        }
        // endregion

        // region > NewsWithImageViewHolder
        else if (viewType == NewsWithImageViewHolder.viewType) {
            // News row with a title, an HTML summary and an image, set up in the same order as the
            // row without an image.
            NewsWithImageViewHolder myHolder = ((NewsWithImageViewHolder) holder);
            NewsItemBinding binding = myHolder.binding;

            AppCompatImageView newsImageView = ((AppCompatImageView) binding.newsImage);
            // Rebound on every bind, like the image listener in the row without an image, so it
            // refers to the current article.
            newsImageView.setOnClickListener(new ArticleVideoOrUnfollowListener(article, this, holder, 0));
            binding.newsTitle.setText(article.getTitle());

            Spanned newsDetail1;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String summaryText = article.getSummary();

                // Every "<br>" is removed before parsing, and a null summary becomes empty text.
                // For example "a<br>b" is shown as "ab".
                newsDetail1 = Html.fromHtml(
                        summaryText != null ? summaryText.replace("<br>", "") : "",
                        Html.FROM_HTML_MODE_COMPACT
                );
            } else {
                String summaryText = article.getSummary();

                newsDetail1 = Html.fromHtml(summaryText != null ? summaryText.replace("<br>", "") : "");
            }

            TextView newsDetailTextView = binding.newsDetail;
            newsDetailTextView.setText(newsDetail1);

            String companyNameNews = String.valueOf(article.getCompanyName());
            String dateTimeStampNews = String.valueOf(article.getDateTimeStamp());
            String domainName = String.valueOf(article.getDomain());

            TextView domainNameTextView = binding.domainName;
            Intrinsics.checkNotNullExpressionValue(domainNameTextView, "tvDomainName");
            TextView newsTimeTextView = binding.newsTime;
            Intrinsics.checkNotNullExpressionValue(newsTimeTextView, "tvNewsTime");
            TextView companyNameTextView = binding.companyName;
            Intrinsics.checkNotNullExpressionValue(companyNameTextView, "tvCompanyName");

            AppUtils.bindHeadlines(
                    companyNameNews,
                    dateTimeStampNews,
                    domainName,
                    domainNameTextView,
                    newsTimeTextView,
                    companyNameTextView
            );

            // Here the image view is always shown; without a video it loads only when the image
            // string is non-null, and the play button is hidden.
            if (article.getVideoUrl() == null || article.getVideoUrl().length() == 0) {

                String image = article.getImage();

                // An empty but non-null string is still passed to loadImage here.
                if (image != null) {
                    ImageView imageView = ((AppCompatImageView) binding.newsImage);

                    AppUtils.loadImage((AppCompatImageView) imageView, image);
                }
                newsImageView = ((AppCompatImageView) binding.newsImage);
                Intrinsics.checkNotNullExpressionValue(newsImageView, "ivNews");
                AppUtils.show(newsImageView);
                ImageView playButton = ((ImageView) binding.youtubeButton);
                Intrinsics.checkNotNullExpressionValue(playButton, "youtubePlayBtn");
                AppUtils.hide(playButton);
            } else {
                // With a video, the image and play button are shown and the thumbnail is loaded
                // through Glide, skipped if the URL text is empty.
                newsImageView = ((AppCompatImageView) binding.newsImage);
                Intrinsics.checkNotNullExpressionValue(newsImageView, "ivNews");
                AppUtils.show(newsImageView);
                ImageView playButton = ((ImageView) binding.youtubeButton);

                Intrinsics.checkNotNullExpressionValue(playButton, "youtubePlayBtn");
                AppUtils.show(playButton);

                Context context = this.context;
                AppCompatImageView imageViewNews = ((AppCompatImageView) binding.newsImage);
                String imageUrl = String.valueOf(article.getImage());

                if (context != null && imageViewNews != null && imageUrl.length() != 0) {
                    try {
                        Glide.with(context)
                                .load(imageUrl)
                                .placeholder(R.color.greyHeading)
                                .error(R.color.greyHeading)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true)
                                .centerCrop()
                                .into(imageViewNews);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (Intrinsics.areEqual(article.isFavorite(), true)) {
                ImageView favoriteIcon = ((ImageView) binding.favoriteIcon);
                favoriteIcon.setImageResource(R.drawable.ic_star_green);
            } else {
                ImageView favoriteIcon1 = ((ImageView) binding.favoriteIcon);
                favoriteIcon1.setImageResource(R.drawable.ic_star);
            }

            // Same first-alert rule as the row without an image.
            ArrayList<Alerts> alerts = article.getAlerts();
            Alerts firstAlert = alerts == null || alerts.isEmpty() ? null : alerts.get(0);
            String alert = firstAlert != null ? firstAlert.getAlert() : null;

            if (alert == null || alert.length() == 0) {
                View colorView = ((View) binding.newsColorView);
                Intrinsics.checkNotNullExpressionValue(colorView, "viewNewsColor");
                AppUtils.hide(colorView);

                CardView cardView = ((CardView) binding.newsCard);
                Intrinsics.checkNotNullExpressionValue(cardView, "cvNewsTitle");
                AppUtils.hide(cardView);
            } else {
                CardView cardView = ((CardView) binding.newsCard);
                Intrinsics.checkNotNullExpressionValue(cardView, "cvNewsTitle");
                AppUtils.show(cardView);

                View newsColorView = ((View) binding.newsColorView);
                Intrinsics.checkNotNullExpressionValue(newsColorView, "viewNewsColor");
                AppUtils.show(newsColorView);

                TextView alertTitle = ((AppCompatTextView) binding.alertTitle);
                alertTitle.setText(alert);

                // Leaving early is fine because this is the last step of the bind; the banner
                // stays visible with the colours it already had.
                String alertColor = firstAlert.getColor();
                if (alertColor == null || alertColor.length() == 0) return;

                ColorDrawable[] color = {
                        new ColorDrawable(Color.parseColor(alertColor))
                };

                TransitionDrawable drawable = new TransitionDrawable(color);
                View newsColorView2 = ((View) binding.newsColorView);

                newsColorView2.setBackgroundDrawable(drawable);
                cardView = ((CardView) binding.newsCard);
                cardView.setCardBackgroundColor(Color.parseColor(alertColor));
            }
        }
        // endregion
    }

    /**
     * Unlike String.valueOf, which turns null into the text "null", this returns "" for null, so
     * empty checks work on missing values.
     */
    private static String textOrEmpty(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Row count is the list size, so an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return newsList.size();
    }

    /**
     * Maps an article's view type string to the int used to pick a layout. Example:
     * "tweet_without_reply" gives 2; null or an unknown string gives tweetType 3.
     */
    @Override
    public int getItemViewType(int position) {
        String viewType = newsList.get(position).getViewType();
        if (viewType != null) {
            // The hash is compared first, then equals confirms the string, so a hash collision
            // alone never picks a type.
            int hashCode = viewType.hashCode();
            if (hashCode != -482842226) {
                if (hashCode != 201736037) {
                    if (hashCode == 1939588792 && viewType.equals("news_without_image")) {
                        return newsWithoutImageType;
                    }
                } else if (viewType.equals("tweet_without_reply")) {
                    return tweetWithoutReplyType;
                }
            } else if (viewType.equals("news_with_image")) {
                return NewsWithImageViewHolder.viewType;
            }
        }
        // Default for null and for every unmatched string; onCreateViewHolder's else branch
        // inflates the reply layout for it.
        return tweetType;
    }

    /**
     * Holder for type 0; its share, row and favourite listeners are set once here because they
     * receive the holder itself, not a fixed position.
     */
    public final class NewsWithImageViewHolder extends RecyclerView.ViewHolder {
        public final NewsItemBinding binding;

        public NewsWithImageViewHolder(NewsItemBinding binding) {
            super((CardView) binding.getRoot());
            this.binding = binding;

            ImageView shareButton = ((ImageView) binding.shareButton);
            shareButton.setOnClickListener(new ViewClickListener(NewsAdapter.this, this, 7));
            itemView.setOnClickListener(new ClickDispatcher(NewsAdapter.this, this, 3));

            ImageView favoriteIcon = ((ImageView) binding.favoriteIcon);
            favoriteIcon.setOnClickListener(new ActionClickListener(NewsAdapter.this, this, 6));
        }

        /**
         * Type value 0, compared by onCreateViewHolder, onBindViewHolder and getItemViewType.
         */
        public static final int viewType = 0;

    }

    /**
     * Holder for the news row without an image; like the image holder, it sets its share, row and
     * favourite click listeners once, when it is built.
     */
    public final class NewsWithoutImageViewHolder extends RecyclerView.ViewHolder {
        public final NewsItemBinding2 binding;

        public NewsWithoutImageViewHolder(NewsItemBinding2 binding) {
            super(binding.getRoot());

            this.binding = binding;

            ImageView shareButton = binding.shareBtn;
            // The share button uses a ClickDispatcher from a different package than the one used
            // for the favourite icon below.
            shareButton.setOnClickListener(new app.ui.adapters.ClickDispatcher(NewsAdapter.this, this, 11));

            itemView.setOnClickListener(new ViewClickListener(NewsAdapter.this, this, 8));

            ImageView favoriteIcon = binding.favorite;
            favoriteIcon.setOnClickListener(new ClickDispatcher(NewsAdapter.this, this, 4));

        }

        /**
         * Not read by the adapter's type mapping, which uses the newsWithoutImageType field
         * instead.
         */
        public static final int viewType = 0;

    }

    /**
     * Only holds the reply binding; all its listeners are set per bind in onBindViewHolder.
     */
    public final class TweetViewHolder extends RecyclerView.ViewHolder {
        public final SocialReplyItemBinding binding;

        public TweetViewHolder(SocialReplyItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    /**
     * Only holds the single post binding; its listeners are also set per bind, each capturing the
     * row's position.
     */
    public final class TweetWithoutReplyViewHolder extends RecyclerView.ViewHolder {
        public final SocialItemBinding binding;

        public TweetWithoutReplyViewHolder(SocialItemBinding binding) {
            super((CardView) binding.getRoot());
            this.binding = binding;
        }
    }
}
