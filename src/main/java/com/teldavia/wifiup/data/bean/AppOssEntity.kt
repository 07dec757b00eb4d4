package com.teldavia.wifiup.data.bean

/**
 * The backend's envelope around AppOss: code 200 means data holds the credentials.
 */
data class AppOssEntity(
    val code: Int? = null,
    val msg: String? = null,
    val data: AppOss? = null
)
