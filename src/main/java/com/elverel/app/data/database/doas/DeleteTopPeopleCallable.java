/*
 * Deletes every people row whose peopleType is 'topPeople', running the dao's shared statement in
 * a single transaction. The finally block always ends the transaction and releases the statement,
 * so a failed delete rolls back and leaves the statement reusable.
 */
package com.elverel.app.data.database.doas;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteTopPeopleCallable implements Callable<Unit> {
    public final PeopleDaoImpl dao;
    public DeleteTopPeopleCallable(PeopleDaoImpl peopleDaoImpl) {

        dao = peopleDaoImpl;
    }

    @Override
    public Unit call() {
        final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteTopPeople.acquire();
        dao.__db.assertNotMainThread();
        dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
            dao.__preparedStmtOfDeleteTopPeople.release(_stmt);
        }
    }
}
