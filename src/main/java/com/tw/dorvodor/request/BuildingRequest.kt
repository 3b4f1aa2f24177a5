/*
 * Groups a block, gp and village choice with a list of building types.
 */
package com.tw.dorvodor.request

data class BuildingRequest(
    val block : String,
    val gp : String,
    val village : String,
    val buildingtypes : List<String>
)
