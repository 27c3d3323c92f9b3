/*
 * Room data access for article_table, where rows are grouped by articleType and by the
 * isAllActivitiesData bucket (0 holds news and tweets, 1 holds alerts, and 2 and 10 are cleared by
 * other replace methods). Each replace method wraps one targeted delete and one plain insert in a
 * Room transaction, so readers see either the old rows or the new ones. The delete has to run
 * first, or rows just inserted into the cleared set would be removed again. Inserts store rows as
 * given, so the bucket a row lands in depends on the values the caller set.
 */
package com.elverel.app.data.database.doas

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.elverel.app.data.model.Article

@Dao
interface ArticleDao {

    /**
     * Tweets also live in bucket 0 but are filtered out here by articleType.
     */
    @Query("SELECT * FROM article_table where articleType ='news' and isAllActivitiesData = 0")
    suspend fun getAllArticles(): List<Article>

    /**
     * Uses Room's default ABORT conflict strategy, so a primary key that already exists fails the
     * call and rolls back any enclosing transaction.
     */
    @Insert
    suspend fun insertAllNewsArticles(articles: Iterable<Article>)

    @Transaction
    suspend fun insertNewsArticles(articles: Iterable<Article>){
        // Removes only news rows in bucket 0, so tweets and the other buckets are left alone.
        deleteAllNewsArticles()
        insertAllNewsArticles(articles)
    }

    @Query("DELETE FROM article_table where articleType ='news' and isAllActivitiesData = 0")
    suspend fun deleteAllNewsArticles()

    @Query("DELETE FROM article_table where isAllActivitiesData = 10")
    suspend fun deleteAllActivitiesArticles()

    /**
     * Only bucket 10 rows are cleared, but the inserted rows keep whatever isAllActivitiesData they
     * carry.
     */
    @Transaction
    suspend fun insertAllActivitiesArticles(articles: Iterable<Article>){
        deleteAllActivitiesArticles()
        insertAllNewsArticles(articles)
    }

    /**
     * Empties the table whatever the type or bucket.
     */
    @Query("DELETE FROM article_table")
    suspend fun deleteAllArticles()


    /**
     * Matches on articleType alone, across every bucket.
     */
    @Query("DELETE FROM article_table where articleType =:industry")
    suspend fun deleteAllIndustryArticles(industry: String)

    @Query("DELETE FROM article_table where isAllActivitiesData = 1")
    suspend fun deleteAllAlerts()

    @Query("DELETE FROM article_table where isAllActivitiesData = 2")
    suspend fun deleteAllHighlights()

    @Query("SELECT * FROM article_table where isAllActivitiesData = 1")
    suspend fun getAllAlerts(): List<Article>

    /**
     * Reads the same set that deleteTweetArticles clears.
     */
    @Query("SELECT * FROM article_table where articleType ='tweet' and isAllActivitiesData = 0")
    suspend fun getAllHighlights(): List<Article>

    @Insert
    suspend fun insertAlerts(articles: Iterable<Article>)

    @Insert
    suspend fun insertIndustryArticles(articles: Iterable<Article>)

    @Transaction
    suspend fun insertAllAlerts(articles: Iterable<Article>){
        deleteAllAlerts()
        insertAlerts(articles)
    }
    @Transaction
    suspend fun insertAllHighlights(articles: Iterable<Article>){
        deleteAllHighlights()
        insertAllNewsArticles(articles)
    }
    @Transaction
    suspend fun insertIndustryArticleData(industry: String, articles: Iterable<Article>){
        deleteAllIndustryArticles(industry)
        insertIndustryArticles(articles)
    }

    @Transaction
    suspend fun insertSocialArticles(articles: Iterable<Article>){
        deleteTweetArticles()
        insertAllNewsArticles(articles)
    }

    @Query("DELETE FROM article_table where articleType ='tweet' and isAllActivitiesData = 0")
    suspend fun deleteTweetArticles()

}
