/*
 * Implements OfflineDao on a RoomDatabase and maps rows of the offlinedata table to and from
 * OfflineTable objects. Writes go through three statement adapters built once in init:
 * insert-or-replace, delete by id and update by id. Each adapter binds fields from an entity, and
 * performSuspending runs it inside a write transaction. Reads come back as LiveData from the
 * database's invalidation tracker, so each committed write to offlinedata makes active observers
 * re-run their query and receive a fresh list or count. The three full-row readers map columns by
 * name into the same 49-argument OfflineTable constructor and differ only in filter and sort
 * order.
 */
package com.tw.dorvodor.db.db_dao

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.tw.dorvodor.db.model.OfflineTable
import kotlin.reflect.KClass

/**
 * NAME_SHADOWING covers the constructor parameter __db, which has the same name as the field it is
 * copied into. UNCHECKED_CAST only silences warnings and changes no behaviour.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class OfflineDao_Impl(
  __db: RoomDatabase,
) : OfflineDao {
  /**
   * Every method borrows its connections from this database. The write methods pass it to
   * performSuspending, and the LiveData readers use its invalidationTracker, so it is held for the
   * DAO's whole life.
   */
  private val __db: RoomDatabase

  /**
   * Binds all 49 columns of an entity and runs INSERT OR REPLACE. It is built once in init and
   * reused by every call to insertOfflineData.
   */
  private val __insertAdapterOfOfflineTable: EntityInsertAdapter<OfflineTable>

  /**
   * Deletes by id only; the adapter reads nothing from the entity except its id.
   */
  private val __deleteAdapterOfOfflineTable: EntityDeleteOrUpdateAdapter<OfflineTable>

  /**
   * Rewrites every column of the row whose id matches the entity's id; updateOfflineData uses it.
   */
  private val __updateAdapterOfOfflineTable: EntityDeleteOrUpdateAdapter<OfflineTable>
  /**
   * All four fields are val and are assigned exactly once here. Each adapter holds only its SQL
   * text and its bind logic, and touches no connection until a write method passes one in.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfOfflineTable = object : EntityInsertAdapter<OfflineTable>() {
      // The 49 column names and the 49 placeholders line up one to one, and bind below must use
      // the same positions, so adding a column means extending the list, the placeholders and bind
      // together. nullif(?, 0) turns a bound id of 0 into NULL, so an entity with id 0 is stored
      // with NULL in id, which lets SQLite choose the id when that column is an integer primary
      // key. OR REPLACE means that a row whose id already exists is removed and replaced instead
      // of the insert failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `offlinedata` (`id`,`arzcode`,`block_name`,`buildingcode`,`buildingno`,`buildingtypename`,`district_name`,`familyhead`,`hhcode`,`hhno`,`panchayat_name`,`plottypename`,`respondentname`,`roadcode`,`st_astext`,`state_name`,`survey_d`,`village_name`,`electricity_connection`,`source_of_water_supply`,`sanitation_status`,`source_of_cooking`,`water_storage_tank`,`agriculture_land_holding_size`,`annual_income`,`prosipus_juliflora_farming`,`initial_access_to_health_services`,`type_of_phone`,`mobile_no`,`family_card_no`,`type_of_house`,`bank_loan_availed_from`,`total_outstanding_loans`,`general_asset`,`livestock_asset`,`crops_grown_in_land`,`members`,`hoh_gender`,`q1`,`q2`,`q3`,`q4`,`q5`,`q6`,`q7`,`q8`,`q9`,`q10`,`isSync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binding positions are 1-based and follow the ? order in createQuery. bindText takes a
      // non-null String, so every text property must hold a value when it is bound.
      protected override fun bind(statement: SQLiteStatement, entity: OfflineTable) {
        // Position 1 feeds nullif(?, 0). For example, id 0 inserts a new row, while id 17 inserts
        // row 17 or replaces it if it exists.
        statement.bindLong(1, entity.id.toLong())
        // From here to position 48, each text column is bound in the column order of createQuery.
        // Swapping two of these lines would store each value in the other's column without raising
        // any error.
        statement.bindText(2, entity.arzcode)
        statement.bindText(3, entity.block_name)
        statement.bindText(4, entity.buildingcode)
        statement.bindText(5, entity.buildingno)
        statement.bindText(6, entity.buildingtypename)
        statement.bindText(7, entity.district_name)
        statement.bindText(8, entity.familyhead)
        statement.bindText(9, entity.hhcode)
        statement.bindText(10, entity.hhno)
        statement.bindText(11, entity.panchayat_name)
        statement.bindText(12, entity.plottypename)
        statement.bindText(13, entity.respondentname)
        statement.bindText(14, entity.roadcode)
        statement.bindText(15, entity.st_astext)
        statement.bindText(16, entity.state_name)
        statement.bindText(17, entity.survey_d)
        statement.bindText(18, entity.village_name)
        statement.bindText(19, entity.electricity_connection)
        statement.bindText(20, entity.source_of_water_supply)
        statement.bindText(21, entity.sanitation_status)
        statement.bindText(22, entity.source_of_cooking)
        statement.bindText(23, entity.water_storage_tank)
        statement.bindText(24, entity.agriculture_land_holding_size)
        statement.bindText(25, entity.annual_income)
        statement.bindText(26, entity.prosipus_juliflora_farming)
        statement.bindText(27, entity.initial_access_to_health_services)
        statement.bindText(28, entity.type_of_phone)
        statement.bindText(29, entity.mobile_no)
        statement.bindText(30, entity.family_card_no)
        statement.bindText(31, entity.type_of_house)
        statement.bindText(32, entity.bank_loan_availed_from)
        statement.bindText(33, entity.total_outstanding_loans)
        statement.bindText(34, entity.general_asset)
        statement.bindText(35, entity.livestock_asset)
        statement.bindText(36, entity.crops_grown_in_land)
        statement.bindText(37, entity.members)
        statement.bindText(38, entity.hoh_gender)
        statement.bindText(39, entity.q1)
        statement.bindText(40, entity.q2)
        statement.bindText(41, entity.q3)
        statement.bindText(42, entity.q4)
        statement.bindText(43, entity.q5)
        statement.bindText(44, entity.q6)
        statement.bindText(45, entity.q7)
        statement.bindText(46, entity.q8)
        statement.bindText(47, entity.q9)
        statement.bindText(48, entity.q10)
        // SQLite has no boolean type, so isSync is stored as 1 for true and 0 for false. The
        // readers below turn any non-zero value back into true.
        val _tmp: Int = if (entity.isSync) 1 else 0
        statement.bindLong(49, _tmp.toLong())
      }
    }
    // Deletes take the whole entity but match on id alone, so the other 48 fields may hold any
    // values.
    this.__deleteAdapterOfOfflineTable = object : EntityDeleteOrUpdateAdapter<OfflineTable>() {
      // If no row has that id, the statement changes nothing and raises no error.
      protected override fun createQuery(): String = "DELETE FROM `offlinedata` WHERE `id` = ?"

      // There is only one placeholder, so only position 1 is bound.
      protected override fun bind(statement: SQLiteStatement, entity: OfflineTable) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    // Updates write every column, so an entity with stale or empty fields overwrites the stored
    // values with whatever it holds.
    this.__updateAdapterOfOfflineTable = object : EntityDeleteOrUpdateAdapter<OfflineTable>() {
      // There are 50 placeholders: 49 in SET, in the same order as the insert statement, and a
      // 50th in WHERE. OR ABORT makes a constraint violation fail the statement and undo its
      // change, rather than replacing or ignoring the conflicting row.
      protected override fun createQuery(): String = "UPDATE OR ABORT `offlinedata` SET `id` = ?,`arzcode` = ?,`block_name` = ?,`buildingcode` = ?,`buildingno` = ?,`buildingtypename` = ?,`district_name` = ?,`familyhead` = ?,`hhcode` = ?,`hhno` = ?,`panchayat_name` = ?,`plottypename` = ?,`respondentname` = ?,`roadcode` = ?,`st_astext` = ?,`state_name` = ?,`survey_d` = ?,`village_name` = ?,`electricity_connection` = ?,`source_of_water_supply` = ?,`sanitation_status` = ?,`source_of_cooking` = ?,`water_storage_tank` = ?,`agriculture_land_holding_size` = ?,`annual_income` = ?,`prosipus_juliflora_farming` = ?,`initial_access_to_health_services` = ?,`type_of_phone` = ?,`mobile_no` = ?,`family_card_no` = ?,`type_of_house` = ?,`bank_loan_availed_from` = ?,`total_outstanding_loans` = ?,`general_asset` = ?,`livestock_asset` = ?,`crops_grown_in_land` = ?,`members` = ?,`hoh_gender` = ?,`q1` = ?,`q2` = ?,`q3` = ?,`q4` = ?,`q5` = ?,`q6` = ?,`q7` = ?,`q8` = ?,`q9` = ?,`q10` = ?,`isSync` = ? WHERE `id` = ?"

      // Positions 1 to 49 repeat the insert binding exactly, so both bind methods must change
      // together when columns change.
      protected override fun bind(statement: SQLiteStatement, entity: OfflineTable) {
        // Position 1 writes id into SET. Position 50 carries the same value, so the row keeps its
        // id.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.arzcode)
        statement.bindText(3, entity.block_name)
        statement.bindText(4, entity.buildingcode)
        statement.bindText(5, entity.buildingno)
        statement.bindText(6, entity.buildingtypename)
        statement.bindText(7, entity.district_name)
        statement.bindText(8, entity.familyhead)
        statement.bindText(9, entity.hhcode)
        statement.bindText(10, entity.hhno)
        statement.bindText(11, entity.panchayat_name)
        statement.bindText(12, entity.plottypename)
        statement.bindText(13, entity.respondentname)
        statement.bindText(14, entity.roadcode)
        statement.bindText(15, entity.st_astext)
        statement.bindText(16, entity.state_name)
        statement.bindText(17, entity.survey_d)
        statement.bindText(18, entity.village_name)
        statement.bindText(19, entity.electricity_connection)
        statement.bindText(20, entity.source_of_water_supply)
        statement.bindText(21, entity.sanitation_status)
        statement.bindText(22, entity.source_of_cooking)
        statement.bindText(23, entity.water_storage_tank)
        statement.bindText(24, entity.agriculture_land_holding_size)
        statement.bindText(25, entity.annual_income)
        statement.bindText(26, entity.prosipus_juliflora_farming)
        statement.bindText(27, entity.initial_access_to_health_services)
        statement.bindText(28, entity.type_of_phone)
        statement.bindText(29, entity.mobile_no)
        statement.bindText(30, entity.family_card_no)
        statement.bindText(31, entity.type_of_house)
        statement.bindText(32, entity.bank_loan_availed_from)
        statement.bindText(33, entity.total_outstanding_loans)
        statement.bindText(34, entity.general_asset)
        statement.bindText(35, entity.livestock_asset)
        statement.bindText(36, entity.crops_grown_in_land)
        statement.bindText(37, entity.members)
        statement.bindText(38, entity.hoh_gender)
        statement.bindText(39, entity.q1)
        statement.bindText(40, entity.q2)
        statement.bindText(41, entity.q3)
        statement.bindText(42, entity.q4)
        statement.bindText(43, entity.q5)
        statement.bindText(44, entity.q6)
        statement.bindText(45, entity.q7)
        statement.bindText(46, entity.q8)
        statement.bindText(47, entity.q9)
        statement.bindText(48, entity.q10)
        // This is the same conversion as in the insert adapter: true becomes 1 and false becomes
        // 0.
        val _tmp: Int = if (entity.isSync) 1 else 0
        statement.bindLong(49, _tmp.toLong())
        // Position 50 is the WHERE id. If no row has that id, zero rows change, no error is raised
        // and no new row is created.
        statement.bindLong(50, entity.id.toLong())
      }
    }
  }

  /**
   * performSuspending(__db, false, true) runs the block on a writable connection inside a
   * transaction and suspends the caller until the block finishes. Each row in the list is bound
   * and executed in turn. If one insert throws, the transaction is not committed, so none of the
   * list is kept. An empty list writes nothing. A commit invalidates offlinedata, which re-runs
   * the LiveData readers.
   */
  public override suspend fun insertOfflineData(offlineRows: List<OfflineTable>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfOfflineTable.insert(_connection, offlineRows)
  }

  /**
   * Runs the single-row delete in its own write transaction. Only offlineRow's id picks the row,
   * and after the commit the LiveData readers refresh.
   */
  public override suspend fun deleteOfflineData(offlineRow: OfflineTable): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfOfflineTable.handle(_connection, offlineRow)
  }

  /**
   * This runs in a write transaction. Only the row whose id equals `offlineRow.id` is touched.
   */
  public override suspend fun updateOfflineData(offlineRow: OfflineTable): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfOfflineTable.handle(_connection, offlineRow)
  }

  /**
   * Returns a LiveData that, while observed, runs this query on a background executor and re-runs
   * it each time offlinedata is reported changed. Rows come back sorted by hhcode from lowest to
   * highest.
   */
  public override fun getAllOfflineData(): LiveData<List<OfflineTable>> {
    // The adapters bind hhcode as text, so when it is stored as text the order is by character:
    // '10' sorts before '9'. Rows that share an hhcode come back in no order set by this query.
    val _sql: String = "SELECT * FROM offlinedata ORDER BY hhcode ASC"
    // arrayOf("offlinedata") names the only table watched, and false means the query is not
    // wrapped in a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("offlinedata"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is prepared afresh on each re-run and closed in finally, so a failure while
      // mapping rows still releases it.
      try {
        // Column positions are looked up by name once per run, before any row is read. The column
        // order of SELECT * does not matter here, but a missing column throws at this point
        // instead of producing partly filled objects.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfArzcode: Int = getColumnIndexOrThrow(_stmt, "arzcode")
        val _columnIndexOfBlockName: Int = getColumnIndexOrThrow(_stmt, "block_name")
        val _columnIndexOfBuildingcode: Int = getColumnIndexOrThrow(_stmt, "buildingcode")
        val _columnIndexOfBuildingno: Int = getColumnIndexOrThrow(_stmt, "buildingno")
        val _columnIndexOfBuildingtypename: Int = getColumnIndexOrThrow(_stmt, "buildingtypename")
        val _columnIndexOfDistrictName: Int = getColumnIndexOrThrow(_stmt, "district_name")
        val _columnIndexOfFamilyhead: Int = getColumnIndexOrThrow(_stmt, "familyhead")
        val _columnIndexOfHhcode: Int = getColumnIndexOrThrow(_stmt, "hhcode")
        val _columnIndexOfHhno: Int = getColumnIndexOrThrow(_stmt, "hhno")
        val _columnIndexOfPanchayatName: Int = getColumnIndexOrThrow(_stmt, "panchayat_name")
        val _columnIndexOfPlottypename: Int = getColumnIndexOrThrow(_stmt, "plottypename")
        val _columnIndexOfRespondentname: Int = getColumnIndexOrThrow(_stmt, "respondentname")
        val _columnIndexOfRoadcode: Int = getColumnIndexOrThrow(_stmt, "roadcode")
        val _columnIndexOfStAstext: Int = getColumnIndexOrThrow(_stmt, "st_astext")
        val _columnIndexOfStateName: Int = getColumnIndexOrThrow(_stmt, "state_name")
        val _columnIndexOfSurveyD: Int = getColumnIndexOrThrow(_stmt, "survey_d")
        val _columnIndexOfVillageName: Int = getColumnIndexOrThrow(_stmt, "village_name")
        val _columnIndexOfElectricityConnection: Int = getColumnIndexOrThrow(_stmt,
            "electricity_connection")
        val _columnIndexOfSourceOfWaterSupply: Int = getColumnIndexOrThrow(_stmt,
            "source_of_water_supply")
        val _columnIndexOfSanitationStatus: Int = getColumnIndexOrThrow(_stmt, "sanitation_status")
        val _columnIndexOfSourceOfCooking: Int = getColumnIndexOrThrow(_stmt, "source_of_cooking")
        val _columnIndexOfWaterStorageTank: Int = getColumnIndexOrThrow(_stmt, "water_storage_tank")
        val _columnIndexOfAgricultureLandHoldingSize: Int = getColumnIndexOrThrow(_stmt,
            "agriculture_land_holding_size")
        val _columnIndexOfAnnualIncome: Int = getColumnIndexOrThrow(_stmt, "annual_income")
        val _columnIndexOfProsipusJulifloraFarming: Int = getColumnIndexOrThrow(_stmt,
            "prosipus_juliflora_farming")
        val _columnIndexOfInitialAccessToHealthServices: Int = getColumnIndexOrThrow(_stmt,
            "initial_access_to_health_services")
        val _columnIndexOfTypeOfPhone: Int = getColumnIndexOrThrow(_stmt, "type_of_phone")
        val _columnIndexOfMobileNo: Int = getColumnIndexOrThrow(_stmt, "mobile_no")
        val _columnIndexOfFamilyCardNo: Int = getColumnIndexOrThrow(_stmt, "family_card_no")
        val _columnIndexOfTypeOfHouse: Int = getColumnIndexOrThrow(_stmt, "type_of_house")
        val _columnIndexOfBankLoanAvailedFrom: Int = getColumnIndexOrThrow(_stmt,
            "bank_loan_availed_from")
        val _columnIndexOfTotalOutstandingLoans: Int = getColumnIndexOrThrow(_stmt,
            "total_outstanding_loans")
        val _columnIndexOfGeneralAsset: Int = getColumnIndexOrThrow(_stmt, "general_asset")
        val _columnIndexOfLivestockAsset: Int = getColumnIndexOrThrow(_stmt, "livestock_asset")
        val _columnIndexOfCropsGrownInLand: Int = getColumnIndexOrThrow(_stmt, "crops_grown_in_land")
        val _columnIndexOfMembers: Int = getColumnIndexOrThrow(_stmt, "members")
        val _columnIndexOfHohGender: Int = getColumnIndexOrThrow(_stmt, "hoh_gender")
        val _columnIndexOfQ1: Int = getColumnIndexOrThrow(_stmt, "q1")
        val _columnIndexOfQ2: Int = getColumnIndexOrThrow(_stmt, "q2")
        val _columnIndexOfQ3: Int = getColumnIndexOrThrow(_stmt, "q3")
        val _columnIndexOfQ4: Int = getColumnIndexOrThrow(_stmt, "q4")
        val _columnIndexOfQ5: Int = getColumnIndexOrThrow(_stmt, "q5")
        val _columnIndexOfQ6: Int = getColumnIndexOrThrow(_stmt, "q6")
        val _columnIndexOfQ7: Int = getColumnIndexOrThrow(_stmt, "q7")
        val _columnIndexOfQ8: Int = getColumnIndexOrThrow(_stmt, "q8")
        val _columnIndexOfQ9: Int = getColumnIndexOrThrow(_stmt, "q9")
        val _columnIndexOfQ10: Int = getColumnIndexOrThrow(_stmt, "q10")
        // isSync is fetched as an integer, like id, not as text.
        val _columnIndexOfIsSync: Int = getColumnIndexOrThrow(_stmt, "isSync")
        // An empty table yields an empty list, not null.
        val _result: MutableList<OfflineTable> = mutableListOf()
        // step() moves to the next row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          val _item: OfflineTable
          val _tmpId: Int
          // Long.toInt keeps only the low 32 bits, so an id above Int.MAX_VALUE wraps: 2147483648
          // would read as -2147483648.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpArzcode: String
          // getText reads the column as a String. Each of the 47 text columns is read the same way
          // into its field.
          _tmpArzcode = _stmt.getText(_columnIndexOfArzcode)
          val _tmpBlock_name: String
          _tmpBlock_name = _stmt.getText(_columnIndexOfBlockName)
          val _tmpBuildingcode: String
          _tmpBuildingcode = _stmt.getText(_columnIndexOfBuildingcode)
          val _tmpBuildingno: String
          _tmpBuildingno = _stmt.getText(_columnIndexOfBuildingno)
          val _tmpBuildingtypename: String
          _tmpBuildingtypename = _stmt.getText(_columnIndexOfBuildingtypename)
          val _tmpDistrict_name: String
          _tmpDistrict_name = _stmt.getText(_columnIndexOfDistrictName)
          val _tmpFamilyhead: String
          _tmpFamilyhead = _stmt.getText(_columnIndexOfFamilyhead)
          val _tmpHhcode: String
          _tmpHhcode = _stmt.getText(_columnIndexOfHhcode)
          val _tmpHhno: String
          _tmpHhno = _stmt.getText(_columnIndexOfHhno)
          val _tmpPanchayat_name: String
          _tmpPanchayat_name = _stmt.getText(_columnIndexOfPanchayatName)
          val _tmpPlottypename: String
          _tmpPlottypename = _stmt.getText(_columnIndexOfPlottypename)
          val _tmpRespondentname: String
          _tmpRespondentname = _stmt.getText(_columnIndexOfRespondentname)
          val _tmpRoadcode: String
          _tmpRoadcode = _stmt.getText(_columnIndexOfRoadcode)
          val _tmpSt_astext: String
          _tmpSt_astext = _stmt.getText(_columnIndexOfStAstext)
          val _tmpState_name: String
          _tmpState_name = _stmt.getText(_columnIndexOfStateName)
          val _tmpSurvey_d: String
          _tmpSurvey_d = _stmt.getText(_columnIndexOfSurveyD)
          val _tmpVillage_name: String
          _tmpVillage_name = _stmt.getText(_columnIndexOfVillageName)
          val _tmpElectricity_connection: String
          _tmpElectricity_connection = _stmt.getText(_columnIndexOfElectricityConnection)
          val _tmpSource_of_water_supply: String
          _tmpSource_of_water_supply = _stmt.getText(_columnIndexOfSourceOfWaterSupply)
          val _tmpSanitation_status: String
          _tmpSanitation_status = _stmt.getText(_columnIndexOfSanitationStatus)
          val _tmpSource_of_cooking: String
          _tmpSource_of_cooking = _stmt.getText(_columnIndexOfSourceOfCooking)
          val _tmpWater_storage_tank: String
          _tmpWater_storage_tank = _stmt.getText(_columnIndexOfWaterStorageTank)
          val _tmpAgriculture_land_holding_size: String
          _tmpAgriculture_land_holding_size = _stmt.getText(_columnIndexOfAgricultureLandHoldingSize)
          val _tmpAnnual_income: String
          _tmpAnnual_income = _stmt.getText(_columnIndexOfAnnualIncome)
          val _tmpProsipus_juliflora_farming: String
          _tmpProsipus_juliflora_farming = _stmt.getText(_columnIndexOfProsipusJulifloraFarming)
          val _tmpInitial_access_to_health_services: String
          _tmpInitial_access_to_health_services = _stmt.getText(_columnIndexOfInitialAccessToHealthServices)
          val _tmpType_of_phone: String
          _tmpType_of_phone = _stmt.getText(_columnIndexOfTypeOfPhone)
          val _tmpMobile_no: String
          _tmpMobile_no = _stmt.getText(_columnIndexOfMobileNo)
          val _tmpFamily_card_no: String
          _tmpFamily_card_no = _stmt.getText(_columnIndexOfFamilyCardNo)
          val _tmpType_of_house: String
          _tmpType_of_house = _stmt.getText(_columnIndexOfTypeOfHouse)
          val _tmpBank_loan_availed_from: String
          _tmpBank_loan_availed_from = _stmt.getText(_columnIndexOfBankLoanAvailedFrom)
          val _tmpTotal_outstanding_loans: String
          _tmpTotal_outstanding_loans = _stmt.getText(_columnIndexOfTotalOutstandingLoans)
          val _tmpGeneral_asset: String
          _tmpGeneral_asset = _stmt.getText(_columnIndexOfGeneralAsset)
          val _tmpLivestock_asset: String
          _tmpLivestock_asset = _stmt.getText(_columnIndexOfLivestockAsset)
          val _tmpCrops_grown_in_land: String
          _tmpCrops_grown_in_land = _stmt.getText(_columnIndexOfCropsGrownInLand)
          val _tmpMembers: String
          _tmpMembers = _stmt.getText(_columnIndexOfMembers)
          val _tmpHoh_gender: String
          _tmpHoh_gender = _stmt.getText(_columnIndexOfHohGender)
          val _tmpQ1: String
          _tmpQ1 = _stmt.getText(_columnIndexOfQ1)
          val _tmpQ2: String
          _tmpQ2 = _stmt.getText(_columnIndexOfQ2)
          val _tmpQ3: String
          _tmpQ3 = _stmt.getText(_columnIndexOfQ3)
          val _tmpQ4: String
          _tmpQ4 = _stmt.getText(_columnIndexOfQ4)
          val _tmpQ5: String
          _tmpQ5 = _stmt.getText(_columnIndexOfQ5)
          val _tmpQ6: String
          _tmpQ6 = _stmt.getText(_columnIndexOfQ6)
          val _tmpQ7: String
          _tmpQ7 = _stmt.getText(_columnIndexOfQ7)
          val _tmpQ8: String
          _tmpQ8 = _stmt.getText(_columnIndexOfQ8)
          val _tmpQ9: String
          _tmpQ9 = _stmt.getText(_columnIndexOfQ9)
          val _tmpQ10: String
          _tmpQ10 = _stmt.getText(_columnIndexOfQ10)
          val _tmpIsSync: Boolean
          val _tmp: Int
          // Any non-zero stored value counts as true: 1 and 2 both give true, and only 0 gives
          // false.
          _tmp = _stmt.getLong(_columnIndexOfIsSync).toInt()
          _tmpIsSync = _tmp != 0
          // Arguments are passed by position, so their order must match the OfflineTable
          // constructor's parameter order exactly. That order is also the column order of the
          // insert statement.
          _item = OfflineTable(_tmpId,_tmpArzcode,_tmpBlock_name,_tmpBuildingcode,_tmpBuildingno,_tmpBuildingtypename,_tmpDistrict_name,_tmpFamilyhead,_tmpHhcode,_tmpHhno,_tmpPanchayat_name,_tmpPlottypename,_tmpRespondentname,_tmpRoadcode,_tmpSt_astext,_tmpState_name,_tmpSurvey_d,_tmpVillage_name,_tmpElectricity_connection,_tmpSource_of_water_supply,_tmpSanitation_status,_tmpSource_of_cooking,_tmpWater_storage_tank,_tmpAgriculture_land_holding_size,_tmpAnnual_income,_tmpProsipus_juliflora_farming,_tmpInitial_access_to_health_services,_tmpType_of_phone,_tmpMobile_no,_tmpFamily_card_no,_tmpType_of_house,_tmpBank_loan_availed_from,_tmpTotal_outstanding_loans,_tmpGeneral_asset,_tmpLivestock_asset,_tmpCrops_grown_in_land,_tmpMembers,_tmpHoh_gender,_tmpQ1,_tmpQ2,_tmpQ3,_tmpQ4,_tmpQ5,_tmpQ6,_tmpQ7,_tmpQ8,_tmpQ9,_tmpQ10,_tmpIsSync)
          // Rows are appended in the order SQLite returns them, which keeps the ORDER BY.
          _result.add(_item)
        }
        // The list is the value of the block and becomes the LiveData's new value.
        _result
      } finally {
        // Closing here releases the prepared statement before the connection is handed back.
        _stmt.close()
      }
    }
  }

  /**
   * The mapping is the same as in getAllOfflineData. Only the sort direction differs, so the row
   * with the greatest hhcode comes first.
   */
  public override fun getAllOfflineDataDescending(): LiveData<List<OfflineTable>> {
    // With text hhcodes '9', '10' and '2', the rows come back as '9', '2', '10', which is the
    // reverse of the ascending reader.
    val _sql: String = "SELECT * FROM offlinedata ORDER BY hhcode DESC"
    // This LiveData watches the same table as the ascending reader, so both refresh after the same
    // writes.
    return __db.invalidationTracker.createLiveData(arrayOf("offlinedata"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column lookup and row mapping below follow getAllOfflineData step for step. A column
        // change must be applied to all three full-row readers.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfArzcode: Int = getColumnIndexOrThrow(_stmt, "arzcode")
        val _columnIndexOfBlockName: Int = getColumnIndexOrThrow(_stmt, "block_name")
        val _columnIndexOfBuildingcode: Int = getColumnIndexOrThrow(_stmt, "buildingcode")
        val _columnIndexOfBuildingno: Int = getColumnIndexOrThrow(_stmt, "buildingno")
        val _columnIndexOfBuildingtypename: Int = getColumnIndexOrThrow(_stmt, "buildingtypename")
        val _columnIndexOfDistrictName: Int = getColumnIndexOrThrow(_stmt, "district_name")
        val _columnIndexOfFamilyhead: Int = getColumnIndexOrThrow(_stmt, "familyhead")
        val _columnIndexOfHhcode: Int = getColumnIndexOrThrow(_stmt, "hhcode")
        val _columnIndexOfHhno: Int = getColumnIndexOrThrow(_stmt, "hhno")
        val _columnIndexOfPanchayatName: Int = getColumnIndexOrThrow(_stmt, "panchayat_name")
        val _columnIndexOfPlottypename: Int = getColumnIndexOrThrow(_stmt, "plottypename")
        val _columnIndexOfRespondentname: Int = getColumnIndexOrThrow(_stmt, "respondentname")
        val _columnIndexOfRoadcode: Int = getColumnIndexOrThrow(_stmt, "roadcode")
        val _columnIndexOfStAstext: Int = getColumnIndexOrThrow(_stmt, "st_astext")
        val _columnIndexOfStateName: Int = getColumnIndexOrThrow(_stmt, "state_name")
        val _columnIndexOfSurveyD: Int = getColumnIndexOrThrow(_stmt, "survey_d")
        val _columnIndexOfVillageName: Int = getColumnIndexOrThrow(_stmt, "village_name")
        val _columnIndexOfElectricityConnection: Int = getColumnIndexOrThrow(_stmt,
            "electricity_connection")
        val _columnIndexOfSourceOfWaterSupply: Int = getColumnIndexOrThrow(_stmt,
            "source_of_water_supply")
        val _columnIndexOfSanitationStatus: Int = getColumnIndexOrThrow(_stmt, "sanitation_status")
        val _columnIndexOfSourceOfCooking: Int = getColumnIndexOrThrow(_stmt, "source_of_cooking")
        val _columnIndexOfWaterStorageTank: Int = getColumnIndexOrThrow(_stmt, "water_storage_tank")
        val _columnIndexOfAgricultureLandHoldingSize: Int = getColumnIndexOrThrow(_stmt,
            "agriculture_land_holding_size")
        val _columnIndexOfAnnualIncome: Int = getColumnIndexOrThrow(_stmt, "annual_income")
        val _columnIndexOfProsipusJulifloraFarming: Int = getColumnIndexOrThrow(_stmt,
            "prosipus_juliflora_farming")
        val _columnIndexOfInitialAccessToHealthServices: Int = getColumnIndexOrThrow(_stmt,
            "initial_access_to_health_services")
        val _columnIndexOfTypeOfPhone: Int = getColumnIndexOrThrow(_stmt, "type_of_phone")
        val _columnIndexOfMobileNo: Int = getColumnIndexOrThrow(_stmt, "mobile_no")
        val _columnIndexOfFamilyCardNo: Int = getColumnIndexOrThrow(_stmt, "family_card_no")
        val _columnIndexOfTypeOfHouse: Int = getColumnIndexOrThrow(_stmt, "type_of_house")
        val _columnIndexOfBankLoanAvailedFrom: Int = getColumnIndexOrThrow(_stmt,
            "bank_loan_availed_from")
        val _columnIndexOfTotalOutstandingLoans: Int = getColumnIndexOrThrow(_stmt,
            "total_outstanding_loans")
        val _columnIndexOfGeneralAsset: Int = getColumnIndexOrThrow(_stmt, "general_asset")
        val _columnIndexOfLivestockAsset: Int = getColumnIndexOrThrow(_stmt, "livestock_asset")
        val _columnIndexOfCropsGrownInLand: Int = getColumnIndexOrThrow(_stmt, "crops_grown_in_land")
        val _columnIndexOfMembers: Int = getColumnIndexOrThrow(_stmt, "members")
        val _columnIndexOfHohGender: Int = getColumnIndexOrThrow(_stmt, "hoh_gender")
        val _columnIndexOfQ1: Int = getColumnIndexOrThrow(_stmt, "q1")
        val _columnIndexOfQ2: Int = getColumnIndexOrThrow(_stmt, "q2")
        val _columnIndexOfQ3: Int = getColumnIndexOrThrow(_stmt, "q3")
        val _columnIndexOfQ4: Int = getColumnIndexOrThrow(_stmt, "q4")
        val _columnIndexOfQ5: Int = getColumnIndexOrThrow(_stmt, "q5")
        val _columnIndexOfQ6: Int = getColumnIndexOrThrow(_stmt, "q6")
        val _columnIndexOfQ7: Int = getColumnIndexOrThrow(_stmt, "q7")
        val _columnIndexOfQ8: Int = getColumnIndexOrThrow(_stmt, "q8")
        val _columnIndexOfQ9: Int = getColumnIndexOrThrow(_stmt, "q9")
        val _columnIndexOfQ10: Int = getColumnIndexOrThrow(_stmt, "q10")
        val _columnIndexOfIsSync: Int = getColumnIndexOrThrow(_stmt, "isSync")
        val _result: MutableList<OfflineTable> = mutableListOf()
        // Each step yields one OfflineTable, and no row is skipped or filtered on the Kotlin side.
        while (_stmt.step()) {
          val _item: OfflineTable
          val _tmpId: Int
          // id is narrowed from Long to Int exactly as in the ascending reader.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpArzcode: String
          _tmpArzcode = _stmt.getText(_columnIndexOfArzcode)
          val _tmpBlock_name: String
          _tmpBlock_name = _stmt.getText(_columnIndexOfBlockName)
          val _tmpBuildingcode: String
          _tmpBuildingcode = _stmt.getText(_columnIndexOfBuildingcode)
          val _tmpBuildingno: String
          _tmpBuildingno = _stmt.getText(_columnIndexOfBuildingno)
          val _tmpBuildingtypename: String
          _tmpBuildingtypename = _stmt.getText(_columnIndexOfBuildingtypename)
          val _tmpDistrict_name: String
          _tmpDistrict_name = _stmt.getText(_columnIndexOfDistrictName)
          val _tmpFamilyhead: String
          _tmpFamilyhead = _stmt.getText(_columnIndexOfFamilyhead)
          val _tmpHhcode: String
          _tmpHhcode = _stmt.getText(_columnIndexOfHhcode)
          val _tmpHhno: String
          _tmpHhno = _stmt.getText(_columnIndexOfHhno)
          val _tmpPanchayat_name: String
          _tmpPanchayat_name = _stmt.getText(_columnIndexOfPanchayatName)
          val _tmpPlottypename: String
          _tmpPlottypename = _stmt.getText(_columnIndexOfPlottypename)
          val _tmpRespondentname: String
          _tmpRespondentname = _stmt.getText(_columnIndexOfRespondentname)
          val _tmpRoadcode: String
          _tmpRoadcode = _stmt.getText(_columnIndexOfRoadcode)
          val _tmpSt_astext: String
          _tmpSt_astext = _stmt.getText(_columnIndexOfStAstext)
          val _tmpState_name: String
          _tmpState_name = _stmt.getText(_columnIndexOfStateName)
          val _tmpSurvey_d: String
          _tmpSurvey_d = _stmt.getText(_columnIndexOfSurveyD)
          val _tmpVillage_name: String
          _tmpVillage_name = _stmt.getText(_columnIndexOfVillageName)
          val _tmpElectricity_connection: String
          _tmpElectricity_connection = _stmt.getText(_columnIndexOfElectricityConnection)
          val _tmpSource_of_water_supply: String
          _tmpSource_of_water_supply = _stmt.getText(_columnIndexOfSourceOfWaterSupply)
          val _tmpSanitation_status: String
          _tmpSanitation_status = _stmt.getText(_columnIndexOfSanitationStatus)
          val _tmpSource_of_cooking: String
          _tmpSource_of_cooking = _stmt.getText(_columnIndexOfSourceOfCooking)
          val _tmpWater_storage_tank: String
          _tmpWater_storage_tank = _stmt.getText(_columnIndexOfWaterStorageTank)
          val _tmpAgriculture_land_holding_size: String
          _tmpAgriculture_land_holding_size = _stmt.getText(_columnIndexOfAgricultureLandHoldingSize)
          val _tmpAnnual_income: String
          _tmpAnnual_income = _stmt.getText(_columnIndexOfAnnualIncome)
          val _tmpProsipus_juliflora_farming: String
          _tmpProsipus_juliflora_farming = _stmt.getText(_columnIndexOfProsipusJulifloraFarming)
          val _tmpInitial_access_to_health_services: String
          _tmpInitial_access_to_health_services = _stmt.getText(_columnIndexOfInitialAccessToHealthServices)
          val _tmpType_of_phone: String
          _tmpType_of_phone = _stmt.getText(_columnIndexOfTypeOfPhone)
          val _tmpMobile_no: String
          _tmpMobile_no = _stmt.getText(_columnIndexOfMobileNo)
          val _tmpFamily_card_no: String
          _tmpFamily_card_no = _stmt.getText(_columnIndexOfFamilyCardNo)
          val _tmpType_of_house: String
          _tmpType_of_house = _stmt.getText(_columnIndexOfTypeOfHouse)
          val _tmpBank_loan_availed_from: String
          _tmpBank_loan_availed_from = _stmt.getText(_columnIndexOfBankLoanAvailedFrom)
          val _tmpTotal_outstanding_loans: String
          _tmpTotal_outstanding_loans = _stmt.getText(_columnIndexOfTotalOutstandingLoans)
          val _tmpGeneral_asset: String
          _tmpGeneral_asset = _stmt.getText(_columnIndexOfGeneralAsset)
          val _tmpLivestock_asset: String
          _tmpLivestock_asset = _stmt.getText(_columnIndexOfLivestockAsset)
          val _tmpCrops_grown_in_land: String
          _tmpCrops_grown_in_land = _stmt.getText(_columnIndexOfCropsGrownInLand)
          val _tmpMembers: String
          _tmpMembers = _stmt.getText(_columnIndexOfMembers)
          val _tmpHoh_gender: String
          _tmpHoh_gender = _stmt.getText(_columnIndexOfHohGender)
          val _tmpQ1: String
          _tmpQ1 = _stmt.getText(_columnIndexOfQ1)
          val _tmpQ2: String
          _tmpQ2 = _stmt.getText(_columnIndexOfQ2)
          val _tmpQ3: String
          _tmpQ3 = _stmt.getText(_columnIndexOfQ3)
          val _tmpQ4: String
          _tmpQ4 = _stmt.getText(_columnIndexOfQ4)
          val _tmpQ5: String
          _tmpQ5 = _stmt.getText(_columnIndexOfQ5)
          val _tmpQ6: String
          _tmpQ6 = _stmt.getText(_columnIndexOfQ6)
          val _tmpQ7: String
          _tmpQ7 = _stmt.getText(_columnIndexOfQ7)
          val _tmpQ8: String
          _tmpQ8 = _stmt.getText(_columnIndexOfQ8)
          val _tmpQ9: String
          _tmpQ9 = _stmt.getText(_columnIndexOfQ9)
          val _tmpQ10: String
          _tmpQ10 = _stmt.getText(_columnIndexOfQ10)
          val _tmpIsSync: Boolean
          val _tmp: Int
          // isSync is decoded as in the other readers, where any non-zero value becomes true.
          _tmp = _stmt.getLong(_columnIndexOfIsSync).toInt()
          _tmpIsSync = _tmp != 0
          // This is the same positional constructor call as in the other readers, and it must
          // change together with them.
          _item = OfflineTable(_tmpId,_tmpArzcode,_tmpBlock_name,_tmpBuildingcode,_tmpBuildingno,_tmpBuildingtypename,_tmpDistrict_name,_tmpFamilyhead,_tmpHhcode,_tmpHhno,_tmpPanchayat_name,_tmpPlottypename,_tmpRespondentname,_tmpRoadcode,_tmpSt_astext,_tmpState_name,_tmpSurvey_d,_tmpVillage_name,_tmpElectricity_connection,_tmpSource_of_water_supply,_tmpSanitation_status,_tmpSource_of_cooking,_tmpWater_storage_tank,_tmpAgriculture_land_holding_size,_tmpAnnual_income,_tmpProsipus_juliflora_farming,_tmpInitial_access_to_health_services,_tmpType_of_phone,_tmpMobile_no,_tmpFamily_card_no,_tmpType_of_house,_tmpBank_loan_availed_from,_tmpTotal_outstanding_loans,_tmpGeneral_asset,_tmpLivestock_asset,_tmpCrops_grown_in_land,_tmpMembers,_tmpHoh_gender,_tmpQ1,_tmpQ2,_tmpQ3,_tmpQ4,_tmpQ5,_tmpQ6,_tmpQ7,_tmpQ8,_tmpQ9,_tmpQ10,_tmpIsSync)
          _result.add(_item)
        }
        // The finished list is handed to observers in one piece, never row by row.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns only the rows whose buildingcode equals the given string, re-queried whenever
   * offlinedata changes. An unknown code gives an empty list, not null.
   */
  public override fun getOfflineListOnBuildingCodeAsc(buildingCode: String): LiveData<List<OfflineTable>> {
    // SQLite matches column names without regard to case, so buildingCode in ORDER BY names the
    // same column as buildingcode in WHERE. When the column holds text, the match is exact string
    // equality: '0012' does not match '12'.
    val _sql: String = "SELECT * FROM offlinedata WHERE buildingcode= ? ORDER BY buildingCode ASC"
    return __db.invalidationTracker.createLiveData(arrayOf("offlinedata"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The single parameter is bound to index 1 on every re-run, before the column lookups and
        // the first step().
        var _argIndex: Int = 1
        // Binding the code as a parameter keeps it out of the SQL text, so quotes inside it are
        // matched as plain characters.
        _stmt.bindText(_argIndex, buildingCode)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfArzcode: Int = getColumnIndexOrThrow(_stmt, "arzcode")
        val _columnIndexOfBlockName: Int = getColumnIndexOrThrow(_stmt, "block_name")
        val _columnIndexOfBuildingcode: Int = getColumnIndexOrThrow(_stmt, "buildingcode")
        val _columnIndexOfBuildingno: Int = getColumnIndexOrThrow(_stmt, "buildingno")
        val _columnIndexOfBuildingtypename: Int = getColumnIndexOrThrow(_stmt, "buildingtypename")
        val _columnIndexOfDistrictName: Int = getColumnIndexOrThrow(_stmt, "district_name")
        val _columnIndexOfFamilyhead: Int = getColumnIndexOrThrow(_stmt, "familyhead")
        val _columnIndexOfHhcode: Int = getColumnIndexOrThrow(_stmt, "hhcode")
        val _columnIndexOfHhno: Int = getColumnIndexOrThrow(_stmt, "hhno")
        val _columnIndexOfPanchayatName: Int = getColumnIndexOrThrow(_stmt, "panchayat_name")
        val _columnIndexOfPlottypename: Int = getColumnIndexOrThrow(_stmt, "plottypename")
        val _columnIndexOfRespondentname: Int = getColumnIndexOrThrow(_stmt, "respondentname")
        val _columnIndexOfRoadcode: Int = getColumnIndexOrThrow(_stmt, "roadcode")
        val _columnIndexOfStAstext: Int = getColumnIndexOrThrow(_stmt, "st_astext")
        val _columnIndexOfStateName: Int = getColumnIndexOrThrow(_stmt, "state_name")
        val _columnIndexOfSurveyD: Int = getColumnIndexOrThrow(_stmt, "survey_d")
        val _columnIndexOfVillageName: Int = getColumnIndexOrThrow(_stmt, "village_name")
        val _columnIndexOfElectricityConnection: Int = getColumnIndexOrThrow(_stmt,
            "electricity_connection")
        val _columnIndexOfSourceOfWaterSupply: Int = getColumnIndexOrThrow(_stmt,
            "source_of_water_supply")
        val _columnIndexOfSanitationStatus: Int = getColumnIndexOrThrow(_stmt, "sanitation_status")
        val _columnIndexOfSourceOfCooking: Int = getColumnIndexOrThrow(_stmt, "source_of_cooking")
        val _columnIndexOfWaterStorageTank: Int = getColumnIndexOrThrow(_stmt, "water_storage_tank")
        val _columnIndexOfAgricultureLandHoldingSize: Int = getColumnIndexOrThrow(_stmt,
            "agriculture_land_holding_size")
        val _columnIndexOfAnnualIncome: Int = getColumnIndexOrThrow(_stmt, "annual_income")
        val _columnIndexOfProsipusJulifloraFarming: Int = getColumnIndexOrThrow(_stmt,
            "prosipus_juliflora_farming")
        val _columnIndexOfInitialAccessToHealthServices: Int = getColumnIndexOrThrow(_stmt,
            "initial_access_to_health_services")
        val _columnIndexOfTypeOfPhone: Int = getColumnIndexOrThrow(_stmt, "type_of_phone")
        val _columnIndexOfMobileNo: Int = getColumnIndexOrThrow(_stmt, "mobile_no")
        val _columnIndexOfFamilyCardNo: Int = getColumnIndexOrThrow(_stmt, "family_card_no")
        val _columnIndexOfTypeOfHouse: Int = getColumnIndexOrThrow(_stmt, "type_of_house")
        val _columnIndexOfBankLoanAvailedFrom: Int = getColumnIndexOrThrow(_stmt,
            "bank_loan_availed_from")
        val _columnIndexOfTotalOutstandingLoans: Int = getColumnIndexOrThrow(_stmt,
            "total_outstanding_loans")
        val _columnIndexOfGeneralAsset: Int = getColumnIndexOrThrow(_stmt, "general_asset")
        val _columnIndexOfLivestockAsset: Int = getColumnIndexOrThrow(_stmt, "livestock_asset")
        val _columnIndexOfCropsGrownInLand: Int = getColumnIndexOrThrow(_stmt, "crops_grown_in_land")
        val _columnIndexOfMembers: Int = getColumnIndexOrThrow(_stmt, "members")
        val _columnIndexOfHohGender: Int = getColumnIndexOrThrow(_stmt, "hoh_gender")
        val _columnIndexOfQ1: Int = getColumnIndexOrThrow(_stmt, "q1")
        val _columnIndexOfQ2: Int = getColumnIndexOrThrow(_stmt, "q2")
        val _columnIndexOfQ3: Int = getColumnIndexOrThrow(_stmt, "q3")
        val _columnIndexOfQ4: Int = getColumnIndexOrThrow(_stmt, "q4")
        val _columnIndexOfQ5: Int = getColumnIndexOrThrow(_stmt, "q5")
        val _columnIndexOfQ6: Int = getColumnIndexOrThrow(_stmt, "q6")
        val _columnIndexOfQ7: Int = getColumnIndexOrThrow(_stmt, "q7")
        val _columnIndexOfQ8: Int = getColumnIndexOrThrow(_stmt, "q8")
        val _columnIndexOfQ9: Int = getColumnIndexOrThrow(_stmt, "q9")
        val _columnIndexOfQ10: Int = getColumnIndexOrThrow(_stmt, "q10")
        val _columnIndexOfIsSync: Int = getColumnIndexOrThrow(_stmt, "isSync")
        val _result: MutableList<OfflineTable> = mutableListOf()
        // Rows are built exactly as in the unfiltered readers; only the WHERE clause narrows which
        // ones arrive here.
        while (_stmt.step()) {
          val _item: OfflineTable
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpArzcode: String
          _tmpArzcode = _stmt.getText(_columnIndexOfArzcode)
          val _tmpBlock_name: String
          _tmpBlock_name = _stmt.getText(_columnIndexOfBlockName)
          val _tmpBuildingcode: String
          _tmpBuildingcode = _stmt.getText(_columnIndexOfBuildingcode)
          val _tmpBuildingno: String
          _tmpBuildingno = _stmt.getText(_columnIndexOfBuildingno)
          val _tmpBuildingtypename: String
          _tmpBuildingtypename = _stmt.getText(_columnIndexOfBuildingtypename)
          val _tmpDistrict_name: String
          _tmpDistrict_name = _stmt.getText(_columnIndexOfDistrictName)
          val _tmpFamilyhead: String
          _tmpFamilyhead = _stmt.getText(_columnIndexOfFamilyhead)
          val _tmpHhcode: String
          _tmpHhcode = _stmt.getText(_columnIndexOfHhcode)
          val _tmpHhno: String
          _tmpHhno = _stmt.getText(_columnIndexOfHhno)
          val _tmpPanchayat_name: String
          _tmpPanchayat_name = _stmt.getText(_columnIndexOfPanchayatName)
          val _tmpPlottypename: String
          _tmpPlottypename = _stmt.getText(_columnIndexOfPlottypename)
          val _tmpRespondentname: String
          _tmpRespondentname = _stmt.getText(_columnIndexOfRespondentname)
          val _tmpRoadcode: String
          _tmpRoadcode = _stmt.getText(_columnIndexOfRoadcode)
          val _tmpSt_astext: String
          _tmpSt_astext = _stmt.getText(_columnIndexOfStAstext)
          val _tmpState_name: String
          _tmpState_name = _stmt.getText(_columnIndexOfStateName)
          val _tmpSurvey_d: String
          _tmpSurvey_d = _stmt.getText(_columnIndexOfSurveyD)
          val _tmpVillage_name: String
          _tmpVillage_name = _stmt.getText(_columnIndexOfVillageName)
          val _tmpElectricity_connection: String
          _tmpElectricity_connection = _stmt.getText(_columnIndexOfElectricityConnection)
          val _tmpSource_of_water_supply: String
          _tmpSource_of_water_supply = _stmt.getText(_columnIndexOfSourceOfWaterSupply)
          val _tmpSanitation_status: String
          _tmpSanitation_status = _stmt.getText(_columnIndexOfSanitationStatus)
          val _tmpSource_of_cooking: String
          _tmpSource_of_cooking = _stmt.getText(_columnIndexOfSourceOfCooking)
          val _tmpWater_storage_tank: String
          _tmpWater_storage_tank = _stmt.getText(_columnIndexOfWaterStorageTank)
          val _tmpAgriculture_land_holding_size: String
          _tmpAgriculture_land_holding_size = _stmt.getText(_columnIndexOfAgricultureLandHoldingSize)
          val _tmpAnnual_income: String
          _tmpAnnual_income = _stmt.getText(_columnIndexOfAnnualIncome)
          val _tmpProsipus_juliflora_farming: String
          _tmpProsipus_juliflora_farming = _stmt.getText(_columnIndexOfProsipusJulifloraFarming)
          val _tmpInitial_access_to_health_services: String
          _tmpInitial_access_to_health_services = _stmt.getText(_columnIndexOfInitialAccessToHealthServices)
          val _tmpType_of_phone: String
          _tmpType_of_phone = _stmt.getText(_columnIndexOfTypeOfPhone)
          val _tmpMobile_no: String
          _tmpMobile_no = _stmt.getText(_columnIndexOfMobileNo)
          val _tmpFamily_card_no: String
          _tmpFamily_card_no = _stmt.getText(_columnIndexOfFamilyCardNo)
          val _tmpType_of_house: String
          _tmpType_of_house = _stmt.getText(_columnIndexOfTypeOfHouse)
          val _tmpBank_loan_availed_from: String
          _tmpBank_loan_availed_from = _stmt.getText(_columnIndexOfBankLoanAvailedFrom)
          val _tmpTotal_outstanding_loans: String
          _tmpTotal_outstanding_loans = _stmt.getText(_columnIndexOfTotalOutstandingLoans)
          val _tmpGeneral_asset: String
          _tmpGeneral_asset = _stmt.getText(_columnIndexOfGeneralAsset)
          val _tmpLivestock_asset: String
          _tmpLivestock_asset = _stmt.getText(_columnIndexOfLivestockAsset)
          val _tmpCrops_grown_in_land: String
          _tmpCrops_grown_in_land = _stmt.getText(_columnIndexOfCropsGrownInLand)
          val _tmpMembers: String
          _tmpMembers = _stmt.getText(_columnIndexOfMembers)
          val _tmpHoh_gender: String
          _tmpHoh_gender = _stmt.getText(_columnIndexOfHohGender)
          val _tmpQ1: String
          _tmpQ1 = _stmt.getText(_columnIndexOfQ1)
          val _tmpQ2: String
          _tmpQ2 = _stmt.getText(_columnIndexOfQ2)
          val _tmpQ3: String
          _tmpQ3 = _stmt.getText(_columnIndexOfQ3)
          val _tmpQ4: String
          _tmpQ4 = _stmt.getText(_columnIndexOfQ4)
          val _tmpQ5: String
          _tmpQ5 = _stmt.getText(_columnIndexOfQ5)
          val _tmpQ6: String
          _tmpQ6 = _stmt.getText(_columnIndexOfQ6)
          val _tmpQ7: String
          _tmpQ7 = _stmt.getText(_columnIndexOfQ7)
          val _tmpQ8: String
          _tmpQ8 = _stmt.getText(_columnIndexOfQ8)
          val _tmpQ9: String
          _tmpQ9 = _stmt.getText(_columnIndexOfQ9)
          val _tmpQ10: String
          _tmpQ10 = _stmt.getText(_columnIndexOfQ10)
          val _tmpIsSync: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSync).toInt()
          _tmpIsSync = _tmp != 0
          // This positional constructor call must stay in the same order as in the other two
          // readers.
          _item = OfflineTable(_tmpId,_tmpArzcode,_tmpBlock_name,_tmpBuildingcode,_tmpBuildingno,_tmpBuildingtypename,_tmpDistrict_name,_tmpFamilyhead,_tmpHhcode,_tmpHhno,_tmpPanchayat_name,_tmpPlottypename,_tmpRespondentname,_tmpRoadcode,_tmpSt_astext,_tmpState_name,_tmpSurvey_d,_tmpVillage_name,_tmpElectricity_connection,_tmpSource_of_water_supply,_tmpSanitation_status,_tmpSource_of_cooking,_tmpWater_storage_tank,_tmpAgriculture_land_holding_size,_tmpAnnual_income,_tmpProsipus_juliflora_farming,_tmpInitial_access_to_health_services,_tmpType_of_phone,_tmpMobile_no,_tmpFamily_card_no,_tmpType_of_house,_tmpBank_loan_availed_from,_tmpTotal_outstanding_loans,_tmpGeneral_asset,_tmpLivestock_asset,_tmpCrops_grown_in_land,_tmpMembers,_tmpHoh_gender,_tmpQ1,_tmpQ2,_tmpQ3,_tmpQ4,_tmpQ5,_tmpQ6,_tmpQ7,_tmpQ8,_tmpQ9,_tmpQ10,_tmpIsSync)
          _result.add(_item)
        }
        // Every match is returned, so several rows recorded under one building code all appear.
        _result
      } finally {
        // The statement is closed even when the bound query or the mapping throws.
        _stmt.close()
      }
    }
  }

  /**
   * Emits the number of rows with isSync = 1 and recomputes it after each change to offlinedata.
   * The type allows null, but COUNT(*) without GROUP BY returns one row holding a number, so an
   * empty table gives 0.
   */
  public override fun getPendingBuildingsCount(): LiveData<Int?> {
    // The adapters store isSync only as 1 or 0, so = 1 selects exactly the rows written with
    // isSync true.
    val _sql: String = "SELECT COUNT(*) FROM offlinedata WHERE isSync = 1"
    return __db.invalidationTracker.createLiveData(arrayOf("offlinedata"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // _result is assigned in both branches below, so it is set before the block returns it.
        val _result: Int?
        if (_stmt.step()) {
          // Column 0 is the only column in the result, and it holds the count.
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            // isNull is checked first because getLong on a SQL NULL returns 0, which would hide
            // the difference between NULL and zero.
            _tmp = null
          } else {
            // The count is read as a Long and narrowed to Int. For example, three stored rows with
            // isSync true give 3.
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          // This branch runs only when the statement yields no row at all.
          _result = null
        }
        // This value becomes the LiveData's next emission.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the members text of every row with isSync = 1, one String per row, in no order set by
   * the query.
   */
  public override fun getPendingMembers(): LiveData<List<String>> {
    // Only the members column is selected, so it sits at index 0 and needs no lookup by name.
    val _sql: String = "SELECT members FROM offlinedata WHERE isSync = 1"
    return __db.invalidationTracker.createLiveData(arrayOf("offlinedata"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Duplicates are kept: two rows with the same members value give two entries.
        val _result: MutableList<String> = mutableListOf()
        // Each step adds one String, and the loop ends when step() returns false.
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        // An empty result gives an empty list, which observers receive like any other update.
        _result
      } finally {
        // Closing in finally releases the statement even if reading a value throws.
        _stmt.close()
      }
    }
  }

  /**
   * Clears the whole table in one write transaction. Observers of the list readers then receive
   * empty lists, and getPendingBuildingsCount emits 0.
   */
  public override suspend fun deleteAllOfflineData(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM offlinedata"
    // A fresh statement is prepared for each call and closed in finally, even if executing it
    // throws.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // A single step() runs the DELETE. The statement returns no rows, so the result of step() is
      // ignored.
      _stmt.step()
    } finally {
      _stmt.close()
    }
    // The block must produce Unit to match the suspend function's return type.
    Unit
  }

  /**
   * Reports which type converter classes this DAO needs from the database.
   */
  public companion object {
    /**
     * The list is empty because every column maps to Int, String or Boolean, and the code above
     * converts those itself.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
