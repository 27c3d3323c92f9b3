/*
 * Copies User objects to and from rows of the User table through the RoomDatabase passed to the
 * constructor. The constructor builds two reusable statements. The first is an insertion adapter
 * whose bind step copies 29 User properties into positional parameters, writing absent boxed
 * values as SQL NULL and storing two object-valued properties as Gson JSON text. The second is a
 * shared DELETE statement. insert and clearUsers run those statements inside a transaction off the
 * main thread, and update wraps the superclass's update the same way. getUsers reads every row
 * back, undoing the bind step column by column, so column names in the read path must match those
 * in the insert query.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.elverel.app.data.model.TwitterDetails;
import com.elverel.app.data.model.User;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room-style DAO for the User table: insert or replace, delete-all and full read. Every write
 * pairs beginTransaction() with endTransaction() in a finally block.
 */
public final class UserDaoImpl extends UserDao {
    /**
     * The database every method here works through; it owns the transactions and the statements
     * pooled below.
     */
    public final RoomDatabase __db;
    /**
     * Built once and reused for every insert; its bind step fills parameters in the same order as
     * the column list in its query.
     */
    public final EntityInsertionAdapter<User> __insertionAdapterOfUser;
    /**
     * Reused DELETE statement that is lent out by acquire and must come back through release, as
     * clearUsers does.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The anonymous adapter supplies the SQL through createQuery and fills its placeholders
        // for one User through bind.
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
            @Override
            public String createQuery() {
                // The 29 columns listed here map one for one onto bind's positions 1 to 29. nullif
                // turns a bound id of 0 into NULL, while an id of 7 stays 7. OR REPLACE means a
                // row that clashes on a unique or primary key is deleted and the new row written,
                // so insert also overwrites an existing user.
                return "INSERT OR REPLACE INTO `User` (`id`,`newLogin`,`refreshToken`,`fullName`,`profilePic`,`notifyEmail`,`email`,`emailNotification`,`deviceToken`,`promotionCode`,`skipOnBoarding`,`active`,`headerColor`,`headerLogo`,`firstName`,`lastName`,`disablePromoCode`,`accessToken`,`signupAppName`,`userPlan`,`quota`,`csrfToken`,`contactus_email`,`show_popup`,`popup_html`,`popup_text`,`call_to_action`,`twitterDetails`,`personCard`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Parameter indexes start at 1 and follow the column order in createQuery. Adding or
            // moving a column means shifting every later index here as well.
            @Override
            public void bind(SupportSQLiteStatement statement, User value) {
                // id is bound without a null check; a value of 0 is turned into NULL by the nullif
                // in the query.
                statement.bindLong(1, value.getId());
                // Boxed integer properties are stored as INTEGER by widening intValue() to long,
                // or as SQL NULL when absent; getUsers checks isNull to turn NULL back into null.
                if (value.getNewLogin() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, (long) value.getNewLogin().intValue());
                }
                // Nullable strings are bound as TEXT or SQL NULL; the same pattern repeats for
                // every string column below.
                if (value.getRefreshToken() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getRefreshToken());
                }
                if (value.getFullName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getFullName());
                }
                if (value.getProfilePic() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getProfilePic());
                }
                if (value.getNotifyEmail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getNotifyEmail());
                }
                if (value.getEmail() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getEmail());
                }
                if (value.getEmailNotification() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, (long) value.getEmailNotification().intValue());
                }
                if (value.getDeviceToken() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getDeviceToken());
                }
                if (value.getPromotionCode() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getPromotionCode());
                }
                // The boolean is stored as 1 or 0; getUsers reads any nonzero value back as true.
                statement.bindLong(11, value.getSkipOnBoarding() ? 1 : 0);
                // Unlike the boxed integer columns, active is bound with no null branch, and
                // getUsers reads it back with a plain getInt.
                statement.bindLong(12, (long) value.getActive());
                if (value.getHeaderColor() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getHeaderColor());
                }
                if (value.getHeaderLogo() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getHeaderLogo());
                }
                if (value.getFirstName() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getLastName());
                }
                if (value.getDisablePromoCode() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, (long) value.getDisablePromoCode().intValue());
                }
                if (value.getAccessToken() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getAccessToken());
                }
                if (value.getSignupAppName() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getSignupAppName());
                }
                if (value.getUserPlan() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getUserPlan());
                }
                if (value.getQuota() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, (long) value.getQuota().intValue());
                }
                if (value.getCsrfToken() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getCsrfToken());
                }
                if (value.getContactus_email() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getContactus_email());
                }
                if (value.getShow_popup() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getShow_popup());
                }
                if (value.getPopup_html() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.getPopup_html());
                }
                if (value.getPopup_text() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getPopup_text());
                }
                if (value.getCall_to_action() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, value.getCall_to_action());
                }
                // twitterDetails is kept as JSON text produced by Gson, and getUsers parses it
                // back into a TwitterDetails. A fresh Gson instance is made for each value.
                String string = new Gson().toJson(value.getTwitterDetails());
                if (string == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, string);
                }
                // personCard is also serialized with Gson; the read path decodes it using the Type
                // obtained from SearchIncludeBinding rather than a class literal.
                String _tmp = new Gson().toJson(value.getPersonCard());
                if (_tmp == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, _tmp);
                }
            }
        };
        // Compiled once and handed out again on each clearUsers call instead of being rebuilt
        // every time.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, every row in the table is removed.
                return "DELETE FROM User";
            }
        };
    }

    @Override
    public void update(User user) {
        // Throws if called on the main thread, before any transaction is opened.
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // The superclass update runs inside this transaction. If it throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the work back.
            super.update(user);
            // Without this mark, the endTransaction call in finally would roll back instead of
            // committing.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insert(User user) {
        // Checks that no coroutine-suspending transaction is active before the main-thread check
        // and the blocking transaction that follow.
        this.__db.assertNotSuspendingTransaction();
        this.__db.assertNotMainThread();
        // If insert(user) throws, setTransactionSuccessful() is skipped, but endTransaction() still runs in the finally block.
        this.__db.beginTransaction();
        try {
            // Binds the user through the adapter and executes the INSERT OR REPLACE inside the
            // open transaction.
            this.__insertionAdapterOfUser.insert(user);
            this.__db.setTransactionSuccessful();
        } finally {
            // Commits if the transaction was marked successful, otherwise rolls back.
            this.__db.endTransaction();
        }
    }

    @Override
    public void clearUsers() {
        // Same suspending-transaction guard as insert, run before the shared statement is taken.
        this.__db.assertNotSuspendingTransaction();
        // The statement is taken before beginTransaction(), so it must be handed back with release() on every path.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // Returns the number of deleted rows, which is ignored here; clearing an already empty
            // table just deletes nothing.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            // endTransaction() runs before the statement is handed back, so the statement is not returned while
            // the transaction is still open.
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Reads the whole table into a new list, one User per row in cursor order. An empty table
     * yields an empty list, not null. The read runs without an explicit transaction.
     */
    @Override
        public List<User> getUsers() {
            // A pooled query with zero bind arguments; it is returned to the pool in the finally
            // block.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM User", 0);
            this.__db.assertNotSuspendingTransaction();
            // false asks DBUtil not to copy the cursor first, and null passes no cancellation
            // signal.
            Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
            try {
                // Each column index is looked up by name once, before the loop. A missing column
                // makes getColumnIndexOrThrow throw IllegalArgumentException here, before any row
                // is read.
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfNewLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "newLogin");
                int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
                int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
                int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePic");
                int _cursorIndexOfNotifyEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyEmail");
                int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                int _cursorIndexOfEmailNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "emailNotification");
                int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
                int _cursorIndexOfPromotionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionCode");
                int _cursorIndexOfSkipOnBoarding = CursorUtil.getColumnIndexOrThrow(_cursor, "skipOnBoarding");
                int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                int _cursorIndexOfHeaderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "headerColor");
                int _cursorIndexOfHeaderLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "headerLogo");
                int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                int _cursorIndexOfDisablePromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "disablePromoCode");
                int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
                int _cursorIndexOfSignupAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "signupAppName");
                int _cursorIndexOfUserPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "userPlan");
                int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
                int _cursorIndexOfCsrfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "csrfToken");
                int _cursorIndexOfContactusEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contactus_email");
                int _cursorIndexOfShowPopup = CursorUtil.getColumnIndexOrThrow(_cursor, "show_popup");
                int _cursorIndexOfPopupHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_html");
                int _cursorIndexOfPopupText = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_text");
                int _cursorIndexOfCallToAction = CursorUtil.getColumnIndexOrThrow(_cursor, "call_to_action");
                int _cursorIndexOfTwitterDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterDetails");
                int _cursorIndexOfPersonCard = CursorUtil.getColumnIndexOrThrow(_cursor, "personCard");
                // Sized to the row count so the list does not need to grow while rows are added.
                List<User> _result = new ArrayList<>(_cursor.getCount());

                // The cursor starts before the first row, so moveToNext visits each row once and
                // returns false at once on an empty table.
                while (_cursor.moveToNext()) {
                    // A new User per row, filled through setters with the same columns that bind
                    // writes.
                    User _item = new User();

                    // id is read directly with no null branch, mirroring how it is bound.
                    _item.setId(_cursor.getLong(_cursorIndexOfId));

                    // isNull is checked before getInt because getInt has no way to report NULL. A
                    // NULL newLogin therefore comes back as null, not 0.
                    _item.setNewLogin(_cursor.isNull(_cursorIndexOfNewLogin) ? null : _cursor.getInt(_cursorIndexOfNewLogin));

                    _item.setRefreshToken(_cursor.isNull(_cursorIndexOfRefreshToken) ? null : _cursor.getString(_cursorIndexOfRefreshToken));

                    _item.setFullName(_cursor.isNull(_cursorIndexOfFullName) ? null : _cursor.getString(_cursorIndexOfFullName));

                    _item.setProfilePic(_cursor.isNull(_cursorIndexOfProfilePic) ? null : _cursor.getString(_cursorIndexOfProfilePic));

                    _item.setNotifyEmail(_cursor.isNull(_cursorIndexOfNotifyEmail) ? null : _cursor.getString(_cursorIndexOfNotifyEmail));

                    _item.setEmail(_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail));

                    // The same NULL-to-null mapping as the other boxed integers, written as an
                    // if/else.
                    if (_cursor.isNull(_cursorIndexOfEmailNotification)) {
                        _item.setEmailNotification(null);
                    } else {
                        _item.setEmailNotification(_cursor.getInt(_cursorIndexOfEmailNotification));
                    }
                    _item.setDeviceToken(_cursor.isNull(_cursorIndexOfDeviceToken) ? null : _cursor.getString(_cursorIndexOfDeviceToken));

                    _item.setPromotionCode(_cursor.isNull(_cursorIndexOfPromotionCode) ? null : _cursor.getString(_cursorIndexOfPromotionCode));
                    // Any nonzero value reads as true, so a stored 1 gives true and 0 gives false.
                    _item.setSkipOnBoarding(_cursor.getInt(_cursorIndexOfSkipOnBoarding) != 0);
                    // active is read with no null branch, matching the bind step.
                    _item.setActive(_cursor.getInt(_cursorIndexOfActive));
                    _item.setHeaderColor(_cursor.isNull(_cursorIndexOfHeaderColor) ? null : _cursor.getString(_cursorIndexOfHeaderColor));
                    _item.setHeaderLogo(_cursor.isNull(_cursorIndexOfHeaderLogo) ? null : _cursor.getString(_cursorIndexOfHeaderLogo));
                    _item.setFirstName(_cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName));
                    _item.setLastName(_cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName));
                    // disablePromoCode follows the boxed-integer pattern: NULL stays null,
                    // otherwise its int value.
                    _item.setDisablePromoCode(_cursor.isNull(_cursorIndexOfDisablePromoCode) ? null : _cursor.getInt(_cursorIndexOfDisablePromoCode));
                    _item.setAccessToken(_cursor.isNull(_cursorIndexOfAccessToken) ? null : _cursor.getString(_cursorIndexOfAccessToken));
                    _item.setSignupAppName(_cursor.isNull(_cursorIndexOfSignupAppName) ? null : _cursor.getString(_cursorIndexOfSignupAppName));
                    _item.setUserPlan(_cursor.isNull(_cursorIndexOfUserPlan) ? null : _cursor.getString(_cursorIndexOfUserPlan));
                    // quota follows the same pattern, so a NULL quota stays null rather than 0.
                    _item.setQuota(_cursor.isNull(_cursorIndexOfQuota) ? null : _cursor.getInt(_cursorIndexOfQuota));
                    _item.setCsrfToken(_cursor.isNull(_cursorIndexOfCsrfToken) ? null : _cursor.getString(_cursorIndexOfCsrfToken));
                    _item.setContactus_email(_cursor.isNull(_cursorIndexOfContactusEmail) ? null : _cursor.getString(_cursorIndexOfContactusEmail));
                    _item.setShow_popup(_cursor.isNull(_cursorIndexOfShowPopup) ? null : _cursor.getString(_cursorIndexOfShowPopup));
                    _item.setPopup_html(_cursor.isNull(_cursorIndexOfPopupHtml) ? null : _cursor.getString(_cursorIndexOfPopupHtml));
                    _item.setPopup_text(_cursor.isNull(_cursorIndexOfPopupText) ? null : _cursor.getString(_cursorIndexOfPopupText));
                    _item.setCall_to_action(_cursor.isNull(_cursorIndexOfCallToAction) ? null : _cursor.getString(_cursorIndexOfCallToAction));

                    // A NULL column passes null to fromJson, which returns null, so twitterDetails
                    // stays null.
                    _item.setTwitterDetails(new Gson().fromJson(_cursor.isNull(_cursorIndexOfTwitterDetails) ? null : _cursor.getString(_cursorIndexOfTwitterDetails), TwitterDetails.class));

                    // personCard is decoded with the Type from SearchIncludeBinding; a NULL column
                    // likewise gives null.
                    _item.setPersonCard(new Gson().fromJson(_cursor.isNull(_cursorIndexOfPersonCard) ? null : _cursor.getString(_cursorIndexOfPersonCard), new SearchIncludeBinding().getType()));

                    _result.add(_item);
                }

                // The list is returned only after the finally block has closed the cursor and
                // released the query.
                return _result;
            } finally {

                // The cursor is closed before the pooled query is released, on a normal return and
                // on any exception.
                _cursor.close();
                _statement.release();
            }
        }
}
