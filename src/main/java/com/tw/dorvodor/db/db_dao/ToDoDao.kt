package com.tw.dorvodor.db.db_dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tw.dorvodor.db.model.ToDoData

/**
 * Room DAO for to-do items.
 */
@Dao
interface ToDoDao {

    /**
     * No ORDER BY, so row order is whatever SQLite returns.
     */
    @Query("SELECT * FROM todo_table")
    fun getAllData(): LiveData<List<ToDoData>>

    // Insert Data
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertData(toDoData: ToDoData)

    // Update Data
    @Update
    suspend fun updateData(toDoData: ToDoData)

    // Delete Data  //This will delete all rows that match this entity's primary keys.
    @Delete()
    suspend fun deleteItem(toDoData: ToDoData)

    // Delete All Data
    @Query("DELETE FROM todo_table")
    suspend fun deleteAll()

    // Search for Data
    @Query("SELECT * FROM todo_table WHERE title LIKE :searchQuery")
    fun searchDatabase(searchQuery: String): LiveData<List<ToDoData>>

    // Sort in Ascending order
    @Query("SELECT * FROM todo_table ORDER BY CASE WHEN priority LIKE 'H%' THEN 1 WHEN priority LIKE 'M%' THEN 2 WHEN priority LIKE 'L%' THEN 3 END")
    fun sortByHighPriority(): LiveData<List<ToDoData>>

    // Sort in Descending order
    @Query("SELECT * FROM todo_table ORDER BY CASE WHEN priority LIKE 'L%' THEN 1 WHEN priority LIKE 'M%' THEN 2 WHEN priority LIKE 'H%' THEN 3 END")
    fun sortByLowPriority(): LiveData<List<ToDoData>>
}
