/*
 * Runs a speed test screen. Taps on the button go through ProxyClick, which flips the view model's
 * isObtainSpeed flag and stops the AccelerationCalculator on stop. The observer reacts to that
 * flag. On start, also when a re-created fragment finds it still set, it starts this fragment's
 * calculator, resets the distance and start time and launches a loop that refreshes the time,
 * speed, dial, distance and average speed once per second on the main thread. On stop it cancels
 * that loop.
 */
package com.gallalor.nav.ui.fragment

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.gallalor.bd.nav.databinding.FragmentFeedCsLayoutBinding
import com.gallalor.nav.utils.AccelerationCalculator
import com.gallalor.nav.viewmodel.CsViewModel
import com.garrilix.ad.msdk.presenter.IBestAdCallback
import com.garrilix.ad.msdk.presenter.InterFullAdPresenter
import com.garrilix.common.app.JlApp
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.TimeUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.utils.qmui.QMUIStatusBarHelper
import com.garrilix.mvvm.utils.ui.ViewLayoutUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 测速功能
 */
class FeedCsAccelerationFragment : BaseDbFragment<CsViewModel, FragmentFeedCsLayoutBinding>() {
    private var job: Job? = null

    /**
     * This is replaced with a fresh instance on every stop, so each run starts from a new
     * calculator rather than one holding the previous run's state.
     */
    private var accelerationCalculator = AccelerationCalculator(JlApp.mApp)

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        mDatabind.backIv.setOnClickListener { proxyClick.onBack() }
        mDatabind.btn.setOnClickListener { proxyClick.startOrStopCs() }
    }

    private fun initStatusBar() {
        QMUIStatusBarHelper.translucent(mActivity)
        //初始化沉浸式状态栏
        ViewLayoutUtils.setHeight(
            mDatabind.flTranslucent,
            QMUIStatusBarHelper.getStatusbarHeight(mActivity)
        )
    }

    override fun createObserver() {
        super.createObserver()
        // The flag is only changed by startObtainSpeed and stopObtainSpeed. UI changes are skipped
        // once the fragment is destroyed.
        mViewModel.isObtainSpeed().observe(viewLifecycleOwner, { isStart ->
            if (isFragmentDestroy()) return@observe
            if (isStart) {
                mDatabind.btn.text = "停止"
                mDatabind.zzLayout.rotation = -120f
                accelerationCalculator.start()
                mViewModel.csDistance = 0.0
                mViewModel.csStartTime = System.currentTimeMillis()
                // Any earlier loop is cancelled first, so a repeated start never leaves two loops
                // updating the views.
                job?.cancel()
                // The loop waits in lifecycleScope on the IO dispatcher but switches to Main for
                // each update. It ends when the flag turns false or the lifecycle scope is
                // cancelled.
                job = lifecycleScope.launch(Dispatchers.IO) {
                    //定时刷新测速数据
                    while (isActive) {
                        withContext(Dispatchers.Main) {
                            updateTimeUI()
                        }
                        delay(1000)
                    }
                }
            } else {
                mDatabind.btn.text = "开始"
                job?.cancel()
            }
        })

    }


    fun updateTimeUI() {
        // Elapsed whole seconds since csStartTime are formatted as minutes and seconds. For
        // example, 75 seconds gives 01:15.
        val timeStr = TimeUtils.getMMSSFromSec((System.currentTimeMillis() - mViewModel.csStartTime) / 1000)
        mDatabind.timeTv.text = timeStr
        //当前速度m/s
        val velocity = accelerationCalculator.getVelocity()
        //转换成km/h
        val curSpeed = velocity * 3.6f.toDouble()
        mDatabind.speedTv.text = "%.1f".format(curSpeed) + "km/h"
        if (curSpeed <= 0f) {
            mDatabind.zzLayout.rotation = -120f
        } else if (curSpeed >= 160f) {
            mDatabind.zzLayout.rotation = 120f
        } else {
            // The dial maps 0 to 160 km/h linearly onto -120° to 120°. For example, 80 km/h gives
            // 80/160*240-120 = 0°, and 40 km/h gives -60°.
            mDatabind.zzLayout.rotation = (curSpeed / 160.0f * 240.0f - 120.0f).toFloat()
        }
        //累计移动距离
        mDatabind.distanceTv.text = "%.1f".format(accelerationCalculator.getDistance()) + "m"
        //加速距离:米。加速使用时间:秒。加速平均速度：km/h
        val runningTime = ((System.currentTimeMillis() - mViewModel.csStartTime) / 1000F)
        // The average is total distance divided by elapsed seconds, times 3.6. For example, 100 m
        // in 20 s is 5 m/s, shown as 18.0km/h.
        val averageSpeed = accelerationCalculator.getDistance() / runningTime * 3.6F
        mDatabind.aveSpeedTv.text = "%.1f".format(averageSpeed) + "km/h"
    }

    /**
     * The sensor-backed calculator is stopped when the fragment ends. Any failure during stop is
     * swallowed so it cannot break teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        runCatching {
            accelerationCalculator.stop()
        }
    }

    private val proxyClick by lazy { ProxyClick() }

    inner class ProxyClick {
        fun onBack() {
            if (!ClickUtil.enableClick("onBack", 200)) return
            mActivity.finish()
        }

        //启动or停止测速
        fun startOrStopCs() {
            if (!ClickUtil.enableClick("startOrStopCs", 200)) return
            // A null flag counts as not running, so the first tap starts measuring.
            if (mViewModel.isObtainSpeed().value == true) {
                stopObtainSpeed()
            } else {
                startObtainSpeed()
            }
        }


        //停止获取速度
        fun stopObtainSpeed() {
            if (!ClickUtil.enableClick("stopObtainSpeed", 200)) return
            accelerationCalculator.stop()
            mViewModel.isObtainSpeed().value = false
            // The new instance uses the activity as its context, while the first one was built
            // with the application.
            accelerationCalculator = AccelerationCalculator(mActivity)
        }

        //开始获取速度
        fun startObtainSpeed() {
            if (!ClickUtil.enableClick("startObtainSpeed", 200)) return
            mViewModel.isObtainSpeed().value = true
        }
    }


    private fun playInterAd(config: String, mt: String) {
        if (isFragmentDestroy()) return
        // A config of "0" disables the ad. Any other value that is not numeric is passed on as 0.
        if (config == "0") return
        InterFullAdPresenter.showMixAd(mt, config.toIntOrNull() ?: 0, mActivity, object : IBestAdCallback {
            override fun success(type: Int, ecpm: String) {}
        })
    }
}
