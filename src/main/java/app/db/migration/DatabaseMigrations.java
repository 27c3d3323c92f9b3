/*
 * Holds the Room schema migrations as Migration constants, each of whose migrate method runs raw
 * SQL on the given SupportSQLiteDatabase. Most steps add columns to User, article_table or people.
 * One step creates RecentServiceLine, and the 18 to 19 step rebuilds User under new column names
 * and creates the article, spotlight, people, industry and company tables. Every statement has its
 * own try block, so a failing statement is skipped and the rest still run; the later migrations
 * log the failure with printStackTrace. MIGRATION_11_15 and MIGRATION_14_15 both end at version 15
 * and run the same statement.
 */
package app.db.migration;

import java.util.Arrays;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DatabaseMigrations {

    /**
     * Adds User.mfarequired as a non-null integer. SQLite refuses to add a NOT NULL column without
     * a non-null default, so DEFAULT 0 fills that column in the rows already stored.
     */
    @NotNull
    public static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // The Kotlin runtime check throws NullPointerException before any SQL runs if database
            // is null.
            Intrinsics.checkNotNullParameter(database, "database");
            try {
                // Arrays.copyOf returns a two-element copy that becomes the varargs, which yields
                // ALTER TABLE 'User' ADD COLUMN 'mfarequired' INTEGER NOT NULL DEFAULT 0.
                String format = String.format("ALTER TABLE '%s' ADD COLUMN '%s' INTEGER NOT NULL DEFAULT 0"
                        , Arrays.copyOf(new Object[]{"User", "mfarequired"}, 2));
                Intrinsics.checkNotNullExpressionValue(format,
                        "format(this, *args)");
                // Any exception here, such as SQLite rejecting a column that already exists, is
                // caught with nothing logged, and migrate returns normally.
                database.execSQL(format);
            } catch (Exception e) {
            }

        }
    };

    @NotNull
    public static final Migration MIGRATION_11_15 = new Migration(11, 15) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            try {
                String format = String.format("ALTER TABLE '%s' ADD COLUMN '%s' INTEGER NOT NULL DEFAULT 0"
                        , Arrays.copyOf(new Object[]{"User", "mfarequired"}, 2));
                Intrinsics.checkNotNullExpressionValue(format,
                        "format(this, *args)");
                database.execSQL(format);
            } catch (Exception e) {
            }

        }
    };

    @NotNull
    public static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            try {
                // The eight placeholders take the eight arguments in order: the table name, six
                // column names, then industry_id again for PRIMARY KEY. There is no IF NOT EXISTS,
                // so if the table already exists this throws and the catch drops the error.
                String format = String.format("CREATE TABLE `%s` (`%s` INTEGER NOT NULL, `%s` INTEGER NOT NULL, `%s` TEXT NOT NULL, `%s` TEXT NOT NULL, `%s` INTEGER NOT NULL, `%s` INTEGER NOT NULL, PRIMARY KEY(`%s`))",
                        Arrays.copyOf(new Object[]{"RecentServiceLine", "industry_id"
                                , "created_at", "image", "industry_name",
                                "modified_at", "pagination", "industry_id"}, 8));
                Intrinsics.checkNotNullExpressionValue(format,
                        "format(this, *args)");
                database.execSQL(format);
            } catch (Exception e) {
            }

        }
    };

    @NotNull
    public static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            try {
                String format = String.format("ALTER TABLE '%s' ADD COLUMN '%s' TEXT NOT NULL DEFAULT ''"
                        , Arrays.copyOf(new Object[]{"User", "refresh_token"}, 2));
                Intrinsics.checkNotNullExpressionValue(format,
                        "format(this, *args)");
                database.execSQL(format);
            } catch (Exception e) {
            }

            // A separate try means expiry_date is still added even when the refresh_token
            // statement failed.
            try {
                String format = String.format("ALTER TABLE '%s' ADD COLUMN '%s' TEXT NOT NULL DEFAULT ''"
                        , Arrays.copyOf(new Object[]{"User", "expiry_date"}, 2));
                Intrinsics.checkNotNullExpressionValue(format,
                        "format(this, *args)");
                database.execSQL(format);
            } catch (Exception e) {
            }

        }
    };

    @NotNull
    public static final Migration MIGRATION_17_18 = new Migration(17, 18) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            try {
                String format = String.format("ALTER TABLE '%s' ADD COLUMN '%s' TEXT NOT NULL DEFAULT ''"
                        , Arrays.copyOf(new Object[]{"User", "firstname"}, 2));
                Intrinsics.checkNotNullExpressionValue(format,
                        "format(this, *args)");
                database.execSQL(format);
            } catch (Exception e) {
            }

            try {
                String format = String.format("ALTER TABLE '%s' ADD COLUMN '%s' TEXT NOT NULL DEFAULT ''"
                        , Arrays.copyOf(new Object[]{"User", "lastname"}, 2));
                Intrinsics.checkNotNullExpressionValue(format,
                        "format(this, *args)");
                database.execSQL(format);
            } catch (Exception e) {
            }

            try {
                String format = String.format("ALTER TABLE '%s' ADD COLUMN '%s' TEXT NOT NULL DEFAULT ''"
                        , Arrays.copyOf(new Object[]{"User", "usercompany"}, 2));
                Intrinsics.checkNotNullExpressionValue(format,
                        "format(this, *args)");
                database.execSQL(format);
            } catch (Exception e) {
            }

        }
    };

    @NotNull
    public static final Migration MIGRATION_18_19 = new Migration(18, 19) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            try {
                // The rename frees the name User for the new definition. If it fails, the CREATE
                // below also fails because User still exists.
                database.execSQL("ALTER TABLE User RENAME TO temp_User");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Every NOT NULL column except id appears in the INSERT below. The remaining
                // columns are nullable and hold NULL in copied rows.
                database.execSQL("CREATE TABLE User (id INTEGER NOT NULL, newLogin INTEGER, refreshToken TEXT NOT NULL, fullName TEXT NOT NULL, \nprofilePic TEXT NOT NULL, notifyEmail TEXT NOT NULL, email TEXT NOT NULL, emailNotification INTEGER, deviceToken TEXT NOT NULL, promotionCode TEXT NOT NULL,\nskipOnBoarding INTEGER NOT NULL, active INTEGER NOT NULL, headerColor TEXT ,\nheaderLogo TEXT, firstName TEXT NOT NULL, lastName TEXT NOT NULL,\ndisablePromoCode INTEGER, accessToken TEXT NOT NULL, signupAppName TEXT,\nuserPlan TEXT NOT NULL,twitterDetails TEXT,personCard TEXT,csrfToken TEXT,`contactus_email` TEXT, `show_popup` TEXT, `popup_html` TEXT, `popup_text` TEXT, `call_to_action` TEXT ,quota INTEGER,PRIMARY KEY(id))");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Maps old column names to new ones, for example refresh_token to refreshToken,
                // token to accessToken and userType to userPlan. id is not listed, so as the
                // INTEGER PRIMARY KEY it gets a fresh rowid for each copied row.
                database.execSQL("INSERT INTO User(refreshToken, fullName,profilePic, notifyEmail, email, deviceToken, promotionCode,skipOnBoarding, active, firstName, lastName,accessToken,userPlan) SELECT refresh_token, fullname, profilepic,notifyemail,email,deviceToken,promotioncode,skipOnBoarding,active,firstname,lastname,token,userType FROM temp_User");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Runs only after the INSERT has read temp_User, because the copy needs the old
                // table.
                database.execSQL("DROP TABLE temp_User");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // IF NOT EXISTS leaves a table that is already there unchanged; this applies to
                // each create from here down.
                database.execSQL("CREATE TABLE IF NOT EXISTS `article_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `alerts` TEXT, `articleId` INTEGER, `articleType` TEXT, `companyId` TEXT, `companyLogo` TEXT, `companyName` TEXT, `date` TEXT, `dateTimeStamp` TEXT, `domain` TEXT, `image` TEXT, `isFavorite` INTEGER, `isRead` INTEGER, `summary` TEXT, `title` TEXT, `url` TEXT, `videoHtml` TEXT, `videoUrl` TEXT, `tweetData` TEXT, `linkedinData` TEXT, `isAllActivitiesData` INTEGER NOT NULL, `viewType` TEXT)");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                database.execSQL("CREATE TABLE IF NOT EXISTS `spotlight_pulse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `color` TEXT NOT NULL, `end` TEXT NOT NULL, `name` TEXT NOT NULL, `percentage` TEXT NOT NULL, `start` TEXT NOT NULL, `isFrom` TEXT)");
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                database.execSQL("CREATE TABLE IF NOT EXISTS `spotlight_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `articles` TEXT, `results` TEXT)");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
            database.execSQL("CREATE TABLE IF NOT EXISTS `spotlight_intent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `values` TEXT NOT NULL)");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                database.execSQL("CREATE TABLE IF NOT EXISTS `spotlight_company` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `companyDomain` TEXT, `companyId` INTEGER, `companyLogo` TEXT, `companyMainWebsite` TEXT, `companyName` TEXT, `companyPersonality` TEXT, `companyPulse` TEXT, `companySharePrice` TEXT, `companySubscribed` INTEGER, `companySubscribers` INTEGER, `companyTicker` TEXT, `companyWebsite` TEXT, `isSelected` INTEGER)");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                 database.execSQL("CREATE TABLE IF NOT EXISTS `spotlight_executive` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `archeType` TEXT, `companyId` TEXT, `companyLogo` TEXT, `companyName` TEXT, `executiveType` TEXT, `headline` TEXT, `personAdded` INTEGER, `personDesignation` TEXT, `personId` TEXT, `personImage` TEXT, `personName` TEXT, `personType` TEXT, `personalityTypes` TEXT)");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                database.execSQL("CREATE TABLE IF NOT EXISTS `people` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `archeType` TEXT, `companyId` TEXT, `companyName` TEXT, `executiveType` TEXT, `headline` TEXT, `personAdded` INTEGER, `personDesignation` TEXT, `personId` TEXT, `personImage` TEXT, `personName` TEXT, `personType` TEXT, `personalityTypes` TEXT, `socialMedia` TEXT, `twitterId` TEXT, `peopleType` TEXT, `isFollowing` INTEGER, `isDeleting` INTEGER, `isSelected` INTEGER)");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                database.execSQL("CREATE TABLE IF NOT EXISTS `industry` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `added` INTEGER, `category` TEXT, `digestContent` INTEGER, `fullimage` TEXT, `id` TEXT, `image` TEXT, `name` TEXT, `type` TEXT, `industryType` TEXT, `isFollowing` INTEGER, `isDeleting` INTEGER, `isSelected` INTEGER)");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                database.execSQL("CREATE TABLE IF NOT EXISTS `company` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `companyDomain` TEXT, `companyId` TEXT, `companyLogo` TEXT, `companyMainWebsite` TEXT, `companyName` TEXT, `companyPersonality` TEXT, `companyPulse` TEXT, `companySharePrice` TEXT, `companySubscribed` INTEGER, `companySubscribers` TEXT, `companyTicker` TEXT, `companyWebsite` TEXT, `companyType` TEXT, `isFollowing` INTEGER, `isDeleting` INTEGER, `isSelected` INTEGER)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @NotNull
    public static final Migration MIGRATION_19_20 = new Migration(19, 20) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            try {
                // SQLite accepts ADD without the COLUMN keyword. The new column is nullable, so
                // existing rows get NULL.
                database.execSQL("ALTER TABLE article_table ADD videoId TEXT");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @NotNull
    public static final Migration MIGRATION_20_21 = new Migration(20, 21) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            try {
                // Adds a nullable integer column changed to people.
                database.execSQL("ALTER TABLE people ADD changed INTEGER");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @NotNull
    public static final Migration MIGRATION_21_22 = new Migration(21, 22) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            try {
                // Adds three columns, each in its own try: transcribeText and articleExtraInfo as
                // nullable text, and isHighlight as a non-null integer.
                database.execSQL("ALTER TABLE article_table ADD transcribeText TEXT");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                database.execSQL("ALTER TABLE article_table ADD articleExtraInfo TEXT");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Because isHighlight is NOT NULL it needs DEFAULT 0, which gives existing article
                // rows the value 0.
                database.execSQL("ALTER TABLE article_table ADD isHighlight INTEGER DEFAULT 0 NOT NULL");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
