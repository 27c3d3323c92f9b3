package com.elverel.app.data.database.doas;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes all companies whose companyType is 'followed', inside a transaction.
 */
public class DeleteFollowedCompaniesCallable implements Callable<Unit> {
    private final CompanyDaoImpl dao;

    public DeleteFollowedCompaniesCallable(CompanyDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        // The statement is taken before beginTransaction(). In the finally block, endTransaction() runs first and then
        // _stmt goes to release, even when executeUpdateDelete() throws.
        final SupportSQLiteStatement _stmt = dao.deleteFollowedStatement.acquire();
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.deleteFollowedStatement.release(_stmt);
        }
    }
}
