/*
 * Shows a Baidu map screen with a search entry, layer switch, zoom buttons and a locate action,
 * and turns the my-location marker using a rotation sensor. initView sets up the status bar and
 * the map, then wires the search input and the compass callback. initMapView attaches the MapView
 * and, once it is laid out, turns on the location layer and may start a location request.
 * ProxyClick handles the bound clicks: obtainLocation builds the LocationClient on first use,
 * checks permission and GPS, then starts a single fix whose listener stores currentLocation and
 * moves the marker. onResume and onPause start and stop the sensor along with the map, and
 * onDestroy releases the map and the location client.
 */
package com.gallalor.nav.ui.fragment

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BaiduMapOptions
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.gallalor.bd.nav.databinding.FragmentFeedDhLayoutBinding
import com.gallalor.nav.bd.BdMapSdkHelper
import com.gallalor.nav.utils.CustomStyUtil
import com.gallalor.nav.utils.RotationSensorCalculator
import com.gallalor.nav.viewmodel.DhViewModel
import com.garrilix.ad.msdk.presenter.IBestAdCallback
import com.garrilix.ad.msdk.presenter.InterFullAdPresenter
import com.garrilix.ad.util.AdTimesUtils
import com.garrilix.common.app.JlApp
import com.garrilix.common.model.AppConfigModel
import com.garrilix.common.utils.ClickUtil
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.utils.qmui.QMUIStatusBarHelper
import com.garrilix.mvvm.utils.ui.ViewLayoutUtils
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

/**
 * isWalk is only passed on to FeedSearchFragment when the search input is tapped.
 */
class FeedDhFragment constructor(var isWalk: Boolean = false) :
    BaseDbFragment<DhViewModel, FragmentFeedDhLayoutBinding>() {
    /**
     * Created once in initMapView and kept across view rebuilds; onDestroy sets it to null, which
     * makes later location callbacks return early.
     */
    internal var mMapView: MapView? = null
    /**
     * Built by initLocationClient on first use; a non-null value means the listener and options
     * are already registered.
     */
    internal var mLocationClient: LocationClient? = null
    private var options: BaiduMapOptions = BaiduMapOptions()
    private val proxyClick by lazy { ProxyClick() }
    /**
     * Last fix from the location listener; while it is null, onResume keeps asking for a location
     * and the search screen receives null.
     */
    private var currentLocation: BDLocation? = null
    private var rotationSensorCalculator: RotationSensorCalculator

    init {
        // These options must be set before initMapView constructs the MapView, because they are
        // passed to its constructor.
        options.mapType(BaiduMap.MAP_TYPE_NORMAL).zoomControlsEnabled(false)
        rotationSensorCalculator = RotationSensorCalculator(JlApp.mApp)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        initMapView()
        mDatabind.click = proxyClick
        mDatabind.vm = mViewModel

        mDatabind.searchLayout.setOnClickListener {

        }


        // Only a single tap-up on the search input opens the search screen, passing the last fix,
        // which may still be null.
        val gestureDetector = GestureDetector(activity,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent?): Boolean {
                    replaceFragment(FeedSearchFragment.newInstance(currentLocation, isWalk))
                    return super.onSingleTapUp(e)
                }
            })
        // The edit text still runs its own touch handling whenever the detector returns false.
        mDatabind.inputEditText.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }


        // Throttle time shared by the sensor callback; it moves forward only when an update is
        // posted, so a reading equal to the current direction does not restart the 60 ms window.
        var lastTime = 0L
        rotationSensorCalculator.azimuthCallback = { azimuthRotation ->

            //60毫秒更新一次罗盘
            if (System.currentTimeMillis() - lastTime > 60L) {
                val mapView = mMapView
                val baiduMap = mapView?.map
                // Readings are skipped until the location layer is on, because the rebuilt data
                // copies the map's existing locationData.
                if (null != mapView && null != baiduMap && baiduMap.isMyLocationEnabled) {
                    val locationData = mMapView?.map?.locationData
                    if (locationData?.direction != azimuthRotation.toFloat()) {
                        // The change runs inside post, on the view's message queue; the view is
                        // read again there because it may be gone by then.
                        mMapView?.post {
                            mMapView?.map?.locationConfiguration?.markerRotation = true
                            val myLocationData = mMapView?.map?.locationData ?: return@post
                            // Copies the last position, accuracy, satellite count and speed so
                            // that only the heading changes; for example, a sensor reading of 87.5
                            // replaces a direction of 0 with 87.5.
                            val data = MyLocationData.Builder().accuracy(myLocationData.accuracy)
                                .latitude(myLocationData.latitude)
                                .longitude(myLocationData.longitude)
                                .satellitesNum(myLocationData.satellitesNum)
                                .speed(myLocationData.speed)
                                .direction(azimuthRotation.toFloat()) //方向信息
                                .build()

                            // Switches the layer to NORMAL mode with the arrow on when it is not
                            // already set, so the FOLLOWING configuration set by the location
                            // listener is replaced on the next compass update.
                            if ((mMapView?.map?.locationConfiguration?.locationMode != MyLocationConfiguration.LocationMode.NORMAL)
                                || mMapView?.map?.locationConfiguration?.enableArrow != true
                            ) {
                                mMapView?.map?.setMyLocationConfiguration(
                                    MyLocationConfiguration.Builder(
                                        MyLocationConfiguration.LocationMode.NORMAL,
                                        true
                                    ).build()
                                )
                            }

                            mMapView?.map?.setMyLocationData(data)
                        }
                        lastTime = System.currentTimeMillis()
                    }
                }
            }
        }

    }


    private fun initStatusBar() {
        //沉浸式状态栏
        QMUIStatusBarHelper.translucent(mActivity)
        //设置状态栏黑色文字、图标,（MIUI、Flyme和6.0以上版本其他Android）
        QMUIStatusBarHelper.setStatusBarLightMode(mActivity)
        // Sizes this view to the status bar height so the content below starts under the
        // translucent bar.
        val statusBarView = mDatabind.flTranslucent
        ViewLayoutUtils.setHeight(
            statusBarView,
            QMUIStatusBarHelper.getStatusbarHeight(mActivity)
        )
    }


    private fun initMapView() {
        if (isFragmentDestroy()) return
        // A MapView left over from an earlier view is reused. It is removed from any other parent
        // before being added to mapLayout, because a view can have only one parent.
        if (null == mMapView) mMapView = MapView(mActivity, options)
        if (null != mMapView?.parent) {
            if (mMapView?.parent != mDatabind.mapLayout) {
                val parent = mMapView?.parent as? ViewGroup
                parent?.removeView(mMapView)
            }
        }
        if (null == mMapView?.parent) {
            mDatabind.mapLayout.addView(
                mMapView,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
        }
        // Runs after the map view is attached. It turns on the location layer before setting any
        // location data, because the data only takes effect once the layer is on.
        mMapView?.post {

            mMapView?.map?.isMyLocationEnabled = true // 开启定位图层

            // 构造定位数据
            val locationData = MyLocationData.Builder()
                .accuracy(0f)
                .direction(0f)
                .latitude(23.135618)
                .longitude(113.270766).build()
            // Loads the custom style file in a coroutine and enables the style once the path is
            // delivered.
            lifecycleScope.launch {
                CustomStyUtil.getFilePath(mActivity) {
                    mMapView?.setMapCustomStylePath(it)
                    mMapView?.setMapCustomStyleEnable(true)
                }
            }
            // 设置定位数据
            mMapView?.map?.setMyLocationData(locationData)

            //定位图标
            mMapView?.map?.setMyLocationConfiguration(
                MyLocationConfiguration.Builder(
                    MyLocationConfiguration.LocationMode.FOLLOWING,
                    true
                ).build()
            )

            // Requests a fix here only when permission and GPS are already in place, so opening
            // the screen never prompts the user; prompts come only from the locate action.
            if (BdMapSdkHelper.checkLocationPermissions(mActivity) &&
                BdMapSdkHelper.checkGPSIsOpen(mActivity)
            ) {
                if (isFragmentDestroy()) return@post

                proxyClick.obtainLocation()
            }


            mMapView?.map?.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
                /**
                 * 地图单击事件回调函数
                 * @param point 点击的地理坐标
                 */
                override fun onMapClick(point: LatLng) {}

                /**
                 * 地图内 Poi 单击事件回调函数
                 * @param mapPoi 点击的 poi 信息
                 */
                override fun onMapPoiClick(mapPoi: MapPoi) {
                }
            })
            mMapView?.map?.setOnMapDoubleClickListener { }


        }
    }


    private fun initLocationClient() {

        // Calling this again does nothing, so the listener is registered only once.
        if (null != mLocationClient) return

        val locationListener: BDAbstractLocationListener = object : BDAbstractLocationListener() {
            /**
             *@param location 封装了定位结果和定位条件的BDLocation
             */
            override fun onReceiveLocation(location: BDLocation) {
                // Ignores fixes that arrive after onDestroy has cleared the map view.
                if (mMapView == null) return
                currentLocation = location

                // 设置定位数据, 只有先允许定位图层后设置数据才会生效
                val locationData = MyLocationData.Builder()
                    .accuracy(location.radius)
                    .direction(location.direction) //方向信息
                    .latitude(location.latitude)
                    .longitude(location.longitude).build()
                mMapView?.map?.setMyLocationData(locationData)

                // FOLLOWING mode keeps the map centred on the fix, with the arrow, direction and
                // marker rotation on; the compass callback later switches the mode back to NORMAL.
                val myLocationConfiguration = MyLocationConfiguration.Builder(
                    MyLocationConfiguration.LocationMode.FOLLOWING,
                    true
                ).apply {
                    enableDirection = true
                    enableArrow = true
                    isMarkerRotation = true
                }.build()
                //设置定位配置
                mMapView?.map?.setMyLocationConfiguration(myLocationConfiguration)
            }
        }
        mLocationClient = LocationClient(mActivity)// 定位SDK
        val option = LocationClientOption().apply {
            locationMode = LocationClientOption.LocationMode.Hight_Accuracy//设置定位模式
            setIsNeedAddress(true)//是否需要地址信息
            isOpenGps = true //是否需要百度定位sdk调用gps芯片来辅助定位
            // In one-shot mode each start delivers one fix, so obtainLocation calls start again on
            // every request.
            setOnceLocation(true)//是否只定位一次
            setCoorType("bd09ll")//坐标系的类型
        }
        mLocationClient?.locOption = option
        mLocationClient?.registerLocationListener(locationListener)
        mMapView?.map?.isMyLocationEnabled = true // 开启

    }

    override fun onResume() {
        // The map view resumes before the base class and pauses before it in onPause.
        mMapView?.onResume()
        super.onResume()
        //设置状态栏黑色文字、图标,（MIUI、Flyme和6.0以上版本其他Android）
        QMUIStatusBarHelper.setStatusBarLightMode(mActivity)
        // runCatching discards any exception from starting the sensor, so the rest of onResume
        // still runs.
        runCatching {
            rotationSensorCalculator.start()
        }

        // Retries silently while no fix has arrived, again only when permission and GPS are
        // already granted.
        if (currentLocation == null) {
            if (BdMapSdkHelper.checkLocationPermissions(mActivity) &&
                BdMapSdkHelper.checkGPSIsOpen(mActivity)
            ) {
                proxyClick.obtainLocation()
            }
        }
    }

    override fun onPause() {
        mMapView?.onPause()
        super.onPause()
        runCatching {
            rotationSensorCalculator.stop()
        }
    }

    override fun onDestroy() {
        // The custom style is turned off before the MapView is destroyed. Both references are then
        // cleared so that later callbacks see null.
        mMapView?.setMapCustomStyleEnable(false)
        mMapView?.onDestroy()
        mMapView = null
        //取消定位
        mLocationClient?.stop()
        mLocationClient = null
        super.onDestroy()
    }


    /**
     * config is a mode string. "0" returns early and a non-numeric value becomes 0; for example,
     * "2" passes 2 to showMixAd as the mode, with mt as the scene name.
     */
    fun playInterAd(config: String, mt: String) {
        if (isFragmentDestroy()) return
        if (config == "0") return
        InterFullAdPresenter.showMixAd(mt, config.toIntOrNull() ?: 0, mActivity,
            object : IBestAdCallback {
                override fun success(type: Int, ecpm: String) {
                }

            })
    }

    inner class ProxyClick {

        fun onChangeLayer() {
            if (!ClickUtil.enableClick("onChangeLayer", 200)) return
            val map = mMapView?.map ?: return
            // Toggles between normal and satellite; any type other than normal switches back to
            // normal.
            if (map.mapType == BaiduMap.MAP_TYPE_NORMAL) {
                map.mapType = BaiduMap.MAP_TYPE_SATELLITE
            } else {
                map.mapType = BaiduMap.MAP_TYPE_NORMAL
            }
            // The ad step waits until the fragment is resumed. The value "3" shows the ad with
            // count "1" only when AdTimesUtils reports the scene as not yet shown today; any other
            // value is passed to playInterAd unchanged.
            lifecycleScope.launchWhenResumed{
                val adConfig = AppConfigModel.mAppConfigBean.appConf.dh_page_nl_cqp_ad
                if (adConfig == "3") {
                    if (!AdTimesUtils.checkAdSceneTodayHasShow("点击图层按钮插全屏广告")) {
                        playInterAd("1", "点击图层按钮插全屏广告")
                    }
                } else {
                    playInterAd(adConfig, "点击图层按钮插全屏广告")
                }
            }
        }

        fun zoomIn() {
            if (!ClickUtil.enableClick("zoomIn", 200)) return
            mapZoom(1f)
        }

        fun zoomOut() {
            if (!ClickUtil.enableClick("zoomOut", 200)) return
            mapZoom(-1f)
        }

        fun obtainLocation() {
            // Returns early whenever ClickUtil.enableClick rejects this key within the 200
            // interval; onResume and initMapView go through this same gate.
            if (!ClickUtil.enableClick("obtainLocation", 200)) return
            initLocationClient()
            val action: () -> Unit = {
                mLocationClient?.start() //开启定位
            }
            // Permission is checked before GPS. Each prompt's callback starts the client only on
            // success, so a denial or an unopened GPS ends the request without starting it.
            if (BdMapSdkHelper.checkLocationPermissions(mActivity)) {
                if (BdMapSdkHelper.checkGPSIsOpen(mActivity)) {
                    action.invoke()
                } else {
                    BdMapSdkHelper.requestGpsService(mActivity) { opened ->
                        if (opened) action.invoke()
                    }
                }
            } else {
                //请求权限
                BdMapSdkHelper.requestPermissions(mActivity) { granted ->
                    if (granted) {
                        if (BdMapSdkHelper.checkGPSIsOpen(mActivity)) {
                            action.invoke()
                        } else {
                            BdMapSdkHelper.requestGpsService(mActivity) { opened ->
                                if (opened) action.invoke()
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Clamps the new level to the map's limits. At zoom 20.5 with a maximum of 21, zoomIn gives
     * min(21.5, 21) = 21; at 4 with a minimum of 4, zoomOut gives max(3, 4) = 4.
     */
    private fun mapZoom(offsetLevel: Float) {
        val map = mMapView?.map ?: return
        val builder = MapStatus.Builder()
        val zoom: Float = map.mapStatus.zoom
        val maxZoomLevel: Float = map.maxZoomLevel
        val minZoomLevel: Float = map.minZoomLevel
        val zoomLevel = if (offsetLevel < 0) max(zoom + offsetLevel, minZoomLevel) else min(
            zoom + offsetLevel,
            maxZoomLevel
        )
        builder.zoom(zoomLevel)
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

}
