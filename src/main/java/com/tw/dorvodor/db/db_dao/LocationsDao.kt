package com.tw.dorvodor.db.db_dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tw.dorvodor.db.model.LocationsTable

/**
 * Room DAO for the locations table; reads return LiveData that re-emits whenever the table
 * changes, writes are suspend and must run in a coroutine.
 */
@Dao
interface LocationsDao {

    @Query("SELECT * FROM locations ORDER BY village ASC")
    fun getAllGPs(): LiveData<List<LocationsTable>>

    /**
     * Emits null when no row has this id, since the return type cannot hold an empty list.
     */
    @Query("SELECT * FROM locations WHERE id = :gpID")
    fun getGPById(gpID: Int): LiveData<LocationsTable>

    @Query("SELECT * FROM locations WHERE blocks_id = :blockID")
    fun getGPsByBlockId(blockID: Int): LiveData<List<LocationsTable>>

    // Insert GP data into the database
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGP(locations: List<LocationsTable>)

    // Update GP data in the database
    @Update
    suspend fun updateGP(location: LocationsTable)

    // Delete GP from the database
    @Delete // This will delete all rows that match this entity's primary keys.
    suspend fun deleteGP(location: LocationsTable)

    // Delete all GPs from the database
    @Query("DELETE FROM locations")
    suspend fun deleteAllGPs()

    // Search for GP items in the database based on a search query
    @Query("SELECT * FROM locations WHERE village LIKE :searchQuery ORDER BY id")
    fun searchGP(searchQuery: String): LiveData<List<LocationsTable>>

    /**
     * Block, GP and village lookups chain: pick a block name, then its GP names, then that GP's
     * villages, each deduplicated and sorted.
     */
    @Query("SELECT DISTINCT block_name FROM locations ORDER BY block_name ASC")
    fun getUniqueBlockNamesAsc(): LiveData<List<String>>

    @Query("SELECT DISTINCT gp_name FROM locations WHERE block_name = :blockType ORDER BY gp_name ASC")
    fun getUniqueGpNamesAsc(blockType: String): LiveData<List<String>>

    /**
     * Filters on GP name alone, so villages from two blocks sharing a GP name are merged here.
     */
    @Query("SELECT DISTINCT village FROM locations WHERE gp_name = :gp ORDER BY village ASC")
    fun getUniqueVillageNamesAsc(gp: String): LiveData<List<String>>

    /**
     * If several rows match all three names, Room emits only the first; if none match, it emits
     * null.
     */
    @Query("SELECT * FROM locations WHERE block_name = :block AND gp_name=:gp AND village=:village")
    fun getQuestions(block: String, gp: String,village:String): LiveData<LocationsTable>
}
