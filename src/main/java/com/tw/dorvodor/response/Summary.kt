/*
 * Holds three integer counts named total, success and failed, all declared non-null.
 */
package com.tw.dorvodor.response

data class Summary(
    val total: Int,
    val success: Int,
    val failed: Int
)
