package com.tw.dorvodor.response

import com.google.gson.annotations.SerializedName

// Each Member inside the result array
data class Member(
    @SerializedName("member_index") val member_index: MemberIndex?,
    val status: String?,
    val reason: String?
)
