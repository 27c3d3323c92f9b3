package com.elverel.app.data.database.doas;

import java.util.concurrent.Callable;

import nc.d_2;

/**
 * Deletes all companies whose companyType is 'recommended', inside a transaction.
 */
public class DeleteRecommendedCompaniesCallable implements Callable<d_2> {
    private final CompanyDaoImpl dao;

    public DeleteRecommendedCompaniesCallable(CompanyDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public d_2 call() {
        // Same order as the followed delete: the statement is taken first, and in the finally
        // block j() runs before _stmt goes to d, even if w() throws.
        final u1.e _stmt = dao.deleteRecommendedStatement.a();
        dao.database.a();
        dao.database.i();
        try {
            _stmt.w();
            dao.database.n();
            return d_2.a;
        } finally {
            dao.database.j();
            dao.deleteRecommendedStatement.d(_stmt);
        }
    }
}
