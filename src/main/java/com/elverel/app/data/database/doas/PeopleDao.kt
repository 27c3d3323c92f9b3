/*
 * Keeps followed, recommended and topPeople rows in one people table, told apart by peopleType.
 * Each transactional insert method clears one group, then writes the new list through
 * insertPeople, so that group is replaced as a whole while the other groups stay as they are.
 */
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
     * RewriteQueriesToDropUnusedColumns lets Room skip columns that PeopleMember has no field for.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query("SELECT * FROM people where peopleType='followed'")
    suspend fun getPeopleList(): List<PeopleMember>

    /**
     * Removes every row whose peopleType is 'followed'.
     */
    @Query("DELETE FROM people where peopleType='followed'")
    suspend fun clearPeople()

    @Query("SELECT * FROM people where peopleType='recommended'")
    suspend fun getRecommendedPeople(): List<PeopleMember>

    @Query("DELETE FROM people where peopleType='recommended'")
    suspend fun clearTopPeople()

    /**
     * REPLACE overwrites any row whose primary or unique key already exists, rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPeople(people: Iterable<PeopleMember>)

    @Transaction
    suspend fun insertFollowedPeople(people: Iterable<PeopleMember>) {
        // Delete before inserting, so no stale followed row is kept. Both steps commit together,
        // so an empty list leaves no followed people.
        clearPeople()
        insertPeople(people)
    }

    @Transaction
    suspend fun insertRecommendedPeople(people: Iterable<PeopleMember>) {
        // Clearing inside the same transaction replaces the whole recommended group at once.
        clearTopPeople()
        insertPeople(people)
    }

    @Transaction
    suspend fun insertTopPeople(topPeople: Iterable<PeopleMember>) {
        // deletePeople removes only topPeople rows, leaving followed and recommended ones.
        deletePeople()
        insertPeople(topPeople)
    }

    @Query("DELETE FROM people where peopleType='topPeople'")
    suspend fun deletePeople()

}
