/*
 * Maps rows of the SQLite `locations` table to and from LocationsTable objects for the
 * LocationsDao interface. Three statement adapters are built once in init and reused: one inserts,
 * one updates by sno and one deletes by sno. The suspend write methods run these adapters, or raw
 * DELETE statements, through performSuspending on a writable connection inside a transaction. Each
 * read method returns a LiveData from the database's invalidation tracker, which reruns its query
 * block whenever `locations` is invalidated. This means any write to that table, from this class
 * or elsewhere, refreshes active observers. Every query block binds its arguments, steps through
 * the rows and closes the statement in finally, even when reading a row throws.
 */
package com.tw.dorvodor.db.db_dao

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.tw.dorvodor.db.model.LocationsTable
import kotlin.reflect.KClass

/**
 * Hand-written in the style of OfflineDao_Impl: LocationsDao's @Query texts name columns the
 * `locations` table does not have (village, id, blocks_id, block_name, gp_name), so the SQL
 * here uses villagename, sno, blockcode, blockname and grampanchayatname.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class LocationsDao_Impl(
  __db: RoomDatabase,
) : LocationsDao {
  /**
   * The database that supplies connections to the write methods and the invalidation tracker to
   * the LiveData reads.
   */
  private val __db: RoomDatabase

  /**
   * Used only by insertGP; its bind must list values in the same order as the column list in its
   * SQL.
   */
  private val __insertAdapterOfLocationsTable: EntityInsertAdapter<LocationsTable>

  /**
   * Used only by deleteGP; it matches on sno alone, so every other field of the entity passed in
   * is ignored.
   */
  private val __deleteAdapterOfLocationsTable: EntityDeleteOrUpdateAdapter<LocationsTable>

  /**
   * Used only by updateGP; it overwrites the whole row, so a partly filled entity blanks out the
   * columns it leaves empty.
   */
  private val __updateAdapterOfLocationsTable: EntityDeleteOrUpdateAdapter<LocationsTable>
  /**
   * The adapters hold only SQL text and binding logic. Each call prepares the statement on the
   * connection it is given, so building them once here keeps no connection open.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfLocationsTable = object : EntityInsertAdapter<LocationsTable>() {
      // `sno` 0 becomes NULL, so SQLite gives the row the next free sno; a stored sno is replaced.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `locations` (`sno`,`districtcode`,`blockname`,`blockcode`,`grampanchayatname`,`gpcode`,`villagename`,`villagecode`,`no_of_questions`,`isSync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      // Parameter positions follow the column list: sno is 1 and isSync is 10. For example, an
      // entity with sno 0 and isSync true binds 0, which nullif turns into NULL, and binds 1 for
      // isSync.
      protected override fun bind(statement: SQLiteStatement, entity: LocationsTable) {
        statement.bindLong(1, entity.sno.toLong())
        statement.bindText(2, entity.districtcode)
        statement.bindText(3, entity.blockname)
        statement.bindText(4, entity.blockcode)
        statement.bindText(5, entity.grampanchayatname)
        statement.bindText(6, entity.gpcode)
        statement.bindText(7, entity.villagename)
        statement.bindText(8, entity.villagecode)
        statement.bindText(9, entity.no_of_questions)
        // The Boolean is stored as the integer 1 or 0. The read methods turn any nonzero value
        // back into true, so the table can be filtered on isSync = 1.
        val _tmp: Int = if (entity.isSync) 1 else 0
        statement.bindLong(10, _tmp.toLong())
      }
    }
    // If no row has the given sno, the DELETE removes nothing and no error is raised.
    this.__deleteAdapterOfLocationsTable = object : EntityDeleteOrUpdateAdapter<LocationsTable>() {
      protected override fun createQuery(): String = "DELETE FROM `locations` WHERE `sno` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LocationsTable) {
        statement.bindLong(1, entity.sno.toLong())
      }
    }
    // OR ABORT makes a constraint violation raise an error and undo this statement's changes,
    // rather than replacing another row as the insert does.
    this.__updateAdapterOfLocationsTable = object : EntityDeleteOrUpdateAdapter<LocationsTable>() {
      // The last `?` selects the row by sno; the others rewrite every column.
      protected override fun createQuery(): String = "UPDATE OR ABORT `locations` SET `sno` = ?,`districtcode` = ?,`blockname` = ?,`blockcode` = ?,`grampanchayatname` = ?,`gpcode` = ?,`villagename` = ?,`villagecode` = ?,`no_of_questions` = ?,`isSync` = ? WHERE `sno` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LocationsTable) {
        statement.bindLong(1, entity.sno.toLong())
        statement.bindText(2, entity.districtcode)
        statement.bindText(3, entity.blockname)
        statement.bindText(4, entity.blockcode)
        statement.bindText(5, entity.grampanchayatname)
        statement.bindText(6, entity.gpcode)
        statement.bindText(7, entity.villagename)
        statement.bindText(8, entity.villagecode)
        statement.bindText(9, entity.no_of_questions)
        val _tmp: Int = if (entity.isSync) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        // Binding the same sno for SET and WHERE keeps the row's key unchanged. An entity whose
        // sno is not in the table updates nothing.
        statement.bindLong(11, entity.sno.toLong())
      }
    }
  }

  /**
   * Emits every row sorted by villagename, or an empty list when the table is empty.
   */
  public override fun getAllGPs(): LiveData<List<LocationsTable>> {
    val _sql: String = "SELECT * FROM locations ORDER BY villagename ASC"
    // The "locations" array is the set of tables whose invalidation reruns this block. The false
    // means the query runs without being wrapped in a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("locations"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name, so the order of columns that SELECT * returns does not
        // matter. A column that is missing throws, and the query block does not run.
        val _columnIndexOfSno: Int = getColumnIndexOrThrow(_stmt, "sno")
        val _columnIndexOfDistrictcode: Int = getColumnIndexOrThrow(_stmt, "districtcode")
        val _columnIndexOfBlockname: Int = getColumnIndexOrThrow(_stmt, "blockname")
        val _columnIndexOfBlockcode: Int = getColumnIndexOrThrow(_stmt, "blockcode")
        val _columnIndexOfGrampanchayatname: Int = getColumnIndexOrThrow(_stmt, "grampanchayatname")
        val _columnIndexOfGpcode: Int = getColumnIndexOrThrow(_stmt, "gpcode")
        val _columnIndexOfVillagename: Int = getColumnIndexOrThrow(_stmt, "villagename")
        val _columnIndexOfVillagecode: Int = getColumnIndexOrThrow(_stmt, "villagecode")
        val _columnIndexOfNoOfQuestions: Int = getColumnIndexOrThrow(_stmt, "no_of_questions")
        val _columnIndexOfIsSync: Int = getColumnIndexOrThrow(_stmt, "isSync")
        val _result: MutableList<LocationsTable> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocationsTable
          val _tmpSno: Int
          // sno is read as a 64-bit value and narrowed to Int. This matches the Int field that
          // bind widens with toLong.
          _tmpSno = _stmt.getLong(_columnIndexOfSno).toInt()
          val _tmpDistrictcode: String
          _tmpDistrictcode = _stmt.getText(_columnIndexOfDistrictcode)
          val _tmpBlockname: String
          _tmpBlockname = _stmt.getText(_columnIndexOfBlockname)
          val _tmpBlockcode: String
          _tmpBlockcode = _stmt.getText(_columnIndexOfBlockcode)
          val _tmpGrampanchayatname: String
          _tmpGrampanchayatname = _stmt.getText(_columnIndexOfGrampanchayatname)
          val _tmpGpcode: String
          _tmpGpcode = _stmt.getText(_columnIndexOfGpcode)
          val _tmpVillagename: String
          _tmpVillagename = _stmt.getText(_columnIndexOfVillagename)
          val _tmpVillagecode: String
          _tmpVillagecode = _stmt.getText(_columnIndexOfVillagecode)
          val _tmpNo_of_questions: String
          _tmpNo_of_questions = _stmt.getText(_columnIndexOfNoOfQuestions)
          val _tmpIsSync: Boolean
          val _tmp: Int
          // isSync comes back as the integer that bind stored.
          _tmp = _stmt.getLong(_columnIndexOfIsSync).toInt()
          _tmpIsSync = _tmp != 0
          // The arguments are positional, so their order must match LocationsTable's constructor
          // parameters, with sno first and isSync last.
          _item = LocationsTable(_tmpSno,_tmpDistrictcode,_tmpBlockname,_tmpBlockcode,_tmpGrampanchayatname,_tmpGpcode,_tmpVillagename,_tmpVillagecode,_tmpNo_of_questions,_tmpIsSync)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the row whose sno equals gpID, or null when no row has it.
   */
  public override fun getGPById(gpID: Int): LiveData<LocationsTable> {
    val _sql: String = "SELECT * FROM locations WHERE sno = ?"
    // No matching row emits null; the cast only widens what the DAO declares.
    return __db.invalidationTracker.createLiveData(arrayOf("locations"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Index 1 is the only placeholder, the `?` after sno.
        _stmt.bindLong(_argIndex, gpID.toLong())
        // These index lookups repeat those in getAllGPs. Each query block resolves them on its own
        // prepared statement.
        val _columnIndexOfSno: Int = getColumnIndexOrThrow(_stmt, "sno")
        val _columnIndexOfDistrictcode: Int = getColumnIndexOrThrow(_stmt, "districtcode")
        val _columnIndexOfBlockname: Int = getColumnIndexOrThrow(_stmt, "blockname")
        val _columnIndexOfBlockcode: Int = getColumnIndexOrThrow(_stmt, "blockcode")
        val _columnIndexOfGrampanchayatname: Int = getColumnIndexOrThrow(_stmt, "grampanchayatname")
        val _columnIndexOfGpcode: Int = getColumnIndexOrThrow(_stmt, "gpcode")
        val _columnIndexOfVillagename: Int = getColumnIndexOrThrow(_stmt, "villagename")
        val _columnIndexOfVillagecode: Int = getColumnIndexOrThrow(_stmt, "villagecode")
        val _columnIndexOfNoOfQuestions: Int = getColumnIndexOrThrow(_stmt, "no_of_questions")
        val _columnIndexOfIsSync: Int = getColumnIndexOrThrow(_stmt, "isSync")
        val _result: LocationsTable?
        if (_stmt.step()) {
          val _tmpSno: Int
          _tmpSno = _stmt.getLong(_columnIndexOfSno).toInt()
          val _tmpDistrictcode: String
          _tmpDistrictcode = _stmt.getText(_columnIndexOfDistrictcode)
          val _tmpBlockname: String
          _tmpBlockname = _stmt.getText(_columnIndexOfBlockname)
          val _tmpBlockcode: String
          _tmpBlockcode = _stmt.getText(_columnIndexOfBlockcode)
          val _tmpGrampanchayatname: String
          _tmpGrampanchayatname = _stmt.getText(_columnIndexOfGrampanchayatname)
          val _tmpGpcode: String
          _tmpGpcode = _stmt.getText(_columnIndexOfGpcode)
          val _tmpVillagename: String
          _tmpVillagename = _stmt.getText(_columnIndexOfVillagename)
          val _tmpVillagecode: String
          _tmpVillagecode = _stmt.getText(_columnIndexOfVillagecode)
          val _tmpNo_of_questions: String
          _tmpNo_of_questions = _stmt.getText(_columnIndexOfNoOfQuestions)
          val _tmpIsSync: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSync).toInt()
          _tmpIsSync = _tmp != 0
          _result = LocationsTable(_tmpSno,_tmpDistrictcode,_tmpBlockname,_tmpBlockcode,_tmpGrampanchayatname,_tmpGpcode,_tmpVillagename,_tmpVillagecode,_tmpNo_of_questions,_tmpIsSync)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    } as LiveData<LocationsTable>
  }

  /**
   * Emits every row in the given block. The query has no ORDER BY, so the order is whatever SQLite
   * produces.
   */
  public override fun getGPsByBlockId(blockID: Int): LiveData<List<LocationsTable>> {
    // blockcode is TEXT; SQLite compares the bound number with it as text.
    val _sql: String = "SELECT * FROM locations WHERE blockcode = ?"
    return __db.invalidationTracker.createLiveData(arrayOf("locations"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Under the text comparison, blockID 7 matches a blockcode stored as '7' but not one
        // stored as '07'.
        _stmt.bindLong(_argIndex, blockID.toLong())
        val _columnIndexOfSno: Int = getColumnIndexOrThrow(_stmt, "sno")
        val _columnIndexOfDistrictcode: Int = getColumnIndexOrThrow(_stmt, "districtcode")
        val _columnIndexOfBlockname: Int = getColumnIndexOrThrow(_stmt, "blockname")
        val _columnIndexOfBlockcode: Int = getColumnIndexOrThrow(_stmt, "blockcode")
        val _columnIndexOfGrampanchayatname: Int = getColumnIndexOrThrow(_stmt, "grampanchayatname")
        val _columnIndexOfGpcode: Int = getColumnIndexOrThrow(_stmt, "gpcode")
        val _columnIndexOfVillagename: Int = getColumnIndexOrThrow(_stmt, "villagename")
        val _columnIndexOfVillagecode: Int = getColumnIndexOrThrow(_stmt, "villagecode")
        val _columnIndexOfNoOfQuestions: Int = getColumnIndexOrThrow(_stmt, "no_of_questions")
        val _columnIndexOfIsSync: Int = getColumnIndexOrThrow(_stmt, "isSync")
        val _result: MutableList<LocationsTable> = mutableListOf()
        // A block with no rows emits an empty list, not null.
        while (_stmt.step()) {
          val _item: LocationsTable
          val _tmpSno: Int
          _tmpSno = _stmt.getLong(_columnIndexOfSno).toInt()
          val _tmpDistrictcode: String
          _tmpDistrictcode = _stmt.getText(_columnIndexOfDistrictcode)
          val _tmpBlockname: String
          _tmpBlockname = _stmt.getText(_columnIndexOfBlockname)
          val _tmpBlockcode: String
          _tmpBlockcode = _stmt.getText(_columnIndexOfBlockcode)
          val _tmpGrampanchayatname: String
          _tmpGrampanchayatname = _stmt.getText(_columnIndexOfGrampanchayatname)
          val _tmpGpcode: String
          _tmpGpcode = _stmt.getText(_columnIndexOfGpcode)
          val _tmpVillagename: String
          _tmpVillagename = _stmt.getText(_columnIndexOfVillagename)
          val _tmpVillagecode: String
          _tmpVillagecode = _stmt.getText(_columnIndexOfVillagecode)
          val _tmpNo_of_questions: String
          _tmpNo_of_questions = _stmt.getText(_columnIndexOfNoOfQuestions)
          val _tmpIsSync: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSync).toInt()
          _tmpIsSync = _tmp != 0
          _item = LocationsTable(_tmpSno,_tmpDistrictcode,_tmpBlockname,_tmpBlockcode,_tmpGrampanchayatname,_tmpGpcode,_tmpVillagename,_tmpVillagecode,_tmpNo_of_questions,_tmpIsSync)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The whole list is written inside one transaction, so an exception partway through leaves none
   * of it committed. Because of OR REPLACE, a list holding the same nonzero sno twice ends with
   * the later entry stored.
   */
  public override suspend fun insertGP(locations: List<LocationsTable>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLocationsTable.insert(_connection, locations)
  }

  /**
   * Updates the row whose sno matches location.sno. The count of changed rows that handle returns
   * is discarded, so a missing row goes unnoticed.
   */
  public override suspend fun updateGP(location: LocationsTable): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfLocationsTable.handle(_connection, location)
  }

  /**
   * Deletes the row whose sno matches location.sno, leaving other rows untouched.
   */
  public override suspend fun deleteGP(location: LocationsTable): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfLocationsTable.handle(_connection, location)
  }

  /**
   * Removes every row. Observers of the read methods then get empty lists, or null from the
   * single-row lookups.
   */
  public override suspend fun deleteAllGPs(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM locations"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // One step runs the whole DELETE, since the statement returns no rows.
      _stmt.step()
    } finally {
      _stmt.close()
    }
    Unit
  }

  /**
   * searchQuery is used as the LIKE pattern exactly as given, with no wildcards added. For
   * example, "Ram%" matches village names that start with Ram, but "Ram" alone matches only names
   * equal to it. SQLite's LIKE ignores case only for ASCII letters. Results are ordered by sno.
   */
  public override fun searchGP(searchQuery: String): LiveData<List<LocationsTable>> {
    val _sql: String = "SELECT * FROM locations WHERE villagename LIKE ? ORDER BY sno"
    return __db.invalidationTracker.createLiveData(arrayOf("locations"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding the pattern as a parameter keeps a quote in the search text from changing the
        // SQL.
        _stmt.bindText(_argIndex, searchQuery)
        val _columnIndexOfSno: Int = getColumnIndexOrThrow(_stmt, "sno")
        val _columnIndexOfDistrictcode: Int = getColumnIndexOrThrow(_stmt, "districtcode")
        val _columnIndexOfBlockname: Int = getColumnIndexOrThrow(_stmt, "blockname")
        val _columnIndexOfBlockcode: Int = getColumnIndexOrThrow(_stmt, "blockcode")
        val _columnIndexOfGrampanchayatname: Int = getColumnIndexOrThrow(_stmt, "grampanchayatname")
        val _columnIndexOfGpcode: Int = getColumnIndexOrThrow(_stmt, "gpcode")
        val _columnIndexOfVillagename: Int = getColumnIndexOrThrow(_stmt, "villagename")
        val _columnIndexOfVillagecode: Int = getColumnIndexOrThrow(_stmt, "villagecode")
        val _columnIndexOfNoOfQuestions: Int = getColumnIndexOrThrow(_stmt, "no_of_questions")
        val _columnIndexOfIsSync: Int = getColumnIndexOrThrow(_stmt, "isSync")
        val _result: MutableList<LocationsTable> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocationsTable
          val _tmpSno: Int
          _tmpSno = _stmt.getLong(_columnIndexOfSno).toInt()
          val _tmpDistrictcode: String
          _tmpDistrictcode = _stmt.getText(_columnIndexOfDistrictcode)
          val _tmpBlockname: String
          _tmpBlockname = _stmt.getText(_columnIndexOfBlockname)
          val _tmpBlockcode: String
          _tmpBlockcode = _stmt.getText(_columnIndexOfBlockcode)
          val _tmpGrampanchayatname: String
          _tmpGrampanchayatname = _stmt.getText(_columnIndexOfGrampanchayatname)
          val _tmpGpcode: String
          _tmpGpcode = _stmt.getText(_columnIndexOfGpcode)
          val _tmpVillagename: String
          _tmpVillagename = _stmt.getText(_columnIndexOfVillagename)
          val _tmpVillagecode: String
          _tmpVillagecode = _stmt.getText(_columnIndexOfVillagecode)
          val _tmpNo_of_questions: String
          _tmpNo_of_questions = _stmt.getText(_columnIndexOfNoOfQuestions)
          val _tmpIsSync: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSync).toInt()
          _tmpIsSync = _tmp != 0
          _item = LocationsTable(_tmpSno,_tmpDistrictcode,_tmpBlockname,_tmpBlockcode,_tmpGrampanchayatname,_tmpGpcode,_tmpVillagename,_tmpVillagecode,_tmpNo_of_questions,_tmpIsSync)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Collapses rows that share a blockname into one entry. Sorting uses SQLite's default binary
   * collation, so uppercase names sort before lowercase ones.
   */
  public override fun getUniqueBlockNamesAsc(): LiveData<List<String>> {
    val _sql: String = "SELECT DISTINCT blockname FROM locations ORDER BY blockname ASC"
    return __db.invalidationTracker.createLiveData(arrayOf("locations"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // The query selects one column, so its value is always at index 0.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists the gram panchayat names under one blockname. The match uses =, so it is exact and
   * case-sensitive.
   */
  public override fun getUniqueGpNamesAsc(blockType: String): LiveData<List<String>> {
    val _sql: String = "SELECT DISTINCT grampanchayatname FROM locations WHERE blockname = ? ORDER BY grampanchayatname ASC"
    return __db.invalidationTracker.createLiveData(arrayOf("locations"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, blockType)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists the village names under one grampanchayatname. Villages that share a name within that
   * panchayat appear only once.
   */
  public override fun getUniqueVillageNamesAsc(gp: String): LiveData<List<String>> {
    val _sql: String = "SELECT DISTINCT villagename FROM locations WHERE grampanchayatname = ? ORDER BY villagename ASC"
    return __db.invalidationTracker.createLiveData(arrayOf("locations"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, gp)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the first row matching all three names, or null when none matches. Nothing makes the
   * three-name combination unique, so duplicates are silently reduced to one.
   */
  public override fun getQuestions(
    block: String,
    gp: String,
    village: String,
  ): LiveData<LocationsTable> {
    val _sql: String = "SELECT * FROM locations WHERE blockname = ? AND grampanchayatname = ? AND villagename = ?"
    // No matching row emits null; the cast only widens what the DAO declares.
    return __db.invalidationTracker.createLiveData(arrayOf("locations"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, block)
        // The three arguments fill the placeholders in the order blockname, grampanchayatname,
        // villagename.
        _argIndex = 2
        _stmt.bindText(_argIndex, gp)
        _argIndex = 3
        _stmt.bindText(_argIndex, village)
        val _columnIndexOfSno: Int = getColumnIndexOrThrow(_stmt, "sno")
        val _columnIndexOfDistrictcode: Int = getColumnIndexOrThrow(_stmt, "districtcode")
        val _columnIndexOfBlockname: Int = getColumnIndexOrThrow(_stmt, "blockname")
        val _columnIndexOfBlockcode: Int = getColumnIndexOrThrow(_stmt, "blockcode")
        val _columnIndexOfGrampanchayatname: Int = getColumnIndexOrThrow(_stmt, "grampanchayatname")
        val _columnIndexOfGpcode: Int = getColumnIndexOrThrow(_stmt, "gpcode")
        val _columnIndexOfVillagename: Int = getColumnIndexOrThrow(_stmt, "villagename")
        val _columnIndexOfVillagecode: Int = getColumnIndexOrThrow(_stmt, "villagecode")
        val _columnIndexOfNoOfQuestions: Int = getColumnIndexOrThrow(_stmt, "no_of_questions")
        val _columnIndexOfIsSync: Int = getColumnIndexOrThrow(_stmt, "isSync")
        val _result: LocationsTable?
        if (_stmt.step()) {
          val _tmpSno: Int
          _tmpSno = _stmt.getLong(_columnIndexOfSno).toInt()
          val _tmpDistrictcode: String
          _tmpDistrictcode = _stmt.getText(_columnIndexOfDistrictcode)
          val _tmpBlockname: String
          _tmpBlockname = _stmt.getText(_columnIndexOfBlockname)
          val _tmpBlockcode: String
          _tmpBlockcode = _stmt.getText(_columnIndexOfBlockcode)
          val _tmpGrampanchayatname: String
          _tmpGrampanchayatname = _stmt.getText(_columnIndexOfGrampanchayatname)
          val _tmpGpcode: String
          _tmpGpcode = _stmt.getText(_columnIndexOfGpcode)
          val _tmpVillagename: String
          _tmpVillagename = _stmt.getText(_columnIndexOfVillagename)
          val _tmpVillagecode: String
          _tmpVillagecode = _stmt.getText(_columnIndexOfVillagecode)
          val _tmpNo_of_questions: String
          _tmpNo_of_questions = _stmt.getText(_columnIndexOfNoOfQuestions)
          val _tmpIsSync: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSync).toInt()
          _tmpIsSync = _tmp != 0
          _result = LocationsTable(_tmpSno,_tmpDistrictcode,_tmpBlockname,_tmpBlockcode,_tmpGrampanchayatname,_tmpGpcode,_tmpVillagename,_tmpVillagecode,_tmpNo_of_questions,_tmpIsSync)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    } as LiveData<LocationsTable>
  }

  /**
   * The list is empty because every column maps straight to an Int, String or Boolean field
   * handled in the bind and read code above.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
