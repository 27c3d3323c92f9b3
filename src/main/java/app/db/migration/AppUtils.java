/*
 * Static helpers for the app's screens. They cover text capitalization and HTML parsing, Glide
 * image loading, top-anchored custom snackbars, view-type tagging for a feed of articles, short
 * label filling, and share and download intents. The methods keep no state between calls; INSTANCE
 * exists because the two snackbar methods are instance methods while the others are static. The
 * image, snackbar, share and download helpers catch exceptions and print them, drop them or show a
 * toast, so callers never see those failures. bindHeadlines builds on show2 and hide, and
 * downloadPdf reports a bad url through showToast.
 */
package app.db.migration;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.snackbar.Snackbar;
import com.elverel.app.R;
import com.elverel.app.data.model.Alerts;
import com.elverel.app.data.model.Article;
import com.elverel.app.data.model.TweetData;
import com.elverel.app.data.model.TwitterAccountDetails;
import com.elverel.app.reciever.ApplicationSelectorReceiver;

import app.databinding.SnackbarBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Pair;

public final class AppUtils {
    /**
     * Gives callers an object for showRedSnackbar and showSnackbar, the only non-static methods.
     */
    public static final AppUtils INSTANCE = new AppUtils();

    /**
     * Upper-cases only the first char, and only when it is lower case, so "hELLO" becomes "HELLO"
     * and "1abc" stays as is.
     */
    public static final String capitalize(String text) {
        // Empty text is returned unchanged; null throws on length().
        if (text.length() > 0) {
            StringBuilder builder = new StringBuilder();
            char first = text.charAt(0);
            String head;
            if (Character.isLowerCase(first)) {
                // Upper-casing uses the default locale, so under a Turkish locale 'i' becomes 'İ',
                // and the result can be longer than one char, as 'ß' becomes "SS".
                head = String.valueOf(first).toUpperCase(Locale.getDefault());
                if (head.length() > 1) {
                    if (first != '\u0149') {
                        // Keeps the first char of a longer result and lower-cases the rest, so 'ß'
                        // gives "Ss"; the one char tested above keeps its full upper-case form.
                        head = head.charAt(0) + head.substring(1).toLowerCase(Locale.ROOT);
                    }
                } else if (head.equals(String.valueOf(first).toUpperCase(Locale.ROOT))) {
                    // When the default and root upper cases agree, the title-case form is used,
                    // which differs from upper case only for a few digraph chars; when they
                    // differ, as with Turkish 'i', the locale result stays.
                    head = String.valueOf(Character.toTitleCase(first));
                }
            } else {
                head = String.valueOf(first);
            }
            text = builder.append(head).append(text.substring(1)).toString();
        }
        return text;
    }

    /**
     * Loads url into view with Glide, showing white while loading and on failure; an empty url or
     * a view without a context does nothing. Only fetched source data is cached on disk and the
     * memory cache is skipped, so repeat loads are decoded again rather than served from memory.
     */
    public static final void loadImage(ImageView view, String url) {
        Context context = view.getContext();
        if (context != null && url.length() != 0) {
            try {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                        .load(url).error(R.color.white)).placeholder(R.color.white)).diskCacheStrategy(DiskCacheStrategy.DATA)).skipMemoryCache(true)).dontAnimate()).into(view);
            } catch (Exception e) {
                // Exceptions while building or starting the request are only printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same request, placeholder and error color as loadImage, for a ShapeableImageView.
     */
    public static final void loadShapeImage(ShapeableImageView view, String url) {
        Context context = view.getContext();
        if (context != null && url.length() != 0) {
            try {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                        .load(url).error(R.color.white)).placeholder(R.color.white)).diskCacheStrategy(DiskCacheStrategy.DATA)).skipMemoryCache(true)).dontAnimate()).into(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as loadImage, but with the greyHeading color as placeholder and error image.
     */
    public static final void loadImageGreyPlaceholder(ImageView view, String url) {
        Context context = view.getContext();
        if (context != null && url.length() != 0) {
            try {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                        .load(url).error(R.color.greyHeading)).placeholder(R.color.greyHeading)).diskCacheStrategy(DiskCacheStrategy.DATA)).skipMemoryCache(true)).dontAnimate()).into(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // shows a custom snackbar at the top of the screen, below the action bar
    public void showRedSnackbar(View view, String msg, Context context) {
        try {
            // Inflated with no parent, so the snackbar view becomes its only parent once the
            // default content is removed below.
            View snackbarView = View.inflate(context, R.layout.layout_red_snackbar, null);
            SnackbarBinding tvmsg = SnackbarBinding.bind(snackbarView);
            // The duration 3000 is in milliseconds; the empty text is never seen because the
            // snackbar's own children are removed next.
            Snackbar snackbar = Snackbar.make(view, "", 3000);
            ((ViewGroup) snackbar.getView()).removeAllViews();
            ((ViewGroup) snackbar.getView()).addView(tvmsg.getRoot());
            // Copying the current params keeps the snackbar's size while letting gravity and
            // margins change.
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(((ViewGroup) snackbar.getView()).getLayoutParams());
            // 48 is Gravity.TOP, which moves the bar from the bottom to the top.
            params.gravity = 48;
            TypedArray styledAttributes = view.getContext().getTheme()
                    .obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
            // The theme's action bar height, or 0 when the attribute is missing, becomes the top
            // margin.
            int mActionBarHeight = (int) styledAttributes.getDimension(0, 0.0F);
            params.setMargins(0, mActionBarHeight, 0, 0);
            ((ViewGroup) snackbar.getView()).setLayoutParams(params);
            ((ViewGroup) snackbar.getView()).setPadding(0, 0, 0, 0);
            ((ViewGroup) snackbar.getView()).setBackgroundResource(R.drawable.bg_below_round_corners);
            // Mode 1 is Snackbar.ANIMATION_MODE_SLIDE.
            snackbar.setAnimationMode(1);
            ((ViewGroup) snackbar.getView()).setElevation(4.0F);
            // show is the last step, so an exception at any earlier step is swallowed and nothing
            // appears.
            tvmsg.text.setText(msg);
            snackbar.show();
        } catch (Exception ignored) {
        }
    }

    // shows a custom snackbar at the top of the screen, below the action bar
    public void showSnackbar(View view, String msg, Context context) {
        try {
            // Same steps as showRedSnackbar with a different layout; both layouts must contain the
            // views SnackbarBinding binds, including text, or bind throws and the catch hides it.
            View snackbarView = View.inflate(context, R.layout.snack_bar_layout_without_action, null);

            SnackbarBinding tvmsg = SnackbarBinding.bind(snackbarView);
            Snackbar snackbar = Snackbar.make(view, "", 3000);

            ((ViewGroup) snackbar.getView()).removeAllViews();
            ((ViewGroup) snackbar.getView()).addView(tvmsg.getRoot());
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(((ViewGroup) snackbar.getView()).getLayoutParams());
            params.gravity = 48;
            TypedArray styledAttributes = view.getContext().getTheme()
                    .obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
            int mActionBarHeight = (int) styledAttributes.getDimension(0, 0.0F);
            params.setMargins(0, mActionBarHeight, 0, 0);

            ((ViewGroup) snackbar.getView()).setLayoutParams(params);
            ((ViewGroup) snackbar.getView()).setPadding(0, 0, 0, 0);
            ((ViewGroup) snackbar.getView()).setBackgroundResource(R.drawable.bg_below_round_corners);
            snackbar.setAnimationMode(1);

            ((ViewGroup) snackbar.getView()).setElevation(4.0F);
            tvmsg.text.setText(msg);
            snackbar.show();
        } catch (Exception ignored) {
        }
    }

    // after the first news image, only every fifth news article with an image shows it;
    // any other article type restarts the count
    public static final ArrayList<Article> assignViewTypes(ArrayList<Article> list, int allActivitiesData) {
        Iterator iterator = list.iterator();
        boolean isFirstImageSet = false;
        int countAfterImage = 0;

        while (iterator.hasNext()) {
            Article article = (Article) iterator.next();
            // Types other than news and industryNews, compared ignoring case, reach the tweet
            // branch.
            if (!"news".equalsIgnoreCase(article.getArticleType())
                    && !"industryNews".equalsIgnoreCase(article.getArticleType())) {
                if ("tweet".equalsIgnoreCase(article.getArticleType())) {
                    TweetData tweetData = article.getTweetData();
                    TwitterAccountDetails accountDetails;
                    String id;
                    // A tweet gets the reply layout only when its account details exist and carry
                    // a non-null id.
                    if (tweetData != null
                            && (accountDetails = tweetData.getAboutTwitterAccountDetails()) != null) {
                        id = accountDetails.getId();
                    } else {
                        id = null;
                    }
                    if (id != null) {
                        article.setViewType("tweet_with_reply");
                    } else {
                        article.setViewType("tweet_without_reply");
                    }
                } else {
                    // Any other non-news type also gets tweet_without_reply.
                    article.setViewType("tweet_without_reply");
                }
                // After any non-news item, the next news article with an image shows it again.
                isFirstImageSet = false;
                countAfterImage = 0;
            } else {
                CharSequence image = article.getImage();
                // Example, a run of news articles that all have images: the 1st, 6th and 11th get
                // news_with_image and the four between each pair get news_without_image.
                if (image != null && image.length() != 0) {
                    if (!isFirstImageSet) {
                        article.setViewType("news_with_image");
                        isFirstImageSet = true;
                    } else if (countAfterImage >= 4) {
                        article.setViewType("news_with_image");
                        countAfterImage = 0;
                    } else {
                        countAfterImage++;
                        article.setViewType("news_without_image");
                    }
                } else {
                    // News without an image neither advances nor resets the count, so it doesn't
                    // shift which later images show.
                    article.setViewType("news_without_image");
                }
            }
            // Every article, whatever its type, gets the same allActivitiesData value.
            article.setAllActivitiesData(allActivitiesData);
        }
        return list;
    }

    /**
     * On API 24 and up, parses HTML in compact mode, where block elements are split by single line
     * breaks; older versions use the deprecated one-argument form that the annotation covers.
     */
    @SuppressWarnings("deprecation")
    public static final Spanned toSpanned(String text) {
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
        } else {
            spanned = Html.fromHtml(text);
        }
        return spanned;
    }

    /**
     * Sets text, then paints it with a gradient from the view's top-left corner to (text width,
     * text size), so the colors run diagonally across the line. colors needs exactly four entries
     * to match the four stops, or LinearGradient throws; MIRROR reflects the colors beyond the end
     * point.
     */
    public static final void applyGradientText(TextView view, String text, int[] colors) {
        view.setText(text);
        TextPaint paint = view.getPaint();
        float textWidth = paint.measureText(text);
        LinearGradient shader = new LinearGradient(
                0.0F, 0.0F, textWidth, view.getTextSize(),
                colors, new float[]{0.0F, 0.33F, 0.66F, 1.0F}, Shader.TileMode.MIRROR
        );
        // The shader stays on the paint, so text set on this view later is drawn with it too until
        // another shader replaces it.
        view.getPaint().setShader(shader);
    }

    // returns the start and end index of sub in str, or (-1, -1) when it is absent
    public static final Pair<Integer, Integer> findSubstringRange(String str, String sub) {
        int startIndex = str.indexOf(sub);
        Integer notFound = -1;

        if (startIndex != -1) {
            // The end index is exclusive: "ab" in "xxab" gives (2, 4), and an empty sub gives (0,
            // 0).
            return new Pair<>(startIndex, sub.length() + startIndex);
        }
        return new Pair<>(notFound, notFound);
    }

    public static final void showToast(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * INVISIBLE keeps the view's space in the layout, while hide's GONE gives it up.
     */
    public static final void makeInvisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static final void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static final void show(View view) {
        show2(view);
    }

    public static final void show2(View view) {
        view.setVisibility(View.VISIBLE);
    }

    // fills three labels, shortening the outer texts and hiding the labels whose text is empty
    public static final void bindHeadlines(String first, String second, String third,
                                           TextView thirdView, TextView secondView, TextView firstView) {
        // All three texts must be non-null, and the views arrive in reverse order of the texts. If
        // third is over 9 chars it keeps its first 8 plus "... ", so "Technology" gives
        // "Technolo... "; up to 9 chars it keeps the whole text and a trailing space.
        if (third.length() != 0) {
            show2(thirdView);
            StringBuilder builder;
            if (third.length() > 9) {
                builder = new StringBuilder();
                builder.append(third.subSequence(0, 8));
                builder.append("... ");
            } else {
                builder = new StringBuilder();
                builder.append(third);
                builder.append(' ');
            }
            thirdView.setText(builder.toString());
        } else {
            hide(thirdView);
        }
        if (second.length() != 0) {
            show2(secondView);
            String text = "| " + second + " ";
            // With second "Tech" the label reads "| Tech ", or "| Tech  |" when first is
            // non-empty, closing the bar before the first label.
            secondView.setText(first.length() != 0 ? text + " |" : text);
        } else {
            hide(secondView);
        }
        if (first.length() != 0) {
            show2(firstView);
            StringBuilder builder = new StringBuilder().append("");
            StringBuilder inner;
            // If first is over 8 chars it keeps its first 7 between a leading space and "... ", so
            // "Analytics" gives " Analyti... "; shorter text gets a space on each side.
            if (first.length() > 8) {
                inner = new StringBuilder();
                inner.append(' ');
                inner.append(first.subSequence(0, 7));
                inner.append("... ");
            } else {
                inner = new StringBuilder();
                inner.append(' ');
                inner.append(first);
                inner.append(' ');
            }
            firstView.setText(builder.append(inner.toString()).toString());
        } else {
            hide(firstView);
        }
    }

    /**
     * Opens the system chooser for a plain-text send of title with a fixed subject; any exception
     * is printed.
     */
    @SuppressLint("InlinedApi")
    public static final void shareText(String title, Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);

            intent.putExtra(Intent.EXTRA_SUBJECT, "Person");
            intent.putExtra(Intent.EXTRA_TEXT, title);
            intent.setType("text/plain");
            context.startActivity(Intent.createChooser(intent, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the article title under a fixed line, and the chooser reports the picked target to
     * ApplicationSelectorReceiver through a broadcast carrying the article id, title, url and
     * first alert id.
     */
    @SuppressLint("InlinedApi")
    public static final void shareArticle(String title, Context context, Article article) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, article.getTitle() + " - Shared via Brightline");
            intent.putExtra(Intent.EXTRA_TEXT, "Shared via Brightline\n\n" + title);
            intent.setType("text/plain");
            // alertId stays empty when the article has no alerts; otherwise it is the first
            // alert's value as a string.
            String alertId = "";
            Collection alerts = article.getAlerts();
            if (alerts != null && !alerts.isEmpty()) {
                ArrayList<Alerts> articleAlerts = article.getAlerts();
                alertId = articleAlerts.get(0).getAlert().toString();
            }
            // The fixed request code 100 with FLAG_UPDATE_CURRENT makes each share reuse one
            // PendingIntent and overwrite its extras with the latest article; FLAG_MUTABLE lets
            // the system add the chosen component to the broadcast.
            context.startActivity(
                    Intent.createChooser(
                            intent,
                            null,
                            PendingIntent.getBroadcast(
                                    context,
                                    100,
                                    new Intent(
                                            context,
                                            ApplicationSelectorReceiver.class
                                    ).putExtra("id", String.valueOf(article.getArticleId()))
                                            .putExtra("shareText", article.getTitle())
                                            .putExtra("shareLink", article.getUrl())
                                            .putExtra("alertId", alertId),
                                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                            ).getIntentSender()
                    )
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a system download of url into the public Downloads folder as name plus ".pdf", over
     * Wi-Fi or mobile data, with a notification that stays after it completes.
     */
    public static final void downloadPdf(String name, String url, Context context) {
        try {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // A url the download manager can't accept makes this constructor throw, which ends in
            // the "Invalid Url" toast.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setTitle(name + ".pdf");
            request.setDescription("Downloading " + name + ".pdf");
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name + ".pdf");
            request.setMimeType("*/*");
            // Without a download service the request is dropped silently.
            if (downloadManager != null) {
                downloadManager.enqueue(request);
            }
        } catch (Exception e) {
            showToast(context, "Invalid Url");
        }
    }
}
