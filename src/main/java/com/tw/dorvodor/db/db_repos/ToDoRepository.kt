package com.tw.dorvodor.db.db_repos

import androidx.lifecycle.LiveData
import com.tw.dorvodor.db.db_dao.ToDoDao
import com.tw.dorvodor.db.model.ToDoData

// ToDoDao references for querying database
class ToDoRepository (private val dao: ToDoDao) {

    /**
     * All three LiveData are made once, when the repository is built; each re-queries whenever
     * test_table changes.
     */
    val getAllData: LiveData<List<ToDoData>> = dao.getAllData()
    val sortByHighPriority: LiveData<List<ToDoData>> = dao.sortByHighPriority()
    val sortByLowPriority: LiveData<List<ToDoData>> = dao.sortByLowPriority()

    suspend fun insertData(toDoData: ToDoData) {
        dao.insertData(toDoData)
    }

    suspend fun updateData(toDoData: ToDoData) {
        dao.updateData(toDoData)
    }

    suspend fun deleteItem(toDoData: ToDoData) {
        dao.deleteItem(toDoData)
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }

    /**
     * Each call makes a new LiveData for that search text; the old one stays live while still
     * observed.
     */
    fun searchDatabase(searchQuery: String): LiveData<List<ToDoData>> {
        return dao.searchDatabase(searchQuery)
    }
}
