package com.tw.dorvodor.db.db_dao

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.tw.dorvodor.db.Converter
import com.tw.dorvodor.db.model.Priority
import com.tw.dorvodor.db.model.ToDoData
import kotlin.reflect.KClass

/**
 * Hand-written in the style of OfflineDao_Impl on `test_table`; priority is stored as the
 * enum name through Converter.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class ToDoDao_Impl(
  __db: RoomDatabase,
) : ToDoDao {
  /**
   * The database that owns the connections; the readers register with its invalidation tracker and
   * the writers run through it, so a write here wakes every active reader.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insertData call; the adapter prepares its statement
   * from createQuery and fills it through bind.
   */
  private val __insertAdapterOfToDoData: EntityInsertAdapter<ToDoData>

  /**
   * Runs the DELETE by id for deleteItem; handle reports how many rows it touched, and deleteItem
   * drops that count.
   */
  private val __deleteAdapterOfToDoData: EntityDeleteOrUpdateAdapter<ToDoData>

  /**
   * Runs the UPDATE for updateData in the same way as the delete adapter.
   */
  private val __updateAdapterOfToDoData: EntityDeleteOrUpdateAdapter<ToDoData>

  /**
   * One Converter shared by the insert and update binds and by every reader, so a Priority is
   * written and read back by the same rules.
   */
  private val __converter: Converter = Converter()
  init {
    this.__db = __db
    this.__insertAdapterOfToDoData = object : EntityInsertAdapter<ToDoData>() {
      // `id` 0 becomes NULL, so SQLite gives the row the next free id; a stored id is replaced.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `test_table` (`id`,`title`,`priority`,`description`) VALUES (nullif(?, 0),?,?,?)"

      // Binds in the column order of the INSERT: id, title, priority text, description; bind
      // indices start at 1.
      protected override fun bind(statement: SQLiteStatement, entity: ToDoData) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.title)
        // Priority goes in as the converter's text, which every reader passes back through
        // toPriority.
        statement.bindText(3, __converter.fromPriority(entity.priority))
        statement.bindText(4, entity.description)
      }
    }
    this.__deleteAdapterOfToDoData = object : EntityDeleteOrUpdateAdapter<ToDoData>() {
      protected override fun createQuery(): String = "DELETE FROM `test_table` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ToDoData) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    // OR ABORT: if the new values break a constraint the statement fails, its own changes are
    // rolled back and the error reaches the caller instead of rows being replaced.
    this.__updateAdapterOfToDoData = object : EntityDeleteOrUpdateAdapter<ToDoData>() {
      // The last `?` selects the row by id; the others rewrite every column.
      protected override fun createQuery(): String = "UPDATE OR ABORT `test_table` SET `id` = ?,`title` = ?,`priority` = ?,`description` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ToDoData) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.title)
        statement.bindText(3, __converter.fromPriority(entity.priority))
        statement.bindText(4, entity.description)
        // The WHERE id is the same value as the SET id, so an update rewrites the row in place and
        // never moves it to another id; an id matching no row changes nothing.
        statement.bindLong(5, entity.id.toLong())
      }
    }
  }

  /**
   * Each emission is a fresh list of every row; the query has no ORDER BY, so the order is
   * whatever SQLite returns and is not guaranteed.
   */
  public override fun getAllData(): LiveData<List<ToDoData>> {
    val _sql: String = "SELECT * FROM test_table"
    // The block runs when the LiveData becomes active and again after each change to test_table;
    // false means the query is not wrapped in a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("test_table"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are looked up by name because SELECT * follows the table's column order; a
        // missing column throws, and the finally below still closes the statement.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _result: MutableList<ToDoData> = mutableListOf()
        // step() returns false after the last row, so an empty table yields an empty list, not
        // null.
        while (_stmt.step()) {
          val _item: ToDoData
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpPriority: Priority
          // Text stored by the binds above is turned back into a Priority; the Converter must
          // accept every priority value present in the table.
          _tmpPriority = __converter.toPriority(_stmt.getText(_columnIndexOfPriority))
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          _item = ToDoData(_tmpId,_tmpTitle,_tmpPriority,_tmpDescription)
          _result.add(_item)
        }
        // The list is the block's value and becomes the LiveData's next value.
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or toPriority
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * performSuspending runs the block on a writable connection inside a transaction (false is not
   * read-only, true is in a transaction) and suspends the caller instead of blocking it.
   */
  public override suspend fun insertData(toDoData: ToDoData): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfToDoData.insert(_connection, toDoData)
  }

  public override suspend fun updateData(toDoData: ToDoData): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfToDoData.handle(_connection, toDoData)
  }

  public override suspend fun deleteItem(toDoData: ToDoData): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfToDoData.handle(_connection, toDoData)
  }

  /**
   * Empties test_table in one write transaction; every active reader then re-runs and emits an
   * empty list.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM test_table"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // A DELETE yields no rows, so a single step() runs it to completion.
      _stmt.step()
    } finally {
      _stmt.close()
    }
    // Unit is the block's explicit value, matching the function's return type.
    Unit
  }

  /**
   * searchQuery is the LIKE pattern as given, so the caller supplies any % or _ wildcards. For
   * example, '%milk%' matches the title 'Buy Milk', because LIKE ignores ASCII case. A plain
   * 'milk' matches only a title that is exactly milk in any case.
   */
  public override fun searchDatabase(searchQuery: String): LiveData<List<ToDoData>> {
    val _sql: String = "SELECT * FROM test_table WHERE title LIKE ?"
    return __db.invalidationTracker.createLiveData(arrayOf("test_table"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bound rather than pasted into the SQL, so quotes in searchQuery stay part of the
        // pattern; it is bound again on every re-run because each run prepares a new statement.
        _stmt.bindText(_argIndex, searchQuery)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _result: MutableList<ToDoData> = mutableListOf()
        while (_stmt.step()) {
          val _item: ToDoData
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpPriority: Priority
          _tmpPriority = __converter.toPriority(_stmt.getText(_columnIndexOfPriority))
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          _item = ToDoData(_tmpId,_tmpTitle,_tmpPriority,_tmpDescription)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun sortByHighPriority(): LiveData<List<ToDoData>> {
    // Ranks stored priority text by its first letter, ignoring case: H gives 1, M gives 2 and L
    // gives 3, and ascending order puts rank 1 first. Text starting with any other letter gets
    // NULL, which SQLite sorts before 1. Rows of equal rank have no set order.
    val _sql: String = "SELECT * FROM test_table ORDER BY CASE WHEN priority LIKE 'H%' THEN 1 WHEN priority LIKE 'M%' THEN 2 WHEN priority LIKE 'L%' THEN 3 END"
    return __db.invalidationTracker.createLiveData(arrayOf("test_table"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _result: MutableList<ToDoData> = mutableListOf()
        while (_stmt.step()) {
          val _item: ToDoData
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpPriority: Priority
          _tmpPriority = __converter.toPriority(_stmt.getText(_columnIndexOfPriority))
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          _item = ToDoData(_tmpId,_tmpTitle,_tmpPriority,_tmpDescription)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun sortByLowPriority(): LiveData<List<ToDoData>> {
    // The same ranking reversed: L first, then M, then H; unmatched text again gets NULL and comes
    // first.
    val _sql: String = "SELECT * FROM test_table ORDER BY CASE WHEN priority LIKE 'L%' THEN 1 WHEN priority LIKE 'M%' THEN 2 WHEN priority LIKE 'H%' THEN 3 END"
    return __db.invalidationTracker.createLiveData(arrayOf("test_table"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _result: MutableList<ToDoData> = mutableListOf()
        while (_stmt.step()) {
          val _item: ToDoData
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpPriority: Priority
          _tmpPriority = __converter.toPriority(_stmt.getText(_columnIndexOfPriority))
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          _item = ToDoData(_tmpId,_tmpTitle,_tmpPriority,_tmpDescription)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Lists no converters for Room to provide; this class builds its own Converter in __converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
