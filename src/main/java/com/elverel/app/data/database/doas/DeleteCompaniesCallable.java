/*
 * Deletes every row of spotlight_company as the Callable that SpotlightDaoImpl.clearCompanies
 * passes to CoroutinesRoom.execute. It reaches the database and the pooled DELETE statement
 * through the DAO's public fields.
 */
package com.elverel.app.data.database.doas;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Empties spotlight_company. The statement is always released in finally, after __db.endTransaction(), even
 * when executeUpdateDelete() throws.
 */
public class DeleteCompaniesCallable implements Callable<Unit> {
  public final SpotlightDaoImpl dao;

  public DeleteCompaniesCallable(SpotlightDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteCompanies.acquire();
    dao.__db.assertNotMainThread();
    dao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back, so a failed delete leaves every
      // company row in place.
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
      dao.__preparedStmtOfDeleteCompanies.release(_stmt);
    }
  }
}
