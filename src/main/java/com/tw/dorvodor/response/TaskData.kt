/*
 * Holds one task's text, date string and creator, all declared non-null.
 */
package com.tw.dorvodor.response

data class TaskData(
    val task: String,
    val task_date: String,
    val created_by: String
)
