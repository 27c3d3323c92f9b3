/*
 * Defines the SQLite tables behind ApplicationDatabase, checks that an existing file still has
 * that layout, and hands out the DAO objects that read and write the tables. createOpenHelper
 * wraps a RoomOpenHelper around a delegate whose callbacks create, drop, open and validate eleven
 * tables; the Room runtime calls them when the file is first made, opened, migrated or found
 * without a known identity hash. createInvalidationTracker names the same eleven tables so
 * observers hear about changes, and clearAllTables empties them in one transaction. Each DAO
 * getter builds its implementation once per database instance and caches it in a volatile field
 * shared across threads. Adding or changing a table means keeping createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables in agreement.
 */
package com.elverel.app.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elverel.app.data.database.doas.ArticleDao;
import com.elverel.app.data.database.doas.ArticleDaoImpl;
import com.elverel.app.data.database.doas.CompanyDao;
import com.elverel.app.data.database.doas.CompanyDaoImpl;
import com.elverel.app.data.database.doas.IndustryDao;
import com.elverel.app.data.database.doas.IndustryDaoImpl;
import com.elverel.app.data.database.doas.PeopleDao;
import com.elverel.app.data.database.doas.PeopleDaoImpl;
import com.elverel.app.data.database.doas.SpotlightDao;
import com.elverel.app.data.database.doas.SpotlightDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.data.dao.UserDao;
import app.data.dao.UserDaoImpl;

/**
 * The class Room makes for ApplicationDatabase: the schema at version 22, where
 * DatabaseMigrations ends, with the tables and columns the DaoImpl classes read and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ApplicationDatabase_Impl extends ApplicationDatabase {
    // Cached UserDao returned by pulseDao, null until that method first runs; volatile so a thread
    // that reads it without taking the lock still sees a fully built object.
    private volatile UserDao _userDao;

    // Cached ArticleDao, filled on the first articleDao call and then reused for the life of this
    // database object.
    private volatile ArticleDao _articleDao;

    // Cached PeopleDao, filled lazily by peopleDao under the same double-checked locking.
    private volatile PeopleDao _peopleDao;

    // Cached SpotlightDao, filled lazily by spotlightDao and shared by all callers afterwards.
    private volatile SpotlightDao _spotlightDao;

    // Cached IndustryDao, filled lazily by industryDao.
    private volatile IndustryDao _industryDao;

    // Cached CompanyDao, filled lazily by companyDao.
    private volatile CompanyDao _companyDao;

    // Called by the Room runtime while the database object is being initialised; the returned
    // helper opens the file only when a connection is first requested, and the callback built here
    // then decides whether to create, migrate or validate the tables.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 22; if the stored version is lower, RoomOpenHelper
        // runs the registered migrations between onPreMigrate and onValidateSchema. If no
        // migration path fits and destructive fallback is allowed, it calls dropAllTables and then
        // createAllTables instead. The two hash strings given after the delegate are the identity
        // hash and the legacy hash, and they are identical here.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(22) {
            // Runs on a file that has no tables yet, and again after dropAllTables during
            // destructive fallback. IF NOT EXISTS prevents failure when a table is already there,
            // but a table that exists with an older layout is left unchanged and will fail
            // validation.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // User keys on id without AUTOINCREMENT, so the id the caller writes is stored as
                // is, and a second row with the same id breaks the key unless the inserting DAO
                // replaces or ignores it. NOT NULL columns such as refreshToken, accessToken or
                // skipOnBoarding have no default, so an insert that leaves one of them null is
                // rejected.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `newLogin` INTEGER, `refreshToken` TEXT NOT NULL, `fullName` TEXT NOT NULL, `profilePic` TEXT NOT NULL, `notifyEmail` TEXT NOT NULL, `email` TEXT NOT NULL, `emailNotification` INTEGER, `deviceToken` TEXT NOT NULL, `promotionCode` TEXT NOT NULL, `skipOnBoarding` INTEGER NOT NULL, `active` INTEGER NOT NULL, `headerColor` TEXT, `headerLogo` TEXT, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `disablePromoCode` INTEGER, `accessToken` TEXT NOT NULL, `signupAppName` TEXT, `userPlan` TEXT NOT NULL, `quota` INTEGER, `csrfToken` TEXT, `contactus_email` TEXT, `show_popup` TEXT, `popup_html` TEXT, `popup_text` TEXT, `call_to_action` TEXT, `twitterDetails` TEXT, `personCard` TEXT, PRIMARY KEY(`id`))");
                // id is AUTOINCREMENT, so SQLite hands out one more than the largest id ever used
                // in this table and never reuses ids after deletes. Apart from id,
                // isAllActivitiesData and isHighlight are the only NOT NULL columns, and neither
                // has a default.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `article_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `alerts` TEXT, `articleId` INTEGER, `articleType` TEXT, `companyId` TEXT, `companyLogo` TEXT, `companyName` TEXT, `date` TEXT, `transcribeText` TEXT, `dateTimeStamp` TEXT, `domain` TEXT, `image` TEXT, `isFavorite` INTEGER, `isRead` INTEGER, `summary` TEXT, `title` TEXT, `articleExtraInfo` TEXT, `url` TEXT, `videoHtml` TEXT, `videoUrl` TEXT, `videoId` TEXT, `tweetData` TEXT, `linkedinData` TEXT, `isAllActivitiesData` INTEGER NOT NULL, `viewType` TEXT, `isHighlight` INTEGER NOT NULL)");
                // Backticks let end be used as a column name although it is an SQL keyword;
                // hand-written queries on this table must quote it the same way.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `spotlight_pulse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `color` TEXT NOT NULL, `end` TEXT NOT NULL, `name` TEXT NOT NULL, `percentage` TEXT NOT NULL, `start` TEXT NOT NULL, `isFrom` TEXT)");
                // Only type and title are required; articles and results are nullable TEXT
                // columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `spotlight_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `articles` TEXT, `results` TEXT)");
                // values is an SQL keyword and works as a column name only because it is quoted,
                // here and in any other statement that touches it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `spotlight_intent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `values` TEXT NOT NULL)");
                // Unlike the company table below, companyId and companySubscribers are INTEGER
                // here. The two tables therefore do not share a layout, and each validation map
                // must keep its own types.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `spotlight_company` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `companyDomain` TEXT, `companyId` INTEGER, `companyLogo` TEXT, `companyMainWebsite` TEXT, `companyName` TEXT, `companyPersonality` TEXT, `companyPulse` TEXT, `companySharePrice` TEXT, `companySubscribed` INTEGER, `companySubscribers` INTEGER, `companyTicker` TEXT, `companyWebsite` TEXT, `isSelected` INTEGER)");
                // Every column except the key is nullable; the layout matches people except for
                // companyLogo, which only this table has, and the people-only columns from
                // socialMedia onward.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `spotlight_executive` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `archeType` TEXT, `companyId` TEXT, `companyLogo` TEXT, `companyName` TEXT, `executiveType` TEXT, `headline` TEXT, `personAdded` INTEGER, `personDesignation` TEXT, `personId` TEXT, `personImage` TEXT, `personName` TEXT, `personType` TEXT, `personalityTypes` TEXT)");
                // personId is nullable TEXT with no unique constraint, so two rows may share a
                // personId; only the autoincrement id is unique. The flag columns isFollowing,
                // isDeleting, isSelected and changed are nullable INTEGERs.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `people` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `archeType` TEXT, `companyId` TEXT, `companyName` TEXT, `executiveType` TEXT, `headline` TEXT, `personAdded` INTEGER, `personDesignation` TEXT, `personId` TEXT, `personImage` TEXT, `personName` TEXT, `personType` TEXT, `personalityTypes` TEXT, `socialMedia` TEXT, `twitterId` TEXT, `peopleType` TEXT, `isFollowing` INTEGER, `isDeleting` INTEGER, `isSelected` INTEGER, `changed` INTEGER)");
                // The key is uid, not id; id is an ordinary nullable TEXT column with no unique
                // constraint. For example, two inserts that both carry id "x" are kept as separate
                // rows with distinct uids such as 1 and 2.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `industry` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `added` INTEGER, `category` TEXT, `digestContent` INTEGER, `fullimage` TEXT, `id` TEXT, `image` TEXT, `name` TEXT, `type` TEXT, `industryType` TEXT, `isFollowing` INTEGER, `isDeleting` INTEGER, `isSelected` INTEGER)");
                // Same company columns as spotlight_company plus companyType and the three flag
                // columns, but companyId and companySubscribers are TEXT here.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `company` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `companyDomain` TEXT, `companyId` TEXT, `companyLogo` TEXT, `companyMainWebsite` TEXT, `companyName` TEXT, `companyPersonality` TEXT, `companyPulse` TEXT, `companySharePrice` TEXT, `companySubscribed` INTEGER, `companySubscribers` TEXT, `companyTicker` TEXT, `companyWebsite` TEXT, `companyType` TEXT, `isFollowing` INTEGER, `isDeleting` INTEGER, `isSelected` INTEGER)");
                // Keyed on industry_id without AUTOINCREMENT, so the caller chooses the key; all
                // six columns are NOT NULL, with created_at, modified_at and pagination stored as
                // INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentServiceLine` (`industry_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `image` TEXT NOT NULL, `industry_name` TEXT NOT NULL, `modified_at` INTEGER NOT NULL, `pagination` INTEGER NOT NULL, PRIMARY KEY(`industry_id`))");
                // RoomOpenHelper reads this bookkeeping table on every open and compares its
                // identity_hash with the hashes passed alongside the delegate. A mismatch stops
                // the open with an exception instead of letting the app run against an unexpected
                // layout.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed key keeps exactly one row, so running
                // createAllTables again overwrites the hash instead of adding a second one. This
                // literal must equal the hash arguments given to RoomOpenHelper.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d0c1ee5a7b14d8f9e6f3a2c4b8d7e10')");
            }

            // Drops the same eleven tables that createAllTables makes but leaves room_master_table
            // in place; the next createAllTables rewrites its single row. No foreign keys link the
            // tables, so the drop order does not matter.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `User`");
                _db.execSQL("DROP TABLE IF EXISTS `article_table`");
                _db.execSQL("DROP TABLE IF EXISTS `spotlight_pulse`");
                _db.execSQL("DROP TABLE IF EXISTS `spotlight_data`");
                _db.execSQL("DROP TABLE IF EXISTS `spotlight_intent`");
                _db.execSQL("DROP TABLE IF EXISTS `spotlight_company`");
                _db.execSQL("DROP TABLE IF EXISTS `spotlight_executive`");
                _db.execSQL("DROP TABLE IF EXISTS `people`");
                _db.execSQL("DROP TABLE IF EXISTS `industry`");
                _db.execSQL("DROP TABLE IF EXISTS `company`");
                _db.execSQL("DROP TABLE IF EXISTS `RecentServiceLine`");
                // mCallbacks may be null; the check then skips notification instead of failing.
                if (mCallbacks != null) {
                    // The size is read once, and the callbacks run in list order.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Tells each callback that every row in every table has just been
                        // discarded.
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a new file, so the tables already exist when the
            // callbacks see the database.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Like the other hooks, this only forwards to the optional callbacks; the tables
                // themselves are created in createAllTables.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, after any create, migration or validation has finished.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored before the tracker and the callbacks run, so anything
                // they call through the database object reaches this connection.
                mDatabase = _db;
                // Sets up change tracking on this connection before any callback can start
                // writing.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Before migrations run, removes any FTS content-sync triggers left in the file so
            // that migration statements do not fire them. No table in this schema is FTS, so there
            // may be nothing to drop.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing needs restoring after a migration, because this schema has no FTS triggers
            // to recreate.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Builds the expected TableInfo for each table, reads the actual one from the file,
            // and returns at the first mismatch. RoomOpenHelper calls this after migrations and
            // when the file has no stored identity hash, and it turns a false result into an
            // exception that stops the open.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity of 29 is the User column count. Each Column holds the name, type
                // affinity, NOT NULL flag, position in the primary key (1 for the single key
                // column, 0 for the rest), default value and origin, and all of these must agree
                // with the CREATE TABLE above.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(29);
                // id is marked notNull with key position 1, which matches PRIMARY KEY(`id`) in the
                // DDL.
                _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // newLogin is nullable here because its DDL column has no NOT NULL; flipping the
                // flag on only one side fails validation.
                _columnsUser.put("newLogin", new TableInfo.Column("newLogin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("profilePic", new TableInfo.Column("profilePic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("notifyEmail", new TableInfo.Column("notifyEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("emailNotification", new TableInfo.Column("emailNotification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("deviceToken", new TableInfo.Column("deviceToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("promotionCode", new TableInfo.Column("promotionCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("skipOnBoarding", new TableInfo.Column("skipOnBoarding", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("headerColor", new TableInfo.Column("headerColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("headerLogo", new TableInfo.Column("headerLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("disablePromoCode", new TableInfo.Column("disablePromoCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("signupAppName", new TableInfo.Column("signupAppName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("userPlan", new TableInfo.Column("userPlan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("quota", new TableInfo.Column("quota", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("csrfToken", new TableInfo.Column("csrfToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("contactus_email", new TableInfo.Column("contactus_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("show_popup", new TableInfo.Column("show_popup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("popup_html", new TableInfo.Column("popup_html", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("popup_text", new TableInfo.Column("popup_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("call_to_action", new TableInfo.Column("call_to_action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("twitterDetails", new TableInfo.Column("twitterDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("personCard", new TableInfo.Column("personCard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The foreign-key and index sets are empty, so a file that has an extra foreign
                // key or index on User also counts as a mismatch.
                final TableInfo _infoUser = new TableInfo("User", _columnsUser, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingUser = TableInfo.read(_db, "User");
                // Returning on the first failure means tables later in this method are not checked
                // until this one matches.
                if (! _infoUser.equals(_existingUser)) {
                    // The message names the table and its model class and prints both layouts,
                    // which is what surfaces in the exception when validation fails.
                    return new RoomOpenHelper.ValidationResult(false, "User(com.elverel.app.data.model.User).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser);
                }
                // 26 entries, one per article_table column.
                final HashMap<String, TableInfo.Column> _columnsArticleTable = new HashMap<String, TableInfo.Column>(26);
                _columnsArticleTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticleTable.put("alerts", new TableInfo.Column("alerts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticleTable.put("articleId", new TableInfo.Column("articleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticleTable.put("articleType", new TableInfo.Column("articleType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticleTable.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticleTable.put("companyLogo", new TableInfo.Column("companyLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticleTable.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticleTable.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticleTable.put("transcribeText", new TableInfo.Column("transcribeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticleTable.put("dateTimeStamp", new TableInfo.Column("dateTimeStamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticleTable.put("domain", new TableInfo.Column("domain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticleTable.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticleTable.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticleTable.put("isRead", new TableInfo.Column("isRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticleTable.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticleTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticleTable.put("articleExtraInfo", new TableInfo.Column("articleExtraInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticleTable.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticleTable.put("videoHtml", new TableInfo.Column("videoHtml", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticleTable.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticleTable.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticleTable.put("tweetData", new TableInfo.Column("tweetData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticleTable.put("linkedinData", new TableInfo.Column("linkedinData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // isAllActivitiesData and isHighlight are the two non-key columns with notNull
                // true, matching their NOT NULL in the DDL.
                _columnsArticleTable.put("isAllActivitiesData", new TableInfo.Column("isAllActivitiesData", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticleTable.put("viewType", new TableInfo.Column("viewType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArticleTable.put("isHighlight", new TableInfo.Column("isHighlight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoArticleTable = new TableInfo("article_table", _columnsArticleTable, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingArticleTable = TableInfo.read(_db, "article_table");
                if (! _infoArticleTable.equals(_existingArticleTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "article_table(com.elverel.app.data.model.Article).\n Expected:\n" + _infoArticleTable + "\n Found:\n" + _existingArticleTable);
                }
                // The seven spotlight_pulse columns; all except isFrom are NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsSpotlightPulse = new HashMap<String, TableInfo.Column>(7);
                _columnsSpotlightPulse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightPulse.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The map key is the bare name end; the backticks are only needed in SQL text.
                _columnsSpotlightPulse.put("end", new TableInfo.Column("end", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightPulse.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightPulse.put("percentage", new TableInfo.Column("percentage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightPulse.put("start", new TableInfo.Column("start", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightPulse.put("isFrom", new TableInfo.Column("isFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoSpotlightPulse = new TableInfo("spotlight_pulse", _columnsSpotlightPulse, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingSpotlightPulse = TableInfo.read(_db, "spotlight_pulse");
                if (! _infoSpotlightPulse.equals(_existingSpotlightPulse)) {
                    return new RoomOpenHelper.ValidationResult(false, "spotlight_pulse(com.elverel.app.data.model.Pulse).\n Expected:\n" + _infoSpotlightPulse + "\n Found:\n" + _existingSpotlightPulse);
                }
                // Five spotlight_data columns; type and title are required.
                final HashMap<String, TableInfo.Column> _columnsSpotlightData = new HashMap<String, TableInfo.Column>(5);
                _columnsSpotlightData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightData.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightData.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightData.put("articles", new TableInfo.Column("articles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightData.put("results", new TableInfo.Column("results", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoSpotlightData = new TableInfo("spotlight_data", _columnsSpotlightData, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingSpotlightData = TableInfo.read(_db, "spotlight_data");
                if (! _infoSpotlightData.equals(_existingSpotlightData)) {
                    return new RoomOpenHelper.ValidationResult(false, "spotlight_data(com.elverel.app.data.model.SpotlightResponse).\n Expected:\n" + _infoSpotlightData + "\n Found:\n" + _existingSpotlightData);
                }
                // Four spotlight_intent columns, all NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsSpotlightIntent = new HashMap<String, TableInfo.Column>(4);
                _columnsSpotlightIntent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightIntent.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightIntent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The map key is the bare name values; no quoting is needed outside SQL text.
                _columnsSpotlightIntent.put("values", new TableInfo.Column("values", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoSpotlightIntent = new TableInfo("spotlight_intent", _columnsSpotlightIntent, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingSpotlightIntent = TableInfo.read(_db, "spotlight_intent");
                if (! _infoSpotlightIntent.equals(_existingSpotlightIntent)) {
                    return new RoomOpenHelper.ValidationResult(false, "spotlight_intent(com.elverel.app.data.model.SpotLightIntent).\n Expected:\n" + _infoSpotlightIntent + "\n Found:\n" + _existingSpotlightIntent);
                }
                // 14 spotlight_company columns; every one except id is nullable.
                final HashMap<String, TableInfo.Column> _columnsSpotlightCompany = new HashMap<String, TableInfo.Column>(14);
                _columnsSpotlightCompany.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightCompany.put("companyDomain", new TableInfo.Column("companyDomain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // INTEGER here, where the company table declares companyId as TEXT; each map must
                // keep its own table's type.
                _columnsSpotlightCompany.put("companyId", new TableInfo.Column("companyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightCompany.put("companyLogo", new TableInfo.Column("companyLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightCompany.put("companyMainWebsite", new TableInfo.Column("companyMainWebsite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightCompany.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightCompany.put("companyPersonality", new TableInfo.Column("companyPersonality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightCompany.put("companyPulse", new TableInfo.Column("companyPulse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightCompany.put("companySharePrice", new TableInfo.Column("companySharePrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightCompany.put("companySubscribed", new TableInfo.Column("companySubscribed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Also INTEGER here but TEXT in company.
                _columnsSpotlightCompany.put("companySubscribers", new TableInfo.Column("companySubscribers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightCompany.put("companyTicker", new TableInfo.Column("companyTicker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightCompany.put("companyWebsite", new TableInfo.Column("companyWebsite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightCompany.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoSpotlightCompany = new TableInfo("spotlight_company", _columnsSpotlightCompany, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingSpotlightCompany = TableInfo.read(_db, "spotlight_company");
                if (! _infoSpotlightCompany.equals(_existingSpotlightCompany)) {
                    return new RoomOpenHelper.ValidationResult(false, "spotlight_company(com.elverel.app.data.model.Company).\n Expected:\n" + _infoSpotlightCompany + "\n Found:\n" + _existingSpotlightCompany);
                }
                // 14 spotlight_executive columns, every one except id nullable.
                final HashMap<String, TableInfo.Column> _columnsSpotlightExecutive = new HashMap<String, TableInfo.Column>(14);
                _columnsSpotlightExecutive.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightExecutive.put("archeType", new TableInfo.Column("archeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightExecutive.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightExecutive.put("companyLogo", new TableInfo.Column("companyLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightExecutive.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightExecutive.put("executiveType", new TableInfo.Column("executiveType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightExecutive.put("headline", new TableInfo.Column("headline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightExecutive.put("personAdded", new TableInfo.Column("personAdded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightExecutive.put("personDesignation", new TableInfo.Column("personDesignation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightExecutive.put("personId", new TableInfo.Column("personId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightExecutive.put("personImage", new TableInfo.Column("personImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightExecutive.put("personName", new TableInfo.Column("personName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightExecutive.put("personType", new TableInfo.Column("personType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpotlightExecutive.put("personalityTypes", new TableInfo.Column("personalityTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoSpotlightExecutive = new TableInfo("spotlight_executive", _columnsSpotlightExecutive, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingSpotlightExecutive = TableInfo.read(_db, "spotlight_executive");
                if (! _infoSpotlightExecutive.equals(_existingSpotlightExecutive)) {
                    return new RoomOpenHelper.ValidationResult(false, "spotlight_executive(com.elverel.app.data.model.Executive).\n Expected:\n" + _infoSpotlightExecutive + "\n Found:\n" + _existingSpotlightExecutive);
                }
                // 20 people columns; no column other than id is NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsPeople = new HashMap<String, TableInfo.Column>(20);
                _columnsPeople.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeople.put("archeType", new TableInfo.Column("archeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeople.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeople.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeople.put("executiveType", new TableInfo.Column("executiveType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeople.put("headline", new TableInfo.Column("headline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeople.put("personAdded", new TableInfo.Column("personAdded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeople.put("personDesignation", new TableInfo.Column("personDesignation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeople.put("personId", new TableInfo.Column("personId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeople.put("personImage", new TableInfo.Column("personImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeople.put("personName", new TableInfo.Column("personName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeople.put("personType", new TableInfo.Column("personType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeople.put("personalityTypes", new TableInfo.Column("personalityTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeople.put("socialMedia", new TableInfo.Column("socialMedia", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeople.put("twitterId", new TableInfo.Column("twitterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeople.put("peopleType", new TableInfo.Column("peopleType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeople.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeople.put("isDeleting", new TableInfo.Column("isDeleting", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeople.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeople.put("changed", new TableInfo.Column("changed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoPeople = new TableInfo("people", _columnsPeople, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingPeople = TableInfo.read(_db, "people");
                if (! _infoPeople.equals(_existingPeople)) {
                    return new RoomOpenHelper.ValidationResult(false, "people(com.elverel.app.data.model.PeopleMember).\n Expected:\n" + _infoPeople + "\n Found:\n" + _existingPeople);
                }
                // 13 industry columns, keyed on uid.
                final HashMap<String, TableInfo.Column> _columnsIndustry = new HashMap<String, TableInfo.Column>(13);
                // uid carries key position 1; id a few lines below is an ordinary nullable TEXT
                // column with position 0.
                _columnsIndustry.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIndustry.put("added", new TableInfo.Column("added", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIndustry.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIndustry.put("digestContent", new TableInfo.Column("digestContent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIndustry.put("fullimage", new TableInfo.Column("fullimage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIndustry.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIndustry.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIndustry.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIndustry.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIndustry.put("industryType", new TableInfo.Column("industryType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIndustry.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIndustry.put("isDeleting", new TableInfo.Column("isDeleting", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIndustry.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoIndustry = new TableInfo("industry", _columnsIndustry, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingIndustry = TableInfo.read(_db, "industry");
                if (! _infoIndustry.equals(_existingIndustry)) {
                    return new RoomOpenHelper.ValidationResult(false, "industry(com.elverel.app.data.model.Industry).\n Expected:\n" + _infoIndustry + "\n Found:\n" + _existingIndustry);
                }
                // 17 company columns, keyed on the autoincrement id.
                final HashMap<String, TableInfo.Column> _columnsCompany = new HashMap<String, TableInfo.Column>(17);
                _columnsCompany.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompany.put("companyDomain", new TableInfo.Column("companyDomain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // TEXT here, in contrast to the INTEGER companyId in spotlight_company.
                _columnsCompany.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompany.put("companyLogo", new TableInfo.Column("companyLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompany.put("companyMainWebsite", new TableInfo.Column("companyMainWebsite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompany.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompany.put("companyPersonality", new TableInfo.Column("companyPersonality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompany.put("companyPulse", new TableInfo.Column("companyPulse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompany.put("companySharePrice", new TableInfo.Column("companySharePrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompany.put("companySubscribed", new TableInfo.Column("companySubscribed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // TEXT here, in contrast to the INTEGER companySubscribers in spotlight_company.
                _columnsCompany.put("companySubscribers", new TableInfo.Column("companySubscribers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompany.put("companyTicker", new TableInfo.Column("companyTicker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompany.put("companyWebsite", new TableInfo.Column("companyWebsite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompany.put("companyType", new TableInfo.Column("companyType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompany.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompany.put("isDeleting", new TableInfo.Column("isDeleting", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompany.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoCompany = new TableInfo("company", _columnsCompany, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingCompany = TableInfo.read(_db, "company");
                if (! _infoCompany.equals(_existingCompany)) {
                    return new RoomOpenHelper.ValidationResult(false, "company(com.elverel.app.data.model.RecommendedCompany).\n Expected:\n" + _infoCompany + "\n Found:\n" + _existingCompany);
                }
                // Six RecentServiceLine columns, all notNull true to match the DDL.
                final HashMap<String, TableInfo.Column> _columnsRecentServiceLine = new HashMap<String, TableInfo.Column>(6);
                // industry_id is the key with position 1; the caller supplies it because there is
                // no AUTOINCREMENT.
                _columnsRecentServiceLine.put("industry_id", new TableInfo.Column("industry_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentServiceLine.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentServiceLine.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentServiceLine.put("industry_name", new TableInfo.Column("industry_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentServiceLine.put("modified_at", new TableInfo.Column("modified_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentServiceLine.put("pagination", new TableInfo.Column("pagination", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoRecentServiceLine = new TableInfo("RecentServiceLine", _columnsRecentServiceLine, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingRecentServiceLine = TableInfo.read(_db, "RecentServiceLine");
                if (! _infoRecentServiceLine.equals(_existingRecentServiceLine)) {
                    return new RoomOpenHelper.ValidationResult(false, "RecentServiceLine(RecentServiceLine).\n Expected:\n" + _infoRecentServiceLine + "\n Found:\n" + _existingRecentServiceLine);
                }
                // Reached only when all eleven tables match; the null message goes unused.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5d0c1ee5a7b14d8f9e6f3a2c4b8d7e10", "5d0c1ee5a7b14d8f9e6f3a2c4b8d7e10");
        // The helper configuration carries the application context, the file name from the builder
        // (a null name gives an in-memory database) and the callback above, which is how the
        // delegate methods get invoked.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the builder configuration, so the same callback works with
        // whatever SQLite helper implementation the builder supplied.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    // Tells the tracker which tables to watch; observers are only notified about tables named in
    // this list.
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These eleven names must match the tables that createAllTables makes; a table left out
        // here would never trigger observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","article_table","spotlight_pulse","spotlight_data","spotlight_intent","spotlight_company","spotlight_executive","people","industry","company","RecentServiceLine");
    }

    // Deletes every row from the eleven tables but keeps the tables and room_master_table, then
    // compacts the file.
    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, because the
        // deletes and VACUUM block.
        super.assertNotMainThread();
        // Getting the writable database may open the file for the first time, which runs the
        // create, migrate or validate path first.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction: if any statement throws, setTransactionSuccessful
            // is skipped and endTransaction rolls back every table together.
            super.beginTransaction();
            // DELETE does not reset AUTOINCREMENT counters; if article_table last handed out id
            // 57, the first insert after clearing still gets 58. No foreign keys link the tables,
            // so the order of the deletes does not matter.
            _db.execSQL("DELETE FROM `User`");
            _db.execSQL("DELETE FROM `article_table`");
            _db.execSQL("DELETE FROM `spotlight_pulse`");
            _db.execSQL("DELETE FROM `spotlight_data`");
            _db.execSQL("DELETE FROM `spotlight_intent`");
            _db.execSQL("DELETE FROM `spotlight_company`");
            _db.execSQL("DELETE FROM `spotlight_executive`");
            _db.execSQL("DELETE FROM `people`");
            _db.execSQL("DELETE FROM `industry`");
            _db.execSQL("DELETE FROM `company`");
            _db.execSQL("DELETE FROM `RecentServiceLine`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally, so the transaction is closed even when a delete
            // throws, before the cleanup steps run.
            super.endTransaction();
            // A full WAL checkpoint writes the logged changes back into the main file before
            // VACUUM; the cursor is closed at once because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
            // endTransaction leaves it active, and the vacuum is skipped.
            if (!_db.inTransaction()) {
                // Rebuilds the file so the space freed by the deletes is returned.
                _db.execSQL("VACUUM");
            }
        }
    }


    // Returns the single UserDaoImpl for this database instance, building it on the first call.
    @Override
    public UserDao pulseDao() {
        // Fast path without locking once the field is set; the volatile read makes the object safe
        // to use here.
        if (_userDao != null) {
            return _userDao;
        } else {
            // Locks on the database object, so two threads racing through the first call build
            // only one instance.
            synchronized(this) {
                // Checked again under the lock because another thread may have set the field while
                // this one was waiting.
                if(_userDao == null) {
                    // The implementation receives this database instance, which ties its lifetime
                    // to this object.
                    _userDao = new UserDaoImpl(this);
                }
                return _userDao;
            }
        }
    }

    // Same lazy, build-once pattern as pulseDao, here for ArticleDaoImpl.
    @Override
    public ArticleDao articleDao() {
        if (_articleDao != null) {
            return _articleDao;
        } else {
            synchronized(this) {
                if(_articleDao == null) {
                    _articleDao = new ArticleDaoImpl(this);
                }
                return _articleDao;
            }
        }
    }

    // Same lazy, build-once pattern, here for PeopleDaoImpl.
    @Override
    public PeopleDao peopleDao() {
        if (_peopleDao != null) {
            return _peopleDao;
        } else {
            synchronized(this) {
                if(_peopleDao == null) {
                    _peopleDao = new PeopleDaoImpl(this);
                }
                return _peopleDao;
            }
        }
    }

    // Same lazy, build-once pattern, here for SpotlightDaoImpl.
    @Override
    public SpotlightDao spotlightDao() {
        if (_spotlightDao != null) {
            return _spotlightDao;
        } else {
            synchronized(this) {
                if(_spotlightDao == null) {
                    _spotlightDao = new SpotlightDaoImpl(this);
                }
                return _spotlightDao;
            }
        }
    }

    // Same lazy, build-once pattern, here for IndustryDaoImpl.
    @Override
    public IndustryDao industryDao() {
        if (_industryDao != null) {
            return _industryDao;
        } else {
            synchronized(this) {
                if(_industryDao == null) {
                    _industryDao = new IndustryDaoImpl(this);
                }
                return _industryDao;
            }
        }
    }

    // Same lazy, build-once pattern, here for CompanyDaoImpl; all six getters lock on this same
    // object, so they also wait on each other during first creation.
    @Override
    public CompanyDao companyDao() {
        if (_companyDao != null) {
            return _companyDao;
        } else {
            synchronized(this) {
                if(_companyDao == null) {
                    _companyDao = new CompanyDaoImpl(this);
                }
                return _companyDao;
            }
        }
    }
}
