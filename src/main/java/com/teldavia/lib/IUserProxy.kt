/*
 * Suspending account calls behind one interface; SeptenaryConfig supplies SeptenaryConfigUserProxy
 * unless another is set.
 */
package com.teldavia.lib

import com.teldavia.lib.data.bean.LoginReq
import com.teldavia.lib.data.bean.LoginResp

/**
 * Where the lib sends user account calls; see [SeptenaryConfigUserProxy].
 */
interface IUserProxy {
    suspend fun login(loginReq: LoginReq): LoginResp

    suspend fun logout(): Any

    suspend fun getUserInfo(): LoginResp?
}
