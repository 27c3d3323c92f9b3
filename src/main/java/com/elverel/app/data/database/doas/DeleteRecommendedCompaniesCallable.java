package com.elverel.app.data.database.doas;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes all companies whose companyType is 'recommended', inside a transaction.
 */
public class DeleteRecommendedCompaniesCallable implements Callable<Unit> {
    private final CompanyDaoImpl dao;

    public DeleteRecommendedCompaniesCallable(CompanyDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        // Same order as the followed delete: the statement is taken first, and in the finally
        // block endTransaction() runs before _stmt goes to release, even if executeUpdateDelete() throws.
        final SupportSQLiteStatement _stmt = dao.deleteRecommendedStatement.acquire();
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.deleteRecommendedStatement.release(_stmt);
        }
    }
}
