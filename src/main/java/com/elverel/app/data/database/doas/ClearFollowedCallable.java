package com.elverel.app.data.database.doas;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public class ClearFollowedCallable implements Callable<Unit> {
    public final IndustryDaoImpl dao;

    public ClearFollowedCallable(final IndustryDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        // _stmt is taken before the try and given back by release in the finally, so it returns even
        // if executeUpdateDelete throws. setTransactionSuccessful runs only after it returns.
        final SupportSQLiteStatement _stmt = dao.deleteFollowedStatement.acquire();
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // End the transaction and hand the statement back to the shared slot
            dao.database.endTransaction();
            dao.deleteFollowedStatement.release(_stmt);
        }
    }
}
