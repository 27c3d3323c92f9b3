/*
 * Stores and reads Industry rows in the `industry` table through Room, split into two groups by
 * the industryType value 'followed' or 'recommended'. Each method passes a Callable or task,
 * together with the caller's Continuation, to CoroutinesRoom.execute or
 * RoomDatabaseKt.withTransaction and returns whatever that call returns. Batch inserts all go
 * through one EntityInsertionAdapter whose bind maps an Industry onto thirteen parameters. The two
 * group deletes each reuse a SharedSQLiteStatement that ClearFollowedCallable and
 * ClearRecommendedCallable acquire and release. Both reads share one column-to-field mapping and
 * differ only in the WHERE value, and the constructor must fill all four fields before any insert
 * or delete runs.
 */
package com.elverel.app.data.database.doas;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import app.data.dao.DeleteArticlesTask;
import app.data.dao.UpdateArticlesTask;
import com.elverel.app.data.model.Industry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class IndustryDaoImpl implements IndustryDao {
    /**
     * The single database every method and both clear callables use for transactions, queries and
     * the main-thread check.
     */
    public final RoomDatabase database;

    /**
     * Built once in the constructor and reused by every batch insert, so the INSERT text and the
     * bind order are defined in one place.
     */
    public final EntityInsertionAdapter<Industry> insertionAdapterOfIndustry;

    /**
     * Reached only through ClearFollowedCallable, which deleteIndustries creates; it is public so
     * that class can acquire and release it.
     */
    public final SharedSQLiteStatement deleteFollowedStatement;

    /**
     * Reached only through ClearRecommendedCallable, which clearIndustries creates.
     */
    public final SharedSQLiteStatement deleteRecommendedStatement;

    /**
     * The whole batch goes to insert inside a single try. setTransactionSuccessful is reached only
     * if insert returns without throwing, while endTransaction in the finally runs on both paths.
     */
    @Override
    public Object insertIndustries(final Iterable<Industry> industries,
            final Continuation<? super Unit> continuation) {
        // The true flag marks this as a write run in a transaction. The returned Object follows
        // the Kotlin suspend convention: it is either the result or the suspension marker.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Room throws here when the call is on the main thread, unless the database was
                // built to allow main-thread queries.
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // Each Industry is bound and executed in turn on the adapter's statement. An
                    // empty iterable inserts nothing but still commits.
                    insertionAdapterOfIndustry.insert(industries);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object clearIndustries(final Continuation<? super Unit> continuation) {
        // Despite the method name, ClearRecommendedCallable runs only "DELETE ...
        // industryType='recommended'", so rows in the followed group stay in place.
        return CoroutinesRoom.execute(database, true, new ClearRecommendedCallable(this), continuation);
    }

    @Override
    public Object insertFollowedIndustries(final Iterable<Industry> industries,
            final Continuation<? super Unit> continuation) {
        // DeleteArticlesTask receives this dao, the industries and 2. withTransaction runs it
        // inside one transaction, so all of its database work commits or rolls back together.
        return RoomDatabaseKt.withTransaction(database, new DeleteArticlesTask(this, industries, 2), continuation);
    }

    @Override
    public Object insertRecommendedIndustries(final Iterable<Industry> industries,
            final Continuation<? super Unit> continuation) {
        // UpdateArticlesTask receives this dao, the industries and 1, and runs inside a single
        // withTransaction call just like insertFollowedIndustries.
        return RoomDatabaseKt.withTransaction(database, new UpdateArticlesTask(this, industries, 1), continuation);
    }

    @Override
    public Object deleteIndustries(final Continuation<? super Unit> continuation) {
        // ClearFollowedCallable removes only rows whose industryType is 'followed'. The
        // recommended group is left as it is.
        return CoroutinesRoom.execute(database, true, new ClearFollowedCallable(this), continuation);
    }

    @Override
    public Object getFollowedIndustries(final Continuation<? super List<Industry>> continuation) {
        // The query is taken from Room's pool with 0 bind arguments because the filter is a
        // literal. It goes back to the pool only in the finally at the end of call().
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM industry where industryType='followed'", 0);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        // false runs the read outside a transaction. The CancellationSignal is handed to execute
        // together with the Callable.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Industry>>() {
            @Override
            public List<Industry> call() throws Exception {
                // false for maybeCopy leaves the cursor as the database returned it rather than
                // copying it first.
                Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // All column indexes are resolved by name once, before the loop. If a column
                    // is renamed or dropped, this line throws before any row is read.
                    int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
                    int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    int _cursorIndexOfDigestContent = CursorUtil.getColumnIndexOrThrow(_cursor, "digestContent");
                    int _cursorIndexOfFullimage = CursorUtil.getColumnIndexOrThrow(_cursor, "fullimage");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfIndustryType = CursorUtil.getColumnIndexOrThrow(_cursor, "industryType");
                    int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
                    int _cursorIndexOfIsDeleting = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleting");
                    int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    // The capacity comes from the row count, so zero matching rows give an empty
                    // list, never null.
                    List<Industry> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Industry _item;
                        final long _tmpUid;
                        // uid is read with no isNull check, unlike every other column here.
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        final Boolean _tmpAdded;
                        final Integer _tmp;
                        // Booleans are stored as integers and read through a nullable Integer, so
                        // NULL stays null, 0 becomes false and any other value becomes true. For
                        // example, a stored 2 reads back as true.
                        if (_cursor.isNull(_cursorIndexOfAdded)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfAdded);
                        }
                        if (_tmp == null) {
                            _tmpAdded = null;
                        } else {
                            _tmpAdded = _tmp != 0;
                        }
                        // Text columns keep NULL as a Java null instead of an empty string.
                        final String _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        // Same three-way mapping as added: NULL, 0 or non-zero becomes null, false
                        // or true.
                        final Boolean _tmpDigestContent;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDigestContent)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfDigestContent);
                        }
                        if (_tmp_1 == null) {
                            _tmpDigestContent = null;
                        } else {
                            _tmpDigestContent = _tmp_1 != 0;
                        }
                        final String _tmpFullimage;
                        if (_cursor.isNull(_cursorIndexOfFullimage)) {
                            _tmpFullimage = null;
                        } else {
                            _tmpFullimage = _cursor.getString(_cursorIndexOfFullimage);
                        }
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpIndustryType;
                        if (_cursor.isNull(_cursorIndexOfIndustryType)) {
                            _tmpIndustryType = null;
                        } else {
                            _tmpIndustryType = _cursor.getString(_cursorIndexOfIndustryType);
                        }
                        // isFollowing, isDeleting and isSelected below all follow the same
                        // nullable-integer-to-Boolean rule as added.
                        final Boolean _tmpIsFollowing;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFollowing);
                        }
                        if (_tmp_2 == null) {
                            _tmpIsFollowing = null;
                        } else {
                            _tmpIsFollowing = _tmp_2 != 0;
                        }
                        final Boolean _tmpIsDeleting;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfIsDeleting)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleting);
                        }
                        if (_tmp_3 == null) {
                            _tmpIsDeleting = null;
                        } else {
                            _tmpIsDeleting = _tmp_3 != 0;
                        }
                        final Boolean _tmpIsSelected;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelected);
                        }
                        if (_tmp_4 == null) {
                            _tmpIsSelected = null;
                        } else {
                            _tmpIsSelected = _tmp_4 != 0;
                        }
                        // The arguments must stay in the Industry constructor's parameter order,
                        // which matches the column order in the INSERT built by the constructor.
                        _item = new Industry(_tmpUid,_tmpAdded,_tmpCategory,_tmpDigestContent,_tmpFullimage,_tmpId,_tmpImage,_tmpName,_tmpType,_tmpIndustryType,_tmpIsFollowing,_tmpIsDeleting,_tmpIsSelected);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query returned to the pool on both the normal
                    // path and the exception path. Releasing it without closing the cursor first
                    // would hand back a query still in use.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getRecommendedIndustries(final Continuation<? super List<Industry>> continuation) {
        // Same as getFollowedIndustries except for the literal 'recommended'. The row mapping
        // below is a copy, so any column change has to be made here, in the followed read and in
        // bind.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM industry where industryType='recommended'", 0);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Industry>>() {
            @Override
            public List<Industry> call() throws Exception {
                // The same maybeCopy false and null signal arguments as the followed read.
                Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
                    int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    int _cursorIndexOfDigestContent = CursorUtil.getColumnIndexOrThrow(_cursor, "digestContent");
                    int _cursorIndexOfFullimage = CursorUtil.getColumnIndexOrThrow(_cursor, "fullimage");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfIndustryType = CursorUtil.getColumnIndexOrThrow(_cursor, "industryType");
                    int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
                    int _cursorIndexOfIsDeleting = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleting");
                    int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    // An empty result gives an empty ArrayList, never null.
                    List<Industry> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Industry _item;
                        final long _tmpUid;
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        final Boolean _tmpAdded;
                        final Integer _tmp;
                        // NULL maps to null, 0 to false and any other integer to true, as in the
                        // followed read.
                        if (_cursor.isNull(_cursorIndexOfAdded)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfAdded);
                        }
                        if (_tmp == null) {
                            _tmpAdded = null;
                        } else {
                            _tmpAdded = _tmp != 0;
                        }
                        final String _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        final Boolean _tmpDigestContent;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDigestContent)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfDigestContent);
                        }
                        if (_tmp_1 == null) {
                            _tmpDigestContent = null;
                        } else {
                            _tmpDigestContent = _tmp_1 != 0;
                        }
                        final String _tmpFullimage;
                        if (_cursor.isNull(_cursorIndexOfFullimage)) {
                            _tmpFullimage = null;
                        } else {
                            _tmpFullimage = _cursor.getString(_cursorIndexOfFullimage);
                        }
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpIndustryType;
                        if (_cursor.isNull(_cursorIndexOfIndustryType)) {
                            _tmpIndustryType = null;
                        } else {
                            _tmpIndustryType = _cursor.getString(_cursorIndexOfIndustryType);
                        }
                        final Boolean _tmpIsFollowing;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFollowing);
                        }
                        if (_tmp_2 == null) {
                            _tmpIsFollowing = null;
                        } else {
                            _tmpIsFollowing = _tmp_2 != 0;
                        }
                        final Boolean _tmpIsDeleting;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfIsDeleting)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleting);
                        }
                        if (_tmp_3 == null) {
                            _tmpIsDeleting = null;
                        } else {
                            _tmpIsDeleting = _tmp_3 != 0;
                        }
                        final Boolean _tmpIsSelected;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelected);
                        }
                        if (_tmp_4 == null) {
                            _tmpIsSelected = null;
                        } else {
                            _tmpIsSelected = _tmp_4 != 0;
                        }
                        // The argument order must match the bind indexes 1 to 13 used by the
                        // insertion adapter.
                        _item = new Industry(_tmpUid,_tmpAdded,_tmpCategory,_tmpDigestContent,_tmpFullimage,_tmpId,_tmpImage,_tmpName,_tmpType,_tmpIndustryType,_tmpIsFollowing,_tmpIsDeleting,_tmpIsSelected);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs even when a getColumnIndexOrThrow call above throws, so the pooled
                    // query is never lost.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Every statement holder is created here, before any method can use it. Each
     * SharedSQLiteStatement compiles its SQL lazily from createQuery.
     */
    public IndustryDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapterOfIndustry = new EntityInsertionAdapter<Industry>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores a uid of 0 as NULL, so the table's key rule picks the value,
                // while a uid of 5 is stored as 5. OR REPLACE deletes any existing row that
                // conflicts on a unique key and writes the new one in its place.
                return "INSERT OR REPLACE INTO `industry` (`uid`,`added`,`category`,`digestContent`,`fullimage`,`id`,`image`,`name`,`type`,`industryType`,`isFollowing`,`isDeleting`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Industry value) {
                // Parameter indexes are 1-based and follow the column list in createQuery. Moving
                // a column there means renumbering every bind call below.
                stmt.bindLong(1, value.getUid());
                final Integer _tmp;
                if (value.getAdded() == null) {
                    _tmp = null;
                } else {
                    // The nullable Boolean becomes null, 1 or 0, the inverse of the read mapping,
                    // so null, true and false come back unchanged.
                    _tmp = value.getAdded() ? 1 : 0;
                }
                // A null Boolean is written as SQL NULL rather than 0, keeping "unset" apart from
                // false.
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                // Strings are bound as text, and a null string becomes SQL NULL through bindNull.
                if (value.getCategory() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCategory());
                }
                final Integer _tmp_1;
                // digestContent is stored like added: null, 1 or 0 at index 4.
                if (value.getDigestContent() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getDigestContent() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp_1);
                }
                if (value.getFullimage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFullimage());
                }
                if (value.getId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getId());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getImage());
                }
                if (value.getName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getName());
                }
                if (value.getType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getType());
                }
                // industryType at index 10 is the value both reads and both deletes filter on, so
                // an Industry with any other value is stored but never read back by this class.
                if (value.getIndustryType() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getIndustryType());
                }
                final Integer _tmp_2;
                // isFollowing, isDeleting and isSelected fill indexes 11 to 13 with the same null,
                // 1 or 0 encoding.
                if (value.isFollowing() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.isFollowing() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_2);
                }
                final Integer _tmp_3;
                if (value.isDeleting() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.isDeleting() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp_3);
                }
                final Integer _tmp_4;
                if (value.isSelected() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = value.isSelected() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_4);
                }
            }
        };
        // No parameters are bound, so the statement is used as is. ClearFollowedCallable acquires
        // it before opening its transaction and releases it after ending it.
        this.deleteFollowedStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM industry where industryType='followed'";
            }
        };
        // The recommended counterpart, used by ClearRecommendedCallable in the same acquire,
        // transaction, release order.
        this.deleteRecommendedStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM industry where industryType='recommended'";
            }
        };
    }
}
