/*
 * Gets one location fix for a screen: location permission first (through BdMapSdkHelper, asking
 * when it is missing), then a single fix from a one-shot LocationClient. The callback runs exactly
 * once on the main thread, with the fix, or with null when permission is refused or no fix comes
 * within the timeout. The client is stopped once the result is reported.
 */
package com.gallalor.nav.bd

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption

object BDLocationSdkHelper {
    private const val TIMEOUT_MS = 5000L

    fun obtainPermissionAndLocationOnce(activity: ComponentActivity, callback: LocationCallback) {
        if (BdMapSdkHelper.checkLocationPermissions(activity)) {
            locateOnce(activity, callback)
        } else {
            BdMapSdkHelper.requestPermissions(activity) { granted ->
                if (granted) locateOnce(activity, callback) else callback.onLocationResult(null)
            }
        }
    }

    private fun locateOnce(context: Context, callback: LocationCallback) {
        val handler = Handler(Looper.getMainLooper())
        val client = LocationClient(context)
        var reported = false
        // Fixes and the timeout both arrive on the main thread, so the flag needs no lock.
        val report = { location: BDLocation? ->
            if (!reported) {
                reported = true
                handler.removeCallbacksAndMessages(null)
                client.stop()
                callback.onLocationResult(location)
            }
        }
        client.locOption = LocationClientOption().apply {
            setOnceLocation(true)
            setOpenGps(true)
            setIsNeedAddress(true)
            setCoorType("bd09ll")
        }
        client.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation) {
                report(location)
            }
        })
        handler.postDelayed({ report(null) }, TIMEOUT_MS)
        client.start()
    }

    interface LocationCallback {
        fun onLocationResult(bdLocation: BDLocation?)
    }
}
