// Stand-ins for the walk-navigation SDK's listener and player interfaces (engine init, route plan,
// navigation status, route guidance, TTS player).
package com.baidu.mapapi.walknavi.adapter

import android.graphics.drawable.Drawable
import android.os.Message
import com.baidu.mapapi.walknavi.model.IWRouteIconInfo
import com.baidu.mapapi.walknavi.model.RouteGuideKind
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError
import com.baidu.mapapi.walknavi.model.WalkSimpleMapInfo
import com.baidu.platform.comapi.walknavi.WalkNaviModeSwitchListener

interface IWEngineInitListener {
    fun engineInitSuccess()
    fun engineInitFail()
}

interface IWRoutePlanListener {
    fun onRoutePlanStart()
    fun onRoutePlanSuccess()
    fun onRoutePlanFail(error: WalkRoutePlanError?)
}

interface IWNaviStatusListener {
    fun onWalkNaviModeChange(mode: Int, listener: WalkNaviModeSwitchListener?)
    fun onNaviExit()
}

interface IWTTSPlayer {
    /** Speaks [text]; [preempt] interrupts what is being spoken. Returns 0 when accepted. */
    fun playTTSText(text: String?, preempt: Boolean): Int
}

interface IWRouteGuidanceListener {
    fun onRouteGuideIconUpdate(icon: Drawable?)
    fun onRouteGuideIconInfoUpdate(info: IWRouteIconInfo?)
    fun onRouteGuideKind(kind: RouteGuideKind?)
    fun onRoadGuideTextUpdate(text: CharSequence?, subText: CharSequence?)
    fun onRemainDistanceUpdate(metres: Int)
    fun onRemainDistanceUpdate(text: CharSequence?)
    fun onRemainTimeUpdate(seconds: Int)
    fun onRemainTimeUpdate(text: CharSequence?)
    fun onGpsStatusChange(text: CharSequence?, icon: Drawable?)
    fun onRouteFarAway(text: CharSequence?, icon: Drawable?)
    fun onRoutePlanYawing(text: CharSequence?, icon: Drawable?)
    fun onReRouteComplete()
    fun onArriveDest()
    fun onIndoorEnd(msg: Message?)
    fun onFinalEnd(msg: Message?)
    fun onVibrate()
    fun onNaviLocationUpdate()
    fun onSimpleMapInfoUpdate(info: WalkSimpleMapInfo?)
}
