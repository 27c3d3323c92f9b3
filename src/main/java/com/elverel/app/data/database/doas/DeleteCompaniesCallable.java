package com.elverel.app.data.database.doas;

import java.util.concurrent.Callable;

import nc.Unit;

/**
 * Empties spotlight_company. The statement is always released in finally, after __db.j(), even
 * when w() throws.
 */
public class DeleteCompaniesCallable implements Callable<Unit> {
  public final SpotlightDaoImpl this$0;

  public DeleteCompaniesCallable(SpotlightDaoImpl this$0) {
    this.this$0 = this$0;
  }

  @Override
  public Unit call() {
    final u1.SupportSQLiteStatement _stmt = this$0.__preparedStmtOfDeleteCompanies.acquire();
    this$0.__db.a();
    this$0.__db.i();
    try {
      _stmt.w();
      this$0.__db.n();
      return Unit.INSTANCE;
    } finally {
      this$0.__db.j();
      this$0.__preparedStmtOfDeleteCompanies.release(_stmt);
    }
  }
}
