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
    @Insert
    suspend fun insertSpotlightResponses(responses: Iterable<SpotlightResponse>)

    @Query("SELECT * FROM spotlight_responses ORDER BY timestamp DESC")
    suspend fun getSpotlightResponses(): List<SpotlightResponse>

    @Insert
    suspend fun insertExecutives(executives: Iterable<Executive>)

    @Query("SELECT * FROM spotlight_executives ORDER BY name")
    suspend fun getExecutives(): List<Executive>

    @Query("DELETE FROM spotlight_executives")
    suspend fun clearExecutives()

    @Insert
    suspend fun insertCompanies(companies: Iterable<Company>)

    @Query("SELECT * FROM spotlight_companies")
    suspend fun getCompanies(): List<Company>

    @Query("DELETE FROM spotlight_companies")
    suspend fun clearCompanies()

    @Insert
    suspend fun insertPulses(pulses: Iterable<Pulse>)

    /**
     * Returns at most three rows. With no ORDER BY, SQLite decides which three.
     */
    @Query("SELECT * FROM spotlight_pulses LIMIT 3")
    suspend fun getPulses(): List<Pulse>

    @Query("DELETE FROM spotlight_pulses")
    suspend fun clearPulses()

    @Query("DELETE FROM spotlight_data")
    suspend fun clearAllSpotlightData()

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
    suspend fun insertSpotLightExecutive(executives: Iterable<Executive>) {
        clearExecutives()
        insertExecutives(executives)
    }

    /**
     * Runs as one transaction, so if the plain insert aborts (for example on a duplicate key), the
     * clear is rolled back and the old pulses stay. An empty list just empties the table.
     */
    @Transaction
    suspend fun insertPulseData(pulses: Iterable<Pulse>) {
        clearPulses()
        insertPulses(pulses)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIntent(intents: SpotLightIntent)

    @Query("SELECT * FROM spotlight_intents LIMIT 1")
    suspend fun getSpotLightIntent(): SpotLightIntent?

    @Query("SELECT * FROM spotlight_pulses WHERE source != 'Alert' LIMIT 3")
    suspend fun getPulseRecords(): List<Pulse>

    @Query("DELETE FROM spotlight_pulses where source = 'Alert'")
    suspend fun clearAlertPulseRecords()

    /**
     * Removes only the row with intent_id 0. Rows with any other id survive, and
     * getSpotLightIntent then returns one of them in no set order.
     */
    @Query("Delete FROM spotlight_intents where intent_id =0")
    suspend fun deleteIntents()

    @Transaction
    suspend fun insertSpotLightIntent(intents: SpotLightIntent) {
        deleteIntents()
        insertIntent(intents)
    }

    // Replaces only the alert pulses, leaving the other pulses in place.
    @Transaction
    suspend fun insertPulseDataForAlerts(pulses: Iterable<Pulse>) {
        // Non-alert rows stay. A new pulse whose key matches one of them aborts the whole call.
        clearAlertPulseRecords()
        insertPulses(pulses)
    }

}
