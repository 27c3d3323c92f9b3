/*
 * Deletes every bucket-10 row of article_table as a Room callable, using ArticleDaoImpl's database
 * and deleteActivities10Query; deleteAllActivitiesArticles runs it through CoroutinesRoom.execute.
 */
package com.elverel.app.data.database.doas;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteActivities10Callable implements Callable {
   public final ArticleDaoImpl dao;

   public DeleteActivities10Callable(ArticleDaoImpl dao) {
      this.dao = dao;
   }

   @Override
   public Object call() {
      SupportSQLiteStatement stmt = this.dao.deleteActivities10Query.acquire();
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
         // Without the success mark this ends the transaction as a rollback; the statement is
         // released here too so it is not left claimed when the exception propagates.
         this.dao.database.endTransaction();
         this.dao.deleteActivities10Query.release(stmt);
         throw e;
      }

      this.dao.database.endTransaction();
      SharedSQLiteStatement query = this.dao.deleteActivities10Query;
      // mark the shared statement free again
      query.release(stmt);

      return result;
   }
}
