/*
 * Forwards offline-data reads and writes to OfflineDao. Both list fields are built once when the
 * repo is made and stay live, one with the oldest id first and one with the newest first.
 */
package com.tw.dorvodor.db.db_repos

import androidx.lifecycle.LiveData
import com.tw.dorvodor.db.db_dao.OfflineDao
import com.tw.dorvodor.db.model.OfflineTable

// OfflineDao for querying database
class OfflineDBRepo (private val dao: OfflineDao) {

    // Get all offline data
    val getAllOfflineData: LiveData<List<OfflineTable>> = dao.getAllOfflineData()
    // Get all offline data, newest first
    val getAllOfflineDataDescending: LiveData<List<OfflineTable>> = dao.getAllOfflineDataDescending()

    /**
     * When a primary key clashes, the stored row is replaced.
     */
    suspend fun insertData(offlineRows: List<OfflineTable>) {
        dao.insertOfflineData(offlineRows)
    }

    suspend fun updateData(offlineRow: OfflineTable) {
        dao.updateOfflineData(offlineRow)
    }

    suspend fun deleteItem(offlineRow: OfflineTable) {
        dao.deleteOfflineData(offlineRow)
    }

    suspend fun deleteAll() {
        dao.deleteAllOfflineData()
    }

    /**
     * The building code must match exactly, and rows come back in id order.
     */
    fun getOfflineListOnBuildingCodeAsc(buildinCode: String): LiveData<List<OfflineTable>> {
        return dao.getOfflineListOnBuildingCodeAsc(buildinCode)
    }
}
