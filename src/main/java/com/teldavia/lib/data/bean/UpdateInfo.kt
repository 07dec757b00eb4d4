package com.teldavia.lib.data.bean

/**
 * Latest version info; an empty or null downloadLink means no update.
 */
data class UpdateInfo(
    var versionCode: Int? = null,
    var versionName: String? = null,
    var downloadLink: String? = null,
    var updateDesc: String? = null
)
