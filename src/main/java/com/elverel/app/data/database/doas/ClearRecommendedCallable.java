package com.elverel.app.data.database.doas;

import java.util.concurrent.Callable;

import nc.Unit;
import u1.SupportSQLiteStatement;

public class ClearRecommendedCallable implements Callable<Unit> {
    public final IndustryDaoImpl dao;

    public ClearRecommendedCallable(final IndustryDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        // _stmt is taken before the try and given back by d in the finally, so it returns even if
        // w throws. n runs only after w returns.
        final SupportSQLiteStatement _stmt = dao.deleteRecommendedStatement.a();
        dao.database.a();
        dao.database.i();
        try {
            _stmt.w();
            dao.database.n();
            return Unit.a;
        } finally {
            // End the transaction and hand the statement back to the shared slot
            dao.database.j();
            dao.deleteRecommendedStatement.d(_stmt);
        }
    }
}
