/*
 * Shows a map on which each tap drops a marker, joins it to the previous tap with a line, and
 * labels that segment with its length in metres, while keeping a running total. Two sources feed
 * the map's my-location layer. The rotation sensor only rewrites the direction of the current
 * location data. Each one-shot location fix replaces position, accuracy and direction and switches
 * to following mode. Marker, line and label use shared option builders that addClickPoint
 * re-points before every addOverlay, and the overlays are kept in lists so clearClickPoint can
 * remove them together. Map and sensor start in onResume, stop in onPause and are released in
 * onDestroy.
 */
package com.gallalor.nav.ui.fragment

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BaiduMap.MAP_TYPE_NORMAL
import com.baidu.mapapi.map.BaiduMap.MAP_TYPE_SATELLITE
import com.baidu.mapapi.map.BaiduMapOptions
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.TextOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.gallalor.bd.nav.R
import com.gallalor.bd.nav.databinding.FragmentFeedCjLayoutBinding
import com.gallalor.nav.bd.BdMapSdkHelper
import com.gallalor.nav.utils.CustomStyUtil
import com.gallalor.nav.utils.RotationSensorCalculator
import com.gallalor.nav.utils.addOnBackPressed
import com.gallalor.nav.viewmodel.DhViewModel
import com.garrilix.ad.msdk.presenter.IBestAdCallback
import com.garrilix.ad.msdk.presenter.InterFullAdPresenter
import com.garrilix.ad.util.AdTimesUtils
import com.garrilix.common.app.JlApp
import com.garrilix.common.model.AppConfigModel
import com.garrilix.common.utils.ClickUtil
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.utils.calculate.DensityUtils
import com.garrilix.mvvm.utils.qmui.QMUIStatusBarHelper
import com.garrilix.mvvm.utils.ui.ViewLayoutUtils
import kotlinx.coroutines.launch
import kotlin.math.PI
import kotlin.math.atan

class FeedCjFragment : BaseDbFragment<DhViewModel, FragmentFeedCjLayoutBinding>() {

    /**
     * Back-press registration made in onResume; it is removed before being replaced and again in
     * onPause, so at most one from this fragment is active.
     */
    var backCallback: OnBackPressedCallback? = null
    private val proxyClick by lazy { ProxyClick() }

    /**
     * Created lazily by initLocationClient and reused; only its null check prevents a second
     * client and a second listener registration.
     */
    private var mLocationClient: LocationClient? = null
    /**
     * Normal map type without zoom controls; the on-screen zoom comes from ProxyClick.zoomIn and
     * zoomOut.
     */
    private val options = BaiduMapOptions().mapType(MAP_TYPE_NORMAL).zoomControlsEnabled(false)
    /**
     * Kept across initMapView calls and reattached if needed; set to null in onDestroy, which
     * makes the location listener return early.
     */
    private var mMapView: MapView? = null

    //初始化方向传感器
    private val rotationSensorCalculator = RotationSensorCalculator(JlApp.mApp)

    /**
     * Tapped positions in order; the last entry is the start of the next segment. A point is added
     * only when its marker overlay was created.
     */
    private val clickPointList = mutableListOf<LatLng>()
    /**
     * The next three lists hold the marker, line and label overlays so clearClickPoint can remove
     * them all.
     */
    private val pointList = mutableListOf<Overlay>()
    private val lineList = mutableListOf<Overlay>()
    private val lineTextList = mutableListOf<Overlay>()
    private val bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.feed_icon_click_point)
    /**
     * Used only to measure label text in addClickPoint, so the label offset scales with the text's
     * width and height.
     */
    private val paint = Paint().apply {
        textSize = DensityUtils.dip2px(15f).toFloat()
    }

    /**
     * Reused output of getTextBounds for each new label.
     */
    private val textRect = Rect()

    /**
     * Shared label builder; addClickPoint sets text and position on it before each addOverlay.
     */
    val mTextOptions = TextOptions()
        .fontSize(DensityUtils.dip2px(9f))
        .fontColor(Color.parseColor("#FFFFFF"))
        .rotate(0f)

    /**
     * Where the latest segment label is placed: first the segment midpoint, then possibly shifted
     * on screen.
     */
    var llText: LatLng? = null

    /**
     * Last fix from the location client; while it is null, onResume asks for a location again.
     */
    private var currentLocation: BDLocation? = null

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        initMapView()
        mDatabind.click = proxyClick
        mDatabind.vm = mViewModel

        // Shared by the sensor callback below to throttle updates to one per 60 ms. It is only
        // advanced when a new direction was applied, so an unchanged heading does not restart the
        // window.
        var lastTime = 0L
        rotationSensorCalculator.azimuthCallback = {
            //限制方向更新的频率
            if (System.currentTimeMillis() - lastTime > 60) {
                // Nothing is rotated until the location layer is enabled, which initMapView and
                // initLocationClient do.
                val isOpenMapLocation = mMapView?.map?.isMyLocationEnabled ?: false
                if (isOpenMapLocation) {
                    val locationData = mMapView?.map?.locationData
                    if (locationData?.direction != it.toFloat()) {
                        //更新UI 传到底层有反应就行，等到定位回调之后再更新数据
                        mMapView?.post {
                            mMapView?.map?.locationConfiguration
                                ?.setMarkerRotation(true)
                            // Copies every field of the current location data and changes only the
                            // direction, so the position stays the one set by the last fix.
                            val lastData = mMapView?.map?.locationData ?: return@post
                            val rotatedData = MyLocationData.Builder().apply {
                                accuracy(lastData.accuracy)
                                latitude(lastData.latitude)
                                longitude(lastData.longitude)
                                satellitesNum(lastData.satellitesNum)
                                speed(lastData.speed)
                                direction(it.toFloat())
                            }.build()

                            //保证指南针方向不被定位覆盖啊
                            val locationMode =
                                mMapView?.map?.locationConfiguration?.locationMode
                            // Forces normal mode with an arrow whenever another mode or no arrow
                            // is active, so the direction set below is shown rather than being
                            // replaced by following.
                            if (locationMode != MyLocationConfiguration.LocationMode.NORMAL ||
                                mMapView?.map?.locationConfiguration?.enableArrow != true
                            ) {
                                mMapView?.map?.setMyLocationConfiguration(
                                    MyLocationConfiguration.Builder(
                                        MyLocationConfiguration.LocationMode.NORMAL, true
                                    ).build()
                                )
                            }

                            //设置新的坐标数据
                            mMapView?.map?.setMyLocationData(rotatedData)
                        }

                        lastTime = System.currentTimeMillis()
                    }
                }
            }
        }

        // Runs once, the first time the fragment reaches resumed.
        lifecycleScope.launchWhenResumed {

            val openPageCqpAd =
                AppConfigModel.mAppConfigBean.appConf.cljl_page_open_cqp_ad

            // With config "3" the ad is shown at most once per day for this scene, passing "1";
            // any other value is passed straight to playInterAd, where "0" means no ad.
            if (openPageCqpAd == "3") {
                val shownToday = AdTimesUtils.checkAdSceneTodayHasShow("进入测量距离页面")
                if (!shownToday) {
                    //说明未观看过
                    playInterAd("1", "进入测量距离页面")
                }
            } else {
                playInterAd(openPageCqpAd, "进入测量距离页面")
            }
        }

    }

    private fun initStatusBar() {
        QMUIStatusBarHelper.translucent(mActivity)
        QMUIStatusBarHelper.setStatusBarDarkMode(mActivity)
        val statusBarHeight =
            QMUIStatusBarHelper.getStatusbarHeight(mActivity)
        val translucent = mDatabind.flTranslucent
        ViewLayoutUtils.setHeight(translucent, statusBarHeight)

    }

    /**
     * Reuses one MapView: created once, removed from any other parent, and added full size to
     * mapLayout when it has no parent.
     */
    private fun initMapView() {

        // Returns at once if the fragment is already destroyed.
        if (isFragmentDestroy()) return

        if (mMapView == null) {
            mMapView = MapView(mActivity, options)
        }

        if (mMapView?.parent != null) {
            if (mMapView?.parent != mDatabind.mapLayout) {
                val parentView = mMapView?.parent as? ViewGroup
                parentView?.removeView(mMapView)
            }
        }

        if (mMapView?.parent == null) {
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
            mDatabind.mapLayout.addView(mMapView, layoutParams)
        }

        // Posted so the map is attached before its settings are applied.
        mMapView?.post {

            mMapView?.map?.isMyLocationEnabled = true
            // Gives the location layer initial data, with zero accuracy and direction, until a
            // real fix replaces it in onReceiveLocation.
            val locationData = MyLocationData.Builder().apply {
                accuracy(0f)  //定位精度
                direction(0f) //设置开发者获取到的方向信息，顺时针0-360
                latitude(23.135618)
                longitude(113.270766)
            }.build()
            mMapView?.map?.setMyLocationData(locationData)

            mMapView?.map?.setMyLocationConfiguration(
                MyLocationConfiguration.Builder(MyLocationConfiguration.LocationMode.FOLLOWING, true).build()
            )

            lifecycleScope.launch {
                CustomStyUtil.getFilePath(mActivity) {
                    mMapView?.setMapCustomStylePath(it)
                    mMapView?.setMapCustomStyleEnable(true)
                }
            }

            mMapView?.map?.uiSettings?.isDoubleClickZoomEnabled = false

            // Asks for a location here only when permission and GPS are already granted; otherwise
            // no prompt appears on entry.
            if (BdMapSdkHelper.checkLocationPermissions(mActivity)) {
                if (BdMapSdkHelper.checkGPSIsOpen(mActivity)) {
                    if (isFragmentDestroy()) return@post
                    proxyClick.obtainLocation()
                }
            }

            mMapView?.map?.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
                override fun onMapClick(p0: LatLng?) {
                    p0 ?: return
                    // The click is handed to a coroutine on the main thread, where addClickPoint
                    // changes the shared builders, lists and overlays one tap at a time.
                    lifecycleScope.launch {
                        addClickPoint(p0)
                    }
                }

                override fun onMapPoiClick(p0: MapPoi?) {

                }
            })

            //双击地图不做处理
            mMapView?.map?.setOnMapDoubleClickListener {}
        }
    }


    /**
     * Shared marker builder centred on the tap; addClickPoint calls position before each
     * addOverlay.
     */
    val option = MarkerOptions().anchor(0.5f, 0.5f)
        .zIndex(99).icon(bitmap)

    val mOverlayOptions = PolylineOptions()
        .width(DensityUtils.dip2px(2f))
        .color(Color.parseColor("#FFFFFF"))

    /**
     * Running sum of all segment lengths in metres; reset by clearClickPoint.
     */
    private var distance = 0.0

    /**
     * Adds a marker for the tap, then, if an earlier point exists, a line from it, a length label
     * and the length added to distance. The first tap after a clear only adds a marker.
     */
    private fun addClickPoint(location: LatLng) {
        // Read before this tap is appended, so it is the previous point.
        val lastClickPoint = clickPointList.lastOrNull()

        // The shared option must be positioned before addOverlay, or the marker lands at the
        // previous tap.
        option.position(location)

        mMapView?.map?.addOverlay(option)?.let {
            pointList.add(it)
            clickPointList.add(location)
        }

        //绘制距离
        lastClickPoint?.let { lineClickPoint ->
            mOverlayOptions.points(mutableListOf(lineClickPoint, location))
            mMapView?.map?.addOverlay(mOverlayOptions)?.let {
                lineList.add(it)
            }

            //距离计算
            val segmentLength =
                DistanceUtil.getDistance(lastClickPoint, location)
            // This local Int shadows the distance field; the label shows whole metres (for example
            // 152.8 becomes 152) while the field below keeps the exact value.
            val distance: Int = segmentLength.toInt()
            val distanceText = "${distance}米"
            // Label anchor starts at the segment midpoint: taps at latitude 10 and 12 give
            // latitude 11.
            llText = LatLng(
                (lastClickPoint.latitude + location.latitude) / 2.0,
                (lastClickPoint.longitude + location.longitude) / 2.0
            )

            // Latitudes are passed as the x values and longitudes as the y values.
            val angle = getAngle(
                lastClickPoint.latitude, lastClickPoint.longitude,
                location.latitude, location.longitude
            )

            // Measures the label so the screen shift below is proportional to its size.
            paint.getTextBounds(distanceText, 0, distanceText.length, textRect)

            mMapView?.map?.projection?.toScreenLocation(llText)?.let {
                // Steep segments move the label down by 1.7 times the text height. Shallow
                // segments, from -45 to 45 degrees, move it left by 0.7 times the text width.
                // A NaN angle leaves the midpoint unchanged.
                if ((angle >= 45 && angle <= 135) or (angle >= -135 && angle <= -45)) {
                    it.set(it.x, it.y + (textRect.height() * 1.7).toInt())
                } else if (angle in -45.0..45.0) {
                    it.set(it.x - (textRect.width() * 0.7).toInt(), it.y)
                }

                // Converts the shifted screen point back to a map position so the label stays with
                // the segment.
                mMapView?.map?.projection?.fromScreenLocation(it)?.let { textLatLng ->
                    llText = textLatLng
                }
            }

            //归属点设置
            mTextOptions.text(distanceText).position(llText)
            //lineText
            mMapView?.map?.addOverlay(mTextOptions)?.let {
                lineTextList.add(it)
            }

            // this. is needed because the local Int distance shadows the field.
            this.distance += segmentLength

        }
    }

    /**
     * Collects all three overlay lists into one list, removes each overlay still on the map, then
     * clears the lists, the tapped points and the total, so the next tap begins a new chain.
     */
    private fun clearClickPoint() {
        val listDeleted = mutableListOf<Overlay>().apply {
            this.addAll(pointList)
            this.addAll(lineList)
            this.addAll(lineTextList)
        }

        listDeleted.forEach {
            if (!it.isRemoved) {
                it.remove()
            }
        }

        // Passes the same overlays to the map's bulk removal as well.
        mMapView?.map?.removeOverLays(listDeleted)
        pointList.clear()
        lineList.clear()
        lineTextList.clear()
        clickPointList.clear()
        distance = 0.0
    }


    /**
     * Returns the slope angle in degrees from the arctangent of dy/dx, always within -90 to 90.
     * For (0,0) to (1,1) this is atan(1) = 45. When dx is 0 the result is ±90, and identical
     * points give 0/0, so NaN.
     */
    private fun getAngle(
        startX: Double,
        startY: Double, endX: Double, endY: Double,
    ): Double {
        val dx: Double = endX - startX
        val dy: Double = endY - startY
        //返回 -90 到 90 度之间的角度
        return atan(dy / dx) / PI * 180
    }

    /**
     * Shows nothing when the fragment is destroyed or config is "0". Otherwise config is passed to
     * the ad presenter as an Int, and a non-numeric value becomes 0.
     */
    private fun playInterAd(config: String, mt: String) {
        if (isFragmentDestroy()) {
            return
        }
        if (config == "0") return
        InterFullAdPresenter.showMixAd(mt,
            config.toIntOrNull() ?: 0,
            mActivity,
            object : IBestAdCallback {
                override fun success(type: Int, ecpm: String) {
                }
            })
    }

    /**
     * Builds and configures the client once, registering one listener. Starting it is left to
     * obtainLocation.
     */
    private fun initLocationClient() {
        if (mLocationClient != null) return
        val locationListener: BDAbstractLocationListener =
            object : BDAbstractLocationListener() {
                // Each fix is stored, becomes the location data, and switches the layer to
                // following mode with direction and arrow on; the sensor callback then switches it
                // back to normal mode on its next update.
                override fun onReceiveLocation(location: BDLocation) {
                    if (mMapView == null) {
                        return
                    }
                    currentLocation = location
                    val locData: MyLocationData =
                        MyLocationData.Builder().accuracy(location.radius)
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                            .direction(location.direction).latitude(location.latitude)
                            .longitude(location.longitude).build()

                    mMapView?.map?.setMyLocationData(locData)
                    val mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING
                    val configuration =
                        MyLocationConfiguration.Builder(mCurrentMode, true).apply {
                            enableDirection = true
                            enableArrow = true
                            setMarkerRotation(true)
                        }.build()
                    //加上这句，才会有方向的下标显示。
                    mMapView?.map?.setMyLocationConfiguration(configuration)


                }
            }

        mLocationClient = LocationClient(mActivity)
        mLocationClient?.let {
            val option = LocationClientOption()
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
            // 可选，设置定位模式，默认高精度
            // LocationMode.Hight_Accuracy：高精度；
            // LocationMode. Battery_Saving：低功耗；
            // LocationMode. Device_Sensors：仅使用设备；
            // 可选，设置是否需要地址信息，默认不需要
            option.setIsNeedAddress(true)
            // 可选，设置是否使用gps，默认false
            // 使用高精度和仅用设备两种定位模式的，参数必须设置为true
            option.setOpenGps(true)
            // 只定位一次
            option.setOnceLocation(true)
            // 可选，设置返回经纬度坐标类型，默认gcj02
            option.setCoorType("bd09ll")
            it.locOption = option
            it.registerLocationListener(locationListener)
        }
        mMapView?.map?.isMyLocationEnabled = true
    }


    /**
     * The map view is resumed before super.onResume. Sensor start is wrapped so a failure to start
     * it does not abort resuming.
     */
    override fun onResume() {
        mMapView?.onResume()
        super.onResume()
        //开启传感器获取数据
        kotlin.runCatching {
            rotationSensorCalculator.start()
        }

        //在请求权限同意之后，进行定位
        if (currentLocation == null &&
            BdMapSdkHelper.checkLocationPermissions(mActivity) &&
            BdMapSdkHelper.checkGPSIsOpen(
                mActivity
            )
        ) {
            proxyClick.obtainLocation()
        }

        kotlin.runCatching {
            backCallback?.remove()
            backCallback = mActivity.addOnBackPressed {
                if (isFragmentDestroy()) {

                }
                false
            }
        }
    }


    /**
     * Click handlers bound through the data binding. Each one is gated by ClickUtil.enableClick
     * under its own key with a 200 interval before acting.
     */
    inner class ProxyClick {

        fun onChangeLayer() {
            if (!ClickUtil.enableClick("onChangeLayer", 200)) return
            //切换地图图层
            val nowMapType = mMapView?.map?.mapType
            // Only normal and satellite alternate; any other value, including a missing map,
            // resets to normal.
            if (nowMapType == MAP_TYPE_NORMAL) {
                mMapView?.map?.mapType = MAP_TYPE_SATELLITE
            } else {
                mMapView?.map?.mapType = MAP_TYPE_NORMAL
            }
        }

        /**
         * Walks permission, then GPS, asking for whichever is missing and starting location only
         * once both are granted. A denial at either step ends the attempt without a location.
         */
        fun obtainLocation() {
            if (!ClickUtil.enableClick("obtainLocation", 200)) return
            initLocationClient()

            // Stop before start so a client that already delivered its single fix runs again.
            val startLocation = {
                kotlin.runCatching {
                    mLocationClient?.stop()
                    mLocationClient?.start()
                }
            }

            if (BdMapSdkHelper.checkLocationPermissions(mActivity)) {
                //打开GPS = true
                if (BdMapSdkHelper.checkGPSIsOpen(mActivity)) {
                    startLocation()
                } else {
                    BdMapSdkHelper.requestGpsService(
                        mActivity
                    ) {
                        //打开GPS
                        if (it) {
                            startLocation()
                        }
                    }
                }
            } else {
                BdMapSdkHelper.requestPermissions(mActivity) {
                    if (it) {
                        if (BdMapSdkHelper.checkGPSIsOpen(
                                mActivity
                            )
                        ) {
                            startLocation()
                        } else {
                            BdMapSdkHelper.requestGpsService(
                                mActivity
                            ) {
                                if (it) {
                                    startLocation()
                                }
                            }
                        }
                    }
                }
            }
        }

        fun clickClearClickPoint() {
            if (!ClickUtil.enableClick("clearClickPoint", 200)) return
            clearClickPoint()

        }

        fun zoomIn() {
            if (!ClickUtil.enableClick("zoomIn", 200)) return
            mapZoom(1f)
        }

        fun zoomOut() {
            if (!ClickUtil.enableClick("zoomOut", 200)) return
            mapZoom(-1f)
        }

        fun finish() {
            if (!ClickUtil.enableClick("finish", 200)) return
            mActivity.finish()
        }
    }

    /**
     * Moves the zoom by offsetLevel levels and clamps it to the map's limits: at zoom 20.5 with a
     * maximum of 21, zoomIn sets 21, not 21.5.
     */
    private fun mapZoom(offsetLevel: Float) {
        val map = mMapView?.map ?: return
        val builder: MapStatus.Builder = MapStatus.Builder()
        val zoom = map.mapStatus.zoom
        val maxZoom = map.maxZoomLevel
        val minZoom = map.minZoomLevel
        builder.zoom(if (offsetLevel < 0) Math.max(zoom + offsetLevel, minZoom) else Math.min(zoom + offsetLevel, maxZoom))
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }


    /**
     * Mirrors onResume: the map pauses, the sensor stops and the back callback is removed.
     */
    override fun onPause() {
        mMapView?.onPause()
        super.onPause()

        kotlin.runCatching {
            rotationSensorCalculator.stop()
        }
        runCatching {
            backCallback?.remove()
        }
    }

    /**
     * The map view is destroyed and set to null, and the location client is stopped and dropped,
     * before super.onDestroy.
     */
    override fun onDestroy() {
        mMapView?.onDestroy()
        mMapView = null
        mLocationClient?.stop()
        mLocationClient = null
        super.onDestroy()
    }
}
