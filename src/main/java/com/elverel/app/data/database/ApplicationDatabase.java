package com.elverel.app.data.database;

import androidx.room.RoomDatabase;

import com.elverel.app.data.database.doas.ArticleDao;
import com.elverel.app.data.database.doas.CompanyDao;
import com.elverel.app.data.database.doas.IndustryDao;
import com.elverel.app.data.database.doas.PeopleDao;
import com.elverel.app.data.database.doas.SpotlightDao;

import app.data.dao.UserDao;

import ed.u_2;

/**
 * Room database with one DAO per stored area. The user DAO is exposed as pulseDao, the same name
 * LocalRepo uses for its UserDao field.
 */
public abstract class ApplicationDatabase extends RoomDatabase {

    public abstract UserDao pulseDao();

    public abstract ArticleDao articleDao();

    public abstract PeopleDao peopleDao();

    public abstract SpotlightDao spotlightDao();

    public abstract IndustryDao industryDao();

    public abstract CompanyDao companyDao();

    /**
     * Stores the mc.a_2 database holder and the u_2 scope exactly as given. Nothing in this class
     * reads either field.
     */
    public static final class DatabaseCallback extends RoomDatabase.b_2 {
        public final mc.a_2<ApplicationDatabase> databaseProvider;
        public final u_2 applicationScope;

        public DatabaseCallback(mc.a_2<ApplicationDatabase> database, u_2 applicationScope) {
            databaseProvider = database;
            this.applicationScope = applicationScope;
        }
    }

}
