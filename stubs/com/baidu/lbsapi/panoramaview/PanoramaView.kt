// Stand-ins for the panorama SDK's PanoramaView (+ ImageDefinition), PanoramaViewListener and
// StatisticsCallback. Unreachable here (BMapManager's key check always refuses); the view only keeps
// what is set on it and draws nothing.
package com.baidu.lbsapi.panoramaview

import android.content.Context
import android.widget.FrameLayout

interface PanoramaViewListener {
    fun onDescriptionLoadEnd(json: String?)
    fun onLoadPanoramaBegin()
    fun onLoadPanoramaEnd(json: String?)
    fun onLoadPanoramaError(error: String?)
    fun onMessage(msgName: String?, msgType: Int)
    fun onCustomMarkerClick(key: String?)
    fun onMoveStart()
    fun onMoveEnd()
}

interface StatisticsCallback {
    fun onCallback(json: String?)
}

class PanoramaView(context: Context) : FrameLayout(context) {
    enum class ImageDefinition { ImageDefinitionHigh }

    private var listener: PanoramaViewListener? = null
    private var statisticsCallback: StatisticsCallback? = null
    var imageLevel: ImageDefinition? = null; private set
    var lon = 0.0; private set
    var lat = 0.0; private set

    fun setPanoramaViewListener(l: PanoramaViewListener?) { listener = l }
    fun setStatisticsCallback(c: StatisticsCallback?) { statisticsCallback = c }
    fun setPanoramaImageLevel(level: ImageDefinition) { imageLevel = level }
    fun setPanorama(lon: Double, lat: Double) { this.lon = lon; this.lat = lat }
    fun onPause() {}
    fun onResume() {}
    fun destroy() { listener = null; statisticsCallback = null }
}
