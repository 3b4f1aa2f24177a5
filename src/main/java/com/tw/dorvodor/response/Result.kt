/*
 * Holds one result's status plus optional index data, reason and member list.
 */
package com.tw.dorvodor.response

import com.google.gson.annotations.SerializedName

data class Result(
    val status: String,
    val index: IndexData?,
    val reason: String?,
    @SerializedName("members") val members: List<Member>?
)
