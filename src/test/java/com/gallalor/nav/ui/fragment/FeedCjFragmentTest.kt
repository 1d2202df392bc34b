/*
 * Distance measuring (FeedCjFragment), opened in the fragment host as replaceFragment
 * opens it: taps on the map give markers, lines and whole-metre labels with a running total,
 * clear starts over; the map buttons; locating through its permission and GPS refusals; the
 * page-open ad by cljl_page_open_cqp_ad.
 */
package com.gallalor.nav.ui.fragment

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.TextOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.gallalor.bd.nav.R
import com.garrilix.common.model.AppConfigModel
import com.garrilix.mvvm.base.FragmentHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FeedCjFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun open(): Pair<FragmentHostActivity, FeedCjFragment> {
        val launcher = Robolectric.buildActivity(Activity::class.java).create().get()
        val f = FeedCjFragment()
        FragmentHostActivity.start(launcher, f)
        val intent = shadowOf(launcher).nextStartedActivity
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        idle()
        return host to f
    }

    private fun map(f: FeedCjFragment) = f.mDatabind.mapLayout.getChildAt(0) as MapView

    private fun click(f: FeedCjFragment, id: Int) {
        f.requireView().findViewById<View>(id).performClick()
        idle(300)
    }

    /** Taps the map at (x, y): the tap's overlays are added on the main thread, so [n] are there at once. */
    private fun tap(v: MapView, x: Float, y: Float, n: Int) {
        for (a in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), a, x, y, 0))
        assertEquals(n, v.map.overlays.size)
    }

    private fun started(a: Activity, action: String) =
        generateSequence { shadowOf(a).nextStartedActivityForResult }.first { it.intent.action == action }.intent

    /** Answers the permission prompt the way the system does, through the prompt's activity result. */
    private fun answerPermission(a: Activity, result: Int) {
        val prompt = started(a, "android.content.pm.action.REQUEST_PERMISSIONS")
        val names = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        shadowOf(a).receiveResult(prompt, Activity.RESULT_OK, Intent(prompt)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result }))
    }

    private fun total(f: FeedCjFragment) =
        FeedCjFragment::class.java.getDeclaredField("distance").apply { isAccessible = true }.getDouble(f)

    @Test
    fun tapsMeasureSegmentsAndClearStartsOver() {
        val (_, f) = open()
        val mv = map(f)
        tap(mv, 100f, 200f, 1)
        tap(mv, 700f, 1500f, 4)
        tap(mv, 300f, 900f, 7)
        val o = mv.map.overlays
        val p = o.filterIsInstance<MarkerOptions.Marker>().map { it.position }
        assertEquals(3, p.size)
        assertEquals(listOf(listOf(p[0], p[1]), listOf(p[1], p[2])),
            o.filterIsInstance<PolylineOptions.Polyline>().map { it.points })
        val d = listOf(DistanceUtil.getDistance(p[0], p[1]), DistanceUtil.getDistance(p[1], p[2]))
        assertEquals(d.map { "${it.toInt()}米" }, o.filterIsInstance<TextOptions.Text>().map { it.text })
        val r = FloatArray(1)
        Location.distanceBetween(p[0].latitude, p[0].longitude, p[1].latitude, p[1].longitude, r)
        assertEquals(r[0].toDouble(), d[0], d[0] * 0.01)
        assertEquals(d.sum(), total(f), 1e-6)

        click(f, R.id.mapButton6)
        assertTrue(mv.map.overlays.isEmpty())
        assertEquals(0.0, total(f), 0.0)
        tap(mv, 500f, 500f, 1)
        assertTrue(mv.map.overlays.single() is MarkerOptions.Marker)
    }

    @Test
    fun layerZoomClampedAndFinish() {
        val (host, f) = open()
        val m = map(f).map
        click(f, R.id.mapButton2)
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, m.mapType)
        click(f, R.id.mapButton2)
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, m.mapType)
        click(f, R.id.mapButton3)
        assertEquals(13f, m.mapStatus.zoom)
        repeat(10) { click(f, R.id.mapButton3) }
        assertEquals(21f, m.mapStatus.zoom)
        repeat(18) { click(f, R.id.mapButton4) }
        assertEquals(4f, m.mapStatus.zoom)
        click(f, R.id.ivFinish)
        assertTrue(host.isFinishing)
    }

    @Test
    fun locateAsksPermissionThenGpsAndFollowsTheFix() {
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location("gps").apply { latitude = 23.2; longitude = 113.4 })
        val (host, f) = open()
        val m = map(f).map
        val start = m.locationData
        assertEquals(LatLng(23.135618, 113.270766), LatLng(start.latitude, start.longitude)) // placeholder until a fix
        assertEquals(null, shadowOf(host).lastRequestedPermission) // no prompt on entry

        click(f, R.id.mapButton5)
        answerPermission(host, PackageManager.PERMISSION_DENIED)
        idle(1000)
        assertEquals(start, m.locationData)

        click(f, R.id.mapButton5)
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        answerPermission(host, PackageManager.PERMISSION_GRANTED)
        shadowOf(host).receiveResult(started(host, Settings.ACTION_LOCATION_SOURCE_SETTINGS), Activity.RESULT_CANCELED, null)
        idle(1000)
        assertEquals(start, m.locationData)

        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        click(f, R.id.mapButton5)
        idle(1000)
        assertEquals(23.2, m.locationData.latitude, 1e-9)
        assertEquals(LatLng(23.2, 113.4), m.mapStatus.target)
    }

    @Test
    fun pageAdFollowsConfig() {
        val conf = AppConfigModel.mAppConfigBean.appConf
        val old = conf.cljl_page_open_cqp_ad
        fun views(a: Activity) = a.findViewById<ViewGroup>(android.R.id.content).childCount
        try {
            assertEquals(1, views(open().first)) // "0": no ad
            conf.cljl_page_open_cqp_ad = "3"
            assertEquals(2, views(open().first)) // once a day ...
            assertEquals(1, views(open().first)) // ... not twice
            conf.cljl_page_open_cqp_ad = "2"
            assertEquals(2, views(open().first))
        } finally {
            conf.cljl_page_open_cqp_ad = old
        }
    }
}
