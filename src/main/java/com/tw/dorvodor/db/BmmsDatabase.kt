/*
 * Declares a Room database over four entity tables, with one DAO per table, and hands out one
 * shared instance for the whole process. The schema version comes from ROOM_DB_VERSION. The two
 * migrations each add one column, so a device on version 1 or 2 keeps its rows when it upgrades.
 */
package com.tw.dorvodor.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.tw.dorvodor.db.db_dao.LocationsDao
import com.tw.dorvodor.db.db_dao.OfflineDao
import com.tw.dorvodor.db.db_dao.SurveySaveToLocalDao
import com.tw.dorvodor.db.db_dao.ToDoDao
import com.tw.dorvodor.db.model.LocationsTable
import com.tw.dorvodor.db.model.OfflineTable
import com.tw.dorvodor.db.model.SurveySaveToLocalTable
import com.tw.dorvodor.db.model.ToDoData

@Database(
    entities = [
        ToDoData::class,
        LocationsTable::class,
        OfflineTable::class,
        SurveySaveToLocalTable::class
    ],
    version = ROOM_DB_VERSION,
    exportSchema = false
)
abstract class BmmsDatabase : RoomDatabase() {

    abstract fun toDoDao(): ToDoDao
    abstract fun locationsDao(): LocationsDao
    abstract fun offlineDao(): OfflineDao
    abstract fun surveySaveToLocalDao(): SurveySaveToLocalDao

    companion object {
        @Volatile
        private var INSTANCE: BmmsDatabase? = null

        fun getDatabase(context: Context): BmmsDatabase {
            // The volatile read skips the lock once the database is built.
            return INSTANCE ?: synchronized(this) {
                // A second thread that waited on the lock returns the instance the first thread
                // built instead of building another.
                INSTANCE?.let { return it }

                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    BmmsDatabase::class.java,
                    "my_bmms_db"
                )
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                    .build()

                INSTANCE = instance
                instance
            }
        }

        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite needs a default for an added NOT NULL column, so existing rows get an
                // empty string.
                db.execSQL("""
ALTER TABLE offlinedata 
ADD COLUMN hoh_gender TEXT NOT NULL DEFAULT ''
""".trimIndent())
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {

                // Rows saved before version 3 are marked 'SAVED'.
                db.execSQL("""
ALTER TABLE surevysavetolocal 
ADD COLUMN status TEXT NOT NULL DEFAULT 'SAVED'
""".trimIndent())
            }
        }
    }
}
