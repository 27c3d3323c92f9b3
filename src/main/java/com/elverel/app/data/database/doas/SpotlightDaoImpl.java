/*
 * Stores and reads the spotlight tables (pulses, data, intents, companies, executives) for
 * suspending callers. Each read acquires a pooled query, runs it off the calling thread through
 * CoroutinesRoom.execute, and copies each cursor row into a model object, decoding JSON columns
 * through TopEntityJson. Writes take three shapes: inline callables that run an
 * EntityInsertionAdapter inside a transaction, Delete*Callable classes that borrow this DAO's
 * public shared statements, and task objects run by withTransaction. The adapters and statements
 * are built once in the constructor and shared by every call. Their field names and public
 * visibility must therefore stay in step with the Callable classes that use them.
 */
package com.elverel.app.data.database.doas;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import com.elverel.app.data.model.Article;
import com.elverel.app.data.model.Company;
import com.elverel.app.data.model.CompanyPulse;
import com.elverel.app.data.model.Executive;
import com.elverel.app.data.model.PersonalityType;
import com.elverel.app.data.model.Pulse;
import com.elverel.app.data.model.SpotLightIntent;
import com.elverel.app.data.model.SpotlightResponse;
import com.elverel.app.data.model.TopEntityArcheType;
import com.elverel.app.data.model.TopEntityCompanyPersonality;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.dao.InsertArticlesTask;
import dao.ReplaceEntitiesTask;
import app.data.dao.SyncArticlesTask;
import app.data.dao.UpdateArticlesTask;
import app.data.json.TopEntityJson;
import kotlin.Unit;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * The unchecked warnings come from places such as the raw ArrayList that Gson fills for the
 * results column in getSpotlightResponses.
 */
@SuppressWarnings("unchecked")
public final class SpotlightDaoImpl implements SpotlightDao {
  /**
   * The Delete*Callable classes read this field directly, so it must stay public. Every query,
   * insert and transaction in this DAO runs against it.
   */
  public final RoomDatabase __db;

  /**
   * Each adapter is created once and reused by every insert call. The adapter lends out its
   * compiled INSERT statement per batch rather than compiling it again.
   */
  public final EntityInsertionAdapter<Pulse> __insertionAdapterOfPulse;

  public final EntityInsertionAdapter<SpotlightResponse> __insertionAdapterOfSpotlightResponse;

  public final EntityInsertionAdapter<SpotLightIntent> __insertionAdapterOfSpotLightIntent;

  public final EntityInsertionAdapter<Company> __insertionAdapterOfCompany;

  public final EntityInsertionAdapter<Executive> __insertionAdapterOfExecutive;

  /**
   * The six shared statements below are used only by the Delete*Callable classes, which acquire
   * them and release them again after endTransaction.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteNonAlertPulses;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAlertPulses;

  public final SharedSQLiteStatement __preparedStmtOfDeleteSpotlightData;

  public final SharedSQLiteStatement __preparedStmtOfDeleteIntents;

  public final SharedSQLiteStatement __preparedStmtOfDeleteCompanies;

  public final SharedSQLiteStatement __preparedStmtOfDeleteExecutives;

  /**
   * The constructor only defines SQL text and binding code; no statement runs against the database
   * here.
   */
  public SpotlightDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPulse = new EntityInsertionAdapter<Pulse>(__db) {
      @Override
      public String createQuery() {
        // Placeholders are bound by position, so the column list must keep the order used in bind.
        // The nullif turns an id of 0 into NULL instead of storing 0. Any other id, such as 42,
        // overwrites an existing row with a conflicting key, because of INSERT OR REPLACE.
        return "INSERT OR REPLACE INTO `spotlight_pulse` (`id`,`color`,`end`,`name`,`percentage`,`start`,`isFrom`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Pulse entity) {
        // The id is a primitive long, so it needs no null branch; an entity left at 0 becomes NULL
        // through nullif in the SQL.
        statement.bindLong(1, entity.getId());
        if (entity.getColor() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getColor());
        }
        if (entity.getEnd() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEnd());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getPercentage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPercentage());
        }
        if (entity.getStart() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStart());
        }
        // The isFrom text decides which pulse group a row belongs to. Rows written as 'alerts' are
        // the ones getAlertPulses reads and DeleteAlertPulsesCallable removes.
        if (entity.isFrom() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.isFrom());
        }
      }
    };
    this.__insertionAdapterOfSpotlightResponse = new EntityInsertionAdapter<SpotlightResponse>(__db) {
      @Override
      public String createQuery() {
        // Same nullif and replace rules as the pulse insert, applied to spotlight_data.
        return "INSERT OR REPLACE INTO `spotlight_data` (`id`,`type`,`title`,`articles`,`results`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SpotlightResponse entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        String _tmp;
        // Articles are stored as one JSON text column written with spotlightArticleType.
        // getSpotlightResponses decodes it with that same token, so changing either side alone
        // breaks the round trip.
        _tmp = TopEntityJson.gson.toJson(entity.getArticles(), TopEntityJson.spotlightArticleType);
        statement.bindString(4, _tmp);
        String _tmp_1;
        // Results are serialized with companyStatType, the token that getSpotlightResponses passes
        // to fromJson when reading the column back.
        _tmp_1 = TopEntityJson.gson.toJson(entity.getResults(), TopEntityJson.companyStatType);
        statement.bindString(5, _tmp_1);
      }
    };
    this.__insertionAdapterOfSpotLightIntent = new EntityInsertionAdapter<SpotLightIntent>(__db) {
      @Override
      public String createQuery() {
        // The values column is quoted with backticks in this SQL, so the keyword name is accepted
        // as a column.
        return "INSERT OR REPLACE INTO `spotlight_intent` (`id`,`name`,`title`,`values`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SpotLightIntent entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        String _tmp;
        // The values list is JSON encoded with the stringValue token, which getSpotLightIntent
        // reuses to decode it.
        _tmp = TopEntityJson.gson.toJson(entity.getValues(), TopEntityJson.stringValue);
        statement.bindString(4, _tmp);
      }
    };
    this.__insertionAdapterOfCompany = new EntityInsertionAdapter<Company>(__db) {
      @Override
      public String createQuery() {
        // Fourteen columns and fourteen placeholders; bind fills them by index 1 to 14 in exactly
        // this order.
        return "INSERT OR REPLACE INTO `spotlight_company` (`id`,`companyDomain`,`companyId`,`companyLogo`,`companyMainWebsite`,`companyName`,`companyPersonality`,`companyPulse`,`companySharePrice`,`companySubscribed`,`companySubscribers`,`companyTicker`,`companyWebsite`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Company entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getCompanyDomain() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCompanyDomain());
        }
        if (entity.getCompanyId() == null) {
          statement.bindNull(3);
        } else {
          // Here companyId is bound as a number, whereas the executive adapter binds its companyId
          // as text.
          statement.bindLong(3, entity.getCompanyId());
        }
        if (entity.getCompanyLogo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCompanyLogo());
        }
        if (entity.getCompanyMainWebsite() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCompanyMainWebsite());
        }
        if (entity.getCompanyName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCompanyName());
        }
        String _tmp;
        // Personality and pulse lists go in as JSON under comValue and pulseValue. getCompanies
        // reads them back through TopEntityJson.parseCompanyPersonalities and parseCompanyPulses.
        _tmp = TopEntityJson.gson.toJson(entity.getCompanyPersonality(), TopEntityJson.comValue);
        statement.bindString(7, _tmp);
        String _tmp_1;
        _tmp_1 = TopEntityJson.gson.toJson(entity.getCompanyPulse(), TopEntityJson.pulseValue);
        statement.bindString(8, _tmp_1);
        if (entity.getCompanySharePrice() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCompanySharePrice());
        }
        // SQLite has no boolean type, so the nullable Boolean becomes 1, 0 or NULL. For example,
        // TRUE binds 1, FALSE binds 0 and null binds NULL, keeping the three states apart.
        final Integer _tmp_2;
        if (entity.getCompanySubscribed() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getCompanySubscribed() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
        if (entity.getCompanySubscribers() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCompanySubscribers());
        }
        if (entity.getCompanyTicker() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCompanyTicker());
        }
        if (entity.getCompanyWebsite() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCompanyWebsite());
        }
        // isSelected uses the same three-way mapping, and getCompanies reverses it.
        final Integer _tmp_3;
        if (entity.isSelected() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isSelected() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_3);
        }
      }
    };
    this.__insertionAdapterOfExecutive = new EntityInsertionAdapter<Executive>(__db) {
      @Override
      public String createQuery() {
        // Same positional rules as the company insert: fourteen columns bound by index in this
        // order.
        return "INSERT OR REPLACE INTO `spotlight_executive` (`id`,`archeType`,`companyId`,`companyLogo`,`companyName`,`executiveType`,`headline`,`personAdded`,`personDesignation`,`personId`,`personImage`,`personName`,`personType`,`personalityTypes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Executive entity) {
        statement.bindLong(1, entity.getId());
        String _tmp;
        // archeType is stored as JSON under archValue and decoded on read by
        // TopEntityJson.parseArcheType.
        _tmp = TopEntityJson.gson.toJson(entity.getArcheType(), TopEntityJson.archValue);
        statement.bindString(2, _tmp);
        if (entity.getCompanyId() == null) {
          statement.bindNull(3);
        } else {
          // companyId is text for executives, unlike the numeric companyId bound for companies.
          statement.bindString(3, entity.getCompanyId());
        }
        if (entity.getCompanyLogo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCompanyLogo());
        }
        if (entity.getCompanyName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCompanyName());
        }
        if (entity.getExecutiveType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getExecutiveType());
        }
        if (entity.getHeadline() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getHeadline());
        }
        // personAdded follows the same mapping of true to 1, false to 0 and null to NULL as the
        // company flags.
        final Integer _tmp_1;
        if (entity.getPersonAdded() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getPersonAdded() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
        if (entity.getPersonDesignation() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPersonDesignation());
        }
        if (entity.getPersonId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPersonId());
        }
        if (entity.getPersonImage() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPersonImage());
        }
        if (entity.getPersonName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPersonName());
        }
        if (entity.getPersonType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getPersonType());
        }
        String _tmp_2;
        // personalityTypes is JSON under perTypeValue and comes back through
        // TopEntityJson.parsePersonalityTypes in getExecutives.
        _tmp_2 = TopEntityJson.gson.toJson(entity.getPersonalityTypes(), TopEntityJson.perTypeValue);
        statement.bindString(14, _tmp_2);
      }
    };
    this.__preparedStmtOfDeleteNonAlertPulses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The predicate matches the one in getNonAlertPulses, so this delete removes the rows that
        // query returns. clearPulses runs it through DeleteNonAlertPulsesCallable.
        final String _query = "DELETE FROM spotlight_pulse where isFrom !='alerts'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAlertPulses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The predicate mirrors getAlertPulses; clearAlertPulseRecords runs it through
        // DeleteAlertPulsesCallable, leaving the other pulses untouched.
        final String _query = "DELETE FROM spotlight_pulse where isFrom ='alerts'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSpotlightData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, each of these four deletes empties its whole table; none of them
        // takes parameters.
        final String _query = "DELETE FROM spotlight_data";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteIntents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM spotlight_intent";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCompanies = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM spotlight_company";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExecutives = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM spotlight_executive";
        return _query;
      }
    };
  }

  /**
   * Returns only one intent: the first row of spotlight_intent, or null when the table is empty.
   */
  @Override
  public Object getSpotLightIntent(final Continuation<? super SpotLightIntent> arg0) {
    final String _sql = "SELECT * FROM spotlight_intent";
    // The query takes zero bind arguments. It comes from Room's pool and must be released, which
    // the finally block does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag means no transaction is opened for this read. The cancellation signal is
    // handed to execute, which cancels it if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SpotLightIntent>() {
      @Override
      public SpotLightIntent call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once by name, before any row is read. A renamed or
          // missing column throws here instead of yielding wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
          final SpotLightIntent _result;
          // Only the first row is read. The SQL has no ORDER BY, so if two intents are stored,
          // which one comes back is left to SQLite.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final ArrayList<String> _tmpValues;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfValues)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfValues);
            }
            // Gson returns null for a null string, so a NULL values column yields a null list
            // rather than an empty one.
            _tmpValues = TopEntityJson.gson.fromJson(_tmp, TopEntityJson.stringValue);
            _result = new SpotLightIntent(_tmpId,_tmpName,_tmpTitle,_tmpValues);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query object returns to the pool, and both steps run
          // even when a column lookup or parse throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Reads every executive row in cursor order; an empty table gives an empty list, not null.
   */
  @Override
  public Object getExecutives(final Continuation<? super List<Executive>> arg0) {
    final String _sql = "SELECT * FROM spotlight_executive";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Executive>>() {
      @Override
      public List<Executive> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfArcheType = CursorUtil.getColumnIndexOrThrow(_cursor, "archeType");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLogo");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfExecutiveType = CursorUtil.getColumnIndexOrThrow(_cursor, "executiveType");
          final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
          final int _cursorIndexOfPersonAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "personAdded");
          final int _cursorIndexOfPersonDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "personDesignation");
          final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "personId");
          final int _cursorIndexOfPersonImage = CursorUtil.getColumnIndexOrThrow(_cursor, "personImage");
          final int _cursorIndexOfPersonName = CursorUtil.getColumnIndexOrThrow(_cursor, "personName");
          final int _cursorIndexOfPersonType = CursorUtil.getColumnIndexOrThrow(_cursor, "personType");
          final int _cursorIndexOfPersonalityTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "personalityTypes");
          // The list is presized from the row count, so adding each row never grows it.
          final List<Executive> _result = new ArrayList<Executive>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Executive _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final TopEntityArcheType _tmpArcheType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfArcheType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfArcheType);
            }
            // The raw JSON, or null for a NULL column, goes to TopEntityJson.parseArcheType, the
            // reader that matches the archValue encoding used on insert.
            _tmpArcheType = TopEntityJson.parseArcheType(_tmp);
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            final String _tmpCompanyLogo;
            if (_cursor.isNull(_cursorIndexOfCompanyLogo)) {
              _tmpCompanyLogo = null;
            } else {
              _tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
            }
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpExecutiveType;
            if (_cursor.isNull(_cursorIndexOfExecutiveType)) {
              _tmpExecutiveType = null;
            } else {
              _tmpExecutiveType = _cursor.getString(_cursorIndexOfExecutiveType);
            }
            final String _tmpHeadline;
            if (_cursor.isNull(_cursorIndexOfHeadline)) {
              _tmpHeadline = null;
            } else {
              _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
            }
            final Boolean _tmpPersonAdded;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPersonAdded)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfPersonAdded);
            }
            // This reverses the insert mapping: NULL stays null, 0 becomes false, and any other
            // value becomes true, so a stored 1 reads true.
            _tmpPersonAdded = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpPersonDesignation;
            if (_cursor.isNull(_cursorIndexOfPersonDesignation)) {
              _tmpPersonDesignation = null;
            } else {
              _tmpPersonDesignation = _cursor.getString(_cursorIndexOfPersonDesignation);
            }
            final String _tmpPersonId;
            if (_cursor.isNull(_cursorIndexOfPersonId)) {
              _tmpPersonId = null;
            } else {
              _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
            }
            final String _tmpPersonImage;
            if (_cursor.isNull(_cursorIndexOfPersonImage)) {
              _tmpPersonImage = null;
            } else {
              _tmpPersonImage = _cursor.getString(_cursorIndexOfPersonImage);
            }
            final String _tmpPersonName;
            if (_cursor.isNull(_cursorIndexOfPersonName)) {
              _tmpPersonName = null;
            } else {
              _tmpPersonName = _cursor.getString(_cursorIndexOfPersonName);
            }
            final String _tmpPersonType;
            if (_cursor.isNull(_cursorIndexOfPersonType)) {
              _tmpPersonType = null;
            } else {
              _tmpPersonType = _cursor.getString(_cursorIndexOfPersonType);
            }
            final List<PersonalityType> _tmpPersonalityTypes;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPersonalityTypes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPersonalityTypes);
            }
            _tmpPersonalityTypes = TopEntityJson.parsePersonalityTypes(_tmp_2);
            // Arguments are positional, so this order must match the Executive constructor and the
            // column order used by the insert adapter.
            _item = new Executive(_tmpId,_tmpArcheType,_tmpCompanyId,_tmpCompanyLogo,_tmpCompanyName,_tmpExecutiveType,_tmpHeadline,_tmpPersonAdded,_tmpPersonDesignation,_tmpPersonId,_tmpPersonImage,_tmpPersonName,_tmpPersonType,_tmpPersonalityTypes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Shares its WHERE clause with the alert delete statement, so both see the same set of rows;
   * rows whose isFrom is not 'alerts' are excluded.
   */
  @Override
  public Object getAlertPulses(final Continuation<? super List<Pulse>> arg0) {
    final String _sql = "SELECT * FROM spotlight_pulse where isFrom ='alerts'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Pulse>>() {
      @Override
      public List<Pulse> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfIsFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrom");
          final List<Pulse> _result = new ArrayList<Pulse>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Pulse _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPercentage;
            if (_cursor.isNull(_cursorIndexOfPercentage)) {
              _tmpPercentage = null;
            } else {
              _tmpPercentage = _cursor.getString(_cursorIndexOfPercentage);
            }
            final String _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getString(_cursorIndexOfStart);
            }
            final String _tmpIsFrom;
            if (_cursor.isNull(_cursorIndexOfIsFrom)) {
              _tmpIsFrom = null;
            } else {
              _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
            }
            // Pulse is rebuilt in the same field order the insert adapter binds, id through
            // isFrom.
            _item = new Pulse(_tmpId,_tmpColor,_tmpEnd,_tmpName,_tmpPercentage,_tmpStart,_tmpIsFrom);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Reads every company with all fourteen columns, decoding two JSON lists and two nullable flags
   * per row.
   */
  @Override
  public Object getCompanies(final Continuation<? super List<Company>> arg0) {
    final String _sql = "SELECT * FROM spotlight_company";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Company>>() {
      @Override
      public List<Company> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "companyDomain");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLogo");
          final int _cursorIndexOfCompanyMainWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "companyMainWebsite");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfCompanyPersonality = CursorUtil.getColumnIndexOrThrow(_cursor, "companyPersonality");
          final int _cursorIndexOfCompanyPulse = CursorUtil.getColumnIndexOrThrow(_cursor, "companyPulse");
          final int _cursorIndexOfCompanySharePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "companySharePrice");
          final int _cursorIndexOfCompanySubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "companySubscribed");
          final int _cursorIndexOfCompanySubscribers = CursorUtil.getColumnIndexOrThrow(_cursor, "companySubscribers");
          final int _cursorIndexOfCompanyTicker = CursorUtil.getColumnIndexOrThrow(_cursor, "companyTicker");
          final int _cursorIndexOfCompanyWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "companyWebsite");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Company _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCompanyDomain;
            if (_cursor.isNull(_cursorIndexOfCompanyDomain)) {
              _tmpCompanyDomain = null;
            } else {
              _tmpCompanyDomain = _cursor.getString(_cursorIndexOfCompanyDomain);
            }
            final Integer _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              // The numeric companyId is read back as an Integer, with NULL kept as null.
              _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            }
            final String _tmpCompanyLogo;
            if (_cursor.isNull(_cursorIndexOfCompanyLogo)) {
              _tmpCompanyLogo = null;
            } else {
              _tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
            }
            final String _tmpCompanyMainWebsite;
            if (_cursor.isNull(_cursorIndexOfCompanyMainWebsite)) {
              _tmpCompanyMainWebsite = null;
            } else {
              _tmpCompanyMainWebsite = _cursor.getString(_cursorIndexOfCompanyMainWebsite);
            }
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final List<TopEntityCompanyPersonality> _tmpCompanyPersonality;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCompanyPersonality)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCompanyPersonality);
            }
            // Personality JSON is handed to parseCompanyPersonalities and pulse JSON to
            // parseCompanyPulses, the readers matching the comValue and pulseValue encodings.
            _tmpCompanyPersonality = TopEntityJson.parseCompanyPersonalities(_tmp);
            final List<CompanyPulse> _tmpCompanyPulse;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCompanyPulse)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCompanyPulse);
            }
            _tmpCompanyPulse = TopEntityJson.parseCompanyPulses(_tmp_1);
            final String _tmpCompanySharePrice;
            if (_cursor.isNull(_cursorIndexOfCompanySharePrice)) {
              _tmpCompanySharePrice = null;
            } else {
              _tmpCompanySharePrice = _cursor.getString(_cursorIndexOfCompanySharePrice);
            }
            final Boolean _tmpCompanySubscribed;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCompanySubscribed)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfCompanySubscribed);
            }
            // The same NULL, 0 and nonzero mapping as in getExecutives turns companySubscribed
            // back into a nullable Boolean; isSelected below follows the same pattern.
            _tmpCompanySubscribed = _tmp_2 == null ? null : _tmp_2 != 0;
            final Integer _tmpCompanySubscribers;
            if (_cursor.isNull(_cursorIndexOfCompanySubscribers)) {
              _tmpCompanySubscribers = null;
            } else {
              _tmpCompanySubscribers = _cursor.getInt(_cursorIndexOfCompanySubscribers);
            }
            final String _tmpCompanyTicker;
            if (_cursor.isNull(_cursorIndexOfCompanyTicker)) {
              _tmpCompanyTicker = null;
            } else {
              _tmpCompanyTicker = _cursor.getString(_cursorIndexOfCompanyTicker);
            }
            final String _tmpCompanyWebsite;
            if (_cursor.isNull(_cursorIndexOfCompanyWebsite)) {
              _tmpCompanyWebsite = null;
            } else {
              _tmpCompanyWebsite = _cursor.getString(_cursorIndexOfCompanyWebsite);
            }
            final Boolean _tmpIsSelected;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
            }
            _tmpIsSelected = _tmp_3 == null ? null : _tmp_3 != 0;
            _item = new Company(_tmpId,_tmpCompanyDomain,_tmpCompanyId,_tmpCompanyLogo,_tmpCompanyMainWebsite,_tmpCompanyName,_tmpCompanyPersonality,_tmpCompanyPulse,_tmpCompanySharePrice,_tmpCompanySubscribed,_tmpCompanySubscribers,_tmpCompanyTicker,_tmpCompanyWebsite,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Reads all spotlight_data rows and decodes articles and results from their JSON text.
   */
  @Override
  public Object getSpotlightResponses(final Continuation<? super List<SpotlightResponse>> arg0) {
    final String _sql = "SELECT * FROM spotlight_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SpotlightResponse>>() {
      @Override
      public List<SpotlightResponse> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "articles");
          final int _cursorIndexOfResults = CursorUtil.getColumnIndexOrThrow(_cursor, "results");
          final List<SpotlightResponse> _result = new ArrayList<SpotlightResponse>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SpotlightResponse _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final ArrayList<Article> _tmpArticles;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfArticles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfArticles);
            }
            // This uses the same spotlightArticleType token as the insert adapter, and a NULL
            // column gives a null list.
            _tmpArticles = TopEntityJson.gson.fromJson(_tmp, TopEntityJson.spotlightArticleType);
            // results is a raw ArrayList because Gson fills it from the companyStatType token;
            // this is the source of the class-level unchecked warning.
            final ArrayList _tmpResults;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfResults)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfResults);
            }
            _tmpResults = TopEntityJson.gson.fromJson(_tmp_1, TopEntityJson.companyStatType);
            _item = new SpotlightResponse(_tmpId,_tmpType,_tmpTitle,_tmpArticles,_tmpResults);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Shares its != 'alerts' predicate with the delete run by clearPulses, so the two calls act on
   * the same rows.
   */
  @Override
  public Object getNonAlertPulses(final Continuation<? super List<Pulse>> arg0) {
    final String _sql = "SELECT * FROM spotlight_pulse where isFrom !='alerts'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Pulse>>() {
      @Override
      public List<Pulse> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfIsFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrom");
          final List<Pulse> _result = new ArrayList<Pulse>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Pulse _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPercentage;
            if (_cursor.isNull(_cursorIndexOfPercentage)) {
              _tmpPercentage = null;
            } else {
              _tmpPercentage = _cursor.getString(_cursorIndexOfPercentage);
            }
            final String _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getString(_cursorIndexOfStart);
            }
            final String _tmpIsFrom;
            if (_cursor.isNull(_cursorIndexOfIsFrom)) {
              _tmpIsFrom = null;
            } else {
              _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
            }
            _item = new Pulse(_tmpId,_tmpColor,_tmpEnd,_tmpName,_tmpPercentage,_tmpStart,_tmpIsFrom);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * insertSpotLightCompanies and insertSpotLightIntent use the same InsertArticlesTask class and differ only in the
   * entity argument and the last argument, 3 here and 4 there.
   */
  @Override
  public Object insertSpotLightCompanies(final Iterable<Company> arg0, final Continuation<? super Unit> arg1) {
    // withTransaction suspends until the task has run inside one transaction; if the task throws,
    // the transaction is rolled back and the exception reaches the caller.
    return RoomDatabaseKt.withTransaction(__db, new InsertArticlesTask(this, arg0, 3), arg1);
  }

  @Override
  public Object insertPulses(final Iterable<Pulse> arg0, final Continuation<? super Unit> arg1) {
    // The true flag has CoroutinesRoom run the callable on the database's transaction executor
    // instead of its query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // __db.setTransactionSuccessful() is reached only if every row was written. __db.endTransaction() sits in finally, so it runs
        // whether or not the insert throws. Each insert method below follows the same order.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // All pulses are written with the adapter's single compiled statement. Under INSERT OR
          // REPLACE, two pulses with id 5 in one batch leave one row holding the second.
          __insertionAdapterOfPulse.insert(arg0);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object clearExecutives(final Continuation<? super Unit> arg0) {
    // Delegates to DeleteExecutivesCallable, which uses this DAO's shared executive delete
    // statement.
    return CoroutinesRoom.execute(__db, true, new DeleteExecutivesCallable(this), arg0);
  }

  @Override
  public Object insertExecutives(final Iterable<Executive> arg0, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // An empty Iterable inserts nothing, and the transaction still commits.
          __insertionAdapterOfExecutive.insert(arg0);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object clearAllSpotlightData(final Continuation<? super Unit> arg0) {
    // Empties spotlight_data through DeleteSpotlightDataCallable.
    return CoroutinesRoom.execute(__db, true, new DeleteSpotlightDataCallable(this), arg0);
  }

  /**
   * Unlike insertSpotlightResponses, this goes through UpdateArticlesTask inside withTransaction
   * rather than calling the adapter directly.
   */
  @Override
  public Object insertSpotlightData(final Iterable<SpotlightResponse> arg0,
      final Continuation<? super Unit> arg1) {
    // Like insertSpotLightCompanies, this passes 3 as the last task argument.
    return RoomDatabaseKt.withTransaction(__db, new UpdateArticlesTask(this, arg0, 3), arg1);
  }

  @Override
  public Object deleteIntents(final Continuation<? super Unit> arg0) {
    // Empties spotlight_intent through DeleteIntentsCallable.
    return CoroutinesRoom.execute(__db, true, new DeleteIntentsCallable(this), arg0);
  }

  @Override
  public Object insertCompanies(final Iterable<Company> arg0, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // Company rows are written with INSERT OR REPLACE, so a row whose key conflicts is
          // overwritten, not duplicated.
          __insertionAdapterOfCompany.insert(arg0);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object replaceExecutives(final Iterable<Executive> arg0, final Continuation<? super Unit> arg1) {
    // Shares ReplaceEntitiesTask with replacePulses; this call passes 1 where replacePulses passes
    // 0.
    return RoomDatabaseKt.withTransaction(__db, new ReplaceEntitiesTask(this, arg0, 1), arg1);
  }

  @Override
  public Object insertIntent(final SpotLightIntent arg0, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // A single intent is inserted through the same adapter insert, wrapped in its own
          // transaction like the batch inserts.
          __insertionAdapterOfSpotLightIntent.insert(arg0);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertPulseDataForAlerts(final Iterable<Pulse> arg0, final Continuation<? super Unit> arg1) {
    // SyncArticlesTask is also passed 3 as its last argument, the same value used by insertSpotLightCompanies
    // and insertSpotlightData.
    return RoomDatabaseKt.withTransaction(__db, new SyncArticlesTask(this, arg0, 3), arg1);
  }

  @Override
  public Object clearCompanies(final Continuation<? super Unit> arg0) {
    // Empties spotlight_company through DeleteCompaniesCallable.
    return CoroutinesRoom.execute(__db, true, new DeleteCompaniesCallable(this), arg0);
  }

  @Override
  public Object clearPulses(final Continuation<? super Unit> arg0) {
    // This removes only the non-'alerts' pulses; alert pulses stay until clearAlertPulseRecords
    // runs.
    return CoroutinesRoom.execute(__db, true, new DeleteNonAlertPulsesCallable(this), arg0);
  }

  @Override
  public Object insertSpotlightResponses(final Iterable<SpotlightResponse> arg0,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // Writes responses directly, with JSON encoding done per row by the adapter's bind
          // method.
          __insertionAdapterOfSpotlightResponse.insert(arg0);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object clearAlertPulseRecords(final Continuation<? super Unit> arg0) {
    // This is the counterpart of clearPulses, deleting only the rows whose isFrom equals 'alerts'.
    return CoroutinesRoom.execute(__db, true, new DeleteAlertPulsesCallable(this), arg0);
  }

  @Override
  public Object insertSpotLightIntent(final SpotLightIntent arg0, final Continuation<? super Unit> arg1) {
    // This is the single-entity counterpart of insertSpotLightCompanies, using the same task class with 4 as
    // the last argument.
    return RoomDatabaseKt.withTransaction(__db, new InsertArticlesTask(this, arg0, 4), arg1);
  }

  /**
   * Runs ReplaceEntitiesTask with this DAO and the pulses inside one suspending transaction,
   * passing 0 as its last argument.
   */
  @Override
  public Object replacePulses(final Iterable<Pulse> arg0, final Continuation<? super Unit> arg1) {
    return RoomDatabaseKt.withTransaction(__db, new ReplaceEntitiesTask(this, arg0, 0), arg1);
  }
}
