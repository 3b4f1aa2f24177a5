package com.tw.dorvodor.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.tw.dorvodor.db.db_dao.LocationsDao
import com.tw.dorvodor.db.db_dao.LocationsDao_Impl
import com.tw.dorvodor.db.db_dao.OfflineDao
import com.tw.dorvodor.db.db_dao.OfflineDao_Impl
import com.tw.dorvodor.db.db_dao.SurveySaveToLocalDao
import com.tw.dorvodor.db.db_dao.SurveySaveToLocalDao_Impl
import com.tw.dorvodor.db.db_dao.ToDoDao
import com.tw.dorvodor.db.db_dao.ToDoDao_Impl

import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BmmsDatabase_Impl : BmmsDatabase() {
  private val _toDoDao: Lazy<ToDoDao> = lazy {
    ToDoDao_Impl(this)
  }

  private val _locationsDao: Lazy<LocationsDao> = lazy {
    LocationsDao_Impl(this)
  }

  private val _surveySaveToLocalDao: Lazy<SurveySaveToLocalDao> = lazy {
    SurveySaveToLocalDao_Impl(this)
  }

  private val _offlineDao: Lazy<OfflineDao> = lazy {
    OfflineDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(ROOM_DB_VERSION,
        "3dee6bbf573306a14504357d560bcd27", "b07e9a325412248cb969a96a8fa06fa7") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `test_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `priority` TEXT NOT NULL, `description` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `locations` (`sno` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `districtcode` TEXT NOT NULL, `blockname` TEXT NOT NULL, `blockcode` TEXT NOT NULL, `grampanchayatname` TEXT NOT NULL, `gpcode` TEXT NOT NULL, `villagename` TEXT NOT NULL, `villagecode` TEXT NOT NULL, `no_of_questions` TEXT NOT NULL, `isSync` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `offlinedata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `arzcode` TEXT NOT NULL, `block_name` TEXT NOT NULL, `buildingcode` TEXT NOT NULL, `buildingno` TEXT NOT NULL, `buildingtypename` TEXT NOT NULL, `district_name` TEXT NOT NULL, `familyhead` TEXT NOT NULL, `hhcode` TEXT NOT NULL, `hhno` TEXT NOT NULL, `panchayat_name` TEXT NOT NULL, `plottypename` TEXT NOT NULL, `respondentname` TEXT NOT NULL, `roadcode` TEXT NOT NULL, `st_astext` TEXT NOT NULL, `state_name` TEXT NOT NULL, `survey_d` TEXT NOT NULL, `village_name` TEXT NOT NULL, `electricity_connection` TEXT NOT NULL, `source_of_water_supply` TEXT NOT NULL, `sanitation_status` TEXT NOT NULL, `source_of_cooking` TEXT NOT NULL, `water_storage_tank` TEXT NOT NULL, `agriculture_land_holding_size` TEXT NOT NULL, `annual_income` TEXT NOT NULL, `prosipus_juliflora_farming` TEXT NOT NULL, `initial_access_to_health_services` TEXT NOT NULL, `type_of_phone` TEXT NOT NULL, `mobile_no` TEXT NOT NULL, `family_card_no` TEXT NOT NULL, `type_of_house` TEXT NOT NULL, `bank_loan_availed_from` TEXT NOT NULL, `total_outstanding_loans` TEXT NOT NULL, `general_asset` TEXT NOT NULL, `livestock_asset` TEXT NOT NULL, `crops_grown_in_land` TEXT NOT NULL, `members` TEXT NOT NULL, `hoh_gender` TEXT NOT NULL, `q1` TEXT NOT NULL, `q2` TEXT NOT NULL, `q3` TEXT NOT NULL, `q4` TEXT NOT NULL, `q5` TEXT NOT NULL, `q6` TEXT NOT NULL, `q7` TEXT NOT NULL, `q8` TEXT NOT NULL, `q9` TEXT NOT NULL, `q10` TEXT NOT NULL, `isSync` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `surevysavetolocal` (`sno` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `geom` TEXT NOT NULL, `surveyorid` TEXT NOT NULL, `datastring` TEXT NOT NULL, `remark` TEXT NOT NULL, `isSync` INTEGER NOT NULL, `status` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3dee6bbf573306a14504357d560bcd27')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `test_table`")
        connection.execSQL("DROP TABLE IF EXISTS `locations`")
        connection.execSQL("DROP TABLE IF EXISTS `offlinedata`")
        connection.execSQL("DROP TABLE IF EXISTS `surevysavetolocal`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsTestTable: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTestTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsTestTable.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsTestTable.put("priority", TableInfo.Column("priority", "TEXT", true, 0, null, 1))
        _columnsTestTable.put("description", TableInfo.Column("description", "TEXT", true, 0, null,
            1))
        val _foreignKeysTestTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTestTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTestTable: TableInfo = TableInfo("test_table", _columnsTestTable,
            _foreignKeysTestTable, _indicesTestTable)
        val _existingTestTable: TableInfo = read(connection, "test_table")
        if (!_infoTestTable.equals(_existingTestTable)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |test_table(com.tw.dorvodor.db.model.ToDoData).
              | Expected:
              |""".trimMargin() + _infoTestTable + """
              |
              | Found:
              |""".trimMargin() + _existingTestTable)
        }
        val _columnsLocations: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsLocations.put("sno", TableInfo.Column("sno", "INTEGER", true, 1, null, 1))
        _columnsLocations.put("districtcode", TableInfo.Column("districtcode", "TEXT", true, 0,
            null, 1))
        _columnsLocations.put("blockname", TableInfo.Column("blockname", "TEXT", true, 0, null, 1))
        _columnsLocations.put("blockcode", TableInfo.Column("blockcode", "TEXT", true, 0, null, 1))
        _columnsLocations.put("grampanchayatname", TableInfo.Column("grampanchayatname", "TEXT",
            true, 0, null, 1))
        _columnsLocations.put("gpcode", TableInfo.Column("gpcode", "TEXT", true, 0, null, 1))
        _columnsLocations.put("villagename", TableInfo.Column("villagename", "TEXT", true, 0, null,
            1))
        _columnsLocations.put("villagecode", TableInfo.Column("villagecode", "TEXT", true, 0, null,
            1))
        _columnsLocations.put("no_of_questions", TableInfo.Column("no_of_questions", "TEXT", true,
            0, null, 1))
        _columnsLocations.put("isSync", TableInfo.Column("isSync", "INTEGER", true, 0, null, 1))
        val _foreignKeysLocations: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLocations: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLocations: TableInfo = TableInfo("locations", _columnsLocations,
            _foreignKeysLocations, _indicesLocations)
        val _existingLocations: TableInfo = read(connection, "locations")
        if (!_infoLocations.equals(_existingLocations)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |locations(com.tw.dorvodor.db.model.LocationsTable).
              | Expected:
              |""".trimMargin() + _infoLocations + """
              |
              | Found:
              |""".trimMargin() + _existingLocations)
        }
        val _columnsOfflinedata: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsOfflinedata.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsOfflinedata.put("arzcode", TableInfo.Column("arzcode", "TEXT", true, 0, null, 1))
        _columnsOfflinedata.put("block_name", TableInfo.Column("block_name", "TEXT", true, 0, null,
            1))
        _columnsOfflinedata.put("buildingcode", TableInfo.Column("buildingcode", "TEXT", true, 0,
            null, 1))
        _columnsOfflinedata.put("buildingno", TableInfo.Column("buildingno", "TEXT", true, 0, null,
            1))
        _columnsOfflinedata.put("buildingtypename", TableInfo.Column("buildingtypename", "TEXT",
            true, 0, null, 1))
        _columnsOfflinedata.put("district_name", TableInfo.Column("district_name", "TEXT", true, 0,
            null, 1))
        _columnsOfflinedata.put("familyhead", TableInfo.Column("familyhead", "TEXT", true, 0, null,
            1))
        _columnsOfflinedata.put("hhcode", TableInfo.Column("hhcode", "TEXT", true, 0, null, 1))
        _columnsOfflinedata.put("hhno", TableInfo.Column("hhno", "TEXT", true, 0, null, 1))
        _columnsOfflinedata.put("panchayat_name", TableInfo.Column("panchayat_name", "TEXT", true,
            0, null, 1))
        _columnsOfflinedata.put("plottypename", TableInfo.Column("plottypename", "TEXT", true, 0,
            null, 1))
        _columnsOfflinedata.put("respondentname", TableInfo.Column("respondentname", "TEXT", true,
            0, null, 1))
        _columnsOfflinedata.put("roadcode", TableInfo.Column("roadcode", "TEXT", true, 0, null, 1))
        _columnsOfflinedata.put("st_astext", TableInfo.Column("st_astext", "TEXT", true, 0, null,
            1))
        _columnsOfflinedata.put("state_name", TableInfo.Column("state_name", "TEXT", true, 0, null,
            1))
        _columnsOfflinedata.put("survey_d", TableInfo.Column("survey_d", "TEXT", true, 0, null, 1))
        _columnsOfflinedata.put("village_name", TableInfo.Column("village_name", "TEXT", true, 0,
            null, 1))
        _columnsOfflinedata.put("electricity_connection",
            TableInfo.Column("electricity_connection", "TEXT", true, 0, null, 1))
        _columnsOfflinedata.put("source_of_water_supply",
            TableInfo.Column("source_of_water_supply", "TEXT", true, 0, null, 1))
        _columnsOfflinedata.put("sanitation_status", TableInfo.Column("sanitation_status", "TEXT",
            true, 0, null, 1))
        _columnsOfflinedata.put("source_of_cooking", TableInfo.Column("source_of_cooking", "TEXT",
            true, 0, null, 1))
        _columnsOfflinedata.put("water_storage_tank", TableInfo.Column("water_storage_tank", "TEXT",
            true, 0, null, 1))
        _columnsOfflinedata.put("agriculture_land_holding_size",
            TableInfo.Column("agriculture_land_holding_size", "TEXT", true, 0, null, 1))
        _columnsOfflinedata.put("annual_income", TableInfo.Column("annual_income", "TEXT", true, 0,
            null, 1))
        _columnsOfflinedata.put("prosipus_juliflora_farming",
            TableInfo.Column("prosipus_juliflora_farming", "TEXT", true, 0, null, 1))
        _columnsOfflinedata.put("initial_access_to_health_services",
            TableInfo.Column("initial_access_to_health_services", "TEXT", true, 0, null, 1))
        _columnsOfflinedata.put("type_of_phone", TableInfo.Column("type_of_phone", "TEXT", true, 0,
            null, 1))
        _columnsOfflinedata.put("mobile_no", TableInfo.Column("mobile_no", "TEXT", true, 0, null,
            1))
        _columnsOfflinedata.put("family_card_no", TableInfo.Column("family_card_no", "TEXT", true,
            0, null, 1))
        _columnsOfflinedata.put("type_of_house", TableInfo.Column("type_of_house", "TEXT", true, 0,
            null, 1))
        _columnsOfflinedata.put("bank_loan_availed_from",
            TableInfo.Column("bank_loan_availed_from", "TEXT", true, 0, null, 1))
        _columnsOfflinedata.put("total_outstanding_loans",
            TableInfo.Column("total_outstanding_loans", "TEXT", true, 0, null, 1))
        _columnsOfflinedata.put("general_asset", TableInfo.Column("general_asset", "TEXT", true, 0,
            null, 1))
        _columnsOfflinedata.put("livestock_asset", TableInfo.Column("livestock_asset", "TEXT", true,
            0, null, 1))
        _columnsOfflinedata.put("crops_grown_in_land",
            TableInfo.Column("crops_grown_in_land", "TEXT", true, 0, null, 1))
        _columnsOfflinedata.put("members", TableInfo.Column("members", "TEXT", true, 0, null, 1))
        _columnsOfflinedata.put("hoh_gender", TableInfo.Column("hoh_gender", "TEXT", true, 0, null,
            1))
        _columnsOfflinedata.put("q1", TableInfo.Column("q1", "TEXT", true, 0, null, 1))
        _columnsOfflinedata.put("q2", TableInfo.Column("q2", "TEXT", true, 0, null, 1))
        _columnsOfflinedata.put("q3", TableInfo.Column("q3", "TEXT", true, 0, null, 1))
        _columnsOfflinedata.put("q4", TableInfo.Column("q4", "TEXT", true, 0, null, 1))
        _columnsOfflinedata.put("q5", TableInfo.Column("q5", "TEXT", true, 0, null, 1))
        _columnsOfflinedata.put("q6", TableInfo.Column("q6", "TEXT", true, 0, null, 1))
        _columnsOfflinedata.put("q7", TableInfo.Column("q7", "TEXT", true, 0, null, 1))
        _columnsOfflinedata.put("q8", TableInfo.Column("q8", "TEXT", true, 0, null, 1))
        _columnsOfflinedata.put("q9", TableInfo.Column("q9", "TEXT", true, 0, null, 1))
        _columnsOfflinedata.put("q10", TableInfo.Column("q10", "TEXT", true, 0, null, 1))
        _columnsOfflinedata.put("isSync", TableInfo.Column("isSync", "INTEGER", true, 0, null, 1))
        val _foreignKeysOfflinedata: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOfflinedata: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOfflinedata: TableInfo = TableInfo("offlinedata", _columnsOfflinedata,
            _foreignKeysOfflinedata, _indicesOfflinedata)
        val _existingOfflinedata: TableInfo = read(connection, "offlinedata")
        if (!_infoOfflinedata.equals(_existingOfflinedata)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |offlinedata(com.tw.dorvodor.db.model.OfflineTable).
              | Expected:
              |""".trimMargin() + _infoOfflinedata + """
              |
              | Found:
              |""".trimMargin() + _existingOfflinedata)
        }
        val _columnsSurevysavetolocal: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSurevysavetolocal.put("sno", TableInfo.Column("sno", "INTEGER", true, 1, null, 1))
        _columnsSurevysavetolocal.put("geom", TableInfo.Column("geom", "TEXT", true, 0, null, 1))
        _columnsSurevysavetolocal.put("surveyorid", TableInfo.Column("surveyorid", "TEXT", true, 0,
            null, 1))
        _columnsSurevysavetolocal.put("datastring", TableInfo.Column("datastring", "TEXT", true, 0,
            null, 1))
        _columnsSurevysavetolocal.put("remark", TableInfo.Column("remark", "TEXT", true, 0, null, 1))
        _columnsSurevysavetolocal.put("isSync", TableInfo.Column("isSync", "INTEGER", true, 0, null,
            1))
        _columnsSurevysavetolocal.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
        val _foreignKeysSurevysavetolocal: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSurevysavetolocal: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSurevysavetolocal: TableInfo = TableInfo("surevysavetolocal",
            _columnsSurevysavetolocal, _foreignKeysSurevysavetolocal, _indicesSurevysavetolocal)
        val _existingSurevysavetolocal: TableInfo = read(connection, "surevysavetolocal")
        if (!_infoSurevysavetolocal.equals(_existingSurevysavetolocal)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |surevysavetolocal(com.tw.dorvodor.db.model.SurveySaveToLocalTable).
              | Expected:
              |""".trimMargin() + _infoSurevysavetolocal + """
              |
              | Found:
              |""".trimMargin() + _existingSurevysavetolocal)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "test_table", "locations",
        "offlinedata", "surevysavetolocal")
  }

  public override fun clearAllTables() {
    super.performClear(false, "test_table", "locations", "offlinedata", "surevysavetolocal")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ToDoDao::class, ToDoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LocationsDao::class, LocationsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SurveySaveToLocalDao::class,
        SurveySaveToLocalDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OfflineDao::class, OfflineDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun toDoDao(): ToDoDao = _toDoDao.value

  public override fun locationsDao(): LocationsDao = _locationsDao.value

  public override fun surveySaveToLocalDao(): SurveySaveToLocalDao = _surveySaveToLocalDao.value

  public override fun offlineDao(): OfflineDao = _offlineDao.value
}
