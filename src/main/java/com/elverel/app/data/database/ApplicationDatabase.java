/*
 * Declares the database entry point as an abstract RoomDatabase with one accessor per DAO, and a
 * nested Callback subclass that holds only a database provider and a coroutine scope. A concrete
 * subclass supplies the accessor bodies.
 */
package com.elverel.app.data.database;

import androidx.room.RoomDatabase;

import com.elverel.app.data.database.doas.ArticleDao;
import com.elverel.app.data.database.doas.CompanyDao;
import com.elverel.app.data.database.doas.IndustryDao;
import com.elverel.app.data.database.doas.PeopleDao;
import com.elverel.app.data.database.doas.SpotlightDao;

import app.data.dao.UserDao;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public abstract class ApplicationDatabase extends RoomDatabase {

    /**
     * Named pulseDao but typed UserDao; LocalRepo stores it under the same name and reads users
     * through it.
     */
    public abstract UserDao pulseDao();

    public abstract ArticleDao articleDao();

    public abstract PeopleDao peopleDao();

    public abstract SpotlightDao spotlightDao();

    public abstract IndustryDao industryDao();

    public abstract CompanyDao companyDao();

    /**
     * Stores the database provider and the application scope exactly as given. Nothing in this class
     * reads either field.
     */
    public static final class DatabaseCallback extends RoomDatabase.Callback {
        public final Provider<ApplicationDatabase> databaseProvider;
        public final CoroutineScope applicationScope;

        public DatabaseCallback(Provider<ApplicationDatabase> database, CoroutineScope applicationScope) {
            databaseProvider = database;
            this.applicationScope = applicationScope;
        }
    }

}
