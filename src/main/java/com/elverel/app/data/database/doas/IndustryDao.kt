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
    @Query("SELECT * FROM industry where industryType='followed'")
    suspend fun getFollowedIndustries(): List<Industry>

    @Query("DELETE FROM industry where industryType='followed'")
    suspend fun deleteIndustries()

    @Query("SELECT * FROM industry where industryType='recommended'")
    suspend fun getRecommendedIndustries(): List<Industry>

    @Query("DELETE FROM industry where industryType='recommended'")
    suspend fun clearIndustries()

    /**
     * REPLACE overwrites any row whose primary or unique key already exists, rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIndustries(industries: Iterable<Industry>)

    @Transaction
    suspend fun insertFollowedIndustries(industries: Iterable<Industry>) {
        // Clear first so that no stale followed row is kept. The transaction makes the swap atomic,
        // and an empty input leaves no followed rows.
        deleteIndustries()
        insertIndustries(industries)
    }

    @Transaction
    suspend fun insertRecommendedIndustries(industries: Iterable<Industry>) {
        clearIndustries()
        insertIndustries(industries)
    }
}
