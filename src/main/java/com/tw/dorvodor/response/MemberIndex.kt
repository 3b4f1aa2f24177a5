package com.tw.dorvodor.response

// Member index details
data class MemberIndex(
    val beneficiaryname: String?
)
