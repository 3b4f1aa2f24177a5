/*
 * Gives UI code access to location rows through a repository built once, at construction, on the
 * locations DAO of the shared database. Write calls launch a coroutine on viewModelScope with
 * Dispatchers.IO and return at once, so a caller cannot wait for a write to finish. Any write
 * still pending is cancelled when the view model is cleared. Read calls hand back the repository's
 * LiveData unchanged, so results reach callers through observers rather than as return values.
 */
package com.tw.dorvodor.db.db_vm

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.tw.dorvodor.db.BmmsDatabase
import com.tw.dorvodor.db.db_dao.LocationsDao
import com.tw.dorvodor.db.db_repos.LocationsDBRepo
import com.tw.dorvodor.db.model.LocationsTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocationDBVM( application: Application):AndroidViewModel(application) {
    private val dao = BmmsDatabase.getDatabase(application).locationsDao()
    private val repository = LocationsDBRepo(dao)
    /**
     * Read once when the view model is built, so every observer of this property shares the same
     * LiveData instance.
     */
    val getAllGps: LiveData<List<LocationsTable>> = repository.getAllGps


    fun insertData(locations: List<LocationsTable>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertData(locations)
            // Runs only after the insert returns without throwing, and logs the whole list at
            // error level.
            Log.e("LocationDBVM",locations.toString())
        }
    }
    fun updateData(location: LocationsTable){
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateData(location)
        }
    }

    fun deleteItem(location: LocationsTable){
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteItem(location)
        }
    }

    fun deleteAll(){
        viewModelScope.launch ( Dispatchers.IO ) {
            repository.deleteAll()
        }
    }

    fun searchDatabase(searchQuery: String): LiveData<List<LocationsTable>> {
        return repository.searchDatabase(searchQuery)
    }

    fun getGPsByBlockId(blockID: Int): LiveData<List<LocationsTable>> {
        return repository.getGPsByBlockId(blockID)
    }

    fun getGPById(gpID: Int): LiveData<LocationsTable> {
        return repository.getGPById(gpID)
    }

    fun getUniqueBlockNamesAsc(): LiveData<List<String>> {
        return repository.getUniqueBlockNamesAsc()
    }

    fun getUniqueGpNamesAsc(blockType: String): LiveData<List<String>> {
        return repository.getUniqueGpNamesAsc(blockType)
    }

    fun getUniqueVillageNamesAsc(gp: String): LiveData<List<String>> {
        return repository.getUniqueVillageNamesAsc(gp)
    }

    fun getQuestions(block:String,gp:String,village:String): LiveData<LocationsTable>{
        return repository.getQuestions(block,gp,village)
    }

}
