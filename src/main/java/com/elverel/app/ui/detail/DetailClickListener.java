/*
 * Routes a tap to one of four actions chosen by kind, with three untyped slots carrying the
 * objects that action needs. Kind 0 toggles an article's favorite state: it swaps the favorite
 * button for a progress view, builds a request map and hands it to both the view model and the
 * fragment. Kind 1 either opens the video screen or reports the row position to the news adapter's
 * callback. Kind 2 and every other value mark a person card as added and report it to the carousel
 * or people adapter. Slots are cast only inside onClick, so a slot of the wrong type throws
 * ClassCastException on the tap, not at construction.
 */
package com.elverel.app.ui.detail;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.data.model.Article;
import com.elverel.app.data.model.PersonCard;
import com.elverel.app.ui.YoutubeActivity;
import com.elverel.app.util.Coroutines;

import app.databinding.ExtendedDetailBinding;

import app.favorite.NewsAdapter;

import java.util.HashMap;

import app.ui.people.CarouselAdapter;
import app.ui.people.PeopleAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class DetailClickListener implements View.OnClickListener {
    /**
     * Slot contents by kind: 0 holds binding, fragment, article; 1 holds news adapter, view
     * holder, article; 2 holds person card, carousel adapter, its holder; any other kind holds
     * person card, people adapter, its holder.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Any value but 0, 1 or 2, for example 3 or -1, selects the people-list branch.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        // kind 0: favorite toggle, 1: news item, 2: carousel follow, otherwise: people list follow
        switch (this.kind) {
            case 0:
                ExtendedDetailBinding binding = (ExtendedDetailBinding) this.first;
                ArticleDetailFragment fragment = (ArticleDetailFragment) this.second;
                Article article = (Article) this.third;
                // The progress view is shown and the favorite button hidden before either request
                // starts; nothing in this method restores them.
                binding.progressView.setVisibility(View.VISIBLE);
                binding.favorite.setVisibility(View.GONE);
                String articleId = String.valueOf(article.getArticleId());
                HashMap<String, String> map = new HashMap<>();
                map.put("articleId", articleId);
                // The flag is the reverse of the current state: with isFavorite true and article
                // id 42 the map carries articleId "42" and favoriteFlag "0"; with isFavorite false
                // it carries "1".
                map.put("favoriteFlag", fragment.isFavorite ? "0" : "1");
                Log.e("addRemoveArticle", String.valueOf(map));
                ArticleDetailsViewModel model = fragment.getViewModel();
                Coroutines.INSTANCE.launchIoWithLifecycle(model, continuation -> model.addRemoveArticle(map, continuation));
                // Two jobs start here, one through Coroutines on the view model and one in the
                // fragment's lifecycle scope. Neither waits for the other.
                fragment.addRemoveArticle(articleId);
                return;
            case 1:
                Article newsArticle = (Article) this.third;
                NewsAdapter newsAdapter = (NewsAdapter) this.first;
                RecyclerView.ViewHolder newsHolder = (RecyclerView.ViewHolder) this.second;
                String videoUrl = newsArticle.getVideoUrl();
                // Only a non-null, non-empty URL opens the video screen; null or "" goes to the
                // adapter callback, while a URL of only spaces still counts as present.
                if (!(videoUrl == null || videoUrl.length() == 0)) {
                    Intent intent = new Intent(newsAdapter.context, YoutubeActivity.class);
                    intent.putExtra("videoId", newsArticle.getVideoId());
                    intent.putExtra("videoUrl", newsArticle.getVideoUrl());
                    newsAdapter.context.startActivity(intent);
                } else {
                    // getAdapterPosition gives RecyclerView.NO_POSITION (-1) when the holder is no
                    // longer bound, and that value is passed on unchanged.
                    newsAdapter.onItemClick.invoke(newsHolder.getAdapterPosition(), "News", "OnClick");
                }
                return;
            case 2:
                PersonCard person = (PersonCard) this.first;
                CarouselAdapter carouselAdapter = (CarouselAdapter) this.second;
                CarouselAdapter.PersonViewHolder carouselHolder = (CarouselAdapter.PersonViewHolder) this.third;
                // areEqual is null-safe, so only an explicit FALSE acts and TRUE or null does
                // nothing; setting TRUE before the callback turns a second tap on the same card
                // into a no-op.
                if (Intrinsics.areEqual(person.getPersonAdded(), Boolean.FALSE)) {
                    person.setPersonAdded(Boolean.TRUE);
                    carouselAdapter.getOnActionListener().invoke(carouselHolder.getAdapterPosition(), "people", "followed");
                    return;
                }
                return;
            default:
                PersonCard personCard = (PersonCard) this.first;
                PeopleAdapter peopleAdapter = (PeopleAdapter) this.second;
                PeopleAdapter.PersonViewHolder peopleHolder = (PeopleAdapter.PersonViewHolder) this.third;
                if (Intrinsics.areEqual(personCard.getPersonAdded(), Boolean.FALSE)) {
                    personCard.setPersonAdded(Boolean.TRUE);
                    peopleAdapter.getCallback().invoke(peopleHolder.getAdapterPosition(), "people", "followed");
                    return;
                }
                return;
        }
    }

    /**
     * Callers must place objects in the slot order their kind expects, since nothing is checked
     * until onClick casts them.
     */
    public DetailClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Fixes kind 1 and stores the parameters out of order, adapter into first, holder into second,
     * article into third, matching what that branch reads.
     */
    public DetailClickListener(Article article, NewsAdapter adapter, RecyclerView.ViewHolder holder) {
        this.kind = 1;
        this.third = article;
        this.first = adapter;
        this.second = holder;
    }
}
