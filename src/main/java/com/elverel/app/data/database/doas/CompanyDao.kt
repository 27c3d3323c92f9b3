package com.elverel.app.data.database.doas

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.elverel.app.data.model.RecommendedCompany

@Dao
interface CompanyDao {

    /**
     * Returns every row, whatever its recommended or is_followed flags.
     */
    @Query("SELECT * FROM Company")
    suspend fun getAllRecommendedCompanies(): List<RecommendedCompany>

    @Insert
    suspend fun insertCompanies(articles: Iterable<RecommendedCompany>)

    /**
     * Removes the same rows as deleteAllRecommendedCompanies.
     */
    @Query("DELETE FROM Company WHERE recommended = 1")
    suspend fun deleteAllCompanies()

    /**
     * Clears every followed row, including ones also flagged recommended, before inserting. Both
     * steps commit or roll back together.
     */
    @Transaction
    suspend fun insertCompanyFollowedList(articles: Iterable<RecommendedCompany>){
        deleteFollowedCompanies()
        insertCompanies(articles)
    }

    @Query("SELECT * FROM Company WHERE is_followed = 1")
    suspend fun getFollowedCompanies(): List<RecommendedCompany>

    @Query("DELETE FROM Company WHERE is_followed = 1")
    suspend fun deleteFollowedCompanies()

    @Transaction
    suspend fun insertCompanyRecommendedList(articles: Iterable<RecommendedCompany>){
        deleteAllRecommendedCompanies()
        insertCompanies(articles)
    }

    @Query("DELETE FROM Company WHERE recommended = 1")
    suspend fun deleteAllRecommendedCompanies()

}
