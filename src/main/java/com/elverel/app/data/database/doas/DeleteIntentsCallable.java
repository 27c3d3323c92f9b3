package com.elverel.app.data.database.doas;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Empties spotlight_intent, after which getIntent returns null. The statement is released in
 * finally even on failure.
 */
public class DeleteIntentsCallable implements Callable<Unit> {
  public final SpotlightDaoImpl this$0;

  public DeleteIntentsCallable(SpotlightDaoImpl this$0) {
    this.this$0 = this$0;
  }

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = this$0.__preparedStmtOfDeleteIntents.acquire();
    this$0.__db.assertNotMainThread();
    this$0.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this$0.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this$0.__db.endTransaction();
      this$0.__preparedStmtOfDeleteIntents.release(_stmt);
    }
  }
}
