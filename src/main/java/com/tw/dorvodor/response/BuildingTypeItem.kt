/*
 * Holds a building type's id, name and a mutable checked flag.
 */
package com.tw.dorvodor.response

data class BuildingTypeItem(var id: Int, var name: String,var isChecked: Boolean)
