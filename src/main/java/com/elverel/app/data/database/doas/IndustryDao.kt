package com.elverel.app.data.database.doas

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import com.elverel.app.data.model.Industry

@Dao
interface IndustryDao {
    @RewriteQueriesToDropUnusedColumns
    @Query("SELECT * FROM all_industries WHERE is_followed = 1")
    suspend fun getFollowedIndustries(): List<Industry>

    @Query("DELETE FROM all_industries WHERE is_followed = 1")
    suspend fun clearFollowed()

    @Query("SELECT * FROM all_industries WHERE is_recommended = 1")
    suspend fun getRecommendedIndustries(): List<Industry>

    @Query("DELETE FROM all_industries WHERE is_recommended = 1")
    suspend fun clearRecommended()

    /**
     * IGNORE skips any row whose primary or unique key already exists, rather than replacing it or
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertFollowedIndustries(industries: Iterable<Industry>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertRecommendedIndustries(industries: Iterable<Industry>)

    @Query("DELETE FROM all_industries")
    suspend fun deleteIndustries()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIndustries(industries: Iterable<Industry>)

    @Transaction
    suspend fun insertIndustryFollowedList(industries: Iterable<Industry>) {
        // Clear first because with IGNORE, an incoming row whose key still exists would be skipped
        // and the stale row kept. The transaction makes the swap atomic, and an empty input leaves
        // no followed rows.
        clearFollowed()
        insertIndustries(industries)
    }

    @Transaction
    suspend fun insertIndustryRecommendedList(industries: Iterable<Industry>) {
        clearRecommended()
        insertIndustries(industries)
    }

    @Query("DELETE FROM all_industries WHERE is_top_industry = 1")
    suspend fun clearTopIndustries()
}
