package com.tw.dorvodor.db.db_dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tw.dorvodor.db.model.OfflineTable

/**
 * Room DAO for offline_data; LiveData reads refresh when rows change.
 */
@Dao
interface OfflineDao {

    @Query("SELECT * FROM offline_data ORDER BY id ASC")
    fun getAllOfflineData(): LiveData<List<OfflineTable>>

    @Query("SELECT * FROM offline_data ORDER BY id DESC")
    fun getAllOfflineDataDescending(): LiveData<List<OfflineTable>>

    // Insert offline data into the database
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOfflineData(offlineRows: List<OfflineTable>)

    // Update offline data in the database
    @Update
    suspend fun updateOfflineData(offlineRow: OfflineTable)

    // Delete offline data from the database
    @Delete // This will delete all rows that match this entity's primary keys.
    suspend fun deleteOfflineData(offlineRow: OfflineTable)

    // Delete all offline data from the database
    @Query("DELETE FROM offline_data")
    suspend fun deleteAllOfflineData()


    // Get pending buildings count
    @Query("SELECT COUNT(*) FROM offline_data WHERE LOWER(building_status) = 'pending'")
    fun getPendingBuildingsCount(): LiveData<Int?>

    /**
     * Matches the status text exactly and case-sensitively, unlike the pending count, which
     * lower-cases building_status.
     */
    @Query("SELECT id FROM offline_data WHERE status = 'Newly Found Construction'")
    fun getPendingMembers(): LiveData<List<String>>

    @Query("SELECT * FROM offline_data WHERE building_code = :buildingCode ORDER BY id ASC")
    fun getOfflineListOnBuildingCodeAsc(buildingCode: String): LiveData<List<OfflineTable>>

}
