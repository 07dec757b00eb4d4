/*
 * Base mine page whose account-manage click, by default, opens AccountManageFragment from this
 * fragment; subclasses can override that click.
 */
package com.teldavia.lib.module.mine

import androidx.viewbinding.ViewBinding
import com.teldavia.base.arch.BaseVMFragment
import com.teldavia.lib.module.mine.account.AccountManageFragment

/**
 * Mine 基类
 */
abstract class SeptenaryMineFragment<VB : ViewBinding, VM : SeptenaryMineViewModel> : BaseVMFragment<VB, VM>() {

    /** 账号管理 */
    open fun onClickAccountManage() {
        AccountManageFragment.start(this)
    }
}
