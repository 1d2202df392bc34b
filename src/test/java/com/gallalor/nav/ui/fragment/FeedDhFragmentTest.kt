/*
 * The map home on the walk tab of the real main screen: map, layer toggle and its ad,
 * zoom limits, locate (permission, one fix, marker), compass and the tap that opens search.
 */
package com.gallalor.nav.ui.fragment

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapView
import com.gallalor.bd.nav.R
import com.gallalor.splash.activity.MainActivity
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.model.AppConfigModel
import com.garrilix.mvvm.base.FragmentHostActivity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration
import kotlin.math.sqrt

/**
 * Tests launch the real MainActivity. The fragment under test is the one resumed after setup,
 * which must be the walk tab's FeedDhFragment.
 */
@RunWith(RobolectricTestRunner::class)
class FeedDhFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Runs before and after each test. It reloads the config bean from the app_config.json asset
     * with Gson, so an ad mode changed by one test does not carry into the next.
     */
    @Before @After
    fun resetConfig() {
        AppConfigModel.mAppConfigBean = app.assets.open("app_config.json")
            .reader().use { Gson().fromJson(it, AppConfigBean::class.java) }
    }

    /** Runs posted work, moving the clock past the 200 ms click guard. */
    private fun idle(ms: Long = 250) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Sets the shadow LocationManager's last known GPS location, which the locate tap is expected
     * to take.
     */
    private fun fix(lat: Double, lng: Double) =
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location("gps").apply { latitude = lat; longitude = lng })

    /**
     * The idle after setup lets the tab's fragment attach and resume. single { isResumed } throws
     * unless exactly one fragment is resumed.
     */
    private fun openWalkTab(): Pair<MainActivity, FeedDhFragment> {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return a to a.supportFragmentManager.fragments.single { it.isResumed } as FeedDhFragment
    }

    /**
     * Expects the MapView to be mapLayout's first child, which mapHomeWorksAsAUserRunsIt checks is
     * its only child.
     */
    private fun FeedDhFragment.map() = (mDatabind.mapLayout.getChildAt(0) as MapView).map

    /**
     * Each click is followed by 250 ms of looper time, so back-to-back clicks stay outside the
     * click guard. zoomStopsAtTheMapLimits relies on this for its 30 taps.
     */
    private fun FeedDhFragment.click(id: Int) { requireView().findViewById<android.view.View>(id).performClick(); idle() }

    /**
     * Counts content children that are ViewGroups whose first child is a TextView with the ad
     * label. An ad over the screen is expected to appear in this form.
     */
    private fun adCount(a: MainActivity): Int {
        val content = a.findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).count { ((content.getChildAt(it) as? ViewGroup)?.getChildAt(0) as? TextView)?.text == "广告" }
    }

    @Test
    fun mapHomeWorksAsAUserRunsIt() {
        // The rotation-vector sensor and the location permission are set up before the screen
        // opens, so the fragment can find them when it starts.
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR)
        val sm = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sm).addSensor(sensor)
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val (a, f) = openWalkTab()
        val mapView = f.mDatabind.mapLayout.getChildAt(0) as MapView
        assertEquals(1, f.mDatabind.mapLayout.childCount)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, mapView.layoutParams.width)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, mapView.layoutParams.height)
        val map = f.map()

        // mapButton1 toggles between satellite and normal. With the asset's default ad mode, the
        // count of zero means toggling shows no ad.
        f.click(R.id.mapButton1)
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.mapType)
        f.click(R.id.mapButton1)
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.mapType)
        assertEquals(0, adCount(a))
        // One step in brings zoom to 13, and one step out brings it back to 12.
        f.click(R.id.mapButton2)
        assertEquals(13f, map.mapStatus.zoom)
        f.click(R.id.mapButton3)
        assertEquals(12f, map.mapStatus.zoom)

        // Locate: one fix from the device moves the marker there; later fixes are not taken.
        fix(23.1066, 113.3245)
        f.click(R.id.mapButton4)
        assertEquals(23.1066, map.locationData.latitude, 1e-9)
        assertEquals(113.3245, map.locationData.longitude, 1e-9)
        // A new location and 5 s of looper time leave the marker at the first position, so locate
        // took only one reading.
        fix(23.2, 113.4)
        idle(5000)
        assertEquals(23.1066, map.locationData.latitude, 1e-9)

        // Compass: a reading of 270 degrees turns the marker.
        val s = sqrt(0.5).toFloat()
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
            .setValues(floatArrayOf(0f, 0f, s, s)).setTimestamp(1L).build())
        idle()
        assertEquals(270f, map.locationData.direction, 0.01f)
        assertEquals(23.1066, map.locationData.latitude, 1e-9)

        // A tap on the search field opens the search screen from the last fix.
        val t = SystemClock.uptimeMillis()
        f.mDatabind.inputEditText.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        f.mDatabind.inputEditText.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        val started = shadowOf(a).nextStartedActivity
        assertEquals(FragmentHostActivity::class.java.name, started.component!!.className)
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, started).setup().get()
        val search = host.supportFragmentManager.fragments.single() as FeedSearchFragment
        assertEquals(23.1066, search.currentLocation!!.latitude, 1e-9)
    }

    @Test
    fun zoomStopsAtTheMapLimits() {
        // Ten steps in end at 21 and twenty steps out end at 4. From a start of 12, these are more
        // steps than each end needs, so the values are the map's zoom limits.
        val f = openWalkTab().second
        repeat(10) { f.click(R.id.mapButton2) }
        assertEquals(21f, f.map().mapStatus.zoom)
        repeat(20) { f.click(R.id.mapButton3) }
        assertEquals(4f, f.map().mapStatus.zoom)
    }

    @Test
    fun locateWithoutPermissionAsksAndOnlyAGrantStartsIt() {
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        fix(23.1066, 113.3245)
        // Each pass opens a fresh main screen, first for a denial and then for a grant.
        for (result in listOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)) {
            val (a, f) = openWalkTab()
            val start = f.map().locationData
            f.click(R.id.mapButton4)
            val r = shadowOf(a).lastRequestedPermission
            assertTrue(r.requestedPermissions.contains(ACCESS_FINE_LOCATION))
            // The shadow permission is granted only in the grant pass, before the callback. This
            // way the fragment's own permission check agrees with the result it is given.
            if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
            // The result goes straight to the activity, with every requested permission given the
            // same outcome.
            a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, IntArray(r.requestedPermissions.size) { result })
            idle()
            // assertSame shows that after a denial the map keeps the very same locationData
            // object, so nothing was set.
            if (result == PackageManager.PERMISSION_DENIED) assertSame(start, f.map().locationData)
            else assertEquals(23.1066, f.map().locationData.latitude, 1e-9)
        }
    }

    @Test
    fun layerAdInModeThreeShowsOnceADay() {
        // With the layer ad in mode "3", the first toggle shows one ad. The count is still one
        // after the second toggle, and both toggles still take effect.
        AppConfigModel.mAppConfigBean.appConf.dh_page_nl_cqp_ad = "3"
        val (a, f) = openWalkTab()
        f.click(R.id.mapButton1)
        assertEquals(1, adCount(a))
        f.click(R.id.mapButton1)
        assertEquals(1, adCount(a))
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, f.map().mapType)
    }
}
