package com.tw.dorvodor.db.db_dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tw.dorvodor.db.model.SurveySaveToLocalTable

/**
 * Room DAO for surveys kept locally until submitted.
 */
@Dao
interface SurveySaveToLocalDao {

    @Query("SELECT * FROM survey_save_to_local ORDER BY id ASC")
    fun getAllSurveys(): LiveData<List<SurveySaveToLocalTable>>

    /**
     * Compares against the text 'true', so only rows storing that exact string match; a boolean
     * stored as 1 would not.
     */
    @Query("SELECT * FROM survey_save_to_local WHERE isSubmited ='true' ORDER BY id ASC")
    fun getSubmittedSurveys(): LiveData<List<SurveySaveToLocalTable>>

    /**
     * Emits null when no survey has this id.
     */
    @Query("SELECT * FROM survey_save_to_local WHERE id = :sno")
    fun searchSurveyById(sno: Int): LiveData<SurveySaveToLocalTable>

    // Insert survey data into the database
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSurvey(dataTable: List<SurveySaveToLocalTable>)

    /**
     * Single-row overload of the list insert; REPLACE overwrites an existing row with the same
     * primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSurvey(dataTable: SurveySaveToLocalTable)

    // Update survey data in the database
    @Update
    suspend fun updateSurvey(dataTable: SurveySaveToLocalTable)

    // Delete survey from the database
    @Delete // This will delete all rows that match this entity's primary keys.
    suspend fun deleteSurvey(dataTable: SurveySaveToLocalTable)

    /**
     * Not suspend, so Room rejects calls from the main thread; callers must run it on a background
     * thread.
     */
    @Query("DELETE FROM survey_save_to_local WHERE id = :sno")
    fun deleteBySno(sno: Int)

    // Delete all surveys from the database
    @Query("DELETE FROM survey_save_to_local")
    suspend fun deleteAllSurveys()

    // Get pending buildings count
    @Query("SELECT COUNT(*) FROM survey_save_to_local WHERE LOWER(building_status) = 'pending'")
    fun getPendingBuildingsCount(): LiveData<Int>


    /**
     * Returns each building status once among newly found constructions, not one entry per survey.
     */
    @Query("SELECT distinct building_status FROM survey_save_to_local WHERE status = 'Newly Found Construction'")
    fun getPendingSurveyData(): LiveData<List<String>>

}
