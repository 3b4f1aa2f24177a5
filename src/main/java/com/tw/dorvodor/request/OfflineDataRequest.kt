/*
 * Holds a numeric user id together with building and member counts.
 */
package com.tw.dorvodor.request

data class OfflineDataRequest(
    val user_id : Int,
    val buildings : Int,
    val members : Int,
)
