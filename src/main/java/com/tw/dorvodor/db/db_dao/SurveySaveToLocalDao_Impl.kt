/*
 * Stores and queries locally saved survey records in the SQLite `surevysavetolocal` table as
 * SurveySaveToLocalTable objects. Insert, update and delete go through statement adapters built
 * once in init and matched on sno. The suspend writes run in a transaction through
 * performSuspending, while deleteBySno runs through performBlocking and holds the calling thread
 * until it finishes. Reads return LiveData from the invalidation tracker that rerun whenever the
 * table changes. Two of them report rows with isSync = 1: one gives their count, the other their
 * distinct datastring values.
 */
package com.tw.dorvodor.db.db_dao

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.tw.dorvodor.db.model.SurveySaveToLocalTable
import kotlin.reflect.KClass

/**
 * Hand-written in the style of OfflineDao_Impl on the `surevysavetolocal` table: the survey is
 * keyed by sno, and pending rows are those stored with isSync = 1, as in offlinedata.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class SurveySaveToLocalDao_Impl(
  __db: RoomDatabase,
) : SurveySaveToLocalDao {
  /**
   * Supplies connections to the writes and the invalidation tracker to the LiveData reads.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfSurveySaveToLocalTable: EntityInsertAdapter<SurveySaveToLocalTable>

  private val __deleteAdapterOfSurveySaveToLocalTable: EntityDeleteOrUpdateAdapter<SurveySaveToLocalTable>

  private val __updateAdapterOfSurveySaveToLocalTable: EntityDeleteOrUpdateAdapter<SurveySaveToLocalTable>
  /**
   * The adapters keep only SQL text and binding order. Each call prepares its statement on the
   * connection passed in.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfSurveySaveToLocalTable = object : EntityInsertAdapter<SurveySaveToLocalTable>() {
      // `sno` 0 becomes NULL, so SQLite gives the row the next free sno; a stored sno is replaced.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `surevysavetolocal` (`sno`,`geom`,`surveyorid`,`datastring`,`remark`,`isSync`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      // Positions follow the column list, with isSync at 6 and status at 7. For example, a new
      // survey with sno 0, isSync true and status "SUBMITTED" binds 0 (stored as NULL), 1 and
      // "SUBMITTED".
      protected override fun bind(statement: SQLiteStatement, entity: SurveySaveToLocalTable) {
        statement.bindLong(1, entity.sno.toLong())
        statement.bindText(2, entity.geom)
        statement.bindText(3, entity.surveyorid)
        statement.bindText(4, entity.datastring)
        statement.bindText(5, entity.remark)
        // Stored as 1 or 0, and the pending queries count only rows where it is 1.
        val _tmp: Int = if (entity.isSync) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.status)
      }
    }
    // Only sno is bound, so the other fields of the entity passed in are ignored.
    this.__deleteAdapterOfSurveySaveToLocalTable = object : EntityDeleteOrUpdateAdapter<SurveySaveToLocalTable>() {
      protected override fun createQuery(): String = "DELETE FROM `surevysavetolocal` WHERE `sno` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SurveySaveToLocalTable) {
        statement.bindLong(1, entity.sno.toLong())
      }
    }
    // OR ABORT makes a constraint violation raise an error and undo this statement, rather than
    // replacing another row.
    this.__updateAdapterOfSurveySaveToLocalTable = object : EntityDeleteOrUpdateAdapter<SurveySaveToLocalTable>() {
      // The last `?` selects the row by sno; the others rewrite every column.
      protected override fun createQuery(): String = "UPDATE OR ABORT `surevysavetolocal` SET `sno` = ?,`geom` = ?,`surveyorid` = ?,`datastring` = ?,`remark` = ?,`isSync` = ?,`status` = ? WHERE `sno` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SurveySaveToLocalTable) {
        statement.bindLong(1, entity.sno.toLong())
        statement.bindText(2, entity.geom)
        statement.bindText(3, entity.surveyorid)
        statement.bindText(4, entity.datastring)
        statement.bindText(5, entity.remark)
        val _tmp: Int = if (entity.isSync) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.status)
        // Reusing sno for WHERE leaves the row's key unchanged. An unknown sno updates nothing.
        statement.bindLong(8, entity.sno.toLong())
      }
    }
  }

  /**
   * Emits every survey by ascending sno, or an empty list when the table is empty.
   */
  public override fun getAllSurveys(): LiveData<List<SurveySaveToLocalTable>> {
    val _sql: String = "SELECT * FROM surevysavetolocal ORDER BY sno ASC"
    // Any write to "surevysavetolocal", including deleteBySno, reruns this block while the
    // LiveData is observed.
    return __db.invalidationTracker.createLiveData(arrayOf("surevysavetolocal"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfSno: Int = getColumnIndexOrThrow(_stmt, "sno")
        val _columnIndexOfGeom: Int = getColumnIndexOrThrow(_stmt, "geom")
        val _columnIndexOfSurveyorid: Int = getColumnIndexOrThrow(_stmt, "surveyorid")
        val _columnIndexOfDatastring: Int = getColumnIndexOrThrow(_stmt, "datastring")
        val _columnIndexOfRemark: Int = getColumnIndexOrThrow(_stmt, "remark")
        val _columnIndexOfIsSync: Int = getColumnIndexOrThrow(_stmt, "isSync")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _result: MutableList<SurveySaveToLocalTable> = mutableListOf()
        while (_stmt.step()) {
          val _item: SurveySaveToLocalTable
          val _tmpSno: Int
          _tmpSno = _stmt.getLong(_columnIndexOfSno).toInt()
          val _tmpGeom: String
          _tmpGeom = _stmt.getText(_columnIndexOfGeom)
          val _tmpSurveyorid: String
          _tmpSurveyorid = _stmt.getText(_columnIndexOfSurveyorid)
          val _tmpDatastring: String
          _tmpDatastring = _stmt.getText(_columnIndexOfDatastring)
          val _tmpRemark: String
          _tmpRemark = _stmt.getText(_columnIndexOfRemark)
          val _tmpIsSync: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSync).toInt()
          // Any nonzero stored value reads back as true.
          _tmpIsSync = _tmp != 0
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          _item = SurveySaveToLocalTable(_tmpSno,_tmpGeom,_tmpSurveyorid,_tmpDatastring,_tmpRemark,_tmpIsSync,_tmpStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The match on 'SUBMITTED' is exact and case-sensitive, so a row stored as 'submitted' is left
   * out.
   */
  public override fun getSubmittedSurveys(): LiveData<List<SurveySaveToLocalTable>> {
    // There is no isSubmited column; submitted surveys carry the status 'SUBMITTED'.
    val _sql: String = "SELECT * FROM surevysavetolocal WHERE status = 'SUBMITTED' ORDER BY sno ASC"
    return __db.invalidationTracker.createLiveData(arrayOf("surevysavetolocal"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfSno: Int = getColumnIndexOrThrow(_stmt, "sno")
        val _columnIndexOfGeom: Int = getColumnIndexOrThrow(_stmt, "geom")
        val _columnIndexOfSurveyorid: Int = getColumnIndexOrThrow(_stmt, "surveyorid")
        val _columnIndexOfDatastring: Int = getColumnIndexOrThrow(_stmt, "datastring")
        val _columnIndexOfRemark: Int = getColumnIndexOrThrow(_stmt, "remark")
        val _columnIndexOfIsSync: Int = getColumnIndexOrThrow(_stmt, "isSync")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _result: MutableList<SurveySaveToLocalTable> = mutableListOf()
        while (_stmt.step()) {
          val _item: SurveySaveToLocalTable
          val _tmpSno: Int
          _tmpSno = _stmt.getLong(_columnIndexOfSno).toInt()
          val _tmpGeom: String
          _tmpGeom = _stmt.getText(_columnIndexOfGeom)
          val _tmpSurveyorid: String
          _tmpSurveyorid = _stmt.getText(_columnIndexOfSurveyorid)
          val _tmpDatastring: String
          _tmpDatastring = _stmt.getText(_columnIndexOfDatastring)
          val _tmpRemark: String
          _tmpRemark = _stmt.getText(_columnIndexOfRemark)
          val _tmpIsSync: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSync).toInt()
          _tmpIsSync = _tmp != 0
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          _item = SurveySaveToLocalTable(_tmpSno,_tmpGeom,_tmpSurveyorid,_tmpDatastring,_tmpRemark,_tmpIsSync,_tmpStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the survey with this sno, or null when none exists.
   */
  public override fun searchSurveyById(sno: Int): LiveData<SurveySaveToLocalTable> {
    val _sql: String = "SELECT * FROM surevysavetolocal WHERE sno = ?"
    // No matching row emits null; the cast only widens what the DAO declares.
    return __db.invalidationTracker.createLiveData(arrayOf("surevysavetolocal"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, sno.toLong())
        val _columnIndexOfSno: Int = getColumnIndexOrThrow(_stmt, "sno")
        val _columnIndexOfGeom: Int = getColumnIndexOrThrow(_stmt, "geom")
        val _columnIndexOfSurveyorid: Int = getColumnIndexOrThrow(_stmt, "surveyorid")
        val _columnIndexOfDatastring: Int = getColumnIndexOrThrow(_stmt, "datastring")
        val _columnIndexOfRemark: Int = getColumnIndexOrThrow(_stmt, "remark")
        val _columnIndexOfIsSync: Int = getColumnIndexOrThrow(_stmt, "isSync")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        // Only the first row is read.
        val _result: SurveySaveToLocalTable?
        if (_stmt.step()) {
          val _tmpSno: Int
          _tmpSno = _stmt.getLong(_columnIndexOfSno).toInt()
          val _tmpGeom: String
          _tmpGeom = _stmt.getText(_columnIndexOfGeom)
          val _tmpSurveyorid: String
          _tmpSurveyorid = _stmt.getText(_columnIndexOfSurveyorid)
          val _tmpDatastring: String
          _tmpDatastring = _stmt.getText(_columnIndexOfDatastring)
          val _tmpRemark: String
          _tmpRemark = _stmt.getText(_columnIndexOfRemark)
          val _tmpIsSync: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSync).toInt()
          _tmpIsSync = _tmp != 0
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          _result = SurveySaveToLocalTable(_tmpSno,_tmpGeom,_tmpSurveyorid,_tmpDatastring,_tmpRemark,_tmpIsSync,_tmpStatus)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    } as LiveData<SurveySaveToLocalTable>
  }

  /**
   * The whole list is inserted in one transaction, so a failure leaves none of it committed.
   */
  public override suspend fun insertSurvey(dataTable: List<SurveySaveToLocalTable>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSurveySaveToLocalTable.insert(_connection, dataTable)
  }

  /**
   * Writes a single survey with the same SQL, so a nonzero sno that is already stored is replaced.
   */
  public override suspend fun insertSurvey(dataTable: SurveySaveToLocalTable): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSurveySaveToLocalTable.insert(_connection, dataTable)
  }

  /**
   * The count of changed rows is discarded, so updating a missing sno fails silently.
   */
  public override suspend fun updateSurvey(dataTable: SurveySaveToLocalTable): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfSurveySaveToLocalTable.handle(_connection, dataTable)
  }

  public override suspend fun deleteSurvey(dataTable: SurveySaveToLocalTable): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfSurveySaveToLocalTable.handle(_connection, dataTable)
  }

  /**
   * Unlike the suspend writes, this blocks the calling thread until the delete finishes. A sno
   * with no row deletes nothing.
   */
  public override fun deleteBySno(sno: Int) {
    val _sql: String = "DELETE FROM surevysavetolocal WHERE sno = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, sno.toLong())
        // One step runs the DELETE, since it returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
  }

  /**
   * Empties the table. Observers then get empty lists, a count of 0 and null lookups.
   */
  public override suspend fun deleteAllSurveys(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM surevysavetolocal"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
    Unit
  }

  /**
   * COUNT(*) always returns exactly one row, so an empty table emits 0 and the error branch below
   * is not reached.
   */
  public override fun getPendingBuildingsCount(): LiveData<Int> {
    val _sql: String = "SELECT COUNT(*) FROM surevysavetolocal WHERE isSync = 1"
    return __db.invalidationTracker.createLiveData(arrayOf("surevysavetolocal"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <kotlin.Int>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * DISTINCT collapses pending rows with identical datastring into one entry. The query has no
   * ORDER BY, so the list order is not fixed.
   */
  public override fun getPendingSurveyData(): LiveData<List<String>> {
    val _sql: String = "SELECT DISTINCT datastring FROM surevysavetolocal WHERE isSync = 1"
    return __db.invalidationTracker.createLiveData(arrayOf("surevysavetolocal"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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
   * The list is empty because every column maps straight to an Int, String or Boolean field.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
