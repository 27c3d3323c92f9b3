package com.elverel.app.data.database.doas;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes only 'alerts' pulses. The statement goes back to the shared pool in finally, even when
 * executeUpdateDelete() throws.
 */
public class DeleteAlertPulsesCallable implements Callable<Unit> {
  public final SpotlightDaoImpl this$0;

  public DeleteAlertPulsesCallable(SpotlightDaoImpl this$0) {
    this.this$0 = this$0;
  }

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = this$0.__preparedStmtOfDeleteAlertPulses.acquire();
    this$0.__db.assertNotMainThread();
    this$0.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this$0.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this$0.__db.endTransaction();
      this$0.__preparedStmtOfDeleteAlertPulses.release(_stmt);
    }
  }
}
