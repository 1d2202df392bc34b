/*
 * The splash ad (SplashAdShower: config switch, own container or MSdkSplashActivity,
 * callbacks once, click count, reports, ecpm, failure codes), and interstitial ads
 * (InterFullAdPresenter.showMixAd as the screens call it) with AdTimesUtils' daily counting.
 */
package com.garrilix.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager
import com.garrilix.ad.activity.MSdkSplashActivity
import com.garrilix.ad.msdk.presenter.IBestAdCallback
import com.garrilix.ad.msdk.presenter.InterFullAdPresenter
import com.garrilix.ad.msdk.presenter.shower.BaseAdShower
import com.garrilix.ad.msdk.presenter.shower.SplashAdShower
import com.garrilix.ad.util.AdTimesUtils
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.model.AppConfigModel
import com.garrilix.mvvm.utils.data.MMKVUtils
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.lang.ref.WeakReference
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Runs before and after every test and reloads app_config.json from JlApp.mApp's assets, so
     * changes to adConf or its switches do not reach other tests.
     */
    @Before @After
    fun resetConfig() {
        AppConfigModel.mAppConfigBean = JlApp.mApp.assets.open("app_config.json")
            .reader().use { Gson().fromJson(it, AppConfigBean::class.java) }
    }

    /**
     * Callback names in the order they fired; as a field of the test instance it starts empty in
     * every test.
     */
    private val events = mutableListOf<String>()

    /**
     * Builds a SplashAdShower for ad with the container held through a WeakReference (null when
     * there is none) and a listener that appends "fail <code>", "show" and "close" to events.
     */
    private fun shower(ad: CSJSplashAd?, container: ViewGroup?) = SplashAdShower(ad).apply {
        splashContainer = container?.let { WeakReference(it) }
        showerListener = object : BaseAdShower.ShowerListener {
            override fun onAdShowFail(code: Int, msg: String) { events += "fail $code" }
            override fun onAdShow() { events += "show" }
            override fun onAdClose(closed: Boolean) { events += "close" }
        }
    }

    /**
     * A created, started and resumed plain Activity to host the ads.
     */
    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Depth-first search that returns, in tree order, every TextView under this view whose text
     * equals text.
     */
    private fun View.find(text: String): List<View> = when {
        this is TextView && this.text == text -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).find(text) }
        else -> emptyList()
    }

    /**
     * Turns each log line tagged AdReportWrapper into "moduleType action"; the !! fails the test
     * on a line of any other form.
     */
    private fun reports() = ShadowLog.getLogsForTag("AdReportWrapper").map {
        Regex("moduleType=(\\S*) action=(\\S*)").find(it.msg)!!.groupValues.drop(1).joinToString(" ")
    }

    @Test
    fun splashShowsInItsContainerWithCallbacksOnceCountsClicksAndReports() {
        val a = activity()
        // The container starts GONE so that the test can see showAd make it visible.
        val frame = FrameLayout(a).apply { visibility = View.GONE }
        a.setContentView(frame)
        // The manager built with "25.5" supplies the ecpm; getShowEcpm still gives "0.0" before
        // the ad is shown.
        val ad = CSJSplashAd(MediationSplashManager("25.5"))
        val s = shower(ad, frame)
        assertEquals("0.0", s.getShowEcpm())
        s.showAd(a, "kp")
        assertEquals(View.VISIBLE, frame.visibility)
        assertEquals(1, frame.find("广告").size)
        // A second show from the ad must not reach the listener a second time.
        ad.showSplashView(frame) // the SDK reports a second show
        assertEquals(listOf("show"), events)
        assertEquals("25.5", s.getShowEcpm())
        // Two clicks bring the stored KEY_SPLASH_CLICK_TIMES count to 2 and add one "kp 2" report
        // each after the "kp 1" of the show.
        frame.find("广告")[0].performClick()
        frame.find("广告")[0].performClick()
        assertEquals(2, MMKVUtils.getInt("KEY_SPLASH_CLICK_TIMES", 0))
        assertEquals(listOf("kp 1", "kp 2", "kp 2"), reports())
        // Every close label is clicked, yet close reaches events only once.
        frame.find("关闭").forEach { it.performClick() } // two close reports from the SDK
        assertEquals(listOf("show", "close"), events)
    }

    @Test
    fun splashWithoutALiveContainerOpensItsOwnScreen() {
        val a = activity()
        // Finishing this activity makes a FrameLayout built on it a container that is no longer
        // live.
        val dead = activity().apply { finish() }
        // Both a null container and one in a finished activity make showAd start
        // MSdkSplashActivity from a instead of showing in place.
        for (container in listOf(null, FrameLayout(dead))) {
            events.clear()
            val s = shower(CSJSplashAd(), container)
            s.showAd(a, "kp")
            val intent = shadowOf(a).nextStartedActivity
            assertEquals(MSdkSplashActivity::class.java.name, intent.component!!.className)
            // Once that screen is set up, the ad has been shown in its content: one show event and
            // a last report of "kp 1".
            val screen = Robolectric.buildActivity(MSdkSplashActivity::class.java, intent).setup().get()
            val content = screen.findViewById<ViewGroup>(android.R.id.content)
            assertEquals(listOf("show"), events)
            assertEquals(listOf("kp 1"), reports().takeLast(1))
            content.find("关闭").single().performClick()
            assertEquals(listOf("show", "close"), events)
            // Closing the ad in its own screen also finishes that screen.
            assertTrue(screen.isFinishing)
        }
        // Inside that screen a missing container fails instead of opening another screen.
        val s = shower(CSJSplashAd(), null)
        MSdkSplashActivity.startActivity(a, s, "kp")
        val screen = Robolectric.buildActivity(MSdkSplashActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        events.clear()
        // The container is cleared after the screen is set up, so that showAd runs inside
        // MSdkSplashActivity with no container at all.
        s.splashContainer = null
        s.showAd(screen, "kp")
        // In that case the listener gets failure code -5 and no further screen is started.
        assertEquals(listOf("fail -5"), events)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun splashFailsWhenSwitchedOffOrNotReady() {
        val a = activity()
        val frame = FrameLayout(a)
        // Switching the splash off with show_kp_ad 0 and removing adConf both fail with -2; after
        // the config is restored, a destroyed manager fails with -1.
        AppConfigModel.mAppConfigBean.adConf.conf.show_kp_ad = 0
        shower(CSJSplashAd(), frame).showAd(a, "kp")
        AppConfigModel.mAppConfigBean.adConf = null
        shower(CSJSplashAd(), frame).showAd(a, "kp")
        resetConfig()
        shower(CSJSplashAd(MediationSplashManager().apply { destroy() }), frame).showAd(a, "kp")
        assertEquals(listOf("fail -2", "fail -2", "fail -1"), events)
        // None of the three failures adds anything to the container or starts a screen.
        assertEquals(0, frame.childCount)
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun interstitialShowsByModeAndRecordsItsScene() {
        val a = activity()
        val content = a.findViewById<ViewGroup>(android.R.id.content)
        // Records each success as "type ecpm".
        val cb = object : IBestAdCallback {
            override fun success(type: Int, ecpm: String) { events += "$type $ecpm" }
        }
        // Mode 0 shows nothing and does not record the scene as shown today.
        InterFullAdPresenter.showMixAd("scene", 0, a, cb)
        assertEquals(0, content.find("广告").size)
        assertFalse(AdTimesUtils.checkAdSceneTodayHasShow("scene"))
        // Mode 1 shows an ad on each call, even twice for the same scene, and each one reports
        // type 1 with ecpm 10.0.
        InterFullAdPresenter.showMixAd("scene", 1, a, cb)
        InterFullAdPresenter.showMixAd("scene", 1, a, cb)
        assertEquals(2, content.find("广告").size)
        assertEquals(listOf("1 10.0", "1 10.0"), events)
        assertTrue(AdTimesUtils.checkAdSceneTodayHasShow("scene"))
        assertFalse(AdTimesUtils.checkAdSceneTodayHasShow("other"))
        // Closing one interstitial removes only its own view from the content frame.
        content.find("关闭")[0].performClick()
        assertEquals(1, content.find("广告").size)
        // Once the activity is finishing, showMixAd adds no ad view.
        a.finish()
        InterFullAdPresenter.showMixAd("scene", 1, a, cb)
        assertEquals(1, content.find("广告").size)
    }

    @Test
    fun dailyCountGrowsTodayAndRestartsOnANewDay() {
        // Returns the time one unit of field before now, such as a day or a year back.
        fun ago(field: Int) = Calendar.getInstance().apply { add(field, -1) }.timeInMillis
        val yesterday = ago(Calendar.DAY_OF_YEAR)
        // The daily count of 5 is dated yesterday, and scenes a and b last showed yesterday and a
        // year ago.
        MMKVUtils.put("ad_show_times_time", yesterday)
        MMKVUtils.put("ad_show_times", 5)
        MMKVUtils.put("a", yesterday)
        MMKVUtils.put("b", ago(Calendar.YEAR))
        // Neither scene counts as shown today, whether its date is one day back or one year back.
        assertFalse(AdTimesUtils.checkAdSceneTodayHasShow("a"))
        assertFalse(AdTimesUtils.checkAdSceneTodayHasShow("b"))
        AdTimesUtils.addAdShowTimes("a") // the first show of a new day starts the count at 1
        assertEquals(1, AdTimesUtils.getAdShowTimes())
        assertTrue(AdTimesUtils.checkAdSceneTodayHasShow("a"))
        AdTimesUtils.addAdShowTimes("a")
        AdTimesUtils.addAdShowTimes("b")
        // The count is shared by all scenes: two shows of a and one of b make 3.
        assertEquals(3, AdTimesUtils.getAdShowTimes())
        assertTrue(AdTimesUtils.checkAdSceneTodayHasShow("b"))
        MMKVUtils.put("ad_show_times_time", yesterday) // read on a new day
        // A count dated another day reads as 0 even though 3 is still stored.
        assertEquals(0, AdTimesUtils.getAdShowTimes())
        AdTimesUtils.addAdShowTimes("a")
        assertEquals(1, AdTimesUtils.getAdShowTimes())
    }
}
