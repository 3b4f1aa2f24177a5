/*
 * Pairs a non-null integer id with a non-null name string.
 */
package com.tw.dorvodor.response

data class TestModel(
    val id: Int,
    val name: String
)
