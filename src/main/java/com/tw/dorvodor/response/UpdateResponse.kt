/*
 * Gson model of the app-update check reply: version strings, update and force flags, the APK
 * download link, an icon and a message.
 */
package com.tw.dorvodor.response

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps each snake_case JSON key onto the field of the same name.
 */
data class UpdateResponse(
    val status: Boolean,
    val app: String,

    @SerializedName("current_version")
    val current_version: String,

    @SerializedName("latest_version")
    val latest_version: String,

    @SerializedName("force_update")
    val force_update: Boolean,

    @SerializedName("update_available")
    val update_available: Boolean,

    @SerializedName("apk_url")
    val apk_url: String,

    val icon: String,
    val message: String
)
