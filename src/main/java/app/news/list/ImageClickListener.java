package app.news.list;

import android.content.Intent;
import android.view.View;

import com.elverel.app.data.model.Article;
import com.elverel.app.ui.YoutubeActivity;

/**
 * The image of a news row (kind 0: text row, kind 1: image row): an article with a video plays it
 * in YoutubeActivity, any other opens the article as the row click does.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final Article article;
    public final NewsAdapter adapter;
    public final int position;
    public final int kind;

    public ImageClickListener(Article article, NewsAdapter adapter, int position, int kind) {
        this.article = article;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (article.getVideoUrl() == null || article.getVideoUrl().length() == 0) {
            adapter.onItemClick.invoke(position, "News", "OnClick");
            return;
        }
        Intent intent = new Intent(adapter.context, YoutubeActivity.class);
        intent.putExtra("videoId", article.getVideoId());
        intent.putExtra("videoUrl", article.getVideoUrl());
        adapter.context.startActivity(intent);
    }
}
