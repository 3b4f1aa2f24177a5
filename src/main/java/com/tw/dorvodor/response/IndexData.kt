/*
 * Wraps a single serial number, which may be null.
 */
package com.tw.dorvodor.response

data class IndexData(

	val sno: Int?
)
