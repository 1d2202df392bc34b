// Stand-in for the map SDK's DistanceUtil: great-circle distance in metres (haversine, earth radius 6378137 m).
package com.baidu.mapapi.utils

import com.baidu.mapapi.model.LatLng
import kotlin.math.*

object DistanceUtil {
    const val EARTH_RADIUS = 6378137.0

    /** Metres between two points; -1 if either is null. */
    @JvmStatic
    fun getDistance(a: LatLng?, b: LatLng?): Double {
        if (a == null || b == null) return -1.0
        val dLat = Math.toRadians(b.latitude - a.latitude)
        val dLng = Math.toRadians(b.longitude - a.longitude)
        val h = sin(dLat / 2).pow(2) + cos(Math.toRadians(a.latitude)) * cos(Math.toRadians(b.latitude)) * sin(dLng / 2).pow(2)
        return 2 * EARTH_RADIUS * asin(sqrt(min(1.0, h)))
    }
}
