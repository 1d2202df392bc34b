// Stand-in for the walk-navigation SDK's WalkNavigateHelper singleton. The engine init always succeeds;
// a route is planned between two distinct points at most 50 km apart (great circle; its length is that
// distance); onCreate gives a small walk view whose "exit" button (tag "exit") raises onNaviExit;
// startWalkNavi speaks "开始步行导航，全程约N米" through the TTS player. Async results reach the
// listeners on the main thread.
package com.baidu.mapapi.walknavi

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.baidu.mapapi.utils.DistanceUtil
import com.baidu.mapapi.walknavi.adapter.*
import com.baidu.mapapi.walknavi.model.WalkNaviDisplayOption
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam
import com.baidu.platform.comapi.walknavi.WalkNaviModeSwitchListener
import kotlin.math.roundToInt

class WalkNavigateHelper private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private var ttsPlayer: IWTTSPlayer? = null
    private var guidanceListener: IWRouteGuidanceListener? = null
    private var statusListener: IWNaviStatusListener? = null
    var isInitEngine = false; private set
    /** Length in metres of the planned route, -1 when none is planned. */
    var routeLength = -1; private set
    var displayOption: WalkNaviDisplayOption? = null; private set
    var naviMode = 1; private set
    var isNavigating = false; private set
    var isPaused = false; private set

    fun initNaviEngine(context: Context?, listener: IWEngineInitListener?) {
        handler.post { isInitEngine = true; listener?.engineInitSuccess() }
    }

    fun routePlanWithRouteNode(param: WalkNaviLaunchParam?, listener: IWRoutePlanListener?) {
        handler.post {
            listener?.onRoutePlanStart()
            val start = param?.startNode?.getLocation()
            val end = param?.endNode?.getLocation()
            val metres = DistanceUtil.getDistance(start, end)
            val error = when {
                !isInitEngine -> WalkRoutePlanError.ENGINE_NOT_INIT
                start == null || end == null -> WalkRoutePlanError.NODE_MISSING
                metres < 1.0 -> WalkRoutePlanError.SAME_START_END
                metres > 50_000 -> WalkRoutePlanError.DISTANCE_MORE_THAN_50KM
                else -> null
            }
            routeLength = if (error == null) metres.roundToInt() else -1
            if (error == null) listener?.onRoutePlanSuccess() else listener?.onRoutePlanFail(error)
        }
    }

    fun setTTsPlayer(player: IWTTSPlayer?) { ttsPlayer = player }
    fun setWalkNaviDisplayOption(option: WalkNaviDisplayOption?) { displayOption = option }
    fun setRouteGuidanceListener(activity: Activity?, listener: IWRouteGuidanceListener?) { guidanceListener = listener }
    fun setWalkNaviStatusListener(listener: IWNaviStatusListener?) { statusListener = listener }

    /** Mode 1 (normal) and 2 (AR) are accepted. */
    fun switchWalkNaviMode(activity: Activity?, mode: Int, listener: WalkNaviModeSwitchListener?) {
        val ok = mode == 1 || mode == 2
        if (ok) naviMode = mode
        handler.post { if (ok) listener?.onSuccess() else listener?.onFailed() }
    }

    /** The walk view, or null when no route is planned. */
    fun onCreate(activity: Activity): View? {
        if (routeLength < 0) return null
        return LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(activity).apply { text = "全程约${routeLength}米" })
            addView(Button(activity).apply {
                text = "退出导航"
                tag = "exit"
                setOnClickListener { statusListener?.onNaviExit() }
            })
        }
    }

    fun startWalkNavi(activity: Activity?) {
        if (routeLength < 0 || isNavigating) return
        isNavigating = true
        ttsPlayer?.playTTSText("开始步行导航，全程约${routeLength}米", true)
        guidanceListener?.onRemainDistanceUpdate(routeLength)
    }

    fun resume() { isPaused = false }
    fun pause() { isPaused = true }

    fun quit() {
        isNavigating = false; isPaused = false; routeLength = -1
        ttsPlayer = null; guidanceListener = null; statusListener = null
    }

    companion object {
        private val INSTANCE by lazy { WalkNavigateHelper() }
        @JvmStatic fun getInstance() = INSTANCE
    }
}
