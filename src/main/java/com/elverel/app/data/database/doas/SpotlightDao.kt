/*
 * Declares the Room data access for the spotlight tables: plain inserts, reads and deletes, plus
 * transactional methods that clear a table and then insert new rows, so the swap commits or rolls
 * back as a whole. Pulse rows are split by the isFrom column, so rows equal to 'alerts' are read
 * and replaced apart from all others. The intent is stored through a delete-then-insert, so that
 * table holds at most one row after each such write.
 */
package com.elverel.app.data.database.doas

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.elverel.app.data.model.Company
import com.elverel.app.data.model.Executive
import com.elverel.app.data.model.Pulse
import com.elverel.app.data.model.SpotLightIntent
import com.elverel.app.data.model.SpotlightResponse

@Dao
interface SpotlightDao {
    /**
     * Uses Room's default ABORT strategy, so a primary key clash fails the insert, and the
     * transactional wrappers below then roll back their clear.
     */
    @Insert
    suspend fun insertSpotlightResponses(responses: Iterable<SpotlightResponse>)

    @Query("SELECT * FROM spotlight_data")
    suspend fun getSpotlightResponses(): List<SpotlightResponse>

    @Insert
    suspend fun insertExecutives(executives: Iterable<Executive>)

    @Query("SELECT * FROM spotlight_executive")
    suspend fun getExecutives(): List<Executive>

    @Query("DELETE FROM spotlight_executive")
    suspend fun clearExecutives()

    @Insert
    suspend fun insertCompanies(companies: Iterable<Company>)

    @Query("SELECT * FROM spotlight_company")
    suspend fun getCompanies(): List<Company>

    @Query("DELETE FROM spotlight_company")
    suspend fun clearCompanies()

    @Insert
    suspend fun insertPulses(pulses: Iterable<Pulse>)

    /**
     * Rows with a NULL isFrom match neither this filter nor the != filters, since SQL comparisons
     * with NULL are never true.
     */
    @Query("SELECT * FROM spotlight_pulse where isFrom ='alerts'")
    suspend fun getAlertPulses(): List<Pulse>

    @Query("DELETE FROM spotlight_pulse where isFrom !='alerts'")
    suspend fun clearPulses()

    @Query("DELETE FROM spotlight_data")
    suspend fun clearAllSpotlightData()

    /**
     * Clears the whole spotlight_data table first, so an empty list leaves that table empty.
     */
    @Transaction
    suspend fun insertSpotlightData(responses: Iterable<SpotlightResponse>) {
        clearAllSpotlightData()
        insertSpotlightResponses(responses)
    }

    @Transaction
    suspend fun insertSpotLightCompanies(companies: Iterable<Company>) {
        clearCompanies()
        insertCompanies(companies)
    }

    @Transaction
    suspend fun replaceExecutives(executives: Iterable<Executive>) {
        clearExecutives()
        insertExecutives(executives)
    }

    /**
     * Runs as one transaction, so if the insert aborts, the clear is rolled back and the old pulses
     * stay. An empty list just removes the non-alert pulses.
     */
    @Transaction
    suspend fun replacePulses(pulses: Iterable<Pulse>) {
        clearPulses()
        insertPulses(pulses)
    }

    /**
     * REPLACE overwrites a row whose key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIntent(intents: SpotLightIntent)

    /**
     * Room returns the first row, or null when the table is empty.
     */
    @Query("SELECT * FROM spotlight_intent")
    suspend fun getSpotLightIntent(): SpotLightIntent?

    @Query("SELECT * FROM spotlight_pulse where isFrom !='alerts'")
    suspend fun getNonAlertPulses(): List<Pulse>

    @Query("DELETE FROM spotlight_pulse where isFrom ='alerts'")
    suspend fun clearAlertPulseRecords()

    @Query("DELETE FROM spotlight_intent")
    suspend fun deleteIntents()

    @Transaction
    suspend fun insertSpotLightIntent(intents: SpotLightIntent) {
        deleteIntents()
        insertIntent(intents)
    }

    // Replaces only the alert pulses, leaving the other pulses in place.
    @Transaction
    suspend fun insertPulseDataForAlerts(pulses: Iterable<Pulse>) {
        // Non-alert rows stay.
        clearAlertPulseRecords()
        insertPulses(pulses)
    }

}
