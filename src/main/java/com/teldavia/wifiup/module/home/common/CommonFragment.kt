/*
 * Runs one function screen. Its before, running and after layouts all show the same FunctionInfo,
 * and the view model's functionStatus drives them. Tapping run sets the status to running and
 * starts a 50 ms ticker on the handler. It also starts four spinning icons and a 10-second
 * coroutine. The ticker stops the icons one by one, and at 100 it marks the run complete and posts
 * FunctionCompleteEvent with the function's position. The click handler and the ticker share
 * percent and the animators stored in each icon's tag.
 */
package com.teldavia.wifiup.module.home.common

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.teldavia.base.util.IntentStarter
import com.teldavia.wifiup.R
import com.teldavia.wifiup.data.bean.FunctionInfo
import com.teldavia.wifiup.data.constants.AdConstants
import com.teldavia.wifiup.data.constants.CommonConstants
import com.teldavia.wifiup.data.constants.IntentConstants
import com.teldavia.wifiup.data.event.FunctionCompleteEvent
import com.teldavia.wifiup.databinding.FragmentCommonBinding
import com.teldavia.wifiup.module.base.MYBaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CommonFragment : MYBaseFragment<FragmentCommonBinding, CommonViewModel>() {

    companion object {
        /**
         * The FunctionInfo goes under INTENT_COMMON_FUNCTION, the same key CommonViewModel reads
         * from the bundle, so the two keys must stay equal.
         */
        fun start(any: Any, functionInfo: FunctionInfo) {
            IntentStarter.create(any)
                .withData(IntentConstants.INTENT_COMMON_FUNCTION, functionInfo)
                .startFragment(CommonFragment::class.java)
        }
    }

    /**
     * The fragment's arguments bundle becomes the view model's constructor parameter, which is
     * where functionInfo comes from.
     */
    override val mViewModel: CommonViewModel by viewModel {
        parametersOf(arguments)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel

        // With a lifecycle owner set, LiveData bindings such as functionStatus refresh the layouts
        // when the value changes.
        mViewBinding.lifecycleOwner = this

        mViewBinding.headerLayout.setOnLeftImageViewClickListener {
            activity?.finish()
        }
        // The title is null when functionInfo is null.
        mViewBinding.headerLayout.setMidText(mViewModel.functionInfo?.name)

        init()
        // The callback is empty, so nothing here depends on the ad's outcome.
        showInterstitialAd(AdConstants.INTERS_AD_WIFI_DETAIL) {
            // do nothing
        }
    }

    /**
     * This is the tick count shared between the run button and percentRunnable; it goes from 0 to
     * 100.
     */
    var percent = 0

    private fun init() {
        mViewBinding.layoutBefore.setInfo(mViewModel.functionInfo)
        mViewBinding.layoutRunning.setInfo(mViewModel.functionInfo)
        mViewBinding.layoutAfter.setInfo(mViewModel.functionInfo)

        mViewBinding.layoutBefore.btnRun.setOnClickListener {
            mViewModel.functionStatus.value = CommonConstants.FUNCTION_RUNNING
            percent = 0
            // post runs the first tick right away, which makes percent 1; later ticks reschedule
            // themselves.
            handler.post(percentRunnable)
            rotateStart(mViewBinding.layoutRunning.ivRunning1)
            rotateStart(mViewBinding.layoutRunning.ivRunning2)
            rotateStart(mViewBinding.layoutRunning.ivRunning3)
            rotateStart(mViewBinding.layoutRunning.ivRunning4)

            // Separately from the percent counter, after 10 seconds the status is set to complete
            // and the completion event is posted, unless the counter has already done so.
            launch{
                delay(10000)
                if (mViewModel.functionStatus.value != CommonConstants.FUNCTION_RUNNING) return@launch
                mViewModel.functionStatus.value = CommonConstants.FUNCTION_COMPLETE
                EventBus.getDefault().post(FunctionCompleteEvent(mViewModel.functionInfo!!.position))
            }

        }
    }

    /**
     * The animator is kept in the view's tag so rotateEnd can reach it later; it turns once per
     * second and repeats until ended.
     */
    private fun rotateStart(imageView: ImageView) {
        val objectAnimator =
            ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f)
        imageView.tag = objectAnimator
        objectAnimator.duration = 1000
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.repeatCount = ValueAnimator.INFINITE
        objectAnimator.start()
    }

    /**
     * Precondition: rotateStart must have run on this view so that its tag holds an
     * ObjectAnimator.
     */
    fun rotateEnd(imageView: ImageView) {
        (imageView.tag as ObjectAnimator).end()
        imageView.setImageResource(R.drawable.warning_completed)

    }

    /**
     * This handler carries every percentRunnable tick; onDestroy clears it.
     */
    private val handler = Handler()

    /**
     * Ticks every 50 ms, so 100 ticks take about 5 seconds. The complete status and the event are
     * set only while the status is still running.
     */
    private var percentRunnable: Runnable = object : Runnable {
        override fun run() {
            percent += 1
            // The ticker reschedules while percent is below 100, so tick 100 is the last one and
            // arrives about 5 s after the tap.
            if (percent < 100) {
                handler.postDelayed(this, 50)
            } else if (mViewModel.functionStatus.value == CommonConstants.FUNCTION_RUNNING) {
                // 工作完成
                mViewModel.functionStatus.value = CommonConstants.FUNCTION_COMPLETE
                EventBus.getDefault().post(FunctionCompleteEvent(mViewModel.functionInfo!!.position))
            }

            // Taken from the tap, the icons stop at ticks 20, 40, 60 and 90, that is after about
            // 1, 2, 3 and 4.5 seconds.
            when (percent) {
                20 -> {
                    rotateEnd(mViewBinding.layoutRunning.ivRunning1)
                }
                40 -> {
                    rotateEnd(mViewBinding.layoutRunning.ivRunning2)
                }
                60 -> {
                    rotateEnd(mViewBinding.layoutRunning.ivRunning3)
                }
                90 -> {
                    rotateEnd(mViewBinding.layoutRunning.ivRunning4)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending ticks are dropped so the runnable no longer touches the binding or the view
        // model after destroy.
        handler.removeCallbacksAndMessages(null)
    }

}
