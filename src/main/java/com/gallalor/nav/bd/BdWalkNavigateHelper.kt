/*
 * Wraps the Baidu walking-navigation singleton so a caller can plan a route between two points and
 * learn the outcome once. routePlanWithRouteNode builds start and end nodes, goes through init so
 * the engine is ready, and then asks for a route plan. The result reaches the caller through the
 * proxy callback made for that call, which the plan's own listener invokes when it fires.
 */
package com.gallalor.nav.bd

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.walknavi.WalkNavigateHelper
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam
import com.baidu.mapapi.walknavi.params.WalkRouteNodeInfo
import kotlin.random.Random

object BdWalkNavigateHelper {
    private val tag= javaClass.simpleName

    private val walkNavigateHelper: WalkNavigateHelper
        get() = WalkNavigateHelper.getInstance()
    /**
     * Starts the engine only when it is not yet initialised; otherwise it reports the current flag
     * to the callback right away.
     */
    fun init(context: Context,initCallback:(Boolean)->Unit ={}){
        if (!walkNavigateHelper.isInitEngine)
            walkNavigateHelper.initNaviEngine(context,object: IWEngineInitListener {
                override fun engineInitSuccess() {
                    Log.e(tag,"步行导航初始化成功")
                    initCallback(true)
                }

                override fun engineInitFail() {
                    Log.e(tag,"步行导航初始化失败")
                    initCallback(false)
                }
            })
        else{
            initCallback(walkNavigateHelper.isInitEngine)
        }

    }

    fun routePlanWithRouteNode(
        context: Context,
        startPt: LatLng,
        endPt: LatLng,
        callback:(Boolean)->Unit,
    ){
        // The proxy clears its target before invoking it, so only the first result is delivered;
        // success followed by failure yields just true.
        val proxyCallback = object :(Boolean)->Unit{//防止callback重复回调
            private var target:((Boolean)->Unit)?=callback
            override fun invoke(success: Boolean) {
                val current=target
                target=null
                current?.invoke(success)
            }
        }

        val startNode=WalkRouteNodeInfo()
            .apply { setLocation(startPt) }

        val endNode=WalkRouteNodeInfo()
            .apply { setLocation(endPt) }

        val param= WalkNaviLaunchParam().startNodeInfo(startNode).endNodeInfo(endNode)
        // The engine gets the application context, while the Toast below still uses the caller's
        // context.
        init(context.applicationContext){
            if (it){
                        walkNavigateHelper.routePlanWithRouteNode(param,object :IWRoutePlanListener{
                            // Seeded from the current time and used only to tag this listener's
                            // log lines.
                            val code:Int=Random(System.currentTimeMillis()).nextInt()
                            override fun onRoutePlanStart() {
                                Log.e(tag,"步行导航 开始算路的回调 $code")
                            }

                            override fun onRoutePlanSuccess() {
                                Log.e(tag,"步行导航 算路成功回调 $code")
                                proxyCallback(true)
                            }

                            override fun onRoutePlanFail(error: WalkRoutePlanError?) {
                                Log.e(tag,"步行导航 算路失败的回调 $code ${error?.name}")
                                proxyCallback(false)
                            }
                        })
            }else{
                Toast.makeText(context,"步行导航失败",Toast.LENGTH_SHORT).show()
                // When init fails, the caller is told false directly through the local proxy.
                proxyCallback(false)

            }
        }
    }


}
