// Stand-in for the map SDK's MapStatus (+ Builder), MapStatusUpdate and MapStatusUpdateFactory:
// a centre and a zoom level; a null target / NaN zoom in an update leaves that part unchanged.
package com.baidu.mapapi.map

import com.baidu.mapapi.model.LatLng

class MapStatus(val target: LatLng?, val zoom: Float) {
    class Builder {
        private var target: LatLng? = null
        private var zoom = Float.NaN
        fun target(t: LatLng?) = apply { target = t }
        fun zoom(z: Float) = apply { zoom = z }
        fun build() = MapStatus(target, zoom)
    }
}

class MapStatusUpdate(val mapStatus: MapStatus)

object MapStatusUpdateFactory {
    @JvmStatic fun newMapStatus(status: MapStatus) = MapStatusUpdate(status)
}
