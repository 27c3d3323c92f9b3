package app.data.dao;

import com.elverel.app.data.database.doas.ArticleDao;
import com.elverel.app.data.database.doas.IndustryDao;
import com.elverel.app.data.model.Article;
import com.elverel.app.data.model.Industry;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Block that ArticleDaoImpl, IndustryDaoImpl run inside
 * RoomDatabaseKt.withTransaction: it runs the DAO interface's own transaction body (delete, then
 * insert) of the method that kind names.
 */
@SuppressWarnings("unchecked")
public final class DeleteArticlesTask implements Function1<Continuation<? super Unit>, Object> {
    public final Object dao;
    public final Object items;
    /** Which DAO method this block runs, as numbered in invoke. */
    public final int kind;

    public DeleteArticlesTask(Object dao, Object items, int kind) {
        this.dao = dao;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        switch (kind) {
            case 0:
                return ArticleDao.DefaultImpls.insertNewsArticles((ArticleDao) dao, (Iterable<Article>) items, continuation);
            case 1:
                return ArticleDao.DefaultImpls.insertAllActivitiesArticles((ArticleDao) dao, (Iterable<Article>) items, continuation);
            default:
                return IndustryDao.DefaultImpls.insertFollowedIndustries((IndustryDao) dao, (Iterable<Industry>) items, continuation);
        }
    }
}
