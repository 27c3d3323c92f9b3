package app.data.dao;

import com.elverel.app.data.database.doas.ArticleDao;
import com.elverel.app.data.database.doas.CompanyDao;
import com.elverel.app.data.database.doas.PeopleDao;
import com.elverel.app.data.database.doas.SpotlightDao;
import com.elverel.app.data.model.Article;
import com.elverel.app.data.model.PeopleMember;
import com.elverel.app.data.model.Pulse;
import com.elverel.app.data.model.RecommendedCompany;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Block that ArticleDaoImpl, CompanyDaoImpl, PeopleDaoImpl, SpotlightDaoImpl run inside
 * RoomDatabaseKt.withTransaction: it runs the DAO interface's own transaction body (delete, then
 * insert) of the method that kind names.
 */
@SuppressWarnings("unchecked")
public final class SyncArticlesTask implements Function1<Continuation<? super Unit>, Object> {
    public final Object dao;
    public final Object items;
    /** Which DAO method this block runs, as numbered in invoke. */
    public final int kind;

    public SyncArticlesTask(Object dao, Object items, int kind) {
        this.dao = dao;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        switch (kind) {
            case 0:
                return ArticleDao.DefaultImpls.insertSocialArticles((ArticleDao) dao, (Iterable<Article>) items, continuation);
            case 1:
                return CompanyDao.DefaultImpls.insertCompanyFollowedList((CompanyDao) dao, (Iterable<RecommendedCompany>) items, continuation);
            case 2:
                return PeopleDao.DefaultImpls.insertRecommendedPeople((PeopleDao) dao, (Iterable<PeopleMember>) items, continuation);
            default:
                return SpotlightDao.DefaultImpls.insertPulseDataForAlerts((SpotlightDao) dao, (Iterable<Pulse>) items, continuation);
        }
    }
}
