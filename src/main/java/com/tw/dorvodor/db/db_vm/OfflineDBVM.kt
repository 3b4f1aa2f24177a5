/*
 * Gives UI code access to offline rows through a repository built at construction from the offline
 * DAO of the shared database. Writes run on viewModelScope with Dispatchers.IO and return before
 * they finish, and reads pass the repository's LiveData through unchanged.
 */
package com.tw.dorvodor.db.db_vm

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.tw.dorvodor.db.BmmsDatabase
import com.tw.dorvodor.db.db_dao.OfflineDao
import com.tw.dorvodor.db.db_repos.OfflineDBRepo
import com.tw.dorvodor.db.model.OfflineTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OfflineDBVM( application: Application):AndroidViewModel(application) {
    private val dao = BmmsDatabase.getDatabase(application).offlineDao()
    private val repository = OfflineDBRepo(dao)
    val getAllOfflineData: LiveData<List<OfflineTable>> = repository.getAllOfflineData
    /**
     * Both properties are taken from the repository once, at construction, so each stays one
     * LiveData for the view model's life.
     */
    val getAllOfflineDataDescending: LiveData<List<OfflineTable>> = repository.getAllOfflineDataDescending


    fun insertData(offlineRows: List<OfflineTable>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertData(offlineRows)
            // Logs the inserted rows at error level, and only if the insert did not throw.
            Log.e("OfflineDBVM",offlineRows.toString())
        }
    }
    fun updateData(offlineRow: OfflineTable){
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateData(offlineRow)
        }
    }

    fun deleteItem(offlineRow: OfflineTable){
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteItem(offlineRow)
        }
    }

    fun deleteAll(){
        viewModelScope.launch (Dispatchers.IO){
            repository.deleteAll()
        }
    }
    fun getOfflineListOnBuildingCodeAsc(buildingCode: String): LiveData<List<OfflineTable>> {
        return repository.getOfflineListOnBuildingCodeAsc(buildingCode)
    }
}
