/*
 * Lists three priority levels, declared from HIGH down to LOW.
 */
package com.tw.dorvodor.db.model

enum class Priority {
    HIGH,MEDIUM,LOW
}
