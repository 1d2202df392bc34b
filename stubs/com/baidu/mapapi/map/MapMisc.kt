// Stand-ins for small map SDK types: BitmapDescriptor(+Factory) keeps a resource id, UiSettings keeps
// the double-click zoom switch, MapPoi is the (never delivered here) POI tapped on the map.
package com.baidu.mapapi.map

class BitmapDescriptor(val resourceId: Int)

object BitmapDescriptorFactory {
    @JvmStatic fun fromResource(resId: Int) = BitmapDescriptor(resId)
}

class UiSettings {
    var isDoubleClickZoomEnabled = true
}

class MapPoi
