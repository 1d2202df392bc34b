// Stand-in for the map SDK's LatLng (com.baidu.mapapi.model.LatLng): a latitude/longitude pair in degrees.
package com.baidu.mapapi.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
