/*
 * Carries out SpotlightDaoImpl.clearAllSpotlightData, wiping every cached spotlight_data row. It
 * reaches the database and the pooled delete statement through public fields of the DAO it is
 * constructed with.
 */
package com.elverel.app.data.database.doas;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Empties spotlight_data. The statement is acquired before the try block and released in finally
 * after __db.endTransaction().
 */
public class DeleteSpotlightDataCallable implements Callable<Unit> {
  public final SpotlightDaoImpl dao;

  public DeleteSpotlightDataCallable(SpotlightDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteSpotlightData.acquire();
    dao.__db.assertNotMainThread();
    dao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // This line runs only if the delete returned normally, so an exception skips it and
      // endTransaction discards the partial work.
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
      dao.__preparedStmtOfDeleteSpotlightData.release(_stmt);
    }
  }
}
