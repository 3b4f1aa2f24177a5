/*
 * Keeps the Room schema version, which MIGRATION_2_3 must reach.
 */
@file:JvmName("BmmsDatabaseKt")

package com.tw.dorvodor.db

const val ROOM_DB_VERSION = 3
