package app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.elverel.app.data.model.User;

import java.util.List;

/**
 * Room DAO for the signed-in user's row; UserDaoImpl is the code Room made from it.
 */
@Dao
public abstract class UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(User user);

    @Query("DELETE FROM User")
    public abstract void clearUsers();

    @Query("SELECT * FROM User")
    public abstract List<User> getUsers();

    /**
     * Writes the changed user back over its stored row.
     */
    @Transaction
    public void update(User user) {
        insert(user);
    }
}
