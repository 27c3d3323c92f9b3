package app.company.list;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.R;
import com.elverel.app.data.model.Article;
import com.elverel.app.data.model.LinkedInData;
import com.elverel.app.data.model.TweetData;
import com.elverel.app.data.model.TwitterAccountDetails;
import com.elverel.app.ui.MainActivity;

import app.feed.SocialFeedAdapter;
import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class ArticleClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 behave identically and any other value takes the
     * social-feed path, so the value must match the adapter type passed as target.
     */
    public final int kind;
    public final  Article article;
    /**
     * Held as Object and cast inside onClick, so pairing a kind with the wrong adapter class
     * throws ClassCastException on the first tap, not at construction.
     */
    public final  Object target;
    /**
     * Index into the adapter's list, fixed when the listener is created and never re-read from a
     * view holder.
     */
    public final  int position;

    /**
     * The argument order is article, target, position, kind, which differs from the field order,
     * so kind always comes last at call sites.
     */
    public ArticleClickListener(Article article, RecyclerView.Adapter target, int position, int kind) {
        this.kind = kind;
        this.article = article;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Article article = this.article;
                NewsAdapter adapter = (NewsAdapter) this.target;
                int position = this.position;
                Bundle bundle;
                NavController navController;
                int actionId;
                LinkedInData linkedinData = article.getLinkedinData();
                // Routing uses this listener's own article: any non-null LinkedIn id, even an
                // empty one, selects the LinkedIn path, and everything else falls to the tweet
                // path.
                if ((linkedinData != null ? linkedinData.getId() : null) != null) {
                    LinkedInData linkedinData1 = adapter.newsList.get(position).getLinkedinData();
                    String id = linkedinData1 != null ? linkedinData1.getId() : null;
                    // Example: an id of "" passes the outer null test but fails here, so the tap
                    // goes to the company dashboard instead of a person.
                    if (id != null && id.length() != 0) {//means we have lnkdn id as not null and not ""
                        LinkedInData linkedinDataForId = adapter.newsList.get(position).getLinkedinData();
                        // Each person pair re-fetches the list entry rather than reusing
                        // linkedinData1, so all values come from whatever is at position at tap
                        // time.
                        Pair<String, String> pair = new Pair<>("personId", (linkedinDataForId != null) ? linkedinDataForId.getId() : null);
                        LinkedInData linkedinData2 = adapter.newsList.get(position).getLinkedinData();
                        Pair<String, String> pair1 = new Pair<>("personName", linkedinData2 != null ? linkedinData2.getName() : null);
                        Pair<String, String> pair2 = new Pair<>("personType", "EXECUTIVE");
                        // The resulting Bundle carries personId, personName and the fixed type
                        // EXECUTIVE; a null name is stored as a null value rather than being left
                        // out.
                        bundle = BundleKt.bundleOf(new Pair[] { pair, pair1, pair2 });
                        navController = adapter.navController;
                        actionId = R.id.action_global_peopleDashboardFragment;
                    } else {
                        String companyId = adapter.newsList.get(position).getCompanyId();
                        // With no company id there is nowhere to navigate, so the method returns
                        // before the shared navigate call and the tap does nothing.
                        if (companyId == null || companyId.length() == 0) {
                            return;
                        }
                        // String.valueOf leaves the already-checked non-empty id unchanged;
                        // companyName is passed as-is and may be null.
                        Pair<String, String> pair3 = new Pair<>("companyId", String.valueOf(adapter.newsList.get(position).getCompanyId()));
                        Pair<String, String> pair4 = new Pair<>("companyName", adapter.newsList.get(position).getCompanyName());
                        bundle = BundleKt.bundleOf(new Pair[] { pair3, pair4 });
                        navController = adapter.navController;
                        actionId = R.id.action_global_companyDashboardFragment;
                    }
                } else {
                    // The tweet path uses the tweet's author account (byTwitterAccountDetails),
                    // not the account the tweet is about.
                    TweetData tweetData = adapter.newsList.get(position).getTweetData();
                    TwitterAccountDetails byTwitterAccountDetails = tweetData != null ? tweetData.getByTwitterAccountDetails() : null;
                    String id2 = byTwitterAccountDetails != null ? byTwitterAccountDetails.getId() : null;
                    // An author id that is null or empty falls through to the company dashboard,
                    // following the same fallback rule as the LinkedIn path.
                    if (id2 != null && id2.length() != 0) {//means we have twt id as not null and not ""
                        TweetData tweetData1 = adapter.newsList.get(position).getTweetData();
                        TwitterAccountDetails byTwitterAccountDetails1 = tweetData1 != null ? tweetData1.getByTwitterAccountDetails() : null;
                        Pair<String, String> pair5 = new Pair<>("personId", byTwitterAccountDetails1 != null ? byTwitterAccountDetails1.getId() : null);
                        TweetData tweetData2 = adapter.newsList.get(position).getTweetData();
                        TwitterAccountDetails byTwitterAccountDetails2 = tweetData2 != null ? tweetData2.getByTwitterAccountDetails() : null;
                        Pair<String, String> pair6 = new Pair<>("personName", byTwitterAccountDetails2 != null ? byTwitterAccountDetails2.getName() : null);
                        Pair<String, String> pair7 = new Pair<>("personType", "EXECUTIVE");
                        bundle = BundleKt.bundleOf(new Pair[]{pair5, pair6, pair7});
                        navController = adapter.navController;
                        actionId = R.id.action_global_peopleDashboardFragment;
                    } else {
                        String companyId2 = adapter.newsList.get(position).getCompanyId();
                        if (companyId2 == null || companyId2.length() == 0) {
                            return;
                        }
                        Pair<String, String> pair8 = new Pair<>("companyId", String.valueOf(adapter.newsList.get(position).getCompanyId()));
                        Pair<String, String> pair9 = new Pair<>("companyName", adapter.newsList.get(position).getCompanyName());
                        bundle = BundleKt.bundleOf(new Pair[] { pair8, pair9 });
                        navController = adapter.navController;
                        actionId = R.id.action_global_companyDashboardFragment;
                    }
                }
                // This is the one navigate call for case 0, so every branch that does not return
                // must assign bundle, navController and actionId first.
                navController.navigate(actionId, bundle, null, null);
                return;
            }

            // Line for line the same as case 0, so any change to the navigation rules has to be
            // made in both cases.
            case 1: {
                Article article2 = this.article;
                NewsAdapter adapter2 = (NewsAdapter) this.target;
                int position2 = this.position;
                Bundle bundle2;
                NavController navController2;
                int actionId2;
                LinkedInData linkedinData2 = article2.getLinkedinData();
                if ((linkedinData2 != null ? linkedinData2.getId() : null) != null) {
                    LinkedInData linkedinData3 = adapter2.newsList.get(position2).getLinkedinData();
                    String id2 = linkedinData3 != null ? linkedinData3.getId() : null;
                    if (id2 != null && id2.length() != 0) {//means we have lnkdn id as not null and not ""
                        LinkedInData linkedinDataForId = adapter2.newsList.get(position2).getLinkedinData();
                        Pair<String, String> pair2 = new Pair<>("personId", (linkedinDataForId != null) ? linkedinDataForId.getId() : null);
                        LinkedInData linkedinData4 = adapter2.newsList.get(position2).getLinkedinData();
                        Pair<String, String> pair22 = new Pair<>( "personName" , (linkedinData4 != null) ? linkedinData4.getName() : null);
                        Pair<String, String> pair3 = new Pair<>("personType", "EXECUTIVE");
                        bundle2 = BundleKt.bundleOf(new Pair[]{pair2, pair22, pair3});
                        navController2 = adapter2.navController;
                        actionId2 = R.id.action_global_peopleDashboardFragment;
                    } else {
                        String companyId3 = adapter2.newsList.get(position2).getCompanyId();
                        if (companyId3 == null || companyId3.length() == 0) {
                            return;
                        }
                        Pair<String, String> pair4 = new Pair<>("companyId", String.valueOf(adapter2.newsList.get(position2).getCompanyId()));
                        Pair<String, String> pair5 = new Pair<>("companyName", adapter2.newsList.get(position2).getCompanyName());
                        bundle2 = BundleKt.bundleOf(new Pair[]{pair4, pair5});
                        navController2 = adapter2.navController;
                        actionId2 = R.id.action_global_companyDashboardFragment;
                    }
                } else {
                    TweetData tweetData2 = adapter2.newsList.get(position2).getTweetData();
                    TwitterAccountDetails byTwitterAccountDetails = tweetData2 != null ? tweetData2.getByTwitterAccountDetails() : null;
                    String id3 = byTwitterAccountDetails != null ? byTwitterAccountDetails.getId() : null;
                    if (id3 != null && id3.length() != 0) {//means we have twt id as not null and not ""
                        TweetData tweetData3 = adapter2.newsList.get(position2).getTweetData();
                        TwitterAccountDetails byTwitterAccountDetails1 = tweetData3 != null ? tweetData3.getByTwitterAccountDetails() : null;
                        Pair<String, String> pair6 = new Pair<>("personId", byTwitterAccountDetails1 != null ? byTwitterAccountDetails1.getId() : null);
                        TweetData tweetData4 = adapter2.newsList.get(position2).getTweetData();
                        TwitterAccountDetails byTwitterAccountDetails2 = tweetData4 != null ? tweetData4.getByTwitterAccountDetails() : null;
                        Pair<String, String> pair7 = new Pair<>("personName", byTwitterAccountDetails2 != null ? byTwitterAccountDetails2.getName() : null);
                        Pair<String, String> pair8 = new Pair<>("personType", "EXECUTIVE");
                        bundle2 = BundleKt.bundleOf(new Pair[] { pair6, pair7, pair8 });
                        navController2 = adapter2.navController;
                        actionId2 = R.id.action_global_peopleDashboardFragment;
                    } else {
                        String companyId4 = adapter2.newsList.get(position2).getCompanyId();
                        if (companyId4 == null || companyId4.length() == 0) {
                            return;
                        }
                        Pair<String, String> pair9 = new Pair<>("companyId", String.valueOf(adapter2.newsList.get(position2).getCompanyId()));
                        Pair<String, String> pair10 = new Pair<>("companyName", adapter2.newsList.get(position2).getCompanyName());
                        bundle2 = BundleKt.bundleOf(new Pair[] { pair9, pair10 });
                        navController2 = adapter2.navController;
                        actionId2 = R.id.action_global_companyDashboardFragment;
                    }
                }
                navController2.navigate(actionId2, bundle2, null, null);

                return;
            }

            // Social feed path: reads from SocialFeedAdapter.articles instead of newsList, and its
            // context must be a MainActivity for the cast to succeed.
            default: {
                Article article3 = this.article;
                SocialFeedAdapter adapter3 = (SocialFeedAdapter) this.target;
                int position3 = this.position;
                String handler = null;
                MainActivity mainActivity;
                StringBuilder builder;
                LinkedInData linkedinData2 = article3.getLinkedinData();
                // The same routing test as the navigation cases, applied to the stored article.
                if ((linkedinData2 != null ? linkedinData2.getId() : null) != null) {
                    mainActivity = (MainActivity) adapter3.context;
                    builder = new StringBuilder();
                    // The LinkedIn URL is the site root followed directly by the handle, so the
                    // handle must hold the path part of the profile address.
                    builder.append("https://www.linkedin.com/");
                    LinkedInData linkedinData3 = adapter3.articles.get(position3).getLinkedinData();
                    if (linkedinData3 != null) {
                        handler = linkedinData3.getHandler();
                    }
                } else {
                    mainActivity = (MainActivity) adapter3.context;
                    builder = new StringBuilder();
                    builder.append("twitter://user?screen_name=");
                    TweetData tweetData3 = adapter3.articles.get(position3).getTweetData();
                    if (tweetData3 != null) {
                        TwitterAccountDetails byTwitterAccountDetails = tweetData3.getByTwitterAccountDetails();
                        if (byTwitterAccountDetails != null) {
                            handler = byTwitterAccountDetails.getHandler();
                        }
                    }
                }
                mainActivity.openUrl(builder.append(handler).toString());
            }
        }
    }

}
