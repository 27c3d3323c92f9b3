/*
 * Kind 0 opens a news item shown with an image: a video starts YoutubeActivity, and any other item
 * is reported to NewsAdapter.onItemClick. Kinds 1 and above unfollow a person in a CarouselAdapter
 * or a PeopleAdapter. Each first clears personAdded and then passes the holder's current position
 * to that adapter's callback with people and unfollowed.
 */
package app.company.list;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.data.model.Article;
import com.elverel.app.data.model.PersonCard;
import com.elverel.app.ui.YoutubeActivity;

import java.util.Objects;

import app.ui.people.CarouselAdapter;
import app.ui.people.PeopleAdapter;

public final class ArticleVideoOrUnfollowListener implements View.OnClickListener {
    public final  int kind;
    public final  Object item;
    public final  Object owner;
    public final  Object holder;

    public ArticleVideoOrUnfollowListener(Object item, RecyclerView.Adapter owner, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.item = item;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Article item = (Article) this.item;
                NewsAdapter adapter = (NewsAdapter) this.owner;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.holder;
                if (item.getVideoUrl() == null || item.getVideoUrl().length() == 0) {
                    // Differs from the company-follow listener only in expecting a
                    // NewsWithImageViewHolder, and it reads the position at tap time.
                    adapter.onItemClick.invoke(((NewsAdapter.NewsWithImageViewHolder) holder).getAdapterPosition(), "OnClick", "TopNewsArticle");
                } else {
                    Intent intent = new Intent(adapter.context, YoutubeActivity.class);
                    intent.putExtra("videoId", item.getVideoId());
                    intent.putExtra("videoUrl", item.getVideoUrl());
                    adapter.context.startActivity(intent);
                }
                return;
            case 1:

                PersonCard person = (PersonCard) this.item;
                CarouselAdapter adapter1 = (CarouselAdapter) this.owner;
                CarouselAdapter.PersonViewHolder holder1 = (CarouselAdapter.PersonViewHolder) this.holder;
                // Objects.equals against Boolean.TRUE treats a null personAdded as not followed,
                // so nothing happens and no exception is thrown.
                if (Objects.equals(person.getPersonAdded(), Boolean.TRUE)) {
                    // Cleared before the callback so a repeated tap sees the person as unfollowed
                    // and does nothing.
                    person.setPersonAdded(Boolean.FALSE);
                    adapter1.getOnActionListener().invoke(holder1.getAdapterPosition(), "people", "unfollowed");
                }
                return;
            default:

                PersonCard person2 = (PersonCard) this.item;
                PeopleAdapter adapter2 = (PeopleAdapter) this.owner;
                PeopleAdapter.PersonViewHolder holder2 = (PeopleAdapter.PersonViewHolder) this.holder;
                if (Objects.equals(person2.getPersonAdded(), Boolean.TRUE)) {
                    person2.setPersonAdded(Boolean.FALSE);
                    // PeopleAdapter exposes its callback through getCallback, where
                    // CarouselAdapter uses getOnActionListener; both receive the same arguments.
                    adapter2.getCallback().invoke(holder2.getAdapterPosition(), "people", "unfollowed");
                }
        }
    }

}
