/*
 * Implements CompanyDao on Room for one company table, whose rows are split into a 'followed' set
 * and a 'recommended' set by the text in companyType. Writes go through insertionAdapter as INSERT
 * OR REPLACE, with nullable booleans stored as 1, 0 or NULL and the two list fields stored as Gson
 * JSON text. The two deletes reuse shared compiled statements, run by separate Callable classes
 * that receive this DAO and reach its fields. Reads build a pooled RoomSQLiteQuery, map each
 * cursor row back into a RecommendedCompany by column name, and return the list from a suspend
 * call through CoroutinesRoom.execute. The readers and deletes filter on the same two literals, so
 * a row with any other companyType, NULL included, is neither read nor deleted by these methods.
 */
package com.elverel.app.data.database.doas;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import app.data.dao.InsertArticlesTask;
import app.data.dao.SyncArticlesTask;

import app.data.json.TopEntityJson;

import com.google.gson.Gson;
import com.elverel.app.data.model.CompanyPulse;
import com.elverel.app.data.model.RecommendedCompany;
import com.elverel.app.data.model.TopEntityCompanyPersonality;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class CompanyDaoImpl implements CompanyDao {
    /**
     * Shared by every method; all reads and writes here run against this one RoomDatabase.
     */
    public final RoomDatabase database;

    /**
     * Built once in the constructor and reused for each insertCompanies call; it turns one
     * RecommendedCompany into one bound INSERT OR REPLACE.
     */
    public final EntityInsertionAdapter<RecommendedCompany> insertionAdapter;

    /**
     * Compiled delete kept for reuse; DeleteFollowedCompaniesCallable acquires it and releases it
     * after each run, so repeated runs can reuse one compiled statement.
     */
    public final SharedSQLiteStatement deleteFollowedStatement;

    /**
     * The same pattern for the recommended delete, used by DeleteRecommendedCompaniesCallable.
     */
    public final SharedSQLiteStatement deleteRecommendedStatement;

    /**
     * Only builds the adapter and the two statements; no SQL is compiled or run until a DAO method
     * is called.
     */
    public CompanyDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<RecommendedCompany>(database) {
            @Override
            public String createQuery() {
                // Seventeen columns and seventeen placeholders, in the order bind() fills them.
                // nullif(?, 0) sends an id of 0 to the table as NULL rather than 0, while an id of
                // 42 is stored as 42; OR REPLACE makes a row that clashes on a unique or primary
                // key overwrite the old row instead of failing.
                return "INSERT OR REPLACE INTO `company` (`id`,`companyDomain`,`companyId`,`companyLogo`,`companyMainWebsite`,`companyName`,`companyPersonality`,`companyPulse`,`companySharePrice`,`companySubscribed`,`companySubscribers`,`companyTicker`,`companyWebsite`,`companyType`,`isFollowing`,`isDeleting`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final RecommendedCompany value) {
                // Indexes 1 to 17 must stay in step with the column list in createQuery; adding or
                // moving a column means renumbering every bind after it. id is bound as a long
                // with no null branch.
                statement.bindLong(1, value.getId());
                // Each nullable String goes in as SQL NULL when absent, not as an empty string, so
                // the readers give back null for it.
                if (value.getCompanyDomain() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCompanyDomain());
                }
                if (value.getCompanyId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCompanyId());
                }
                if (value.getCompanyLogo() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getCompanyLogo());
                }
                if (value.getCompanyMainWebsite() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCompanyMainWebsite());
                }
                if (value.getCompanyName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getCompanyName());
                }
                // The two list fields are stored as JSON text using the shared TopEntityJson Gson
                // instance and its declared types, and are turned back into lists by
                // TopEntityJson's parse methods when read.
                final Gson gson = TopEntityJson.gson;
                final String _tmp = gson.toJson(value.getCompanyPersonality(), TopEntityJson.comValue);
                // No null branch here, unlike the other nullable columns; the column gets whatever
                // text toJson returns.
                statement.bindString(7, _tmp);
                final String _tmp_1 = gson.toJson(value.getCompanyPulse(), TopEntityJson.pulseValue);
                statement.bindString(8, _tmp_1);
                if (value.getCompanySharePrice() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getCompanySharePrice());
                }
                // Booleans are stored in three states: TRUE becomes 1, FALSE becomes 0, and a null
                // Boolean becomes SQL NULL, which the readers map back to null rather than false.
                final Integer _tmp_2;
                if (value.getCompanySubscribed() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = (value.getCompanySubscribed() ? 1 : 0);
                }
                if (_tmp_2 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp_2);
                }
                // The subscriber count is kept as text, not a number, so no numeric conversion
                // happens on write or read.
                if (value.getCompanySubscribers() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getCompanySubscribers());
                }
                if (value.getCompanyTicker() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getCompanyTicker());
                }
                if (value.getCompanyWebsite() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getCompanyWebsite());
                }
                // companyType decides which list a row belongs to; only the values 'followed' and
                // 'recommended' are matched by the queries and deletes in this class.
                if (value.getCompanyType() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getCompanyType());
                }
                // isFollowing, isDeleting and isSelected use the same three-state 1, 0 or NULL
                // mapping as companySubscribed.
                final Integer _tmp_3;
                if (value.isFollowing() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = (value.isFollowing() ? 1 : 0);
                }
                if (_tmp_3 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, _tmp_3);
                }
                final Integer _tmp_4;
                if (value.isDeleting() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = (value.isDeleting() ? 1 : 0);
                }
                if (_tmp_4 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, _tmp_4);
                }
                final Integer _tmp_5;
                if (value.isSelected() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = (value.isSelected() ? 1 : 0);
                }
                if (_tmp_5 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, _tmp_5);
                }
            }
        };
        // createQuery is only consulted when the statement is compiled, which happens on acquire,
        // not here.
        this.deleteFollowedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // A comparison with = is never true for NULL, so a row whose companyType is NULL
                // is removed by neither delete statement.
                final String _query = "DELETE FROM company where companyType='followed'";
                return _query;
            }
        };
        // Mirrors the followed delete; together the two cover both named types and nothing else.
        this.deleteRecommendedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM company where companyType='recommended'";
                return _query;
            }
        };
    }

    /**
     * Removes only rows whose companyType is 'followed'. Recommended rows remain.
     */
    @Override
    public Object deleteAllCompanies(final Continuation<? super Unit> $completion) {
        // true asks CoroutinesRoom to run the callable on Room's transaction executor; the
        // callable also opens its own transaction around the delete.
        return CoroutinesRoom.execute(database, true, new DeleteFollowedCompaniesCallable(this), $completion);
    }

    @Override
    public Object deleteAllRecommendedCompanies(final Continuation<? super Unit> $completion) {
        // Same call shape as deleteAllCompanies, aimed at 'recommended' rows through the second
        // shared statement.
        return CoroutinesRoom.execute(database, true, new DeleteRecommendedCompaniesCallable(this), $completion);
    }

    /**
     * The parameter is named peopleRecommended but holds companies. The work goes to
     * SyncArticlesTask, with 1 as its third argument, through RoomDatabaseKt.withTransaction.
     */
    @Override
    public Object insertCompanyFollowedList(final Iterable<RecommendedCompany> peopleRecommended,
                                  final Continuation<? super Unit> $completion) {
        // withTransaction runs the task inside one database transaction and commits only if the
        // task finishes without throwing, so a failure leaves the table as it was before the call.
        return RoomDatabaseKt.withTransaction(database,
                new SyncArticlesTask(this, peopleRecommended, 1), $completion);
    }

    /**
     * The whole snapshot goes through insertionAdapter.insert inside the transaction. If insert
     * throws, setTransactionSuccessful() is skipped, but endTransaction() still runs in the finally block.
     */
    @Override
    public Object insertCompanies(final Iterable<RecommendedCompany> snapshot,
                                            final Continuation<? super Unit> $completion) {
        // The callable blocks on the database and runs on Room's transaction executor, not the
        // caller's thread; the suspend call resumes once it has returned or thrown.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Throws if reached on the main thread, before any transaction is opened.
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // Each element is bound and executed in turn with OR REPLACE, so when two
                    // elements of one snapshot share a key the later one's values remain. An empty
                    // iterable inserts nothing and the empty transaction still commits.
                    insertionAdapter.insert(snapshot);
                    database.setTransactionSuccessful();
                    // Unit.INSTANCE is the Kotlin unit result the suspend caller receives once the
                    // commit succeeds.
                    return Unit.INSTANCE;
                } finally {
                    // Ending without setTransactionSuccessful rolls back every row inserted by
                    // this call, not just the one that failed.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Delegates to InsertArticlesTask, with 1 as its third argument, through withTransaction, the
     * same route insertCompanyFollowedList uses.
     */
    @Override
    public Object insertCompanyRecommendedList(final Iterable<RecommendedCompany> snapshot,
                                               final Continuation<? super Unit> $completion) {
        // The task receives this DAO and the snapshot, and withTransaction commits its work only
        // if it completes without throwing.
        return RoomDatabaseKt.withTransaction(database, new InsertArticlesTask(this, snapshot, 1), $completion);
    }

    /**
     * Reads every 'followed' row. If no row matches, the result is an empty list, never null. A
     * new CancellationSignal is created for each call and passed to CoroutinesRoom.execute.
     */
    @Override
    public Object getFollowedCompanies(final Continuation<? super List<RecommendedCompany>> $completion) {
        // Same table and filter as deleteFollowedStatement, so a completed deleteAllCompanies
        // followed by this read returns an empty list.
        final String _sql = "SELECT * FROM company where companyType='followed'";
        // Zero bind arguments because the filter value is a literal in the SQL; the query object
        // comes from Room's shared pool and must be released, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false runs the read outside a transaction, on Room's query executor rather than the
        // caller's thread.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RecommendedCompany>>() {
            @Override
            public List<RecommendedCompany> call() {
                // The cursor is opened inside the callable, on the executor thread, not when the
                // suspend method is called.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query, before the loop; if a
                    // name is missing from the result, getColumnIndexOrThrow throws and no list is
                    // returned.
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
                    final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
                    final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
                    final int _cursorIndexOfIsDeleting = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleting");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    // Capacity comes from the cursor's row count, so the list does not grow while
                    // rows are added.
                    final List<RecommendedCompany> _result = new ArrayList<RecommendedCompany>(_cursor.getCount());
                    // moveToNext starts before the first row, so every row, the first included, is
                    // visited once.
                    while (_cursor.moveToNext()) {
                        final RecommendedCompany _item;
                        final long _tmpId;
                        // id is the only column read without an isNull check.
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpCompanyDomain;
                        // Each String column checks isNull first and maps SQL NULL back to a Java
                        // null.
                        if (_cursor.isNull(_cursorIndexOfCompanyDomain)) {
                            _tmpCompanyDomain = null;
                        } else {
                            _tmpCompanyDomain = _cursor.getString(_cursorIndexOfCompanyDomain);
                        }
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
                        // The raw JSON string, or null for an SQL NULL, goes to TopEntityJson;
                        // what a null or unparsable value turns into is decided there.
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
                        // Integer to Boolean: any non-zero value is true, so 1 and 2 both read as
                        // true, 0 reads as false and NULL stays null.
                        final Boolean _tmpCompanySubscribed;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCompanySubscribed)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfCompanySubscribed);
                        }
                        // The two-step read keeps an SQL NULL apart from 0 for companySubscribed.
                        if (_tmp_2 == null) {
                            _tmpCompanySubscribed = null;
                        } else {
                            _tmpCompanySubscribed = _tmp_2 != 0;
                        }
                        final String _tmpCompanySubscribers;
                        if (_cursor.isNull(_cursorIndexOfCompanySubscribers)) {
                            _tmpCompanySubscribers = null;
                        } else {
                            _tmpCompanySubscribers = _cursor.getString(_cursorIndexOfCompanySubscribers);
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
                        final String _tmpCompanyType;
                        if (_cursor.isNull(_cursorIndexOfCompanyType)) {
                            _tmpCompanyType = null;
                        } else {
                            _tmpCompanyType = _cursor.getString(_cursorIndexOfCompanyType);
                        }
                        final Boolean _tmpIsFollowing;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFollowing);
                        }
                        if (_tmp_3 == null) {
                            _tmpIsFollowing = null;
                        } else {
                            _tmpIsFollowing = _tmp_3 != 0;
                        }
                        final Boolean _tmpIsDeleting;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfIsDeleting)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleting);
                        }
                        if (_tmp_4 == null) {
                            _tmpIsDeleting = null;
                        } else {
                            _tmpIsDeleting = _tmp_4 != 0;
                        }
                        final Boolean _tmpIsSelected;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
                        }
                        if (_tmp_5 == null) {
                            _tmpIsSelected = null;
                        } else {
                            _tmpIsSelected = _tmp_5 != 0;
                        }
                        // Arguments follow the RecommendedCompany constructor's parameter order,
                        // which matches the column order of the insert statement.
                        _item = new RecommendedCompany(_tmpId, _tmpCompanyDomain, _tmpCompanyId, _tmpCompanyLogo, _tmpCompanyMainWebsite, _tmpCompanyName, _tmpCompanyPersonality, _tmpCompanyPulse, _tmpCompanySharePrice, _tmpCompanySubscribed, _tmpCompanySubscribers, _tmpCompanyTicker, _tmpCompanyWebsite, _tmpCompanyType, _tmpIsFollowing, _tmpIsDeleting, _tmpIsSelected);
                        _result.add(_item);
                    }
                    // Returning inside try still runs the finally block, so the cursor and query
                    // are cleaned up on success and on any exception.
                    return _result;
                } finally {
                    _cursor.close();
                    // release hands the RoomSQLiteQuery back to the pool; it comes after the
                    // cursor is closed and the query is not used again.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Same mapping as getFollowedCompanies, differing only in the companyType literal in the SQL;
     * a change to the column set has to be made in both readers and in the insert binding.
     */
    @Override
    public Object getAllRecommendedCompanies(final Continuation<? super List<RecommendedCompany>> $completion) {
        // Matches only rows written with companyType 'recommended'; a row with a NULL type comes
        // back from neither reader.
        final String _sql = "SELECT * FROM company where companyType='recommended'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // A fresh signal per call, as in the followed reader, so two concurrent reads do not share
        // one.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RecommendedCompany>>() {
            @Override
            public List<RecommendedCompany> call() {
                // The cursor is not copied into memory first; rows are read straight from it while
                // the try block runs.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                    final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
                    final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
                    final int _cursorIndexOfIsDeleting = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleting");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    // Zero matching rows give an empty list here too, not null.
                    final List<RecommendedCompany> _result = new ArrayList<RecommendedCompany>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RecommendedCompany _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpCompanyDomain;
                        if (_cursor.isNull(_cursorIndexOfCompanyDomain)) {
                            _tmpCompanyDomain = null;
                        } else {
                            _tmpCompanyDomain = _cursor.getString(_cursorIndexOfCompanyDomain);
                        }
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
                        _tmpCompanyPersonality = TopEntityJson.parseCompanyPersonalities(_tmp);
                        final List<CompanyPulse> _tmpCompanyPulse;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCompanyPulse)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfCompanyPulse);
                        }
                        // Pulses use their own parse method, paired with TopEntityJson.pulseValue
                        // on the write side.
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
                        if (_tmp_2 == null) {
                            _tmpCompanySubscribed = null;
                        } else {
                            // Same truth rule: 0 is false, any other integer is true, and NULL
                            // keeps the field null.
                            _tmpCompanySubscribed = _tmp_2 != 0;
                        }
                        final String _tmpCompanySubscribers;
                        if (_cursor.isNull(_cursorIndexOfCompanySubscribers)) {
                            _tmpCompanySubscribers = null;
                        } else {
                            _tmpCompanySubscribers = _cursor.getString(_cursorIndexOfCompanySubscribers);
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
                        final String _tmpCompanyType;
                        if (_cursor.isNull(_cursorIndexOfCompanyType)) {
                            _tmpCompanyType = null;
                        } else {
                            _tmpCompanyType = _cursor.getString(_cursorIndexOfCompanyType);
                        }
                        final Boolean _tmpIsFollowing;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFollowing);
                        }
                        if (_tmp_3 == null) {
                            _tmpIsFollowing = null;
                        } else {
                            _tmpIsFollowing = _tmp_3 != 0;
                        }
                        final Boolean _tmpIsDeleting;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfIsDeleting)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleting);
                        }
                        if (_tmp_4 == null) {
                            _tmpIsDeleting = null;
                        } else {
                            _tmpIsDeleting = _tmp_4 != 0;
                        }
                        final Boolean _tmpIsSelected;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
                        }
                        if (_tmp_5 == null) {
                            _tmpIsSelected = null;
                        } else {
                            _tmpIsSelected = _tmp_5 != 0;
                        }
                        // Each row is built field by field in constructor order; the list keeps
                        // cursor order, and with no ORDER BY the SQL does not fix that order.
                        _item = new RecommendedCompany(_tmpId, _tmpCompanyDomain, _tmpCompanyId, _tmpCompanyLogo, _tmpCompanyMainWebsite, _tmpCompanyName, _tmpCompanyPersonality, _tmpCompanyPulse, _tmpCompanySharePrice, _tmpCompanySubscribed, _tmpCompanySubscribers, _tmpCompanyTicker, _tmpCompanyWebsite, _tmpCompanyType, _tmpIsFollowing, _tmpIsDeleting, _tmpIsSelected);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally, so no cursor is left open when a mapping step throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

}
