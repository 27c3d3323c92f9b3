/*
 * Stores and loads Article records in article_table through Room, sorting rows by articleType and
 * by an integer bucket held in isAllActivitiesData. One insertion adapter flattens each Article
 * into 26 columns, writing alerts, extra info, tweet and LinkedIn objects as JSON text, and each
 * reader reverses that mapping row by row. Seven precompiled delete statements each clear one
 * slice of the table; five are run by the Delete*Callable classes through this DAO's public
 * fields. Reads run outside a transaction. Three insert methods call the adapter directly inside
 * their own transaction, and the other six hand this DAO to task objects run under
 * withTransaction.
 */
package com.elverel.app.data.database.doas;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.elverel.app.data.model.Alerts;
import com.elverel.app.data.model.Article;
import com.elverel.app.data.model.ArticleExtraInfo;
import com.elverel.app.data.model.LinkedInData;
import com.elverel.app.data.model.TweetData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.dao.DeleteArticlesTask;
import app.data.dao.InsertArticlesTask;
import app.data.dao.ReplaceArticlesByTypeTask;
import app.data.dao.SyncArticlesTask;
import app.data.dao.UpdateArticlesTask;
import app.data.json.AlertsJson;
import app.data.json.ArticleExtraInfoJson;
import app.data.json.TweetJson;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Fields are public so the Delete*Callable classes can acquire and release this DAO's statements
 * and run its transactions; the task objects are also given this instance.
 */
public final class ArticleDaoImpl implements ArticleDao {
   /**
    * The one database that every statement, query and transaction in this class and its callables
    * runs against.
    */
   public final RoomDatabase database;
   /**
    * Writes with INSERT OR REPLACE, so an Article that clashes with an existing row on a unique or
    * primary key overwrites that row rather than failing.
    */
   public final EntityInsertionAdapter<Article> insertionAdapter;
   /**
    * Removes news rows of bucket 0 only; run by DeleteNewsArticlesCallable for
    * deleteAllNewsArticles.
    */
   public final SharedSQLiteStatement deleteNewsQuery;
   /**
    * Removes tweet rows of bucket 0 only, the same rows getAllHighlights reads; run by
    * DeleteTweetArticlesCallable.
    */
   public final SharedSQLiteStatement deleteTweetQuery;
   /**
    * Removes every bucket-1 row of any type; run by DeleteAllActivitiesCallable.
    */
   public final SharedSQLiteStatement deleteAllActivitiesQuery;
   /**
    * Removes every bucket-2 row of any type; run by DeleteAllActivities2Callable for
    * deleteAllHighlights.
    */
   public final SharedSQLiteStatement deleteAllActivities2Query;
   /**
    * Takes one articleType parameter and deletes matching rows in all buckets; used only by
    * deleteAllIndustryArticles.
    */
   public final SharedSQLiteStatement deleteByTypeQuery;
   /**
    * Removes bucket-10 rows; run by DeleteActivities10Callable for deleteAllActivitiesArticles.
    */
   public final SharedSQLiteStatement deleteActivities10Query;
   /**
    * Empties the whole table with no WHERE clause; used by deleteAllArticles.
    */
   public final SharedSQLiteStatement deleteAllQuery;

   /**
    * Creates the adapter and statements up front, but Room's shared statements compile their SQL
    * only on first acquire and then reuse the compiled form while it is free.
    */
   public ArticleDaoImpl(RoomDatabase __db) {
      this.database = __db;
      // The anonymous subclass supplies only the SQL text and the per-column binding; Room drives
      // the insert loop.
      this.insertionAdapter = (EntityInsertionAdapter<Article>)(new EntityInsertionAdapter<Article>(__db) {
         @Override
         public String createQuery() {
            // nullif(?, 0) turns an id of 0 into NULL, so an Article built with id 0 lets SQLite
            // assign the key if id is the table's integer primary key, while an id of 7 is written
            // as 7 and, under OR REPLACE, overwrites row 7.
            return "INSERT OR REPLACE INTO `article_table` (`id`,`alerts`,`articleId`,`articleType`,`companyId`,`companyLogo`,`companyName`,`date`,`transcribeText`,`dateTimeStamp`,`domain`,`image`,`isFavorite`,`isRead`,`summary`,`title`,`articleExtraInfo`,`url`,`videoHtml`,`videoUrl`,`videoId`,`tweetData`,`linkedinData`,`isAllActivitiesData`,`viewType`,`isHighlight`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Article entity) {
            // Parameter positions 1 to 26 must follow the column order in createQuery; adding or
            // moving a column means renumbering every bind below. id is bound without a null
            // check.
            statement.bindLong(1, entity.getId());
            // Alerts go in as JSON through the shared Gson with an explicit type, so the list's
            // element type is known to the serializer; this column has no bindNull branch.
            String _tmp = AlertsJson.gson.toJson(entity.getAlerts(), AlertsJson.alertsType);
            statement.bindString(2, _tmp);
            // From here each nullable field maps null to SQL NULL and anything else to its value;
            // articleId is unboxed to long only in the non-null branch, which avoids a
            // NullPointerException.
            if (entity.getArticleId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, (long)entity.getArticleId());
            }

            if (entity.getArticleType() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getArticleType());
            }

            if (entity.getCompanyId() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getCompanyId());
            }

            if (entity.getCompanyLogo() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getCompanyLogo());
            }

            if (entity.getCompanyName() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getCompanyName());
            }

            // date and dateTimeStamp are stored exactly as the strings the entity holds; nothing
            // here parses or normalises them.
            if (entity.getDate() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getDate());
            }

            if (entity.getTranscribeText() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getTranscribeText());
            }

            if (entity.getDateTimeStamp() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getDateTimeStamp());
            }

            if (entity.getDomain() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.getDomain());
            }

            if (entity.getImage() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.getImage());
            }

            // isFavorite is a three-state Boolean: null binds NULL, true binds 1 and false binds
            // 0, so a later read gives back the same three states.
            Boolean flag = entity.isFavorite();
            Integer favoriteValue;
            if (flag == null) {
               favoriteValue = null;
            } else {
               favoriteValue = entity.isFavorite() ? 1 : 0;
            }

            long _tmpFlag;
            if (favoriteValue == null) {
               statement.bindNull(13);
            } else {
               _tmpFlag = (long)favoriteValue;
               statement.bindLong(13, _tmpFlag);
            }

            // Same three-state mapping for isRead, reusing flag and _tmpFlag from the isFavorite
            // step.
            flag = entity.isRead();
            Integer readValue;
            if (flag == null) {
               readValue = null;
            } else {
               readValue = entity.isRead() ? 1 : 0;
            }

            if (readValue == null) {
               statement.bindNull(14);
            } else {
               _tmpFlag = (long)readValue;
               statement.bindLong(14, _tmpFlag);
            }

            if (entity.getSummary() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, entity.getSummary());
            }

            if (entity.getTitle() == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, entity.getTitle());
            }

            // Extra info is written as JSON text at position 17, like alerts, with no null branch.
            _tmp = ArticleExtraInfoJson.gson.toJson(entity.getArticleExtraInfo(), ArticleExtraInfoJson.extraInfoType);
            statement.bindString(17, _tmp);
            if (entity.getUrl() == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, entity.getUrl());
            }

            if (entity.getVideoHtml() == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, entity.getVideoHtml());
            }

            if (entity.getVideoUrl() == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, entity.getVideoUrl());
            }

            if (entity.getVideoId() == null) {
               statement.bindNull(21);
            } else {
               statement.bindString(21, entity.getVideoId());
            }

            // One Gson instance writes both tweet and LinkedIn data as JSON at positions 22 and
            // 23, each call with its own declared type.
            Gson gson = TweetJson.gson;
            _tmp = gson.toJson(entity.getTweetData(), TweetJson.tweetDataType);
            statement.bindString(22, _tmp);
            _tmp = gson.toJson(entity.getLinkedinData(), TweetJson.linkedInDataType);
            statement.bindString(23, _tmp);
            // The bucket number is stored as given. The readers and fixed delete statements here
            // select on 0, 1, 2 and 10, so a row with, say, bucket 5 is reached only by
            // deleteAllIndustryArticles or deleteAllArticles.
            statement.bindLong(24, (long)entity.isAllActivitiesData());
            if (entity.getViewType() == null) {
               statement.bindNull(25);
            } else {
               statement.bindString(25, entity.getViewType());
            }

            // isHighlight is a primitive, so it is always stored as 1 or 0, never NULL.
            statement.bindLong(26, entity.isHighlight() ? 1L : 0L);
         }
      });
      this.deleteNewsQuery = (SharedSQLiteStatement)(new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // The type is matched as the literal 'news' and only in bucket 0; a news row in bucket
            // 1 stays.
            return "DELETE FROM article_table where articleType ='news' and isAllActivitiesData = 0";
         }
      });
      this.deleteTweetQuery = (SharedSQLiteStatement)(new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Same shape as the news delete but for the literal 'tweet'.
            return "DELETE FROM article_table where articleType ='tweet' and isAllActivitiesData = 0";
         }
      });
      this.deleteAllActivitiesQuery = (SharedSQLiteStatement)(new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // No type filter, so bucket-1 rows of every articleType go.
            return "DELETE FROM article_table where isAllActivitiesData = 1";
         }
      });
      this.deleteAllActivities2Query = (SharedSQLiteStatement)(new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Matches bucket 2 regardless of type; rows in buckets 0 and 1 are untouched.
            return "DELETE FROM article_table where isAllActivitiesData = 2";
         }
      });
      this.deleteByTypeQuery = (SharedSQLiteStatement)(new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // In SQL, articleType = NULL is never true, so binding a null type deletes no rows at
            // all.
            return "DELETE FROM article_table where articleType =?";
         }
      });
      this.deleteActivities10Query = (SharedSQLiteStatement)(new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Bucket 10 is selected by none of the readers in this class.
            return "DELETE FROM article_table where isAllActivitiesData = 10";
         }
      });
      this.deleteAllQuery = (SharedSQLiteStatement)(new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM article_table";
         }
      });
   }

   /**
    * Returns news rows of bucket 0 as Article objects. inTransaction is false because one SELECT
    * needs no transaction. The SQL has no ORDER BY, so list order is whatever SQLite returns.
    */
   @Override
   public Object getAllArticles(Continuation<? super List<Article>> continuation) {
      // The filter is the same as deleteNewsQuery's, so deleteAllNewsArticles empties exactly what
      // this returns.
      String _sql = "SELECT * FROM article_table where articleType ='news' and isAllActivitiesData = 0";
      // The query takes no arguments, hence 0; the pooled RoomSQLiteQuery must be released exactly
      // once, which the finally block does.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Room cancels this signal when the calling coroutine is cancelled.
      CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.Companion.execute(this.database, false, _cancellationSignal, new Callable<List<Article>>() {
         @Override
         public List<Article> call() {
            // The cursor is used directly rather than copied into memory, so it must be closed in
            // the finally block below.
            Cursor _cursor = DBUtil.query(ArticleDaoImpl.this.database, _statement, false, (CancellationSignal)null);
            try {
               // Indexes are looked up once by column name, not position, so SELECT * still maps
               // correctly if columns are reordered; a missing column throws
               // IllegalArgumentException before any row is read.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "alerts");
               int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
               int _cursorIndexOfArticleType = CursorUtil.getColumnIndexOrThrow(_cursor, "articleType");
               int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
               int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLogo");
               int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
               int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
               int _cursorIndexOfTranscribeText = CursorUtil.getColumnIndexOrThrow(_cursor, "transcribeText");
               int _cursorIndexOfDateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeStamp");
               int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
               int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
               int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
               int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
               int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
               int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
               int _cursorIndexOfArticleExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "articleExtraInfo");
               int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
               int _cursorIndexOfVideoHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHtml");
               int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
               int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
               int _cursorIndexOfTweetData = CursorUtil.getColumnIndexOrThrow(_cursor, "tweetData");
               int _cursorIndexOfLinkedinData = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedinData");
               int _cursorIndexOfIsAllActivitiesData = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllActivitiesData");
               int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
               int _cursorIndexOfIsHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "isHighlight");
               // Sized to the row count; with no matching rows the loop returns this empty list,
               // never null.
               ArrayList _result = new ArrayList(_cursor.getCount());

               // The only normal exit is the return once moveToNext reports no further row; an
               // exception from any read leaves through the finally block.
               while(true) {
                  if (!_cursor.moveToNext()) {
                     return (List)_result;
                  }

                  // id is read without a null check, matching the unconditional bind in the
                  // adapter.
                  long _tmpId = _cursor.getLong(_cursorIndexOfId);
                  String columnValue;
                  // A NULL alerts column is passed to the converter as null; what that yields is
                  // up to AlertsJson.toAlerts.
                  if (_cursor.isNull(_cursorIndexOfAlerts)) {
                     columnValue = null;
                  } else {
                     columnValue = _cursor.getString(_cursorIndexOfAlerts);
                  }

                  // toAlerts decodes the JSON text that the adapter wrote at bind position 2.
                  ArrayList<Alerts> _tmpAlerts = AlertsJson.toAlerts(columnValue);
                  Integer _tmpArticleId;
                  if (_cursor.isNull(_cursorIndexOfArticleId)) {
                     _tmpArticleId = null;
                  } else {
                     // articleId comes back as an Integer, null for a NULL column, mirroring how
                     // the adapter bound it.
                     _tmpArticleId = _cursor.getInt(_cursorIndexOfArticleId);
                  }

                  // columnValue is reused for articleType once the alerts text has been consumed.
                  if (_cursor.isNull(_cursorIndexOfArticleType)) {
                     columnValue = null;
                  } else {
                     columnValue = _cursor.getString(_cursorIndexOfArticleType);
                  }

                  String _tmpArticleType = columnValue;
                  String companyIdValue;
                  if (_cursor.isNull(_cursorIndexOfCompanyId)) {
                     companyIdValue = null;
                  } else {
                     companyIdValue = _cursor.getString(_cursorIndexOfCompanyId);
                  }

                  String _tmpCompanyId = companyIdValue;
                  String companyLogoValue;
                  if (_cursor.isNull(_cursorIndexOfCompanyLogo)) {
                     companyLogoValue = null;
                  } else {
                     companyLogoValue = _cursor.getString(_cursorIndexOfCompanyLogo);
                  }

                  String _tmpCompanyLogo = companyLogoValue;
                  String companyNameValue;
                  if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                     companyNameValue = null;
                  } else {
                     companyNameValue = _cursor.getString(_cursorIndexOfCompanyName);
                  }

                  String _tmpCompanyName = companyNameValue;
                  String dateValue;
                  if (_cursor.isNull(_cursorIndexOfDate)) {
                     dateValue = null;
                  } else {
                     dateValue = _cursor.getString(_cursorIndexOfDate);
                  }

                  String _tmpDate = dateValue;
                  String transcribeTextValue;
                  if (_cursor.isNull(_cursorIndexOfTranscribeText)) {
                     transcribeTextValue = null;
                  } else {
                     transcribeTextValue = _cursor.getString(_cursorIndexOfTranscribeText);
                  }

                  String _tmpTranscribeText = transcribeTextValue;
                  String dateTimeStampValue;
                  if (_cursor.isNull(_cursorIndexOfDateTimeStamp)) {
                     dateTimeStampValue = null;
                  } else {
                     dateTimeStampValue = _cursor.getString(_cursorIndexOfDateTimeStamp);
                  }

                  String _tmpDateTimeStamp = dateTimeStampValue;
                  String domainValue;
                  if (_cursor.isNull(_cursorIndexOfDomain)) {
                     domainValue = null;
                  } else {
                     domainValue = _cursor.getString(_cursorIndexOfDomain);
                  }

                  String _tmpDomain = domainValue;
                  String imageValue;
                  if (_cursor.isNull(_cursorIndexOfImage)) {
                     imageValue = null;
                  } else {
                     imageValue = _cursor.getString(_cursorIndexOfImage);
                  }

                  String _tmpImage = imageValue;
                  // Reverses the three-state mapping: NULL gives null, 0 gives false and any other
                  // number, say 2, gives true.
                  Integer _tmp = _cursor.isNull(_cursorIndexOfIsFavorite) ? null : _cursor.getInt(_cursorIndexOfIsFavorite);
                  Boolean flag;
                  if (_tmp == null) {
                     flag = null;
                  } else {
                     flag = _tmp != 0;
                  }

                  Boolean _tmpIsFavorite = flag;
                  _tmp = _cursor.isNull(_cursorIndexOfIsRead) ? null : _cursor.getInt(_cursorIndexOfIsRead);
                  if (_tmp == null) {
                     flag = null;
                  } else {
                     flag = _tmp != 0;
                  }

                  Boolean _tmpIsRead = flag;
                  String summaryValue;
                  if (_cursor.isNull(_cursorIndexOfSummary)) {
                     summaryValue = null;
                  } else {
                     summaryValue = _cursor.getString(_cursorIndexOfSummary);
                  }

                  String _tmpSummary = summaryValue;
                  String _tmpTitle;
                  if (_cursor.isNull(_cursorIndexOfTitle)) {
                     _tmpTitle = null;
                  } else {
                     _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                  }

                  String extraInfoValue;
                  if (_cursor.isNull(_cursorIndexOfArticleExtraInfo)) {
                     extraInfoValue = null;
                  } else {
                     extraInfoValue = _cursor.getString(_cursorIndexOfArticleExtraInfo);
                  }

                  // The extra-info text, or null, goes through ArticleExtraInfoJson, the
                  // counterpart of the Gson write at bind position 17.
                  ArticleExtraInfo _tmpArticleExtraInfo = ArticleExtraInfoJson.toArticleExtraInfo(extraInfoValue);
                  String urlValue;
                  if (_cursor.isNull(_cursorIndexOfUrl)) {
                     urlValue = null;
                  } else {
                     urlValue = _cursor.getString(_cursorIndexOfUrl);
                  }

                  String _tmpUrl = urlValue;
                  String videoHtmlValue;
                  if (_cursor.isNull(_cursorIndexOfVideoHtml)) {
                     videoHtmlValue = null;
                  } else {
                     videoHtmlValue = _cursor.getString(_cursorIndexOfVideoHtml);
                  }

                  String _tmpVideoHtml = videoHtmlValue;
                  String videoUrlValue;
                  if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                     videoUrlValue = null;
                  } else {
                     videoUrlValue = _cursor.getString(_cursorIndexOfVideoUrl);
                  }

                  String _tmpVideoUrl = videoUrlValue;
                  String videoIdValue;
                  if (_cursor.isNull(_cursorIndexOfVideoId)) {
                     videoIdValue = null;
                  } else {
                     videoIdValue = _cursor.getString(_cursorIndexOfVideoId);
                  }

                  String _tmpVideoId = videoIdValue;
                  String tweetDataValue;
                  if (_cursor.isNull(_cursorIndexOfTweetData)) {
                     tweetDataValue = null;
                  } else {
                     tweetDataValue = _cursor.getString(_cursorIndexOfTweetData);
                  }

                  // Tweet and LinkedIn JSON are decoded by separate TweetJson converters, matching
                  // the two declared types used when writing.
                  TweetData _tmpTweetData = TweetJson.toTweetData(tweetDataValue);
                  String linkedinDataValue;
                  if (_cursor.isNull(_cursorIndexOfLinkedinData)) {
                     linkedinDataValue = null;
                  } else {
                     linkedinDataValue = _cursor.getString(_cursorIndexOfLinkedinData);
                  }

                  LinkedInData _tmpLinkedinData = TweetJson.toLinkedInData(linkedinDataValue);
                  // The bucket number is read as a plain int, with no null check.
                  int _tmpIsAllActivitiesData = _cursor.getInt(_cursorIndexOfIsAllActivitiesData);
                  String _tmpViewType;
                  if (_cursor.isNull(_cursorIndexOfViewType)) {
                     _tmpViewType = null;
                  } else {
                     _tmpViewType = _cursor.getString(_cursorIndexOfViewType);
                  }

                  // Any nonzero isHighlight value reads as true.
                  boolean _tmpIsHighlight = _cursor.getInt(_cursorIndexOfIsHighlight) != 0;
                  // Arguments must follow the Article constructor order; many neighbours are
                  // Strings, so a swap would still compile and would silently mix fields.
                  Article _item = new Article(_tmpId, _tmpAlerts, _tmpArticleId, _tmpArticleType, _tmpCompanyId, _tmpCompanyLogo, _tmpCompanyName, _tmpDate, _tmpTranscribeText, _tmpDateTimeStamp, _tmpDomain, _tmpImage, _tmpIsFavorite, _tmpIsRead, _tmpSummary, _tmpTitle, _tmpArticleExtraInfo, _tmpUrl, _tmpVideoHtml, _tmpVideoUrl, _tmpVideoId, _tmpTweetData, _tmpLinkedinData, _tmpIsAllActivitiesData, _tmpViewType, _tmpIsHighlight);
                  _result.add(_item);
               }
            } finally {
               // Closing the cursor and releasing the query happen on success and on exception
               // alike; the released query goes back to Room's pool and must not be touched
               // afterwards.
               _cursor.close();
               _statement.release();
            }
         }
      }, continuation);
   }

   /**
    * Returns every bucket-1 row with the same column mapping as getAllArticles; only the WHERE
    * clause differs.
    */
   @Override
   public Object getAllAlerts(Continuation<? super List<Article>> continuation) {
      // Unlike the other two readers, no articleType filter applies, so bucket-1 rows of any type
      // come back.
      String _sql = "SELECT * FROM article_table where isAllActivitiesData = 1";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.Companion.execute(this.database, false, _cancellationSignal, new Callable<List<Article>>() {
         @Override
         public List<Article> call() {
            // Same uncopied cursor and by-name index lookup as in getAllArticles.
            Cursor _cursor = DBUtil.query(ArticleDaoImpl.this.database, _statement, false, (CancellationSignal)null);
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "alerts");
               int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
               int _cursorIndexOfArticleType = CursorUtil.getColumnIndexOrThrow(_cursor, "articleType");
               int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
               int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLogo");
               int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
               int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
               int _cursorIndexOfTranscribeText = CursorUtil.getColumnIndexOrThrow(_cursor, "transcribeText");
               int _cursorIndexOfDateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeStamp");
               int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
               int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
               int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
               int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
               int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
               int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
               int _cursorIndexOfArticleExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "articleExtraInfo");
               int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
               int _cursorIndexOfVideoHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHtml");
               int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
               int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
               int _cursorIndexOfTweetData = CursorUtil.getColumnIndexOrThrow(_cursor, "tweetData");
               int _cursorIndexOfLinkedinData = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedinData");
               int _cursorIndexOfIsAllActivitiesData = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllActivitiesData");
               int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
               int _cursorIndexOfIsHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "isHighlight");
               // A bucket with no rows gives an empty list rather than null.
               ArrayList _result = new ArrayList(_cursor.getCount());

               while(true) {
                  if (!_cursor.moveToNext()) {
                     return (List)_result;
                  }

                  long _tmpId = _cursor.getLong(_cursorIndexOfId);
                  String columnValue;
                  if (_cursor.isNull(_cursorIndexOfAlerts)) {
                     columnValue = null;
                  } else {
                     columnValue = _cursor.getString(_cursorIndexOfAlerts);
                  }

                  ArrayList<Alerts> _tmpAlerts = AlertsJson.toAlerts(columnValue);
                  Integer _tmpArticleId;
                  if (_cursor.isNull(_cursorIndexOfArticleId)) {
                     _tmpArticleId = null;
                  } else {
                     _tmpArticleId = _cursor.getInt(_cursorIndexOfArticleId);
                  }

                  if (_cursor.isNull(_cursorIndexOfArticleType)) {
                     columnValue = null;
                  } else {
                     columnValue = _cursor.getString(_cursorIndexOfArticleType);
                  }

                  String _tmpArticleType = columnValue;
                  String companyIdValue;
                  if (_cursor.isNull(_cursorIndexOfCompanyId)) {
                     companyIdValue = null;
                  } else {
                     companyIdValue = _cursor.getString(_cursorIndexOfCompanyId);
                  }

                  String _tmpCompanyId = companyIdValue;
                  String companyLogoValue;
                  if (_cursor.isNull(_cursorIndexOfCompanyLogo)) {
                     companyLogoValue = null;
                  } else {
                     companyLogoValue = _cursor.getString(_cursorIndexOfCompanyLogo);
                  }

                  String _tmpCompanyLogo = companyLogoValue;
                  String companyNameValue;
                  if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                     companyNameValue = null;
                  } else {
                     companyNameValue = _cursor.getString(_cursorIndexOfCompanyName);
                  }

                  String _tmpCompanyName = companyNameValue;
                  String dateValue;
                  if (_cursor.isNull(_cursorIndexOfDate)) {
                     dateValue = null;
                  } else {
                     dateValue = _cursor.getString(_cursorIndexOfDate);
                  }

                  String _tmpDate = dateValue;
                  String transcribeTextValue;
                  if (_cursor.isNull(_cursorIndexOfTranscribeText)) {
                     transcribeTextValue = null;
                  } else {
                     transcribeTextValue = _cursor.getString(_cursorIndexOfTranscribeText);
                  }

                  String _tmpTranscribeText = transcribeTextValue;
                  String dateTimeStampValue;
                  if (_cursor.isNull(_cursorIndexOfDateTimeStamp)) {
                     dateTimeStampValue = null;
                  } else {
                     dateTimeStampValue = _cursor.getString(_cursorIndexOfDateTimeStamp);
                  }

                  String _tmpDateTimeStamp = dateTimeStampValue;
                  String domainValue;
                  if (_cursor.isNull(_cursorIndexOfDomain)) {
                     domainValue = null;
                  } else {
                     domainValue = _cursor.getString(_cursorIndexOfDomain);
                  }

                  String _tmpDomain = domainValue;
                  String imageValue;
                  if (_cursor.isNull(_cursorIndexOfImage)) {
                     imageValue = null;
                  } else {
                     imageValue = _cursor.getString(_cursorIndexOfImage);
                  }

                  String _tmpImage = imageValue;
                  Integer _tmp = _cursor.isNull(_cursorIndexOfIsFavorite) ? null : _cursor.getInt(_cursorIndexOfIsFavorite);
                  Boolean flag;
                  if (_tmp == null) {
                     flag = null;
                  } else {
                     flag = _tmp != 0;
                  }

                  Boolean _tmpIsFavorite = flag;
                  _tmp = _cursor.isNull(_cursorIndexOfIsRead) ? null : _cursor.getInt(_cursorIndexOfIsRead);
                  if (_tmp == null) {
                     flag = null;
                  } else {
                     flag = _tmp != 0;
                  }

                  Boolean _tmpIsRead = flag;
                  String summaryValue;
                  if (_cursor.isNull(_cursorIndexOfSummary)) {
                     summaryValue = null;
                  } else {
                     summaryValue = _cursor.getString(_cursorIndexOfSummary);
                  }

                  String _tmpSummary = summaryValue;
                  String _tmpTitle;
                  if (_cursor.isNull(_cursorIndexOfTitle)) {
                     _tmpTitle = null;
                  } else {
                     _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                  }

                  String extraInfoValue;
                  if (_cursor.isNull(_cursorIndexOfArticleExtraInfo)) {
                     extraInfoValue = null;
                  } else {
                     extraInfoValue = _cursor.getString(_cursorIndexOfArticleExtraInfo);
                  }

                  ArticleExtraInfo _tmpArticleExtraInfo = ArticleExtraInfoJson.toArticleExtraInfo(extraInfoValue);
                  String urlValue;
                  if (_cursor.isNull(_cursorIndexOfUrl)) {
                     urlValue = null;
                  } else {
                     urlValue = _cursor.getString(_cursorIndexOfUrl);
                  }

                  String _tmpUrl = urlValue;
                  String videoHtmlValue;
                  if (_cursor.isNull(_cursorIndexOfVideoHtml)) {
                     videoHtmlValue = null;
                  } else {
                     videoHtmlValue = _cursor.getString(_cursorIndexOfVideoHtml);
                  }

                  String _tmpVideoHtml = videoHtmlValue;
                  String videoUrlValue;
                  if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                     videoUrlValue = null;
                  } else {
                     videoUrlValue = _cursor.getString(_cursorIndexOfVideoUrl);
                  }

                  String _tmpVideoUrl = videoUrlValue;
                  String videoIdValue;
                  if (_cursor.isNull(_cursorIndexOfVideoId)) {
                     videoIdValue = null;
                  } else {
                     videoIdValue = _cursor.getString(_cursorIndexOfVideoId);
                  }

                  String _tmpVideoId = videoIdValue;
                  String tweetDataValue;
                  if (_cursor.isNull(_cursorIndexOfTweetData)) {
                     tweetDataValue = null;
                  } else {
                     tweetDataValue = _cursor.getString(_cursorIndexOfTweetData);
                  }

                  TweetData _tmpTweetData = TweetJson.toTweetData(tweetDataValue);
                  String linkedinDataValue;
                  if (_cursor.isNull(_cursorIndexOfLinkedinData)) {
                     linkedinDataValue = null;
                  } else {
                     linkedinDataValue = _cursor.getString(_cursorIndexOfLinkedinData);
                  }

                  LinkedInData _tmpLinkedinData = TweetJson.toLinkedInData(linkedinDataValue);
                  // Every row this query returns carries bucket 1, and that value is passed into
                  // each Article.
                  int _tmpIsAllActivitiesData = _cursor.getInt(_cursorIndexOfIsAllActivitiesData);
                  String _tmpViewType;
                  if (_cursor.isNull(_cursorIndexOfViewType)) {
                     _tmpViewType = null;
                  } else {
                     _tmpViewType = _cursor.getString(_cursorIndexOfViewType);
                  }

                  boolean _tmpIsHighlight = _cursor.getInt(_cursorIndexOfIsHighlight) != 0;
                  Article _item = new Article(_tmpId, _tmpAlerts, _tmpArticleId, _tmpArticleType, _tmpCompanyId, _tmpCompanyLogo, _tmpCompanyName, _tmpDate, _tmpTranscribeText, _tmpDateTimeStamp, _tmpDomain, _tmpImage, _tmpIsFavorite, _tmpIsRead, _tmpSummary, _tmpTitle, _tmpArticleExtraInfo, _tmpUrl, _tmpVideoHtml, _tmpVideoUrl, _tmpVideoId, _tmpTweetData, _tmpLinkedinData, _tmpIsAllActivitiesData, _tmpViewType, _tmpIsHighlight);
                  _result.add(_item);
               }
            } finally {
               _cursor.close();
               _statement.release();
            }
         }
      }, continuation);
   }

   /**
    * Reads tweet rows in bucket 0; the isHighlight column plays no part in the filter, only in the
    * mapped value.
    */
   @Override
   public Object getAllHighlights(Continuation<? super List<Article>> continuation) {
      // Same bucket-0 filter as getAllArticles but for the literal 'tweet'; deleteTweetArticles
      // removes exactly this set.
      String _sql = "SELECT * FROM article_table where articleType ='tweet' and isAllActivitiesData = 0";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.Companion.execute(this.database, false, _cancellationSignal, new Callable<List<Article>>() {
         @Override
         public List<Article> call() {
            Cursor _cursor = DBUtil.query(ArticleDaoImpl.this.database, _statement, false, (CancellationSignal)null);
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "alerts");
               int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
               int _cursorIndexOfArticleType = CursorUtil.getColumnIndexOrThrow(_cursor, "articleType");
               int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
               int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLogo");
               int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
               int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
               int _cursorIndexOfTranscribeText = CursorUtil.getColumnIndexOrThrow(_cursor, "transcribeText");
               int _cursorIndexOfDateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeStamp");
               int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
               int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
               int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
               int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
               int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
               int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
               int _cursorIndexOfArticleExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "articleExtraInfo");
               int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
               int _cursorIndexOfVideoHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHtml");
               int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
               int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
               int _cursorIndexOfTweetData = CursorUtil.getColumnIndexOrThrow(_cursor, "tweetData");
               int _cursorIndexOfLinkedinData = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedinData");
               int _cursorIndexOfIsAllActivitiesData = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllActivitiesData");
               int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
               int _cursorIndexOfIsHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "isHighlight");
               ArrayList _result = new ArrayList(_cursor.getCount());

               while(true) {
                  if (!_cursor.moveToNext()) {
                     return (List)_result;
                  }

                  long _tmpId = _cursor.getLong(_cursorIndexOfId);
                  String columnValue;
                  if (_cursor.isNull(_cursorIndexOfAlerts)) {
                     columnValue = null;
                  } else {
                     columnValue = _cursor.getString(_cursorIndexOfAlerts);
                  }

                  ArrayList<Alerts> _tmpAlerts = AlertsJson.toAlerts(columnValue);
                  Integer _tmpArticleId;
                  if (_cursor.isNull(_cursorIndexOfArticleId)) {
                     _tmpArticleId = null;
                  } else {
                     _tmpArticleId = _cursor.getInt(_cursorIndexOfArticleId);
                  }

                  if (_cursor.isNull(_cursorIndexOfArticleType)) {
                     columnValue = null;
                  } else {
                     columnValue = _cursor.getString(_cursorIndexOfArticleType);
                  }

                  String _tmpArticleType = columnValue;
                  String companyIdValue;
                  if (_cursor.isNull(_cursorIndexOfCompanyId)) {
                     companyIdValue = null;
                  } else {
                     companyIdValue = _cursor.getString(_cursorIndexOfCompanyId);
                  }

                  String _tmpCompanyId = companyIdValue;
                  String companyLogoValue;
                  if (_cursor.isNull(_cursorIndexOfCompanyLogo)) {
                     companyLogoValue = null;
                  } else {
                     companyLogoValue = _cursor.getString(_cursorIndexOfCompanyLogo);
                  }

                  String _tmpCompanyLogo = companyLogoValue;
                  String companyNameValue;
                  if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                     companyNameValue = null;
                  } else {
                     companyNameValue = _cursor.getString(_cursorIndexOfCompanyName);
                  }

                  String _tmpCompanyName = companyNameValue;
                  String dateValue;
                  if (_cursor.isNull(_cursorIndexOfDate)) {
                     dateValue = null;
                  } else {
                     dateValue = _cursor.getString(_cursorIndexOfDate);
                  }

                  String _tmpDate = dateValue;
                  String transcribeTextValue;
                  if (_cursor.isNull(_cursorIndexOfTranscribeText)) {
                     transcribeTextValue = null;
                  } else {
                     transcribeTextValue = _cursor.getString(_cursorIndexOfTranscribeText);
                  }

                  String _tmpTranscribeText = transcribeTextValue;
                  String dateTimeStampValue;
                  if (_cursor.isNull(_cursorIndexOfDateTimeStamp)) {
                     dateTimeStampValue = null;
                  } else {
                     dateTimeStampValue = _cursor.getString(_cursorIndexOfDateTimeStamp);
                  }

                  String _tmpDateTimeStamp = dateTimeStampValue;
                  String domainValue;
                  if (_cursor.isNull(_cursorIndexOfDomain)) {
                     domainValue = null;
                  } else {
                     domainValue = _cursor.getString(_cursorIndexOfDomain);
                  }

                  String _tmpDomain = domainValue;
                  String imageValue;
                  if (_cursor.isNull(_cursorIndexOfImage)) {
                     imageValue = null;
                  } else {
                     imageValue = _cursor.getString(_cursorIndexOfImage);
                  }

                  String _tmpImage = imageValue;
                  Integer _tmp = _cursor.isNull(_cursorIndexOfIsFavorite) ? null : _cursor.getInt(_cursorIndexOfIsFavorite);
                  Boolean flag;
                  if (_tmp == null) {
                     flag = null;
                  } else {
                     flag = _tmp != 0;
                  }

                  Boolean _tmpIsFavorite = flag;
                  _tmp = _cursor.isNull(_cursorIndexOfIsRead) ? null : _cursor.getInt(_cursorIndexOfIsRead);
                  if (_tmp == null) {
                     flag = null;
                  } else {
                     flag = _tmp != 0;
                  }

                  Boolean _tmpIsRead = flag;
                  String summaryValue;
                  if (_cursor.isNull(_cursorIndexOfSummary)) {
                     summaryValue = null;
                  } else {
                     summaryValue = _cursor.getString(_cursorIndexOfSummary);
                  }

                  String _tmpSummary = summaryValue;
                  String _tmpTitle;
                  if (_cursor.isNull(_cursorIndexOfTitle)) {
                     _tmpTitle = null;
                  } else {
                     _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                  }

                  String extraInfoValue;
                  if (_cursor.isNull(_cursorIndexOfArticleExtraInfo)) {
                     extraInfoValue = null;
                  } else {
                     extraInfoValue = _cursor.getString(_cursorIndexOfArticleExtraInfo);
                  }

                  ArticleExtraInfo _tmpArticleExtraInfo = ArticleExtraInfoJson.toArticleExtraInfo(extraInfoValue);
                  String urlValue;
                  if (_cursor.isNull(_cursorIndexOfUrl)) {
                     urlValue = null;
                  } else {
                     urlValue = _cursor.getString(_cursorIndexOfUrl);
                  }

                  String _tmpUrl = urlValue;
                  String videoHtmlValue;
                  if (_cursor.isNull(_cursorIndexOfVideoHtml)) {
                     videoHtmlValue = null;
                  } else {
                     videoHtmlValue = _cursor.getString(_cursorIndexOfVideoHtml);
                  }

                  String _tmpVideoHtml = videoHtmlValue;
                  String videoUrlValue;
                  if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                     videoUrlValue = null;
                  } else {
                     videoUrlValue = _cursor.getString(_cursorIndexOfVideoUrl);
                  }

                  String _tmpVideoUrl = videoUrlValue;
                  String videoIdValue;
                  if (_cursor.isNull(_cursorIndexOfVideoId)) {
                     videoIdValue = null;
                  } else {
                     videoIdValue = _cursor.getString(_cursorIndexOfVideoId);
                  }

                  String _tmpVideoId = videoIdValue;
                  String tweetDataValue;
                  if (_cursor.isNull(_cursorIndexOfTweetData)) {
                     tweetDataValue = null;
                  } else {
                     tweetDataValue = _cursor.getString(_cursorIndexOfTweetData);
                  }

                  TweetData _tmpTweetData = TweetJson.toTweetData(tweetDataValue);
                  String linkedinDataValue;
                  if (_cursor.isNull(_cursorIndexOfLinkedinData)) {
                     linkedinDataValue = null;
                  } else {
                     linkedinDataValue = _cursor.getString(_cursorIndexOfLinkedinData);
                  }

                  LinkedInData _tmpLinkedinData = TweetJson.toLinkedInData(linkedinDataValue);
                  int _tmpIsAllActivitiesData = _cursor.getInt(_cursorIndexOfIsAllActivitiesData);
                  String _tmpViewType;
                  if (_cursor.isNull(_cursorIndexOfViewType)) {
                     _tmpViewType = null;
                  } else {
                     _tmpViewType = _cursor.getString(_cursorIndexOfViewType);
                  }

                  // isHighlight may be true or false per row here, since the query does not select
                  // on it.
                  boolean _tmpIsHighlight = _cursor.getInt(_cursorIndexOfIsHighlight) != 0;
                  Article _item = new Article(_tmpId, _tmpAlerts, _tmpArticleId, _tmpArticleType, _tmpCompanyId, _tmpCompanyLogo, _tmpCompanyName, _tmpDate, _tmpTranscribeText, _tmpDateTimeStamp, _tmpDomain, _tmpImage, _tmpIsFavorite, _tmpIsRead, _tmpSummary, _tmpTitle, _tmpArticleExtraInfo, _tmpUrl, _tmpVideoHtml, _tmpVideoUrl, _tmpVideoId, _tmpTweetData, _tmpLinkedinData, _tmpIsAllActivitiesData, _tmpViewType, _tmpIsHighlight);
                  _result.add(_item);
               }
            } finally {
               _cursor.close();
               _statement.release();
            }
         }
      }, continuation);
   }

   /**
    * Writes the whole batch in one transaction with no articleType or bucket filter, so rows land
    * wherever each Article's own fields put them. An empty iterable commits an empty transaction.
    * Under OR REPLACE, two articles in one batch with the same key leave only the later one.
    */
   @Override
   public Object insertAllNewsArticles(Iterable<Article> articles, Continuation<? super Unit> continuation) {
      // inTransaction true makes Room run the callable on its transaction executor.
      return CoroutinesRoom.Companion.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // begin transaction
            ArticleDaoImpl.this.database.assertNotMainThread();
            // An explicit transaction lets the whole batch commit together instead of row by row.
            ArticleDaoImpl.this.database.beginTransaction();

            try {
               ArticleDaoImpl.this.insertionAdapter.insert((Iterable)articles);
               // Reached only if every insert succeeds; if insert throws, endTransaction below
               // runs without this mark and rolls back the rows already written.
               ArticleDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               // Runs on both paths and commits only when the transaction was marked successful.
               ArticleDaoImpl.this.database.endTransaction();
            }
         }
      }, continuation);
   }

   /**
    * Runs InsertArticlesTask under withTransaction, so the DAO calls the task makes share one
    * suspending transaction; the task receives this DAO, the articles and the integer 0.
    */
   @Override
   public Object insertAllAlerts(Iterable<Article> articles, Continuation<? super Unit> continuation) {
      return RoomDatabaseKt.withTransaction(this.database, new InsertArticlesTask(this, articles, 0), continuation);
   }

   /**
    * Same pattern with UpdateArticlesTask and the integer 0; any write it makes through this DAO
    * commits or rolls back as one unit.
    */
   @Override
   public Object insertAllHighlights(Iterable<Article> articles, Continuation<? super Unit> continuation) {
      return RoomDatabaseKt.withTransaction(this.database, new UpdateArticlesTask(this, articles, 0), continuation);
   }

   /**
    * Clears every row in every bucket in a single transaction.
    */
   @Override
   public Object deleteAllArticles(Continuation<? super Unit> continuation) {
      return CoroutinesRoom.Companion.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // The shared statement is acquired before the transaction begins and is held by this
            // call until it ends.
            SupportSQLiteStatement stmt = ArticleDaoImpl.this.deleteAllQuery.acquire();
            ArticleDaoImpl.this.database.beginTransaction();
            try {
               // executeUpdateDelete returns the number of deleted rows, which this method
               // discards.
               stmt.executeUpdateDelete();
               ArticleDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ArticleDaoImpl.this.database.endTransaction();
               // Release follows endTransaction on success and on failure, freeing the statement
               // for the next acquire.
               ArticleDaoImpl.this.deleteAllQuery.release(stmt);
            }
         }
      }, continuation);
   }

   /**
    * Hands the work to DeleteAllActivitiesCallable, which opens, marks and ends the transaction
    * and releases the statement itself.
    */
   @Override
   public Object deleteAllAlerts(Continuation<? super Unit> continuation) {
      // Clears bucket 1, the rows getAllAlerts reads.
      return CoroutinesRoom.Companion.execute(this.database, true, new DeleteAllActivitiesCallable(this), continuation);
   }

   /**
    * Deletes bucket-10 rows through DeleteActivities10Callable; none of the three readers in this
    * class return such rows.
    */
   @Override
   public Object deleteAllActivitiesArticles(Continuation<? super Unit> continuation) {
      return CoroutinesRoom.Companion.execute(this.database, true, new DeleteActivities10Callable(this), continuation);
   }

   /**
    * DeleteNewsArticlesCallable handles the transaction and the release; news rows in other
    * buckets and rows of other types are kept.
    */
   @Override
   public Object deleteAllNewsArticles(Continuation<? super Unit> continuation) {
      // Clears news rows in bucket 0, the rows getAllArticles reads.
      return CoroutinesRoom.Companion.execute(this.database, true, new DeleteNewsArticlesCallable(this), continuation);
   }

   @Override
   public Object insertIndustryArticles(Iterable<Article> articles, Continuation<? super Unit> continuation) {
      // Same plain transactional batch insert as insertAllNewsArticles. The bucket comes
      // from each Article.
      return CoroutinesRoom.Companion.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // begin transaction
            ArticleDaoImpl.this.database.assertNotMainThread();
            ArticleDaoImpl.this.database.beginTransaction();

            try {
               ArticleDaoImpl.this.insertionAdapter.insert((Iterable)articles);
               ArticleDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ArticleDaoImpl.this.database.endTransaction();
            }
         }
      }, continuation);
   }

   /**
    * Deletes bucket-2 rows of any articleType through DeleteAllActivities2Callable.
    */
   @Override
   public Object deleteAllHighlights(Continuation<? super Unit> continuation) {
      return CoroutinesRoom.Companion.execute(this.database, true, new DeleteAllActivities2Callable(this), continuation);
   }

   /**
    * Removes tweet rows of bucket 0, the exact set getAllHighlights returns; tweets in other
    * buckets are kept.
    */
   @Override
   public Object deleteTweetArticles(Continuation<? super Unit> continuation) {
      return CoroutinesRoom.Companion.execute(this.database, true, new DeleteTweetArticlesCallable(this), continuation);
   }

   /**
    * Deletes every row whose articleType equals the argument, in all buckets at once, so passing
    * "news" also removes news rows in bucket 1. A null argument binds NULL, and since = NULL is
    * never true in SQL, nothing is deleted.
    */
   @Override
   public Object deleteAllIndustryArticles(String articleType, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.Companion.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // The single placeholder is bound after acquire and before the transaction starts.
            SupportSQLiteStatement stmt = ArticleDaoImpl.this.deleteByTypeQuery.acquire();
            if (articleType == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, articleType);
            }
            ArticleDaoImpl.this.database.beginTransaction();
            try {
               stmt.executeUpdateDelete();
               ArticleDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ArticleDaoImpl.this.database.endTransaction();
               // Released after endTransaction even on failure, as in deleteAllArticles.
               ArticleDaoImpl.this.deleteByTypeQuery.release(stmt);
            }
         }
      }, continuation);
   }

   /**
    * Passes the type and the articles to ReplaceArticlesByTypeTask under withTransaction, so its
    * steps commit or roll back together.
    */
   @Override
   public Object insertIndustryArticleData(String articleType, Iterable<Article> articles, Continuation<? super Unit> continuation) {
      return RoomDatabaseKt.withTransaction(this.database, new ReplaceArticlesByTypeTask(this, articleType, articles), continuation);
   }

   /**
    * Runs DeleteArticlesTask with the integer 0 inside one suspending transaction.
    */
   @Override
   public Object insertNewsArticles(Iterable<Article> articles, Continuation<? super Unit> continuation) {
      return RoomDatabaseKt.withTransaction(this.database, new DeleteArticlesTask(this, articles, 0), continuation);
   }

   /**
    * Same direct adapter write as insertAllNewsArticles; the bucket each row lands in comes from
    * the Article, not from this method.
    */
   @Override
   public Object insertAlerts(Iterable<Article> articles, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.Companion.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // begin transaction
            ArticleDaoImpl.this.database.assertNotMainThread();
            ArticleDaoImpl.this.database.beginTransaction();

            try {
               // The batch is all-or-nothing, as in insertAllNewsArticles.
               ArticleDaoImpl.this.insertionAdapter.insert((Iterable)articles);
               ArticleDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ArticleDaoImpl.this.database.endTransaction();
            }
         }
      }, continuation);
   }

   /**
    * Runs SyncArticlesTask with the integer 0 inside one suspending transaction.
    */
   @Override
   public Object insertSocialArticles(Iterable<Article> articles, Continuation<? super Unit> continuation) {
      return RoomDatabaseKt.withTransaction(this.database, new SyncArticlesTask(this, articles, 0), continuation);
   }

   /**
    * Uses the same DeleteArticlesTask as insertNewsArticles, differing only in passing the integer
    * 1 instead of 0.
    */
   @Override
   public Object insertAllActivitiesArticles(Iterable<Article> articles, Continuation<? super Unit> continuation) {
      return RoomDatabaseKt.withTransaction(this.database, new DeleteArticlesTask(this, articles, 1), continuation);
   }
}
