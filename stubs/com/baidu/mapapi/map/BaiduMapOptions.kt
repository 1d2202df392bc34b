// Stand-in for the map SDK's BaiduMapOptions: the initial map type and the zoom-controls switch.
package com.baidu.mapapi.map

class BaiduMapOptions {
    var mapType = BaiduMap.MAP_TYPE_NORMAL; private set
    var zoomControlsEnabled = true; private set
    fun mapType(type: Int) = apply { mapType = type }
    fun zoomControlsEnabled(enabled: Boolean) = apply { zoomControlsEnabled = enabled }
}
