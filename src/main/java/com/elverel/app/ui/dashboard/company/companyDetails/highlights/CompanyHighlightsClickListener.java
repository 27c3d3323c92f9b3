/*
 * Handles taps for four different screens with one listener class, choosing the action from kind
 * and casting the three stored objects to the types that branch expects. Kind 0 starts creating a
 * buyer group from the highlights fragment and then observes the result in the fragment's
 * lifecycle scope. Kind 1 opens a news video or reports a news tap. Kind 2 and any other value
 * report that a subscribed company was unfollowed.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.highlights;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.data.model.Article;
import com.elverel.app.data.model.Companies;
import com.elverel.app.data.model.CompanyExecutivesCompetitorsResponse;
import com.elverel.app.data.model.CompanyProfileResponse;
import app.favorite.NewsAdapter;
import com.elverel.app.ui.YoutubeActivity;
import app.ui.people.CarouselAdapter;
import app.ui.people.CompaniesAdapter;

import highlights.HighlightMapListToken;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;

import java.util.HashMap;
import java.util.List;

// Shared click handler; kind selects which screen's action runs.
public final class CompanyHighlightsClickListener implements View.OnClickListener {
    /**
     * Decides how target, model and holder are cast. For 0 they are fragment, competitor response
     * and list. For 1 they are article, NewsAdapter and holder. For 2 they are company,
     * CarouselAdapter and holder. For any other value they are company, CompaniesAdapter and
     * holder. A mismatched set throws ClassCastException on click.
     */
    public final int kind;
    public final Object target;
    public final Object model;
    public final Object holder;

    public CompanyHighlightsClickListener(Object target, Object model, Object holder, int kind) {
        this.kind = kind;
        this.target = target;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CompanyHighlightsFragment fragment;
                CompanyExecutivesCompetitorsResponse competitorsCompetitors;
                List competitorsList;
                fragment = (CompanyHighlightsFragment) this.target;
                competitorsCompetitors = (CompanyExecutivesCompetitorsResponse) this.model;
                competitorsList = (List) this.holder;
                int i = CompanyHighlightsFragment.defaultIndex;
                // String.valueOf turns a null company name into the text "null", so groupName is
                // never null.
                String companyName = String.valueOf(competitorsCompetitors.getCompanyName());
                String str = "createGroup :" + competitorsList;
                fragment.logMessage(str);
                new HighlightMapListToken().getType();
                // The button label changes before the request is sent, so it shows progress while
                // the call runs.
                fragment.getBinding().primaryButton.setText("Creating buyer group...");
                HashMap param = new HashMap();
                param.put("groupName", companyName);
                CompanyProfileResponse companyProfileModelResponse = fragment.getCompanyProfileModel().getResponse();
                // When the profile response is missing, companyId becomes the text "null" instead
                // of being left out of the map.
                String companyId = String.valueOf(companyProfileModelResponse != null ? companyProfileModelResponse.getCompanyId() : null);

                param.put("companyId", companyId);
                String str2 = "hitBuyerGroupsApi :" + param;
                fragment.logMessage(str2);
                // The request is sent before observation starts. The coroutine below then collects
                // the outcome for this fragment.
                fragment.getViewModel().createGroupApi(param);

                // Runs in the fragment's lifecycle scope, so the observation is cancelled when
                // that lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> CreateGroupObserverKt.observeCreateGroup(fragment, continuation));
                break;
            case 1:
                Article article;
                NewsAdapter adapter;
                RecyclerView.ViewHolder viewHolder;
                article = (Article) this.target;
                adapter = (NewsAdapter) this.model;
                viewHolder = (RecyclerView.ViewHolder) this.holder;
                // A non-empty video URL opens the player with both video id and URL extras. A null
                // or empty URL falls back to the item-click callback.
                if (!(article.getVideoUrl() == null || article.getVideoUrl().length() == 0)) {
                    Intent intent = new Intent(adapter.context, YoutubeActivity.class);
                    intent.putExtra("videoId", article.getVideoId());
                    intent.putExtra("videoUrl", article.getVideoUrl());
                    adapter.context.startActivity(intent);
                } else {
                    // The position may be RecyclerView.NO_POSITION if the holder is no longer
                    // bound. The holder must be a NewsTextViewHolder.
                    adapter.onItemClick.invoke(((NewsAdapter.NewsTextViewHolder) viewHolder).getAdapterPosition(), "News", "OnClick");
                }
                break;
            case 2:
                Companies company;
                CarouselAdapter adapter2;
                RecyclerView.ViewHolder viewHolder2;
                int viewType;
                company = (Companies) this.target;
                adapter2 = (CarouselAdapter) this.model;
                viewHolder2 = (CarouselAdapter.CompanyViewHolder) this.holder;
                // Only subscribed companies react. Tapping an unsubscribed one does nothing here.
                if (company.getCompanySubscribed()) {
                    // The flag is cleared locally before the listener hears "unfollowed", so the
                    // model already reads unsubscribed during the callback.
                    company.setCompanySubscribed(false);
                    adapter2.getOnActionListener().invoke(viewHolder2.getAdapterPosition(), "company", "unfollowed");
                }
                break;
            default:
                CompaniesAdapter companiesAdapter;
                company = (Companies) this.target;
                companiesAdapter = (CompaniesAdapter) this.model;
                viewHolder2 = (CompaniesAdapter.CompanyViewHolder) this.holder;
                viewType = CompaniesAdapter.CompanyViewHolder.VIEW_TYPE;
                // Unlike kind 2, this branch leaves the subscribed flag unchanged and only
                // notifies the listener.
                if (company.getCompanySubscribed()) {
                    companiesAdapter.listener.invoke(viewHolder2.getAdapterPosition(), "company", "unfollowed");
                }
                break;
        }
    }
}
