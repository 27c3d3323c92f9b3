package dao;

import com.elverel.app.data.database.doas.SpotlightDao;
import com.elverel.app.data.model.Executive;
import com.elverel.app.data.model.Pulse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Block that SpotlightDaoImpl runs inside
 * RoomDatabaseKt.withTransaction: it runs the DAO interface's own transaction body (delete, then
 * insert) of the method that kind names.
 */
@SuppressWarnings("unchecked")
public final class ReplaceEntitiesTask implements Function1<Continuation<? super Unit>, Object> {
    public final Object dao;
    public final Object items;
    /** Which DAO method this block runs, as numbered in invoke. */
    public final int kind;

    public ReplaceEntitiesTask(Object dao, Object items, int kind) {
        this.dao = dao;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        switch (kind) {
            case 0:
                return SpotlightDao.DefaultImpls.replacePulses((SpotlightDao) dao, (Iterable<Pulse>) items, continuation);
            default:
                return SpotlightDao.DefaultImpls.replaceExecutives((SpotlightDao) dao, (Iterable<Executive>) items, continuation);
        }
    }
}
