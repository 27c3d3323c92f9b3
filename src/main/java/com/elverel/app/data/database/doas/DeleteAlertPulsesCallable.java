package com.elverel.app.data.database.doas;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes only 'alerts' pulses. The statement goes back to the shared pool in finally, even when
 * executeUpdateDelete() throws.
 */
public class DeleteAlertPulsesCallable implements Callable<Unit> {
  public final SpotlightDaoImpl dao;

  public DeleteAlertPulsesCallable(SpotlightDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteAlertPulses.acquire();
    dao.__db.assertNotMainThread();
    dao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
      dao.__preparedStmtOfDeleteAlertPulses.release(_stmt);
    }
  }
}
