/*
 * Clears spotlight_intent for SpotlightDaoImpl.deleteIntents. It borrows the DAO's pooled DELETE
 * statement and runs it in a transaction that commits only when the delete returns normally.
 */
package com.elverel.app.data.database.doas;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteIntentsCallable implements Callable<Unit> {
  public final SpotlightDaoImpl dao;

  public DeleteIntentsCallable(SpotlightDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteIntents.acquire();
    dao.__db.assertNotMainThread();
    dao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // The transaction is ended before the statement goes back to the DAO's pool on the next
      // line.
      dao.__db.endTransaction();
      dao.__preparedStmtOfDeleteIntents.release(_stmt);
    }
  }
}
