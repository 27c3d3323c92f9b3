/*
 * Stores and loads PeopleMember rows in the Room table people, where the peopleType column splits
 * rows into 'followed', 'recommended' and 'topPeople' groups. Writes go through an insertion
 * adapter that binds all 20 columns, turning nullable Booleans into 0, 1 or NULL and two fields
 * into Gson JSON text. Reads run SELECT * for one group and rebuild each member column by column,
 * reversing that mapping through TopEntityJson parse methods. Each group delete is a reusable
 * shared statement run by a small Callable in this package, which reaches the public fields here.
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
import com.elverel.app.data.model.PeopleMember;
import com.elverel.app.data.model.PersonalityType;
import com.elverel.app.data.model.TopEntityArcheType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.dao.InsertArticlesTask;
import app.data.dao.SyncArticlesTask;
import app.data.dao.UpdateArticlesTask;
import app.data.json.TopEntityJson;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every interface method returns whatever the Room coroutine helper it calls returns, so callers
 * suspend on the Continuation instead of blocking a thread on the query.
 */
public final class PeopleDaoImpl implements PeopleDao {
    /**
     * The one database every statement, query and transaction here runs against; it is public so
     * the delete callables in this package can open and close transactions on it.
     */
    public final RoomDatabase __db;

    /**
     * Binds one PeopleMember into the 20 placeholders of the INSERT OR REPLACE below; insertPeople
     * hands it a whole iterable at once.
     */
    public final EntityInsertionAdapter<PeopleMember> __insertionAdapterOfPeopleMember;

    /**
     * Compiled once and reused by DeleteFollowedCallable, which must release it after each run so
     * the next call can acquire it again.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteFollowed;

    /**
     * Reused by DeleteRecommendedCallable, which clearTopPeople runs; the callable releases it in
     * a finally block after each delete.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteRecommended;

    /**
     * Reused by DeleteTopPeopleCallable, which deletePeople runs; acquire and release must stay
     * paired in that callable.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteTopPeople;

    /**
     * Builds the adapter and the three delete statements; each statement's SQL comes from its
     * createQuery, so changing a group name means editing that string here.
     */
    public PeopleDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPeopleMember = new EntityInsertionAdapter<PeopleMember>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, PeopleMember entity) {
                // The id is bound as a plain long; the SQL wraps this placeholder in nullif, so an
                // id of 0 is written as NULL rather than 0.
                statement.bindLong(1, entity.getId());
                // One Gson instance from TopEntityJson serializes both JSON columns, archeType
                // here and personalityTypes at index 13.
                final Gson gson = TopEntityJson.gson;
                // Unlike the nullable string columns, archeType has no null branch: it always goes
                // through Gson with the archValue type and is bound as a string.
                final String _tmp = gson.toJson(entity.getArcheType(), TopEntityJson.archValue);
                statement.bindString(2, _tmp);
                // Nullable strings follow one rule for every text column: null binds SQL NULL,
                // anything else binds the text, so an empty string stays an empty string.
                if (entity.getCompanyId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCompanyId());
                }
                if (entity.getCompanyName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCompanyName());
                }
                if (entity.getExecutiveType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getExecutiveType());
                }
                if (entity.getHeadline() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getHeadline());
                }
                // A nullable Boolean becomes a three-state integer: null stays null, true becomes
                // 1 and false becomes 0, so personAdded = false stores 0 rather than NULL.
                final Integer _tmp_1 = entity.getPersonAdded() == null ? null : (entity.getPersonAdded() ? 1 : 0);
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_1);
                }
                if (entity.getPersonDesignation() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getPersonDesignation());
                }
                if (entity.getPersonId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getPersonId());
                }
                if (entity.getPersonImage() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getPersonImage());
                }
                if (entity.getPersonName() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getPersonName());
                }
                if (entity.getPersonType() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getPersonType());
                }
                // The personality type list is serialized with the perTypeValue type and always
                // bound as text at index 13, with no null branch of its own.
                final String _tmp_2 = gson.toJson(entity.getPersonalityTypes(), TopEntityJson.perTypeValue);
                statement.bindString(13, _tmp_2);
                if (entity.getSocialMedia() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getSocialMedia());
                }
                if (entity.getTwitterId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getTwitterId());
                }
                if (entity.getPeopleType() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getPeopleType());
                }
                // isFollowing uses the same three-state mapping as personAdded, bound at index 17;
                // the read side turns any nonzero value back into true.
                final Integer _tmp_3 = entity.isFollowing() == null ? null : (entity.isFollowing() ? 1 : 0);
                if (_tmp_3 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, _tmp_3.intValue());
                }
                // isDeleting, at index 18, keeps the same null, 1 or 0 rule, so rows written with
                // null read back as null, not false.
                final Integer _tmp_4 = entity.isDeleting() == null ? null : (entity.isDeleting() ? 1 : 0);
                if (_tmp_4 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, _tmp_4.intValue());
                }
                // isSelected goes to index 19 with the same three-state rule.
                final Integer _tmp_5 = entity.isSelected() == null ? null : (entity.isSelected() ? 1 : 0);
                if (_tmp_5 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, _tmp_5.intValue());
                }
                // changed is the last column, index 20, again stored as NULL, 1 or 0.
                final Integer _tmp_6 = entity.getChanged() == null ? null : (entity.getChanged() ? 1 : 0);
                if (_tmp_6 == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, _tmp_6.intValue());
                }
            }

            @Override
            public String createQuery() {
                // The column list order fixes the bind indices 1 to 20 used above, so adding or
                // moving a column means renumbering every bind. OR REPLACE makes a row that
                // conflicts on a unique key overwrite the stored one instead of failing the
                // insert.
                return "INSERT OR REPLACE INTO `people` (`id`,`archeType`,`companyId`,`companyName`,`executiveType`,`headline`,`personAdded`,`personDesignation`,`personId`,`personImage`,`personName`,`personType`,`personalityTypes`,`socialMedia`,`twitterId`,`peopleType`,`isFollowing`,`isDeleting`,`isSelected`,`changed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteFollowed = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The group name is a literal with no placeholders, so the shared statement needs
                // no binding between runs.
                final String _query = "DELETE FROM people where peopleType='followed'";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteRecommended = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same pattern for the 'recommended' group; DeleteRecommendedCallable runs it.
                final String _query = "DELETE FROM people where peopleType='recommended'";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteTopPeople = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same pattern for the 'topPeople' group; DeleteTopPeopleCallable runs it.
                final String _query = "DELETE FROM people where peopleType='topPeople'";
                return _query;
            }
        };
    }

    @Override
    public Object insertPeople(final Iterable<PeopleMember> members,
            Continuation<? super Unit> $completion) {
        // The true flag asks Room to run the callable as a transactional write; the callable also
        // opens its own transaction, so all members are written as one unit.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Fails fast if this ever runs on the main thread, before any transaction is
                // opened.
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // Each member is bound and executed in iteration order; an empty iterable
                    // writes nothing and the empty transaction still commits.
                    __insertionAdapterOfPeopleMember.insert(members);
                    // Only reached when every insert succeeded; if one throws, this is skipped and
                    // endTransaction rolls back all rows of this call.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on success and on failure, so the transaction is never left open on the
                    // database.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object clearPeople(Continuation<? super Unit> $completion) {
        // Removes the 'followed' group only; the other two groups are untouched.
        return CoroutinesRoom.execute(__db, true, new DeleteFollowedCallable(this),
                $completion);
    }

    @Override
    public Object getPeopleList(Continuation<? super List<PeopleMember>> $completion) {
        // Reads only the 'followed' group; SELECT * is why every column index below is looked up
        // by name.
        final String _sql = "SELECT * FROM people where peopleType='followed'";
        // Acquired from Room's query pool with zero bind arguments, since the group name is inside
        // the SQL; it must be released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // False means no transaction wrapper for this read; the cancellation signal lets Room stop
        // the query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PeopleMember>>() {
            @Override
            public List<PeopleMember> call() {
                // Runs the query directly on the database, with no cursor copy and no signal
                // handed to the query itself.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are resolved once before the loop and throw if the table no longer
                    // has a column of that name, rather than reading a wrong column per row.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfArcheType = CursorUtil.getColumnIndexOrThrow(_cursor, "archeType");
                    final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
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
                    final int _cursorIndexOfSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "socialMedia");
                    final int _cursorIndexOfTwitterId = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterId");
                    final int _cursorIndexOfPeopleType = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleType");
                    final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
                    final int _cursorIndexOfIsDeleting = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleting");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "changed");
                    // Sized from the row count so the list does not grow while filling; with no
                    // matching rows the method returns an empty list, never null.
                    final List<PeopleMember> _result = new ArrayList<PeopleMember>(_cursor.getCount());
                    // Each pass builds one PeopleMember from the current row, reading columns in
                    // the same order the insert binds them.
                    while (_cursor.moveToNext()) {
                        final PeopleMember _item;
                        final long _tmpId;
                        // The id is read straight as a long with no null check, unlike every other
                        // column.
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final com.elverel.app.data.model.TopEntityArcheType _tmpArcheType;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfArcheType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfArcheType);
                        }
                        // A NULL archeType column reaches parseArcheType as null; whatever the
                        // parser returns for it is passed unchanged into the member.
                        _tmpArcheType = TopEntityJson.INSTANCE.parseArcheType(_tmp);
                        final String _tmpCompanyId;
                        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
                            _tmpCompanyId = null;
                        } else {
                            _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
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
                        // Stored integers map back to Booleans: NULL gives null, 0 gives false and
                        // any other value, such as 1 or 2, gives true.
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
                        // The JSON text written at index 13 is parsed back here; a NULL column is
                        // passed to the parser as null.
                        _tmpPersonalityTypes = TopEntityJson.INSTANCE.parsePersonalityTypes(_tmp_2);
                        final String _tmpSocialMedia;
                        if (_cursor.isNull(_cursorIndexOfSocialMedia)) {
                            _tmpSocialMedia = null;
                        } else {
                            _tmpSocialMedia = _cursor.getString(_cursorIndexOfSocialMedia);
                        }
                        final String _tmpTwitterId;
                        if (_cursor.isNull(_cursorIndexOfTwitterId)) {
                            _tmpTwitterId = null;
                        } else {
                            _tmpTwitterId = _cursor.getString(_cursorIndexOfTwitterId);
                        }
                        final String _tmpPeopleType;
                        if (_cursor.isNull(_cursorIndexOfPeopleType)) {
                            _tmpPeopleType = null;
                        } else {
                            _tmpPeopleType = _cursor.getString(_cursorIndexOfPeopleType);
                        }
                        final Boolean _tmpIsFollowing;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFollowing);
                        }
                        // isFollowing is rebuilt with the same NULL, zero and nonzero rule as
                        // personAdded.
                        _tmpIsFollowing = _tmp_3 == null ? null : _tmp_3 != 0;
                        final Boolean _tmpIsDeleting;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfIsDeleting)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleting);
                        }
                        _tmpIsDeleting = _tmp_4 == null ? null : _tmp_4 != 0;
                        final Boolean _tmpIsSelected;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
                        }
                        _tmpIsSelected = _tmp_5 == null ? null : _tmp_5 != 0;
                        final Boolean _tmpChanged;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfChanged)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfChanged);
                        }
                        _tmpChanged = _tmp_6 == null ? null : _tmp_6 != 0;
                        // Constructor arguments follow the table's column order, so they must be
                        // kept in step with the bind indices if the entity changes.
                        _item = new PeopleMember(_tmpId,_tmpArcheType,_tmpCompanyId,_tmpCompanyName,_tmpExecutiveType,_tmpHeadline,_tmpPersonAdded,_tmpPersonDesignation,_tmpPersonId,_tmpPersonImage,_tmpPersonName,_tmpPersonType,_tmpPersonalityTypes,_tmpSocialMedia,_tmpTwitterId,_tmpPeopleType,_tmpIsFollowing,_tmpIsDeleting,_tmpIsSelected,_tmpChanged);
                        _result.add(_item);
                    }
                    // Built fully before returning, so the cursor can be closed below without
                    // affecting the returned list.
                    return _result;
                } finally {
                    // Closing the cursor and releasing the query in finally returns both resources
                    // even when a parse or index lookup throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object deletePeople(Continuation<? super Unit> $completion) {
        // Removes the 'topPeople' group only, through DeleteTopPeopleCallable.
        return CoroutinesRoom.execute(__db, true, new DeleteTopPeopleCallable(this),
                $completion);
    }

    @Override
    public Object insertFollowedPeople(final Iterable<PeopleMember> people,
            Continuation<? super Unit> $completion) {
        // The task's work runs inside one withTransaction block, so all of its database steps
        // commit together or roll back together.
        return RoomDatabaseKt.withTransaction(__db, new InsertArticlesTask(this, people, 2), $completion);
    }

    @Override
    public Object insertRecommendedPeople(final Iterable<PeopleMember> people,
            Continuation<? super Unit> $completion) {
        // Same transaction wrapping as insertFollowedPeople, but with SyncArticlesTask as the work
        // run inside it.
        return RoomDatabaseKt.withTransaction(__db, new SyncArticlesTask(this, people, 2), $completion);
    }

    @Override
    public Object insertTopPeople(final Iterable<PeopleMember> people,
            Continuation<? super Unit> $completion) {
        // Same transaction wrapping, with UpdateArticlesTask as the work run inside it.
        return RoomDatabaseKt.withTransaction(__db, new UpdateArticlesTask(this, people, 2), $completion);
    }

    @Override
    public Object getRecommendedPeople(Continuation<? super List<PeopleMember>> $completion) {
        // Reads only the 'recommended' group; the row mapping below matches getPeopleList line for
        // line.
        final String _sql = "SELECT * FROM people where peopleType='recommended'";
        // Zero bind arguments again, because the group name is part of the SQL text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // A non-transactional read that Room can cancel through the signal when the caller's
        // coroutine is cancelled.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PeopleMember>>() {
            @Override
            public List<PeopleMember> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are fetched once by name and throw if a column is missing
                    // from the table.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfArcheType = CursorUtil.getColumnIndexOrThrow(_cursor, "archeType");
                    final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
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
                    final int _cursorIndexOfSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "socialMedia");
                    final int _cursorIndexOfTwitterId = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterId");
                    final int _cursorIndexOfPeopleType = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleType");
                    final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
                    final int _cursorIndexOfIsDeleting = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleting");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "changed");
                    // An empty 'recommended' group yields an empty list, not null.
                    final List<PeopleMember> _result = new ArrayList<PeopleMember>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PeopleMember _item;
                        final long _tmpId;
                        // The id column is read without a null check, as in getPeopleList.
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final com.elverel.app.data.model.TopEntityArcheType _tmpArcheType;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfArcheType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfArcheType);
                        }
                        // archeType text goes to TopEntityJson.parseArcheType, which receives null
                        // for a NULL column.
                        _tmpArcheType = TopEntityJson.INSTANCE.parseArcheType(_tmp);
                        final String _tmpCompanyId;
                        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
                            _tmpCompanyId = null;
                        } else {
                            _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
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
                        // NULL gives null, 0 gives false and any nonzero value gives true,
                        // mirroring how the adapter wrote the flag.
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
                        // personalityTypes JSON is parsed back through TopEntityJson, receiving
                        // null for a NULL column.
                        _tmpPersonalityTypes = TopEntityJson.INSTANCE.parsePersonalityTypes(_tmp_2);
                        final String _tmpSocialMedia;
                        if (_cursor.isNull(_cursorIndexOfSocialMedia)) {
                            _tmpSocialMedia = null;
                        } else {
                            _tmpSocialMedia = _cursor.getString(_cursorIndexOfSocialMedia);
                        }
                        final String _tmpTwitterId;
                        if (_cursor.isNull(_cursorIndexOfTwitterId)) {
                            _tmpTwitterId = null;
                        } else {
                            _tmpTwitterId = _cursor.getString(_cursorIndexOfTwitterId);
                        }
                        final String _tmpPeopleType;
                        if (_cursor.isNull(_cursorIndexOfPeopleType)) {
                            _tmpPeopleType = null;
                        } else {
                            _tmpPeopleType = _cursor.getString(_cursorIndexOfPeopleType);
                        }
                        final Boolean _tmpIsFollowing;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFollowing);
                        }
                        _tmpIsFollowing = _tmp_3 == null ? null : _tmp_3 != 0;
                        final Boolean _tmpIsDeleting;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfIsDeleting)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleting);
                        }
                        _tmpIsDeleting = _tmp_4 == null ? null : _tmp_4 != 0;
                        final Boolean _tmpIsSelected;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
                        }
                        _tmpIsSelected = _tmp_5 == null ? null : _tmp_5 != 0;
                        final Boolean _tmpChanged;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfChanged)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfChanged);
                        }
                        _tmpChanged = _tmp_6 == null ? null : _tmp_6 != 0;
                        // Argument order must match the PeopleMember constructor and the column
                        // order used by the insert.
                        _item = new PeopleMember(_tmpId,_tmpArcheType,_tmpCompanyId,_tmpCompanyName,_tmpExecutiveType,_tmpHeadline,_tmpPersonAdded,_tmpPersonDesignation,_tmpPersonId,_tmpPersonImage,_tmpPersonName,_tmpPersonType,_tmpPersonalityTypes,_tmpSocialMedia,_tmpTwitterId,_tmpPeopleType,_tmpIsFollowing,_tmpIsDeleting,_tmpIsSelected,_tmpChanged);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor and the pooled query are freed even if building a member throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object clearTopPeople(Continuation<? super Unit> $completion) {
        // Removes the 'recommended' group, through DeleteRecommendedCallable.
        return CoroutinesRoom.execute(__db, true, new DeleteRecommendedCallable(this),
                $completion);
    }
}
