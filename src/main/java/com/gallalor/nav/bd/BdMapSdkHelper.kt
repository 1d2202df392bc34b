/*
 * Location permission and GPS for the map screens, through the platform. The checks read the
 * current grant (fine or coarse location) and whether the GPS provider is on. The requests ask
 * the platform and report its answer once: requestPermissions shows the permission prompt and
 * reports whether either location permission was granted; requestGpsService opens the location
 * settings screen and, when it returns, reports whether GPS is now on. Each request registers a
 * one-time launcher on the activity's result registry under its own key and unregisters it when
 * the answer arrives.
 */
package com.gallalor.nav.bd

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.atomic.AtomicInteger

object BdMapSdkHelper {
    private val locationPermissions =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    private val nextKey = AtomicInteger()

    fun checkLocationPermissions(activity: Activity): Boolean = locationPermissions.any {
        activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
    }

    fun checkGPSIsOpen(activity: Activity): Boolean =
        (activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)

    fun requestPermissions(activity: ComponentActivity, callback: (Boolean) -> Unit) {
        askOnce(activity, ActivityResultContracts.RequestMultiplePermissions(), locationPermissions) { result ->
            callback(result.values.any { it })
        }
    }

    fun requestGpsService(activity: ComponentActivity, callback: (Boolean) -> Unit) {
        askOnce(activity, ActivityResultContracts.StartActivityForResult(), Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) {
            callback(checkGPSIsOpen(activity))
        }
    }

    private fun <I, O> askOnce(activity: ComponentActivity, contract: ActivityResultContract<I, O>, input: I, onResult: (O) -> Unit) {
        lateinit var launcher: ActivityResultLauncher<I>
        launcher = activity.activityResultRegistry.register("BdMapSdkHelper#${nextKey.getAndIncrement()}", contract) {
            launcher.unregister()
            onResult(it)
        }
        launcher.launch(input)
    }
}
