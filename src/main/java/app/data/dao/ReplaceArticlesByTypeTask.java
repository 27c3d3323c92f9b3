package app.data.dao;

import com.elverel.app.data.database.doas.ArticleDao;
import com.elverel.app.data.model.Article;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Block that ArticleDaoImpl.insertIndustryArticleData runs inside
 * RoomDatabaseKt.withTransaction: it runs the DAO interface's own transaction body (delete, then
 * insert) of the method that builds it.
 */
@SuppressWarnings("unchecked")
public final class ReplaceArticlesByTypeTask implements Function1<Continuation<? super Unit>, Object> {
    public final Object dao;
    public final Object articles;
    public final String articleType;

    public ReplaceArticlesByTypeTask(Object dao, String articleType, Object articles) {
        this.dao = dao;
        this.articleType = articleType;
        this.articles = articles;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        return ArticleDao.DefaultImpls.insertIndustryArticleData((ArticleDao) dao, articleType, (Iterable<Article>) articles, continuation);
    }
}
