/*
 * Contract for a reward ad driver that can only load and show in one call; cancelLoading stops a
 * pending load and adName defaults to the reward label for log texts.
 */
package com.teldavia.libad.pri.api

import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.pri.constant.AdConstant

//激励广告
internal interface IRewardAdUtil {
    fun adName(): String {
        return AdConstant.AD_NAME_REWARD
    }

    fun cancelLoading()
    fun destroy()
    fun loadAdAndShow(
        adUnitId: String,
        adPositionId: String,
        dataId: String,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?
    )

}
