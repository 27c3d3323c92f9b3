package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.elverel.app.data.model.TwitterDetails;
import com.elverel.app.data.model.User;

import java.util.ArrayList;
import java.util.List;

import q1.h_2;
import q1.r;
import q1.t_2;

import s1.b_2;
import s1.c_2;

import u1.e;

/**
 * Room-style DAO for the User table: insert or replace, delete-all and full read. Every write
 * pairs i() with j() in a finally block.
 */
public final class UserDaoImpl extends UserDao {
    public final RoomDatabase __db;
    public final h_2<User> __insertionAdapterOfUser;
    public final t_2 __preparedStmtOfDeleteAll;

    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Binds every column of one User for the INSERT OR REPLACE above. A row that clashes on a
        // key is replaced rather than rejected.
        this.__insertionAdapterOfUser = new h_2<User>(__db) {
            @Override
            public String c() {
                // nullif(?, 0) turns an id of 0 into NULL. This means a User whose id was never
                // set is not stored under the literal key 0. The column order here must match the
                // bind indexes 1 to 29 used in e() below.
                return "INSERT OR REPLACE INTO `User` (`id`,`newLogin`,`refreshToken`,`fullName`,`profilePic`,`notifyEmail`,`email`,`emailNotification`,`deviceToken`,`promotionCode`,`skipOnBoarding`,`active`,`headerColor`,`headerLogo`,`firstName`,`lastName`,`disablePromoCode`,`accessToken`,`signupAppName`,`userPlan`,`quota`,`csrfToken`,`contactus_email`,`show_popup`,`popup_html`,`popup_text`,`call_to_action`,`twitterDetails`,`personCard`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(e statement, User value) {
                // The id is bound without a null check because getId() is passed straight through
                // as a number.
                statement.g0(1, value.getId());
                if (value.getNewLogin() == null) {
                    statement.D(2);
                } else {
                    statement.g0(2, (long) value.getNewLogin().intValue());
                }
                if (value.getRefreshToken() == null) {
                    statement.D(3);
                } else {
                    statement.r(3, value.getRefreshToken());
                }
                if (value.getFullName() == null) {
                    statement.D(4);
                } else {
                    statement.r(4, value.getFullName());
                }
                if (value.getProfilePic() == null) {
                    statement.D(5);
                } else {
                    statement.r(5, value.getProfilePic());
                }
                if (value.getNotifyEmail() == null) {
                    statement.D(6);
                } else {
                    statement.r(6, value.getNotifyEmail());
                }
                if (value.getEmail() == null) {
                    statement.D(7);
                } else {
                    statement.r(7, value.getEmail());
                }
                if (value.getEmailNotification() == null) {
                    statement.D(8);
                } else {
                    statement.g0(8, (long) value.getEmailNotification().intValue());
                }
                if (value.getDeviceToken() == null) {
                    statement.D(9);
                } else {
                    statement.r(9, value.getDeviceToken());
                }
                if (value.getPromotionCode() == null) {
                    statement.D(10);
                } else {
                    statement.r(10, value.getPromotionCode());
                }
                // The boolean is stored as 1 or 0. Line 286 reads any nonzero value back as true.
                statement.g0(11, value.getSkipOnBoarding() ? 1 : 0);
                // active has no null branch and is always bound as a number.
                statement.g0(12, (long) value.getActive());
                if (value.getHeaderColor() == null) {
                    statement.D(13);
                } else {
                    statement.r(13, value.getHeaderColor());
                }
                if (value.getHeaderLogo() == null) {
                    statement.D(14);
                } else {
                    statement.r(14, value.getHeaderLogo());
                }
                if (value.getFirstName() == null) {
                    statement.D(15);
                } else {
                    statement.r(15, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    statement.D(16);
                } else {
                    statement.r(16, value.getLastName());
                }
                if (value.getDisablePromoCode() == null) {
                    statement.D(17);
                } else {
                    statement.g0(17, (long) value.getDisablePromoCode().intValue());
                }
                if (value.getAccessToken() == null) {
                    statement.D(18);
                } else {
                    statement.r(18, value.getAccessToken());
                }
                if (value.getSignupAppName() == null) {
                    statement.D(19);
                } else {
                    statement.r(19, value.getSignupAppName());
                }
                if (value.getUserPlan() == null) {
                    statement.D(20);
                } else {
                    statement.r(20, value.getUserPlan());
                }
                if (value.getQuota() == null) {
                    statement.D(21);
                } else {
                    statement.g0(21, (long) value.getQuota().intValue());
                }
                if (value.getCsrfToken() == null) {
                    statement.D(22);
                } else {
                    statement.r(22, value.getCsrfToken());
                }
                if (value.getContactus_email() == null) {
                    statement.D(23);
                } else {
                    statement.r(23, value.getContactus_email());
                }
                if (value.getShow_popup() == null) {
                    statement.D(24);
                } else {
                    statement.r(24, value.getShow_popup());
                }
                if (value.getPopup_html() == null) {
                    statement.D(25);
                } else {
                    statement.r(25, value.getPopup_html());
                }
                if (value.getPopup_text() == null) {
                    statement.D(26);
                } else {
                    statement.r(26, value.getPopup_text());
                }
                if (value.getCall_to_action() == null) {
                    statement.D(27);
                } else {
                    statement.r(27, value.getCall_to_action());
                }
                // Gson.toJson(null) returns the text "null", not a Java null. A User without
                // twitterDetails is therefore stored as that text rather than as SQL NULL. Reading
                // it back with fromJson still gives null.
                String string = new Gson().toJson(value.getTwitterDetails());
                if (string == null) {
                    statement.D(28);
                } else {
                    statement.r(28, string);
                }
                // The same applies here: a missing personCard is stored as the text "null".
                String _tmp = new Gson().toJson(value.getPersonCard());
                if (_tmp == null) {
                    statement.D(29);
                } else {
                    statement.r(29, _tmp);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new t_2(__db) {
            @Override
            public String c() {
                return "DELETE FROM User";
            }
        };
    }

    @Override
    public void upsert(User user) {
        this.__db.a();
        this.__db.i();
        try {
            super.upsert(user);
            this.__db.n();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public void insert(User user) {
        this.__db.b();
        this.__db.a();
        // If g(user) throws, n() is skipped, but j() still runs in the finally block.
        this.__db.i();
        try {
            this.__insertionAdapterOfUser.g(user);
            this.__db.n();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.b();
        // The statement is taken before i(), so it must be handed back with d() on every path.
        e _stmt = this.__preparedStmtOfDeleteAll.a();
        this.__db.a();
        this.__db.i();
        try {
            _stmt.w();
            this.__db.n();
        } finally {
            // j() runs before the statement is handed back, so the statement is not returned while
            // the transaction is still open.
            this.__db.j();
            this.__preparedStmtOfDeleteAll.d(_stmt);
        }
    }

    @Override
        public List<User> getAllUsers() {
            final r _statement = r.b("SELECT * FROM User", 0);
            this.__db.b();
            Cursor _cursor = c_2.b(this.__db, _statement, false, null);
            try {
                // Column positions are looked up by name once, before the loop. This keeps the
                // reads independent of the column order SELECT * returns.
                int _cursorIndexOfId = b_2.a(_cursor, "id");
                int _cursorIndexOfNewLogin = b_2.a(_cursor, "newLogin");
                int _cursorIndexOfRefreshToken = b_2.a(_cursor, "refreshToken");
                int _cursorIndexOfFullName = b_2.a(_cursor, "fullName");
                int _cursorIndexOfProfilePic = b_2.a(_cursor, "profilePic");
                int _cursorIndexOfNotifyEmail = b_2.a(_cursor, "notifyEmail");
                int _cursorIndexOfEmail = b_2.a(_cursor, "email");
                int _cursorIndexOfEmailNotification = b_2.a(_cursor, "emailNotification");
                int _cursorIndexOfDeviceToken = b_2.a(_cursor, "deviceToken");
                int _cursorIndexOfPromotionCode = b_2.a(_cursor, "promotionCode");
                int _cursorIndexOfSkipOnBoarding = b_2.a(_cursor, "skipOnBoarding");
                int _cursorIndexOfActive = b_2.a(_cursor, "active");
                int _cursorIndexOfHeaderColor = b_2.a(_cursor, "headerColor");
                int _cursorIndexOfHeaderLogo = b_2.a(_cursor, "headerLogo");
                int _cursorIndexOfFirstName = b_2.a(_cursor, "firstName");
                int _cursorIndexOfLastName = b_2.a(_cursor, "lastName");
                int _cursorIndexOfDisablePromoCode = b_2.a(_cursor, "disablePromoCode");
                int _cursorIndexOfAccessToken = b_2.a(_cursor, "accessToken");
                int _cursorIndexOfSignupAppName = b_2.a(_cursor, "signupAppName");
                int _cursorIndexOfUserPlan = b_2.a(_cursor, "userPlan");
                int _cursorIndexOfQuota = b_2.a(_cursor, "quota");
                int _cursorIndexOfCsrfToken = b_2.a(_cursor, "csrfToken");
                int _cursorIndexOfContactusEmail = b_2.a(_cursor, "contactus_email");
                int _cursorIndexOfShowPopup = b_2.a(_cursor, "show_popup");
                int _cursorIndexOfPopupHtml = b_2.a(_cursor, "popup_html");
                int _cursorIndexOfPopupText = b_2.a(_cursor, "popup_text");
                int _cursorIndexOfCallToAction = b_2.a(_cursor, "call_to_action");
                int _cursorIndexOfTwitterDetails = b_2.a(_cursor, "twitterDetails");
                int _cursorIndexOfPersonCard = b_2.a(_cursor, "personCard");
                // The list is presized to the row count so it does not grow while filling.
                List<User> _result = new ArrayList<>(_cursor.getCount());

                while (_cursor.moveToNext()) {
                    User _item = new User();

                    // The id is read without an isNull check, as it is on insert.
                    _item.setId(_cursor.getLong(_cursorIndexOfId));

                    // Nullable integer columns map SQL NULL back to a null Integer instead of 0.
                    // This keeps an unset value distinct from a stored 0.
                    _item.setNewLogin(_cursor.isNull(_cursorIndexOfNewLogin) ? null : _cursor.getInt(_cursorIndexOfNewLogin));

                    _item.setRefreshToken(_cursor.isNull(_cursorIndexOfRefreshToken) ? null : _cursor.getString(_cursorIndexOfRefreshToken));

                    _item.setFullName(_cursor.isNull(_cursorIndexOfFullName) ? null : _cursor.getString(_cursorIndexOfFullName));

                    _item.setProfilePic(_cursor.isNull(_cursorIndexOfProfilePic) ? null : _cursor.getString(_cursorIndexOfProfilePic));

                    _item.setNotifyEmail(_cursor.isNull(_cursorIndexOfNotifyEmail) ? null : _cursor.getString(_cursorIndexOfNotifyEmail));

                    _item.setEmail(_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail));

                    if (_cursor.isNull(_cursorIndexOfEmailNotification)) {
                        _item.setEmailNotification(null);
                    } else {
                        _item.setEmailNotification(_cursor.getInt(_cursorIndexOfEmailNotification));
                    }
                    _item.setDeviceToken(_cursor.isNull(_cursorIndexOfDeviceToken) ? null : _cursor.getString(_cursorIndexOfDeviceToken));

                    _item.setPromotionCode(_cursor.isNull(_cursorIndexOfPromotionCode) ? null : _cursor.getString(_cursorIndexOfPromotionCode));
                    _item.setSkipOnBoarding(_cursor.getInt(_cursorIndexOfSkipOnBoarding) != 0);
                    _item.setActive(_cursor.getInt(_cursorIndexOfActive));
                    _item.setHeaderColor(_cursor.isNull(_cursorIndexOfHeaderColor) ? null : _cursor.getString(_cursorIndexOfHeaderColor));
                    _item.setHeaderLogo(_cursor.isNull(_cursorIndexOfHeaderLogo) ? null : _cursor.getString(_cursorIndexOfHeaderLogo));
                    _item.setFirstName(_cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName));
                    _item.setLastName(_cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName));
                    _item.setDisablePromoCode(_cursor.isNull(_cursorIndexOfDisablePromoCode) ? null : _cursor.getInt(_cursorIndexOfDisablePromoCode));
                    _item.setAccessToken(_cursor.isNull(_cursorIndexOfAccessToken) ? null : _cursor.getString(_cursorIndexOfAccessToken));
                    _item.setSignupAppName(_cursor.isNull(_cursorIndexOfSignupAppName) ? null : _cursor.getString(_cursorIndexOfSignupAppName));
                    _item.setUserPlan(_cursor.isNull(_cursorIndexOfUserPlan) ? null : _cursor.getString(_cursorIndexOfUserPlan));
                    _item.setQuota(_cursor.isNull(_cursorIndexOfQuota) ? null : _cursor.getInt(_cursorIndexOfQuota));
                    _item.setCsrfToken(_cursor.isNull(_cursorIndexOfCsrfToken) ? null : _cursor.getString(_cursorIndexOfCsrfToken));
                    _item.setContactus_email(_cursor.isNull(_cursorIndexOfContactusEmail) ? null : _cursor.getString(_cursorIndexOfContactusEmail));
                    _item.setShow_popup(_cursor.isNull(_cursorIndexOfShowPopup) ? null : _cursor.getString(_cursorIndexOfShowPopup));
                    _item.setPopup_html(_cursor.isNull(_cursorIndexOfPopupHtml) ? null : _cursor.getString(_cursorIndexOfPopupHtml));
                    _item.setPopup_text(_cursor.isNull(_cursorIndexOfPopupText) ? null : _cursor.getString(_cursorIndexOfPopupText));
                    _item.setCall_to_action(_cursor.isNull(_cursorIndexOfCallToAction) ? null : _cursor.getString(_cursorIndexOfCallToAction));

                    // A NULL column passes null into fromJson, and so does the stored text "null".
                    // Both yield a null TwitterDetails.
                    _item.setTwitterDetails(new Gson().fromJson(_cursor.isNull(_cursorIndexOfTwitterDetails) ? null : _cursor.getString(_cursorIndexOfTwitterDetails), TwitterDetails.class));

                    _item.setPersonCard(new Gson().fromJson(_cursor.isNull(_cursorIndexOfPersonCard) ? null : _cursor.getString(_cursorIndexOfPersonCard), new SearchIncludeBinding().getType()));

                    _result.add(_item);
                }

                return _result;
            } finally {

                _cursor.close();
                _statement.release();
            }
        }
}
