/*
 * Wraps LocationsDao so callers get location rows and the block, GP and village name lists as
 * LiveData, while writes go through suspend functions that must run in a coroutine. Each method
 * forwards to one DAO call with its arguments unchanged.
 */
package com.tw.dorvodor.db.db_repos

import androidx.lifecycle.LiveData
import com.tw.dorvodor.db.db_dao.LocationsDao
import com.tw.dorvodor.db.model.LocationsTable

// LocationsDao references for querying database
class LocationsDBRepo (private val dao: LocationsDao) {

    // Get All GPs
    val getAllGps: LiveData<List<LocationsTable>> = dao.getAllGPs()

    /**
     * A row whose primary key already exists is replaced, not rejected.
     */
    suspend fun insertData(locations: List<LocationsTable>) {
        dao.insertGP(locations)
    }

    suspend fun updateData(location: LocationsTable) {
        dao.updateGP(location)
    }

    suspend fun deleteItem(location: LocationsTable) {
        dao.deleteGP(location)
    }

    suspend fun deleteAll() {
        dao.deleteAllGPs()
    }

    /**
     * The query string is matched with LIKE exactly as given, so callers must add any % wildcards
     * themselves; results come back ordered by id.
     */
    fun searchDatabase(searchQuery: String): LiveData<List<LocationsTable>> {
        return dao.searchGP(searchQuery)
    }

    fun getGPsByBlockId(blockID: Int): LiveData<List<LocationsTable>> {
        return dao.getGPsByBlockId(blockID)
    }

    fun getGPById(gpID: Int): LiveData<LocationsTable> {
        return dao.getGPById(gpID)
    }

    fun getUniqueBlockNamesAsc(): LiveData<List<String>>{
        return dao.getUniqueBlockNamesAsc()
    }

    fun getUniqueGpNamesAsc(blockType: String): LiveData<List<String>>{
        return dao.getUniqueGpNamesAsc(blockType)
    }

    /**
     * Villages are filtered by GP name alone, not by block.
     */
    fun getUniqueVillageNamesAsc(gp:String): LiveData<List<String>>{
        return dao.getUniqueVillageNamesAsc(gp)
    }

    fun getQuestions(block:String,gp:String,village:String): LiveData<LocationsTable>{
        return dao.getQuestions(block,gp,village)
    }
}
