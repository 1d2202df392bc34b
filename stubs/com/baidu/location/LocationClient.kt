// Stand-in for the location SDK's LocationClient: fixes come from the device, i.e. the platform
// LocationManager's last known location (GPS, then network, fused, passive). With onceLocation (or
// scanSpan <= 0) start() delivers one fix; otherwise one every scanSpan ms while started. Fixes reach
// the listeners on the main thread; with no location available nothing is delivered.
package com.baidu.location

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper

class LocationClient(context: Context) {
    private val context = context.applicationContext ?: context
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<BDAbstractLocationListener>()
    var locOption = LocationClientOption()
    var isStarted = false; private set

    private val tick = object : Runnable {
        override fun run() {
            if (!isStarted) return
            deliver()
            if (locOption.isOnceLocation || locOption.scanSpan <= 0) isStarted = false
            else handler.postDelayed(this, locOption.scanSpan.toLong())
        }
    }

    fun registerLocationListener(listener: BDAbstractLocationListener) { listeners.add(listener) }

    fun start() {
        handler.removeCallbacks(tick)
        isStarted = true
        handler.post(tick)
    }

    fun stop() {
        isStarted = false
        handler.removeCallbacks(tick)
    }

    private fun deliver() {
        val fix = lastKnown() ?: return
        val loc = BDLocation().apply {
            latitude = fix.latitude
            longitude = fix.longitude
            radius = fix.accuracy
            direction = fix.bearing
            speed = fix.speed * 3.6f
            if (locOption.isNeedAddress && Geocoder.isPresent()) city = runCatching {
                @Suppress("DEPRECATION")
                Geocoder(context).getFromLocation(fix.latitude, fix.longitude, 1)?.firstOrNull()?.locality
            }.getOrNull()
        }
        listeners.toList().forEach { it.onReceiveLocation(loc) }
    }

    private fun lastKnown(): Location? {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER,
            LocationManager.PASSIVE_PROVIDER).firstNotNullOfOrNull {
            try { lm.getLastKnownLocation(it) } catch (e: SecurityException) { null } catch (e: IllegalArgumentException) { null }
        }
    }
}
