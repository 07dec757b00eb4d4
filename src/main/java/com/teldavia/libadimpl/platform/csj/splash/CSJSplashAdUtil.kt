/*
 * Loads and shows splash ads through the CSJ SDK's TTAdNative loader and routes every SDK event to
 * a logging function and an IHQAdShowCallback. Size, timeout and the mediation request info are
 * kept in fields, and loadAd reads them when it builds its request, so the setters must be called
 * before loading. loadAd sends the request; its listener either hands the rendered ad to showAd
 * (auto-show) or returns it through loadSuccess for a later showAd call. showAd attaches the ad's
 * view to a container and reports show, click and close events, and destroy releases the last ad
 * that rendered.
 */
package com.teldavia.libadimpl.platform.csj.splash

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.teldavia.libad.common.LibAdApi
import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.log.AdLogType
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.pri.api.ISplashAdUtil
import com.teldavia.libad.pri.constant.AdConstant
import com.teldavia.libad.pri.util.UIUtils
import com.teldavia.libad.pri.util.ext.addTo
import com.teldavia.libad.pri.util.ext.convertTo
import com.teldavia.libadimpl.platform.csj.base.CSJBaseAdUtil
import com.teldavia.libadimpl.platform.csj.util.LogUtil

/**
 * The constructor's activity supplies the screen size read in init and the context used for
 * dp-to-px conversion in loadAd.
 */
class CSJSplashAdUtil(activity: Activity) : CSJBaseAdUtil(activity), ISplashAdUtil {

    /**
     * Read only by the init block. Because it starts false, the default height there is the full
     * screen height.
     */
    private var mIsHalfSize = false
    private var mIsExpress = false
    private var mForceGoMain = false

    private var activity = activity
    /**
     * Stays null until setSplashCoverAd runs, and getMediationAdSlot passes it on as it is.
     */
    private var mMediationSplashRequestInfo: MediationSplashRequestInfo? = null

    /**
     * The new value is used only by later loadAd calls, because the timeout is read when
     * loadSplashAd is invoked.
     */
    override fun setTimeOut(splashTimeOut: Int) {
        timeOut = splashTimeOut
    }

    /**
     * Builds the request info as an anonymous subclass from the given id, LibAdApi.APP_NAME and
     * the CSJ app id, with an empty last argument. Calling it again replaces the earlier value.
     */
    override fun setSplashCoverAd(adId: String) {
        mMediationSplashRequestInfo =
            object : MediationSplashRequestInfo(adId, LibAdApi.APP_NAME, LibAdApi.AD_APP_ID_CSJ, "") {}
    }

    /**
     * Builds a new MediationAdSlot on each call with shake button on, sound unmuted at full
     * volume, and the current request info.
     */
    fun getMediationAdSlot(): MediationAdSlot {
        return MediationAdSlot.Builder()
            .setSplashShakeButton(true)
            .setMuted(false)
            .setVolume(1f)
            .setMediationSplashRequestInfo(mMediationSplashRequestInfo)
            .build()
    }

    /**
     * Passed as the timeout argument of loadSplashAd. It holds 5000 unless setTimeOut replaced it.
     */
    private var timeOut = 5000
    private var splashWidthDp = 0f
    private var splashHeightDp = 0f
    /**
     * Set only when a render succeeds and read only by destroy. A later successful load overwrites
     * it.
     */
    private var mCsjSplashAd: CSJSplashAd? = null

    /**
     * Default size is the screen width in dp, and the screen height converted from px to dp. For
     * example, if px2dip gives 800, the height is 800, or 640 (800 * 4 / 5) when mIsHalfSize is
     * true.
     */
    init {
        timeOut = 5000
        //开屏广告尺寸，默认取屏幕宽高
        splashWidthDp = UIUtils.getScreenWidthDp(activity)
        val screenHeight = UIUtils.getScreenHeight(this.activity)
        if (mIsHalfSize) {
            splashHeightDp = UIUtils.px2dip(this.activity, screenHeight) * 4 / 5f
        } else {
            splashHeightDp = UIUtils.px2dip(this.activity, screenHeight).toFloat()
        }
    }

    /**
     * Overrides the screen-size defaults for later loads and returns this so calls can be chained.
     */
    override fun setAdSize(splashWidthDp: Float, splashHeightDp: Float): ISplashAdUtil {
        this.splashWidthDp = splashWidthDp
        this.splashHeightDp = splashHeightDp
        return this
    }

    /**
     * Same as loadAd with autoShow true and a container that is not null, so a successful render
     * leads straight to showAd.
     */
    override fun loadAdAndShow(
        adUnitId: String, adPositionId: String, dataId: String, adContainer: ViewGroup,
        hideSkip: Boolean, logFun: (logModel: AdLogModel) -> Unit, callback: IHQAdShowCallback?
    ) {
        loadAd(
            adUnitId,
            adPositionId,
            dataId,
            adContainer,
            hideSkip,
            logFun,
            callback,
            true
        )
    }

    /**
     * The requested image size is the stored dp size converted to px for this activity. The
     * request is logged before it is sent, and every outcome goes through the listener below. With
     * autoShow false, the container is not used and the caller must call showAd with the ad from
     * loadSuccess.
     */
    override fun loadAd(
        adUnitId: String, adPositionId: String, dataId: String, adContainer: ViewGroup?,
        hideSkip: Boolean, logFun: (logModel: AdLogModel) -> Unit,
        callback: IHQAdShowCallback?, autoShow: Boolean
    ) {
        //创建广告请求参数AdSlot,具体参数含义参考文档
        val adSlot = AdSlot.Builder().setCodeId(adUnitId)
            .setImageAcceptedSize(
                UIUtils.dp2px(activity, splashWidthDp),
                UIUtils.dp2px(activity, splashHeightDp)
            )
            .setMediationAdSlot(getMediationAdSlot())
            .build()
        logFun.invoke(
            AdLogModel.create(
                adName() + "广告发起请求",
                AdLogType.AD_REQUEST.text,
                adUnitId,
                LogUtil.getLogParams(adUnitId, adPositionId, dataId)
            )
        )
        // Load and render are separate callbacks. A load success is followed by either a render
        // success or a render fail, and failures in any step end in callback.fail.
        getAdNativeLoader()
            .loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadSuccess(splashAd: CSJSplashAd?) {
                    logFun.invoke(
                        AdLogModel.create(
                            adName() + "加载成功",
                            AdLogType.AD_LOAD_SUCCESS.text,
                            adUnitId,
                            LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                        )
                    )
                    // The skip button is hidden at load time, before any render or show.
                    if (hideSkip && splashAd != null) splashAd.hideSkipButton()
                    // With autoShow true, loadSuccess fires here at load time. Otherwise it fires
                    // only after a render succeeds, so the caller gets it exactly once either way.
                    if (autoShow) {
                        callback?.loadSuccess(HQAdInfoWrapper(splashAd))
                    }
                }

                override fun onSplashLoadFail(error: CSJAdError?) {
                    logFun.invoke(
                        AdLogModel.create(
                            adName() + "加载失败,code=${error?.code},msg=${error?.msg}",
                            AdLogType.AD_LOAD_FAIL.text,
                            adUnitId,
                            LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                        )
                    )
                    // A null error is reported as AdConstant.ERROR_CODE with an empty message.
                    callback?.fail(error?.code ?: AdConstant.ERROR_CODE, error?.msg ?: "")
                }

                override fun onSplashRenderSuccess(splashAd: CSJSplashAd?) {
                    // A render reported without an ad counts as a failure, so mCsjSplashAd keeps
                    // its earlier value.
                    if (splashAd == null) {
                        logFun.invoke(
                            AdLogModel.create(
                                adName() + "渲染失败,返回的ad为空",
                                AdLogType.AD_RENDER_FAIL.text,
                                adUnitId,
                                LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                            )
                        )
                        callback?.fail(AdConstant.ERROR_CODE, adName() + "渲染失败,返回的ad为空")
                        return
                    }
                    // Stored before the container check so that destroy can release it even if it
                    // is never shown.
                    mCsjSplashAd = splashAd;
                    if (autoShow) {
                        // Only auto-show needs a container. A null container is treated as a
                        // render failure and nothing is shown.
                        if (adContainer == null) {
                            logFun.invoke(
                                AdLogModel.create(
                                    adName() + "渲染失败,adContainer为空",
                                    AdLogType.AD_RENDER_FAIL.text,
                                    adUnitId,
                                    LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                                )
                            )
                            callback?.fail(AdConstant.ERROR_CODE, adName() + "渲染失败,adContainer为空")
                            return
                        }
                        logFun.invoke(
                            AdLogModel.create(
                                adName() + "渲染成功",
                                AdLogType.AD_RENDER_SUCCESS.text,
                                adUnitId,
                                LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                            )
                        )
                        //展示广告
                        showAd(
                            HQAdInfoWrapper(splashAd),
                            adUnitId,
                            adPositionId,
                            dataId,
                            adContainer,
                            logFun, callback
                        )
                    } else {
                        // In manual mode the rendered ad goes back to the caller, who then calls
                        // showAd with it.
                        callback?.loadSuccess(HQAdInfoWrapper(splashAd))
                    }
                }

                override fun onSplashRenderFail(splashAd: CSJSplashAd?, error: CSJAdError?) {
                    logFun.invoke(
                        AdLogModel.create(
                            adName() + "渲染失败,code=${error?.code},msg=${error?.msg}",
                            AdLogType.AD_RENDER_FAIL.text,
                            adUnitId,
                            LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                        )
                    )
                    // The error is mapped the same way as a load failure. The splashAd passed in
                    // is not stored.
                    callback?.fail(error?.code ?: AdConstant.ERROR_CODE, error?.msg ?: "")
                }
            }, timeOut)
    }

    override fun showAd(
        adInfo: HQAdInfoWrapper, adUnitId: String, adPositionId: String, dataId: String,
        adContainer: ViewGroup, logFun: (logModel: AdLogModel) -> Unit, callback: IHQAdShowCallback?
    ) {
        // Both checks run before any listener is set, so a bad wrapper only produces a log entry
        // and callback.fail.
        if (adInfo.ad == null) {
            logFun.invoke(
                AdLogModel.create(
                    adName() + "展示失败,未获取到广告",
                    AdLogType.AD_SHOW_FAIL.text,
                    adUnitId,
                    LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                )
            )
            callback?.fail(AdConstant.ERROR_CODE, adName() + "展示失败,未获取到广告")
            return
        }
        if (adInfo.ad !is CSJSplashAd) {
            logFun.invoke(
                AdLogModel.create(
                    adName() + "展示失败,广告类型错误",
                    AdLogType.AD_SHOW_FAIL.text,
                    adUnitId,
                    LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                )
            )
            callback?.fail(AdConstant.ERROR_CODE, adName() + "展示失败,广告类型错误")
            return
        }
        // This cast is safe only because of the type check just above.
        val ad = (adInfo.ad).convertTo<CSJSplashAd>()
        // Shared by all three listener methods. It is filled in on show, so a click or close that
        // comes before a show logs with adUnitId and a null ecpm.
        var showEcpm: MediationAdEcpmInfo? = null
        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(splashAd: CSJSplashAd?) {
                // If the SDK gives an ecpm slotId, it replaces adUnitId as the log id for this and
                // later events.
                showEcpm = splashAd?.mediationManager?.showEcpm
                logFun.invoke(
                    AdLogModel.create(
                        adName() + "展示成功",
                        AdLogType.AD_SHOW_SUCCESS.text,
                        showEcpm?.slotId
                            ?: adUnitId,
                        LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)
                    )
                )
                callback?.showSuccess(showEcpm)
            }

            override fun onSplashAdClick(splashAd: CSJSplashAd?) {
                logFun.invoke(
                    AdLogModel.create(
                        adName() + "被点击",
                        AdLogType.AD_CLICKED.text,
                        showEcpm?.slotId
                            ?: adUnitId,
                        LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)
                    )
                )
                callback?.onAdClicked()
            }

            override fun onSplashAdClose(splashAd: CSJSplashAd?, closeType: Int) {
                // Types 1 and 3 are logged as skip clicks and 2 as a countdown close. Any other
                // value logs nothing but still reaches closeAd.
                when (closeType) {
                    1 -> {
                        logFun.invoke(
                            AdLogModel.create(
                                adName() + "点击跳过",
                                AdLogType.AD_CLICK_SKIP.text,
                                showEcpm?.slotId
                                    ?: adUnitId,
                                LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)
                            )
                        )
                    }

                    3 -> {
                        logFun.invoke(
                            AdLogModel.create(
                                adName() + "点击跳过",
                                AdLogType.AD_CLICK_SKIP.text,
                                showEcpm?.slotId
                                    ?: adUnitId,
                                LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)
                            )
                        )

                    }

                    2 -> {
                        logFun.invoke(
                            AdLogModel.create(
                                adName() + "关闭,倒计时结束关闭",
                                AdLogType.AD_CLOSE.text,
                                showEcpm?.slotId
                                    ?: adUnitId,
                                LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)
                            )
                        )
                    }
                }
                // Called for every close type, so the caller always gets one close notification
                // per close event.
                callback?.closeAd()
            }
        })
        // The listener is set first so that show events fired once the view is attached are
        // reported. If splashView is null, nothing is added and no error is reported.
        val splashView = ad.splashView
        //将SplashView 添加到ViewGroup中
        splashView?.addTo(adContainer, true)
    }

    override fun adName(): String {
        // Takes the name from ISplashAdUtil's implementation rather than CSJBaseAdUtil's, and
        // every log message above starts with it.
        return super<ISplashAdUtil>.adName()
    }

    override fun destroy() {
        // Only the ad stored by the last successful render is released. An ad shown through showAd
        // from another instance is not touched.
        mCsjSplashAd?.mediationManager?.destroy()
    }
}
