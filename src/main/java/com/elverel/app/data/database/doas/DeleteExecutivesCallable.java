/*
 * Backs SpotlightDaoImpl.clearExecutives by running the DAO's shared DELETE statement for
 * spotlight_executive inside a transaction. Both the statement and the database come from the
 * DAO's public fields.
 */
package com.elverel.app.data.database.doas;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Empties spotlight_executive. The statement is released in finally whether or not executeUpdateDelete() throws.
 */
public class DeleteExecutivesCallable implements Callable<Unit> {
  public final SpotlightDaoImpl dao;

  public DeleteExecutivesCallable(SpotlightDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteExecutives.acquire();
    dao.__db.assertNotMainThread();
    dao.__db.beginTransaction();
    try {
      // The row count returned here is discarded, so clearing an already empty table deletes zero
      // rows and still commits.
      _stmt.executeUpdateDelete();
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
      dao.__preparedStmtOfDeleteExecutives.release(_stmt);
    }
  }
}
