/*
 * Pairs an immutable date string with an immutable value string.
 */
package com.tw.dorvodor.response

data class EventModel(val date: String, val value: String)
