/*
 * Deletes every bucket-2 row of article_table, of any article type, through ArticleDaoImpl's
 * deleteAllActivities2Query; deleteAllHighlights runs it through CoroutinesRoom.execute.
 */
package com.elverel.app.data.database.doas;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteAllActivities2Callable implements Callable {
   public final ArticleDaoImpl dao;

   public DeleteAllActivities2Callable(ArticleDaoImpl dao) {
      this.dao = dao;
   }

   @Override
   public Object call() {
      SupportSQLiteStatement stmt = this.dao.deleteAllActivities2Query.acquire();
      RoomDatabase database = this.dao.database;
      // begin transaction
      database.assertNotMainThread();
      database.beginTransaction();

      Unit result;
      try {
         stmt.executeUpdateDelete();
         this.dao.database.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } catch (Throwable e) {
         // A failed delete ends the transaction unmarked, so it rolls back, and the statement is
         // freed before the error is rethrown to the caller.
         this.dao.database.endTransaction();
         this.dao.deleteAllActivities2Query.release(stmt);
         throw e;
      }

      this.dao.database.endTransaction();
      SharedSQLiteStatement query = this.dao.deleteAllActivities2Query;
      // mark the shared statement free again
      query.release(stmt);

      return result;
   }
}
