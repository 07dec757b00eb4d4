package com.teldavia.wifiup.data.bean

/**
 * Temporary COS credentials issued by the backend (GET /resourceManage/app/auth/app_oss). Times
 * are epoch seconds; they stay nullable Longs so Java callers read them through longValue().
 */
data class AppOss(
    val tmpSecretId: String? = null,
    val tmpSecretKey: String? = null,
    val sessionToken: String? = null,
    val startTime: Long? = null,
    val expiredTime: Long? = null
)
