/*
 * Holds the login result, which BaseSpHelper caches and stores as JSON.
 */
package com.teldavia.lib.data.bean

data class LoginResp(
    var nickname: String? = null,
)
