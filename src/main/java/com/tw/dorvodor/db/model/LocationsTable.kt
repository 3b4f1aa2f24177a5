/*
 * Defines the Room entity for the locations table, one row per village holding the district code
 * and the block, gram panchayat and village names and codes. It is Parcelable so rows can be
 * passed between Android components in bundles.
 */
package com.tw.dorvodor.db.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "locations")
data class LocationsTable(@PrimaryKey(autoGenerate = true) var sno: Int,
                          var districtcode: String,
                          var blockname: String,
                          var blockcode:String,
                          var grampanchayatname: String,
                          var gpcode: String,
                          var villagename: String,
                          var villagecode: String,
                          var no_of_questions: String,
                          var isSync: Boolean

                                            ) :
    Parcelable {

    /**
     * Omits no_of_questions and isSync, and quotes only blockname and blockcode.
     */
    override fun toString(): String {
        return "\nGPTable(sno=$sno, districtcode=$districtcode, blockname='$blockname', blockcode='$blockcode', " +
                "grampanchayatname=$grampanchayatname,  gpcode=$gpcode, villagename=$villagename, villagecode=$villagecode )"

    }


}
