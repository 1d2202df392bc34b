// Stand-in for the navigation SDK's driving route planning (replaces its route-plan manager and server).
// API: BNRoutePlanner.routePlan(start, end) { routes: List<BNRouteResult>? -> }  (callback later, on the main thread).
// Routes: great-circle distance x detour factor, time from an assumed average speed; 1 route under 1 km,
// 2 under 5 km, else 3. start == end (same point) -> null.
package com.baidu.navisdk.adapter

import android.os.Handler
import android.os.Looper
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil

/** One candidate route: [label], length in metres, duration in seconds. */
data class BNRouteResult(val label: String, val distanceMeters: Int, val durationSeconds: Int)

object BNRoutePlanner {
    // label, detour factor, average speed in km/h
    private val PROFILES = listOf(Triple("推荐路线", 1.3, 40.0), Triple("距离最短", 1.2, 30.0), Triple("时间最短", 1.5, 60.0))

    fun plan(start: BNRoutePlanNode, end: BNRoutePlanNode): List<BNRouteResult>? {
        val straight = DistanceUtil.getDistance(LatLng(start.latitude, start.longitude), LatLng(end.latitude, end.longitude))
        if (straight < 1.0) return null
        val count = when { straight < 1000 -> 1; straight < 5000 -> 2; else -> 3 }
        return PROFILES.take(count).map { (label, factor, kmh) ->
            val metres = straight * factor
            BNRouteResult(label, Math.round(metres).toInt(), Math.round(metres / (kmh / 3.6)).toInt())
        }
    }

    fun routePlan(start: BNRoutePlanNode, end: BNRoutePlanNode, listener: (List<BNRouteResult>?) -> Unit) {
        val routes = plan(start, end)
        Handler(Looper.getMainLooper()).post { listener(routes) }
    }
}
