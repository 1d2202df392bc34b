/*
 * Runs a timed speed and distance session using Baidu continuous location. A button resets distance
 * and start time and flips the view model's isObtainSpeed flag. The flag's observer then starts the
 * location client and runs a one-second timer, also when a re-created fragment finds the session
 * still running. Meanwhile the location listener adds each fix's distance to csDistance. Clicks
 * pass through ProxyClick, which throttles them and only starts once location permission is held
 * and GPS is on. The LocationClient is built once and released in onDestroy, so a later start
 * builds a new one.
 */
package com.gallalor.nav.ui.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.gallalor.bd.nav.databinding.FragmentFeedCsLayoutBinding
import com.gallalor.nav.bd.BdMapSdkHelper
import com.gallalor.nav.viewmodel.CsViewModel
import com.garrilix.ad.msdk.presenter.IBestAdCallback
import com.garrilix.ad.msdk.presenter.InterFullAdPresenter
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

class FeedCsGpsFragment: BaseDbFragment<CsViewModel,FragmentFeedCsLayoutBinding>() {
    /**
     * Ticker coroutine that refreshes the elapsed time; it is cancelled before each relaunch so
     * only one runs at a time.
     */
    private var job : Job ? = null

    /**
     * Built by initLocationClient; it is null before that and again after onDestroy.
     */
    var mLocationClient: LocationClient? = null

    private val proxyClick by lazy { ProxyClick() }


    inner class ProxyClick {
        fun onBack(){
            if (!ClickUtil.enableClick("onBack", 200)){ return }
            mActivity.finish()
        }

        /**
         * Chooses the action from the current flag; a null value counts as stopped, so the first
         * tap starts a session.
         */
        fun startOrStopCs(){
            if (!ClickUtil.enableClick("startOrStopCs", 200)){ return }
            if (mViewModel.isObtainSpeed().value == true){
                stopObtainSpeed()
            }else{
                startObtainSpeed()
            }
        }


        fun stopObtainSpeed(){
            if (!ClickUtil.enableClick("stopObtainSpeed", 200)){ return }
            // Stopping the client ends location callbacks, and clearing the flag makes the
            // observer cancel the timer.
            mLocationClient?.stop()
            mViewModel.isObtainSpeed().value = false
        }

        fun startObtainSpeed(){
            if (!ClickUtil.enableClick("startObtainSpeed", 200)){ return }
            // Makes sure a client exists before the observer starts it; the call returns at once
            // if one is already built.
            initLocationClient()
            // Runs only after both permission and GPS checks pass; setting the flag true triggers
            // the observer's location start and timer start.
            val startSession = {
                mViewModel.csDistance = 0.0
                mViewModel.csStartTime = System.currentTimeMillis()
                mViewModel.isObtainSpeed().value = true
            }
            if (BdMapSdkHelper.checkLocationPermissions(mActivity)){
                if (BdMapSdkHelper.checkGPSIsOpen(mActivity)){
                    startSession()
                }else{
                    BdMapSdkHelper.requestGpsService(mActivity) {
                        if (it) startSession()
                    }
                }
            }else{
                // On denial nothing starts and the flag keeps its previous value.
                BdMapSdkHelper.requestPermissions(mActivity) { granted ->
                    if (granted) {
                        // 权限获取后仍需确认 GPS 已开启
                        if (BdMapSdkHelper.checkGPSIsOpen(mActivity)) {
                            startSession()
                        } else {
                            BdMapSdkHelper.requestGpsService(mActivity) {
                                if (it) startSession()
                            }
                        }
                    }
                }
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        initLocationClient()
        initStatusBar()
        mDatabind.backIv.setOnClickListener {
            proxyClick.onBack()
        }
        mDatabind.btn.setOnClickListener {
            proxyClick.startOrStopCs()
        }
    }

    private fun initStatusBar() {
        QMUIStatusBarHelper.translucent(mActivity)
        val statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(mActivity)
        ViewLayoutUtils.setHeight(mDatabind.flTranslucent, statusBarHeight)
    }

    override fun createObserver() {
        super.createObserver()
        // The observer is bound to the view lifecycle, so flag changes after the view is gone do
        // not reach these bindings.
        mViewModel.isObtainSpeed().observe(viewLifecycleOwner){
            if (isFragmentDestroy()) return@observe
            if (it){
                mDatabind.btn.text = "停止"
                mDatabind.zzLayout.rotation = -120f
                mLocationClient?.start()
                // Cancelling any earlier ticker first keeps repeated starts from stacking timers.
                job?.cancel()
                // 每秒刷新一次计时
                job = lifecycleScope.launch(Dispatchers.IO) {
                    while (isActive) {
                        withContext(Dispatchers.Main) {
                            updateTimeUI()
                        }
                        delay(1000)
                    }
                }
            }else{
                mDatabind.btn.text = "开始"
                job?.cancel()
            }
        }
    }


    internal fun updateTimeUI() {
        // Uses whole elapsed seconds: for example, 65,400 ms since start gives 65, which
        // getMMSSFromSec then formats.
        mDatabind.timeTv.text =TimeUtils.getMMSSFromSec((System.currentTimeMillis() - mViewModel.csStartTime)/1000)
    }



    private fun initLocationClient() {
        // This guard keeps a single client with a single registered listener.
        if (mLocationClient != null)return
        val myLocationListener = object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                if (location == null || isFragmentDestroy()) return
                // 每秒定位一次，速度单位为 km/h，累加为米
                mViewModel.csDistance += location.speed / 3.6
            }
        }
        mLocationClient = LocationClient(mActivity)
        val option = LocationClientOption()
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy //设置定位模式为高精度
        option.setIsNeedAddress(false)  //不需要地址信息
        option.setIsNeedAltitude(true)
        option.setOpenGps(true)
        option.setOpenGnss(true)
        option.setOnceLocation(false) //持续定位，非单次定位
        option.scanSpan = 1000 //发起定位请求的间隔，单位毫秒
        option.setCoorType("bd09ll") //返回的定位结果坐标系为 bd09ll
        option.enableSimulateGps = true  //不过滤GPS仿真结果

        mLocationClient?.locOption = option
        mLocationClient?.registerLocationListener(myLocationListener)
    }


    /**
     * Stopping and clearing the client ends callbacks; startObtainSpeed would build a fresh one.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.stop()
        mLocationClient = null
    }



    /**
     * Shows no ad when config is "0"; a non-numeric config is passed as count 0.
     */
    private fun playInterAd(config: String, mt: String) {
        if (isFragmentDestroy()) return
        if (config == "0") return
        InterFullAdPresenter.showMixAd(mt,config.toIntOrNull() ?: 0,mActivity,object : IBestAdCallback{
            override fun success(type: Int, ecpm: String) {
            }
        })
    }
}
