/*
 * Wraps a success flag, a message and a non-null list of TaskData entries.
 */
package com.tw.dorvodor.response

data class TaskResponse(
    val success: Boolean,
    val message: String,
    val data: List<TaskData>
)
