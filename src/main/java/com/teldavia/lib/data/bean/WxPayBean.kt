/*
 * Holds the string fields of a payment request: app and partner ids, prepay id, nonce, timestamp,
 * package value and signature.
 */
package com.teldavia.lib.data.bean

data class WxPayBean(
    var appId: String? = null,
    var partnerId: String? = null,
    var prepayId: String? = null,
    var nonceStr: String? = null,
    var timeStamp: String? = null,
    var packageValue: String? = null,
    var sign: String? = null

)
