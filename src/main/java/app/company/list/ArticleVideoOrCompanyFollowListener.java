/*
 * Kind 0 opens a news item shown without an image, either by starting YoutubeActivity for a video
 * or by reporting the tap to NewsAdapter.onItemClick. Kinds 1 and above follow a company. The
 * carousel version marks the company as subscribed before calling its action listener. The
 * CompaniesAdapter version sets the adapter-wide isLoading flag instead.
 */
package app.company.list;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.data.model.Article;
import com.elverel.app.data.model.Companies;
import com.elverel.app.ui.YoutubeActivity;

import app.ui.people.CarouselAdapter;
import app.ui.people.CompaniesAdapter;

public final class ArticleVideoOrCompanyFollowListener implements View.OnClickListener {
    public final int kind;
    /**
     * item, owner and holder are held as Object and cast per kind, so their runtime types must
     * match the kind given at construction.
     */
    public final  Object item;
    public final  Object owner;
    public final  Object holder;

    public ArticleVideoOrCompanyFollowListener(Object item, RecyclerView.Adapter owner, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.item = item;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Article item = (Article) this.item;
                NewsAdapter adapter = (NewsAdapter) this.owner;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.holder;
                if (item.getVideoUrl() == null || item.getVideoUrl().length() == 0) {
                    // The position is read from the view holder at tap time, so it follows later
                    // list changes, and the holder must be a NewsWithoutImageViewHolder.
                    adapter.onItemClick.invoke(((NewsAdapter.NewsWithoutImageViewHolder) holder).getAdapterPosition(), "OnClick", "TopNewsArticle");
                } else {
                    Intent intent = new Intent(adapter.context, YoutubeActivity.class);
                    intent.putExtra("videoId", item.getVideoId());
                    intent.putExtra("videoUrl", item.getVideoUrl());
                    adapter.context.startActivity(intent);
                }
                return;
            case 1:

                Companies company = (Companies) this.item;
                CarouselAdapter adapter1 = (CarouselAdapter) this.owner;
                CarouselAdapter.CompanyViewHolder holder1 = (CarouselAdapter.CompanyViewHolder) this.holder;
                // Already subscribed companies are ignored, and the flag is set before the
                // callback so a second tap does not send a second follow.
                if (!company.getCompanySubscribed()) {
                    company.setCompanySubscribed(true);
                    adapter1.getOnActionListener().invoke(holder1.getAdapterPosition(), "company", "followed");
                }
                return;
            default:

                Companies company2 = (Companies) this.item;
                CompaniesAdapter adapter2 = (CompaniesAdapter) this.owner;
                CompaniesAdapter.CompanyViewHolder holder2 = (CompaniesAdapter.CompanyViewHolder) this.holder;
                int viewType2 = CompaniesAdapter.CompanyViewHolder.VIEW_TYPE;
                // isLoading belongs to the whole adapter, so while it is true, taps on every
                // company in that list are ignored, not only the tapped one. The subscribed flag
                // is left unchanged here.
                if (!company2.getCompanySubscribed() && !adapter2.isLoading) {
                    adapter2.isLoading = true;
                    adapter2.listener.invoke(holder2.getAdapterPosition(), "company", "followed");
                }
        }
    }

}
