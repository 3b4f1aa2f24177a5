package com.tw.dorvodor.response

// Root profile response
data class ProfileResponse(
    val status_code: Int,
    val message: String,
    val attendance_status: String?,
    val work_from: String?,
    val data: ProfileData?
)
