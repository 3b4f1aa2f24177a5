package com.tw.dorvodor.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.tw.dorvodor.db.Converter

/**
 * priority is stored as the enum name through Converter.
 */
@Entity(tableName = "test_table")
@TypeConverters(Converter::class)
data class ToDoData(@PrimaryKey(autoGenerate = true)
                    var id: Int,
                    var title: String,
                    var priority: Priority,
                    var description: String)
