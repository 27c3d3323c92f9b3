package com.elverel.app.data.database.doas;

import java.util.concurrent.Callable;

import nc.d_2;

/**
 * Deletes all companies whose companyType is 'followed', inside a transaction.
 */
public class DeleteFollowedCompaniesCallable implements Callable<d_2> {
    private final CompanyDaoImpl dao;

    public DeleteFollowedCompaniesCallable(CompanyDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public d_2 call() {
        // The statement is taken before a() and i(). In the finally block, j() runs first and then
        // _stmt goes to d, even when w() throws.
        final u1.e _stmt = dao.deleteFollowedStatement.a();
        dao.database.a();
        dao.database.i();
        try {
            _stmt.w();
            dao.database.n();
            return d_2.a;
        } finally {
            dao.database.j();
            dao.deleteFollowedStatement.d(_stmt);
        }
    }
}
