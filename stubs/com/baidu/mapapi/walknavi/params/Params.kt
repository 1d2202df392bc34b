// Stand-ins for the walk-navigation SDK's route parameters: a route node (a point) and the launch
// parameter holding the start and end nodes.
package com.baidu.mapapi.walknavi.params

import com.baidu.mapapi.model.LatLng

class WalkRouteNodeInfo {
    private var point: LatLng? = null
    fun setLocation(location: LatLng?) { point = location }
    fun getLocation(): LatLng? = point
}

class WalkNaviLaunchParam {
    var startNode: WalkRouteNodeInfo? = null; private set
    var endNode: WalkRouteNodeInfo? = null; private set
    fun startNodeInfo(node: WalkRouteNodeInfo?) = apply { startNode = node }
    fun endNodeInfo(node: WalkRouteNodeInfo?) = apply { endNode = node }
}
