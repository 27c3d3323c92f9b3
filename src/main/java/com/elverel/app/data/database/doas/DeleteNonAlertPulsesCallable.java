package com.elverel.app.data.database.doas;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes pulses whose isFrom is not 'alerts'. Rows with NULL isFrom remain, and the statement is
 * released even when executeUpdateDelete() throws.
 */
public class DeleteNonAlertPulsesCallable implements Callable<Unit> {
  public final SpotlightDaoImpl dao;

  public DeleteNonAlertPulsesCallable(SpotlightDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteNonAlertPulses.acquire();
    dao.__db.assertNotMainThread();
    dao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
      dao.__preparedStmtOfDeleteNonAlertPulses.release(_stmt);
    }
  }
}
