/*
 * The speed tests, each opened in the fragment host that replaceFragment uses:
 * by GPS (start/stop, the one-second timer, metres from each fix's speed, a refused permission,
 * quick repeat taps) and by the linear-acceleration sensor (time, speed, distance, average speed
 * and dial each second; the dial's ends; stop, and a fresh calculator for the next run).
 */
package com.gallalor.nav.ui.fragment

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.fragment.app.Fragment
import com.gallalor.bd.nav.databinding.FragmentFeedCsLayoutBinding
import com.gallalor.nav.viewmodel.CsViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.base.FragmentHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/**
 * Each test opens a real speed fragment through open(), which keeps the host's ActivityController
 * so recreated() can rebuild it. Main-looper work that the fragment posts runs only when the test
 * calls idle.
 */
@RunWith(RobolectricTestRunner::class)
class FeedCsFragmentsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * idleFor moves the main looper's clock forward by ms and runs every task due by then. The
     * default of 0 runs only work that is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Set by open and read by recreated. A test must call open before recreated, or this lateinit
     * access throws.
     */
    private lateinit var hostController: ActivityController<FragmentHostActivity>

    /**
     * FragmentHostActivity.start is called from a throwaway Activity. The intent it recorded is
     * read back from the shadow and used to build the host, so the fragment is hosted the way the
     * app hosts it. The pair returns the host and the instance passed in, whose views and view
     * model the tests read.
     */
    private fun <F : Fragment> open(f: F): Pair<FragmentHostActivity, F> {
        val launcher = Robolectric.buildActivity(Activity::class.java).create().get()
        FragmentHostActivity.start(launcher, f)
        // nextStartedActivity consumes the recorded intent, so a second read gives the next one or
        // null.
        val intent = shadowOf(launcher).nextStartedActivity
        // setup runs create, start, resume and visible, and the idle after it lets the fragment's
        // views and observers settle.
        hostController = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup()
        idle()
        return hostController.get() to f
    }

    /** Re-creates the host as a configuration change does; returns the fragment the system restored. */
    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> recreated(): F {
        // recreate destroys the activity and builds a new one from saved state. The old instance
        // is then stale, and single() fails unless the new host holds exactly one fragment.
        hostController.recreate()
        idle()
        return hostController.get().supportFragmentManager.fragments.single() as F
    }

    /**
     * Both speed fragments share this binding type, so the same helpers drive either one.
     */
    private val BaseDbFragment<CsViewModel, FragmentFeedCsLayoutBinding>.b get() = mDatabind

    /**
     * A tap moves no looper time past its own idle. Two tap calls back to back therefore fall
     * inside the 200 ms click window, and the second tap is dropped. The tests idle 300 ms before
     * a tap that must count.
     */
    private fun tap(f: BaseDbFragment<CsViewModel, FragmentFeedCsLayoutBinding>) {
        f.b.btn.performClick()
        idle()
    }

    /** The timer ticks on a background thread in real time (System.currentTimeMillis is not the test clock). */
    private fun waitFor(what: () -> Boolean) {
        // Checks up to 151 times about 20 ms apart, roughly three seconds of real time. Each check
        // is followed by idle so the timer's posted updates reach the views. The final assertTrue
        // fails the test if the condition never held.
        for (i in 0..150) if (!what()) { Thread.sleep(20); idle() }
        assertTrue(what())
    }

    /**
     * Sets the GPS provider state and the last known location of the shadow LocationManager. The
     * location has a fixed position and the given speed in m/s.
     */
    private fun gps(enabled: Boolean, speed: Float) {
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, enabled)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location("gps").apply { latitude = 23.1; longitude = 113.3; this.speed = speed })
    }

    @Test
    fun gpsSpeedTestTimesAndSumsFixesUntilStopped() {
        // Granted before open, so the start tap goes ahead with no permission prompt.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        gps(true, 5f) // 5 m/s
        val (_, f) = open(FeedCsGpsFragment())
        // The rotation is preset so the check below shows the start tap reset the dial, not that
        // the dial was already at -120.
        f.b.zzLayout.rotation = 30f
        tap(f)
        assertEquals("停止", f.b.btn.text.toString())
        // -120 is the dial's low end. The acceleration test expects rotation = -120 + kmh / 160 ×
        // 240, so 0 km/h gives -120 and 160 km/h gives +120.
        assertEquals(-120f, f.b.zzLayout.rotation, 0f)
        assertEquals(5.0, f.mViewModel.csDistance, 0.01) // the fix at the start: 5 m/s for one second
        // Moving csStartTime back 65 s makes the timer's real-clock elapsed time about 65 s, so
        // the text should read 01:05 or a little more. idle(65_000) separately moves the looper
        // clock so location updates are delivered.
        f.mViewModel.csStartTime -= 65_000
        idle(65_000)
        waitFor { f.b.timeTv.text.matches(Regex("01:0[5-9]")) }
        val before = f.mViewModel.csDistance
        // One more second of looper time delivers one more 5 m/s location, so the distance grows
        // by exactly 5 m.
        idle(1000)
        assertEquals(before + 5.0, f.mViewModel.csDistance, 0.01) // each fix adds its metres

        // After the stop tap, 5 s of looper time and 1.5 s of real time pass. The time text and
        // the distance must both stay unchanged, which shows that both the location updates and
        // the background timer ended.
        tap(f)
        assertEquals("开始", f.b.btn.text.toString())
        val d = f.mViewModel.csDistance
        val t = f.b.timeTv.text.toString()
        idle(5000)
        Thread.sleep(1500)
        idle()
        assertEquals(t, f.b.timeTv.text.toString())
        assertEquals(d, f.mViewModel.csDistance, 0.0)
    }

    @Test
    fun gpsSessionGoesOnInARecreatedScreen() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        gps(true, 5f)
        val (_, f) = open(FeedCsGpsFragment())
        tap(f)
        // The start time is moved back before recreation, so the restored screen can show over a
        // minute only if it keeps the running session's start time.
        f.mViewModel.csStartTime -= 65_000
        val g = recreated<FeedCsGpsFragment>()
        assertEquals("停止", g.b.btn.text.toString())
        // 10 m is 5 m from the first screen's starting location plus 5 m from the restored
        // screen's first location. This shows the view model outlived recreation and kept adding.
        assertEquals(10.0, g.mViewModel.csDistance, 0.01) // the first fix's metres, and the new screen's first fix
        waitFor { g.b.timeTv.text.matches(Regex("01:0[5-9]")) }
    }

    @Test
    fun gpsRefusedPermissionStartsNothingAndQuickTapsAreIgnored() {
        gps(true, 5f)
        val (host, f) = open(FeedCsGpsFragment())
        tap(f)
        // The tap launches the framework's permission request as an activity for result. The
        // sequence skips other started intents until it finds that action. It ends at null, and
        // first() throws if the request never came.
        val prompt = generateSequence { shadowOf(host).nextStartedActivityForResult }
            .first { it.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" }.intent
        // Returning RESULT_OK with every entry denied sends a refusal back through the
        // activity-result path the request used.
        shadowOf(host).receiveResult(prompt, Activity.RESULT_OK, Intent(prompt).putExtra(
            "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED)))
        idle(3000)
        assertEquals("开始", f.b.btn.text.toString())
        // isObtainSpeed keeps a null value, so the refused request never set it either way.
        assertNull(f.mViewModel.isObtainSpeed().value)
        assertEquals(0.0, f.mViewModel.csDistance, 0.0)

        // With the permission now granted, idle(300) moves past the click window of the earlier
        // tap so the next tap counts.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        idle(300)
        tap(f)
        // No looper time passes after the previous tap's idle, so this tap is inside the 200 ms
        // window. The button keeps its running label instead of toggling back.
        tap(f) // within 200 ms: ignored
        assertEquals("停止", f.b.btn.text.toString())
    }

    /**
     * Sends one event with acceleration a along x only, stamped at the given second in
     * nanoseconds. The expected values fit a per-second sum: at 1 m/s², the event at second 2
     * gives 1 m/s and 1 m, and the one at second 3 gives 2 m/s and 1 + 2 = 3 m.
     */
    private fun accel(sm: SensorManager, sensor: Sensor, second: Int, a: Float) =
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
            .setValues(floatArrayOf(a, 0f, 0f)).setTimestamp(second * 1_000_000_000L).build())

    /**
     * The fragment may register with the application's or the activity's SensorManager, so the
     * sensor is added to each. distinct() drops the duplicate when both contexts return the same
     * manager. The list is returned for the listener checks.
     */
    private fun sensorManagers(host: Activity): Pair<Sensor, List<SensorManager>> {
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION)
        val sms = listOf(app, host).map { it.getSystemService(Context.SENSOR_SERVICE) as SensorManager }.distinct()
        sms.forEach { shadowOf(it).addSensor(sensor) }
        return sensor to sms
    }

    @Test
    fun accelerationSpeedTestShowsEachSecond() {
        val (host, f) = open(FeedCsAccelerationFragment())
        val (sensor, sms) = sensorManagers(host)
        tap(f)
        assertEquals("停止", f.b.btn.text.toString())
        f.mViewModel.csStartTime -= 60_000
        // 2 m/s × 3.6 = 7.2 km/h, the value expected below.
        for (s in 1..3) accel(sms[0], sensor, s, 1f) // 1 m/s² for 2 s: 2 m/s, 3 m
        waitFor { f.b.timeTv.text.matches(Regex("01:0[0-4]")) }
        assertEquals("7.2km/h", f.b.speedTv.text.toString())
        assertEquals("3.0m", f.b.distanceTv.text.toString())
        // 3 m over 60 s is 0.05 m/s, which is 0.18 km/h and is shown with one decimal as 0.2.
        assertEquals("0.2km/h", f.b.aveSpeedTv.text.toString()) // 3 m in 60 s
        // 7.2 / 160 × 240 = 10.8, so the dial should sit at -109.2 degrees.
        assertEquals(-120f + 7.2f / 160f * 240f, f.b.zzLayout.rotation, 0.01f)
    }

    @Test
    fun accelerationRunMeasuresInARecreatedScreen() {
        val (host, f) = open(FeedCsAccelerationFragment())
        val (sensor, sms) = sensorManagers(host)
        tap(f)
        // The run starts on the first screen, but the events reach the restored one. For it to
        // show 7.2 km/h, the restored screen must still be running and listening on the same
        // SensorManager.
        val g = recreated<FeedCsAccelerationFragment>()
        assertEquals("停止", g.b.btn.text.toString())
        for (s in 1..3) accel(sms[0], sensor, s, 1f)
        waitFor { g.b.speedTv.text.toString() == "7.2km/h" }
    }

    @Test
    fun accelerationDialTopsOutAndStopEndsTheRun() {
        val (host, f) = open(FeedCsAccelerationFragment())
        val (sensor, sms) = sensorManagers(host)
        tap(f)
        // Two events one second apart at 50 m/s² give 50 m/s, which is 180 km/h. That is past the
        // dial's 160 km/h end, so the rotation is expected to stop at +120.
        for (s in 1..2) accel(sms[0], sensor, s, 50f) // 50 m/s = 180 km/h
        waitFor { f.b.speedTv.text.toString() == "180.0km/h" }
        assertEquals(120f, f.b.zzLayout.rotation, 0f)

        idle(300)
        tap(f)
        assertEquals("开始", f.b.btn.text.toString())
        // After the stop tap, no listener is left on any manager.
        assertTrue(sms.all { shadowOf(it).listeners.isEmpty() })
        idle(300)
        // The next start must begin a fresh run: speed back at 0 km/h, the dial at -120, and
        // exactly one listener across all managers.
        tap(f)
        waitFor { f.b.speedTv.text.toString() == "0.0km/h" }
        assertEquals(-120f, f.b.zzLayout.rotation, 0f)
        assertEquals(1, sms.sumOf { shadowOf(it).listeners.size })
    }
}
