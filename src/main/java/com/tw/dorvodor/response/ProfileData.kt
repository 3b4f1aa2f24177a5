package com.tw.dorvodor.response

// Profile data object
data class ProfileData(
    val name: String?,
    val mailid: String?,
    val imeino: String?,
    val usertype: String?
)
