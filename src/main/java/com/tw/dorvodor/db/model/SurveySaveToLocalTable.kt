package com.tw.dorvodor.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A survey kept on the device until it is uploaded; datastring holds the survey as JSON.
 */
@Entity(tableName = "surevysavetolocal")
data class SurveySaveToLocalTable(@PrimaryKey(autoGenerate = true)
                                  var sno: Int,
                                  var geom: String,
                                  var surveyorid: String,
                                  var datastring: String,
                                  var remark: String,
                                  var isSync: Boolean,
                                  var status: String)
