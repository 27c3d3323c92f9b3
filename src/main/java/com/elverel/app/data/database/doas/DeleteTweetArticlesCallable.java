/*
 * Deletes tweet rows in bucket 0 of article_table through ArticleDaoImpl's deleteTweetQuery;
 * deleteTweetArticles runs it, and these are the rows getAllHighlights reads.
 */
package com.elverel.app.data.database.doas;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteTweetArticlesCallable implements Callable {
   public final ArticleDaoImpl dao;

   public DeleteTweetArticlesCallable(ArticleDaoImpl dao) {
      this.dao = dao;
   }

   @Override
   public Object call() {
      SupportSQLiteStatement stmt = this.dao.deleteTweetQuery.acquire();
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
         // Ending the transaction without the success mark rolls the delete back, and the
         // statement is released before the original exception is rethrown.
         this.dao.database.endTransaction();
         this.dao.deleteTweetQuery.release(stmt);
         throw e;
      }

      this.dao.database.endTransaction();
      SharedSQLiteStatement query = this.dao.deleteTweetQuery;
      // mark the shared statement free again
      query.release(stmt);

      return result;
   }
}
