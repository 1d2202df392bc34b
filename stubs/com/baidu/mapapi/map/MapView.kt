// Stand-in for the map SDK's MapView: a plain FrameLayout (no tiles are drawn) that owns a BaiduMap.
// A tap (ACTION_DOWN then ACTION_UP within the touch slop) goes to BaiduMap as a map click at that pixel.
package com.baidu.mapapi.map

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class MapView(context: Context, options: BaiduMapOptions?) : FrameLayout(context) {
    val map = BaiduMap(this, options?.mapType ?: BaiduMap.MAP_TYPE_NORMAL)
    var isResumed = false; private set
    var isDestroyed = false; private set
    var customStylePath: String? = null; private set
    var isCustomStyleEnabled = false; private set
    private val slop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    fun setMapCustomStylePath(path: String?) { customStylePath = path }
    fun setMapCustomStyleEnable(enable: Boolean) { isCustomStyleEnabled = enable }
    fun onResume() { isResumed = true }
    fun onPause() { isResumed = false }
    fun onDestroy() { isResumed = false; isDestroyed = true }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isDestroyed) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = event.x; downY = event.y }
            MotionEvent.ACTION_UP -> if (abs(event.x - downX) <= slop && abs(event.y - downY) <= slop)
                map.tap(event.x, event.y, event.eventTime)
        }
        return true
    }
}
