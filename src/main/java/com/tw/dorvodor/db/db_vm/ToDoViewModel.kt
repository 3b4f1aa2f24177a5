/*
 * Holds the to-do records for the UI as LiveData streams taken once from a repository over the
 * Room database's to-do DAO, and forwards every write to that repository on a background
 * coroutine. Writes are launched in viewModelScope on Dispatchers.IO, so they return at once and
 * are cancelled when the ViewModel is cleared. Callers see results only through the LiveData
 * properties or the one returned by a search.
 */
package com.tw.dorvodor.db.db_vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.tw.dorvodor.db.BmmsDatabase
import com.tw.dorvodor.db.db_dao.ToDoDao
import com.tw.dorvodor.db.db_repos.ToDoRepository
import com.tw.dorvodor.db.model.ToDoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ToDoViewModel (application: Application) : AndroidViewModel(application){


     private val toDoDao:ToDoDao = BmmsDatabase.getDatabase(application).toDoDao()
     private val repo:ToDoRepository = ToDoRepository(toDoDao)
     /**
      * These three streams are read from the repository once, at construction, so every observer
      * shares the same instances.
      */
     val getAllData: LiveData<List<ToDoData>> = repo.getAllData
     val sortByHighPriority: LiveData<List<ToDoData>> = repo.sortByHighPriority
     val sortByLowPriority: LiveData<List<ToDoData>> = repo.sortByLowPriority

     fun insertData(toDoData: ToDoData){
         // Nothing is returned to the caller, so a failed insert is not reported here.
         viewModelScope.launch (Dispatchers.IO) {
           repo.insertData(toDoData)
         }
     }

    fun updateData(toDoData: ToDoData){
        viewModelScope.launch(Dispatchers.IO){
            repo.updateData(toDoData)
        }
    }

    fun deleteItem(toDoData: ToDoData){
        viewModelScope.launch (Dispatchers.IO){
            repo.deleteItem(toDoData)
        }
    }

    fun deleteAll(){
        viewModelScope.launch (Dispatchers.IO){
            repo.deleteAll()
        }
    }

    /**
     * Runs no coroutine itself: it hands back whatever LiveData the repository builds for this
     * query, which the caller must observe.
     */
    fun searchDatabase(searchQuery: String): LiveData<List<ToDoData>> {
        return repo.searchDatabase(searchQuery)
    }
}
