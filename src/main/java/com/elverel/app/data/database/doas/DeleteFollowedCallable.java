/*
 * Deletes every row of the people table whose peopleType is 'followed', using the dao's shared
 * statement inside one transaction. The finally block ends the transaction and hands the statement
 * back to its pool, whether the delete commits or throws.
 */
package com.elverel.app.data.database.doas;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteFollowedCallable implements Callable<Unit> {
    public final PeopleDaoImpl dao;


    public DeleteFollowedCallable(PeopleDaoImpl peopleDaoImpl) {
        dao = peopleDaoImpl;
    }

    @Override
    public Unit call() {
        final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteFollowed.acquire();
        dao.__db.assertNotMainThread();
        dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
            dao.__preparedStmtOfDeleteFollowed.release(_stmt);
        }
    }
}
