/*
 * Deletes every row of the people table whose peopleType is 'recommended', by running the dao's
 * shared statement inside one transaction. The finally block ends the transaction and returns the
 * statement to the dao, even when the delete throws.
 */
package com.elverel.app.data.database.doas;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteRecommendedCallable implements Callable<Unit> {
    public final PeopleDaoImpl dao;
    public DeleteRecommendedCallable(PeopleDaoImpl peopleDaoImpl) {

        dao = peopleDaoImpl;
    }

    @Override
    public Unit call() {
        final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteRecommended.acquire();
        dao.__db.assertNotMainThread();
        dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
            dao.__preparedStmtOfDeleteRecommended.release(_stmt);
        }
    }
}
