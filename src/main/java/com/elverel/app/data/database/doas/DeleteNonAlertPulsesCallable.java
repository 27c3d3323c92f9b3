package com.elverel.app.data.database.doas;

import java.util.concurrent.Callable;

import nc.Unit;

/**
 * Deletes pulses whose isFrom is not 'alerts'. Rows with NULL isFrom remain, and the statement is
 * released even when w() throws.
 */
public class DeleteNonAlertPulsesCallable implements Callable<Unit> {
  public final SpotlightDaoImpl this$0;

  public DeleteNonAlertPulsesCallable(SpotlightDaoImpl this$0) {
    this.this$0 = this$0;
  }

  @Override
  public Unit call() {
    final u1.SupportSQLiteStatement _stmt = this$0.__preparedStmtOfDeleteNonAlertPulses.acquire();
    this$0.__db.a();
    this$0.__db.i();
    try {
      _stmt.w();
      this$0.__db.n();
      return Unit.INSTANCE;
    } finally {
      this$0.__db.j();
      this$0.__preparedStmtOfDeleteNonAlertPulses.release(_stmt);
    }
  }
}
