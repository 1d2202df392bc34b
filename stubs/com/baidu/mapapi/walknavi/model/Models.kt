// Stand-ins for the walk-navigation SDK's model types: route-plan errors, display options and the
// guidance payload types named by IWRouteGuidanceListener.
package com.baidu.mapapi.walknavi.model

enum class WalkRoutePlanError { ENGINE_NOT_INIT, NODE_MISSING, SAME_START_END, DISTANCE_MORE_THAN_50KM }

class WalkNaviDisplayOption {
    var arImageShown = true; private set
    var autoModeChange = true; private set
    fun showImageToAr_2(show: Boolean) = apply { arImageShown = show }
    fun setAutoChangeNaviMode(auto: Boolean) = apply { autoModeChange = auto }
}

class IWRouteIconInfo

enum class RouteGuideKind { NONE }

class WalkSimpleMapInfo
