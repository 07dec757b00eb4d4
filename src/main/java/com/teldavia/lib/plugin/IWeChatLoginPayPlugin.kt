/*
 * Plugin contract for WeChat login and pay, set up once through init.
 */
package com.teldavia.lib.plugin

import android.app.Application

/**
 * WeChat login and pay, registered through SeptenaryLib.registerWechatLoginPayPlugin.
 */
interface IWeChatLoginPayPlugin {
    fun init(app: Application, appId: String, appSecret: String)
}
