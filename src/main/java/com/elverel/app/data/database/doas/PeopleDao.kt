package com.elverel.app.data.database.doas

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import com.elverel.app.data.model.PeopleMember

@Dao
interface PeopleDao {

    /**
     * Room narrows SELECT * to the columns that PeopleMember maps.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query("SELECT * FROM people_table WHERE is_followed = 1")
    suspend fun getFollowedPeople(): List<PeopleMember>

    /**
     * Removes every row with this flag set, including rows also flagged recommended or top.
     */
    @Query("DELETE FROM people_table WHERE is_followed = 1")
    suspend fun deleteFollowed()

    @Query("SELECT * FROM people_table WHERE is_recommended = 1")
    suspend fun getRecommendedPeople(): List<PeopleMember>

    @Query("DELETE FROM people_table WHERE is_recommended = 1")
    suspend fun deleteRecommended()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertFollowedPeople(people: Iterable<PeopleMember>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertRecommendedPeople(people: Iterable<PeopleMember>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPeople(people: Iterable<PeopleMember>)

    @Transaction
    suspend fun insertPeopleFollowedList(people: Iterable<PeopleMember>) {
        // Delete before inserting, or IGNORE would skip people whose key is still stored and keep
        // the old row. Both steps commit together, so an empty list leaves no followed people.
        deleteFollowed()
        insertPeople(people)
    }

    @Transaction
    suspend fun insertPeopleRecommendedList(people: Iterable<PeopleMember>) {
        deleteRecommended()
        insertPeople(people)
    }

    @Transaction
    suspend fun insertTopPeople(topPeople: Iterable<PeopleMember>) {
        deleteTopPeople()
        insertPeople(topPeople)
    }

    @RewriteQueriesToDropUnusedColumns
    @Query("SELECT * FROM people_table WHERE is_top_people = 1")
    suspend fun getTopPeople(): List<PeopleMember>

    @Query("DELETE FROM people_table WHERE is_top_people = 1")
    suspend fun deleteTopPeople()

    @Query("DELETE FROM people_table")
    suspend fun deleteAllPeople()

}
