/*
 * Implements IUserProxy by looking up MainApi through Koin on every call and returning its result
 * unchanged. Nothing here catches errors, so any exception from a request reaches the caller.
 */
package com.teldavia.lib

import com.teldavia.lib.data.bean.LoginReq
import com.teldavia.lib.data.bean.LoginResp
import com.teldavia.lib.net.MainApi

import org.koin.java.KoinJavaComponent.inject

/**
 * User proxy that forwards every call to [MainApi].
 */
class SeptenaryConfigUserProxy : IUserProxy {
    override suspend fun login(loginReq: LoginReq): LoginResp {
        // Reading value resolves the Lazy at once, so a missing Koin binding fails when login is
        // called.
        return inject(MainApi::class.java).value.userLogin(loginReq)
    }

    override suspend fun logout(): Any {
        return inject(MainApi::class.java).value.userLogout()
    }

    override suspend fun getUserInfo(): LoginResp? {
        return inject(MainApi::class.java).value.getUserInfo()
    }

}
