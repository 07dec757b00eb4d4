/*
 * Carries the device id and app key sent on login.
 */
package com.teldavia.lib.data.bean

data class LoginReq(
    var deviceId: String?= null,
    var appKey: String?= null,
)
