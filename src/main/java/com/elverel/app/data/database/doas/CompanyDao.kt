/*
 * Room data access for the company table, which holds two lists told apart by companyType:
 * recommended and followed. Each list is replaced in a transaction that deletes rows of one type
 * and then inserts the given rows, so the other list is left as it was. Inserts store companyType
 * as the caller set it.
 */
package com.elverel.app.data.database.doas

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.elverel.app.data.model.RecommendedCompany

@Dao
interface CompanyDao {

    @Query("SELECT * FROM company where companyType='recommended'")
    suspend fun getAllRecommendedCompanies(): List<RecommendedCompany>

    /**
     * Both replace methods share this insert, which uses Room's default ABORT on a key conflict.
     */
    @Insert
    suspend fun insertCompanies(articles: Iterable<RecommendedCompany>)

    @Query("DELETE FROM company where companyType='followed'")
    suspend fun deleteAllCompanies()

    /**
     * Clears every followed row before inserting. Both steps commit or roll back together.
     */
    @Transaction
    suspend fun insertCompanyFollowedList(articles: Iterable<RecommendedCompany>){
        deleteAllCompanies()
        insertCompanies(articles)
    }

    @Query("SELECT * FROM company where companyType='followed'")
    suspend fun getFollowedCompanies(): List<RecommendedCompany>

    @Transaction
    suspend fun insertCompanyRecommendedList(articles: Iterable<RecommendedCompany>){
        deleteAllRecommendedCompanies()
        insertCompanies(articles)
    }

    @Query("DELETE FROM company where companyType='recommended'")
    suspend fun deleteAllRecommendedCompanies()

}
