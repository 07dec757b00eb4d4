/*
 * Contract for rewarded ads, which are loaded and shown in one call; the result arrives through
 * rewardAdCompleted.
 */
package com.teldavia.libad.common.api

import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.model.HQAdParam

//激励广告加载器
interface IHQRewardAdLoader {
    fun loadAdAndShow(
        adParam: HQAdParam,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?,
        timeoutConfig: IHQTimeOutConfig? = null
    )

    fun destroy()
}
