/*
 * Holds an attendance reply's status code, message and list of EventModel entries.
 */
package com.tw.dorvodor.response

data class MyAttendanceResponse(
    val status_code: Int,
    val message: String,
    val data: List<EventModel>
)
