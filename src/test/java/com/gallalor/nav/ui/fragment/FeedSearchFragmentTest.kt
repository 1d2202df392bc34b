/*
 * From the real main screen: a map tab's search field opens place search; a result
 * tapped on the walk tab opens walking navigation, on the drive tab the driving routes.
 */
package com.gallalor.nav.ui.fragment

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baidu.mapapi.model.LatLng
import com.baidu.navisdk.adapter.BNRoutePlanNode
import com.gallalor.bd.nav.R
import com.gallalor.nav.bd.BdNaviSdkHelper
import com.gallalor.nav.bd.BdWalkNavigateHelper
import com.gallalor.nav.ui.activity.MultiRouteActivity
import com.gallalor.nav.ui.activity.WalkNavigateActivity
import com.gallalor.splash.activity.MainActivity
import com.garrilix.common.app.appViewModel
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Gives every test the same screen size. rows() reads only the list's laid-out children, so what
 * it sees depends on this size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class FeedSearchFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Reloads the config asset, grants location and enables GPS before and after every test. Each
     * test starts from these settings unless it changes them itself.
     */
    @Before @After
    fun reset() {
        AppConfigModel.mAppConfigBean = app.assets.open("app_config.json")
            .reader().use { Gson().fromJson(it, AppConfigBean::class.java) }
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /** Runs posted work, moving the clock past the 200 ms click guard. */
    private fun idle(ms: Long = 250) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Kept so aRecreatedWalkSearchKeepsItsModeAndStart can recreate the search host.
     */
    private lateinit var hostController: ActivityController<FragmentHostActivity>

    /** Opens the main screen, chooses the tab and taps its search field. */
    private fun openSearch(tab: Int = com.gallalor.splash.R.id.navigation_dh): Pair<FragmentHostActivity, FeedSearchFragment> {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Both navigation_dh and navigation_dq must resume a FeedDhFragment, as the cast below
        // requires.
        a.mDatabind.bottomNavigation.selectedItemId = tab
        idle()
        val input = (a.supportFragmentManager.fragments.single { it.isResumed } as FeedDhFragment).mDatabind.inputEditText
        // The tap is a down event and an up event 50 ms apart. The intent it started is then used
        // to build and set up the search host.
        val t = SystemClock.uptimeMillis()
        input.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        input.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        hostController = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(a).nextStartedActivity).setup()
        val host = hostController.get()
        idle()
        return host to host.supportFragmentManager.fragments.single() as FeedSearchFragment
    }

    /**
     * Idles after setting the text and after the click, so the text watcher's and the search's
     * posted results are applied before the test reads the views.
     */
    private fun FeedSearchFragment.search(key: String) {
        mDatabind.searchInput.setText(key)
        idle()
        mDatabind.btnSearch.performClick()
        idle()
    }

    /**
     * Returns the RecyclerView's current child views in layout order, not its adapter data.
     */
    private fun FeedSearchFragment.rows() = mDatabind.searchList.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    /**
     * Counts screen-level ads in the same way as the map tests: a content child whose first child
     * is a TextView with the ad label.
     */
    private fun adCount(a: Activity): Int {
        val content = a.findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).count { ((content.getChildAt(it) as? ViewGroup)?.getChildAt(0) as? TextView)?.text == "广告" }
    }

    @Test
    fun placeSearchListsOnlyPlacesWithAPointWithTheKeyColoured() {
        val (host, f) = openSearch()
        val b = f.mDatabind
        // The search button stays hidden while the input is empty.
        assertEquals(View.GONE, b.btnSearch.visibility)
        b.searchInput.setText("广州")
        idle()
        assertEquals(View.VISIBLE, b.btnSearch.visibility)
        assertEquals(View.VISIBLE, b.searchClear.visibility)
        b.btnSearch.performClick()
        idle()
        assertEquals(View.VISIBLE, b.groupResult.visibility)
        assertEquals(View.GONE, b.emptyLayout.visibility)
        val rows = f.rows()
        val titles = rows.map { it.findViewById<TextView>(R.id.itemTv).text }
        // Only these five places, in this order, are expected for the key.
        assertEquals(listOf("广州塔", "广州火车站", "广州南站", "广州图书馆", "广州酒家(深圳福田店)"), titles.map { it.toString() })
        // The key is two characters long, so the first title must have exactly one colour span
        // covering positions 0 to 2.
        val span = (titles[0] as Spanned).getSpans(0, 2, ForegroundColorSpan::class.java).single()
        assertEquals(0xFF00FFD2.toInt(), span.foregroundColor)
        assertEquals(0 to 2, (titles[0] as Spanned).let { it.getSpanStart(span) to it.getSpanEnd(span) })
        assertEquals("海珠区阅江西路222号", rows[0].findViewById<TextView>(R.id.itemTv2).text.toString())
        // The divider is hidden, as INVISIBLE, on the last row only.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE),
            rows.map { it.findViewById<View>(R.id.lineView).visibility })
        assertEquals(0, adCount(host))
    }

    @Test
    fun searchRulesNoMatchClearLateResultAndBack() {
        val (host, f) = openSearch()
        val b = f.mDatabind
        // A result that arrives after the text changed is dropped.
        b.searchInput.setText("广州")
        idle()
        b.btnSearch.performClick()
        b.searchInput.setText("广州塔")
        idle()
        assertEquals(0, b.searchList.adapter!!.itemCount)
        assertEquals(View.GONE, b.groupResult.visibility)

        // A key that matches nothing shows the empty layout instead of results.
        f.search("火星基地")
        assertEquals(View.VISIBLE, b.emptyLayout.visibility)
        assertEquals(View.GONE, b.groupResult.visibility)

        // Clear empties the input and hides both the clear button and the empty layout.
        b.searchClear.performClick()
        idle()
        assertEquals("", b.searchInput.text.toString())
        assertEquals(View.GONE, b.searchClear.visibility)
        assertEquals(View.GONE, b.emptyLayout.visibility)

        // Blank text offers no search.
        b.searchInput.setText("  ")
        idle()
        assertEquals(View.GONE, b.btnSearch.visibility)

        // Back finishes the search host.
        b.ivBack.performClick()
        assertTrue(host.isFinishing)
    }

    @Test
    fun searchPageAdInModeThreeShowsOnceADay() {
        // In mode "3", the first search screen shows one ad and a second one opened right after
        // shows none. The @After reset restores the mode for the next test.
        AppConfigModel.mAppConfigBean.appConf.dh_page_search_cqp_ad = "3"
        assertEquals(1, adCount(openSearch().first))
        assertEquals(0, adCount(openSearch().first))
    }

    @Test
    fun walkTabResultOpensWalkingNavigationThatSpeaksAndExits() {
        val (host, f) = openSearch()
        f.search("广州塔")
        // On the walk tab, tapping the first result's clickView must start WalkNavigateActivity.
        f.rows()[0].findViewById<View>(R.id.clickView).performClick()
        idle()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(WalkNavigateActivity::class.java.name, intent.component!!.className)
        val walk = Robolectric.buildActivity(WalkNavigateActivity::class.java, intent).setup().get()
        val dhLayout = walk.findViewById<ViewGroup>(R.id.dhLayout)
        // dhLayout must hold exactly one child once the activity is set up.
        assertEquals(1, dhLayout.childCount)
        val tts = BdNaviSdkHelper.getTtsSpeechEngine()!!
        val said = tts.getOptionString("tts_text")!!
        // The text stored under "tts_text" must be the start announcement with a whole-metre
        // distance, and it must also be the last text spoken.
        assertTrue(said, said.matches(Regex("开始步行导航，全程约\\d+米")))
        assertEquals(said, tts.spokenTexts.last())
        // The view tagged "exit" finishes the navigation screen.
        dhLayout.findViewWithTag<View>("exit").performClick()
        assertTrue(walk.isFinishing)
    }

    @Test
    fun walkPlanStartsFromTheFixAFailureOpensNothingAndEachPlanReportsToItsCaller() {
        // The device stands at the result itself: a plan from there fails.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location("gps").apply { latitude = 23.1066; longitude = 113.3245 })
        val (host, f) = openSearch()
        f.search("广州塔")
        f.rows()[0].findViewById<View>(R.id.clickView).performClick()
        idle()
        // When the plan fails, a toast is shown and no activity starts.
        assertEquals("导航失败, 请稍后重试", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(host).nextStartedActivity)

        // Two plans in flight: each caller gets its own plan's outcome, once.
        val first = mutableListOf<Boolean>()
        val second = mutableListOf<Boolean>()
        BdWalkNavigateHelper.routePlanWithRouteNode(host, LatLng(23.1356, 113.2707), LatLng(23.1356, 113.2707)) { first += it }
        BdWalkNavigateHelper.routePlanWithRouteNode(host, LatLng(23.1356, 113.2707), LatLng(23.1394, 113.2672)) { second += it }
        idle()
        assertEquals(listOf(false), first)
        assertEquals(listOf(true), second)
    }

    @Test
    fun aRecreatedWalkSearchKeepsItsModeAndStart() {
        // The device stands at the result itself: only a walk plan from there fails.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location("gps").apply { latitude = 23.1066; longitude = 113.3245 })
        openSearch()
        // The host is recreated before searching. Only a walk plan starting from the device's
        // location fails here, so the toast shows the restored fragment kept both the walk mode
        // and that start.
        hostController.recreate()
        idle()
        val host = hostController.get()
        val f = host.supportFragmentManager.fragments.single() as FeedSearchFragment
        f.search("广州塔")
        f.rows()[0].findViewById<View>(R.id.clickView).performClick()
        idle()
        assertEquals("导航失败, 请稍后重试", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun driveTabResultOpensTheRoutesBetweenBothNodes() {
        val (host, f) = openSearch(com.gallalor.splash.R.id.navigation_dq)
        f.search("广州塔")
        // isShowTab is set false before the click, so the checks below can see when the fragment
        // sets it back.
        appViewModel.isShowTab.value = false
        f.rows()[0].findViewById<View>(R.id.clickView).performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(MultiRouteActivity::class.java.name, intent.component!!.className)
        // The nodes travel as parcelable extras. The end node is the result's position, the same
        // point the walk tests use for it.
        assertEquals(BNRoutePlanNode(23.135618, 113.270766, "", ""), intent.getParcelableExtra<BNRoutePlanNode>("start_node"))
        assertEquals(BNRoutePlanNode(23.1066, 113.3245, "", ""), intent.getParcelableExtra<BNRoutePlanNode>("end_node"))
        // The tab is still hidden after 150 ms and shown again by 250 ms, so it comes back after a
        // delay between those two times.
        idle(150)
        assertEquals(false, appViewModel.isShowTab.value)
        idle(100)
        assertEquals(true, appViewModel.isShowTab.value)

        val routes = Robolectric.buildActivity(MultiRouteActivity::class.java, intent).setup().get()
        idle()
        // The first content child is expected to be a list of TextViews, one per route. Each label
        // is followed by two spaces and its details, with kilometres to one decimal and whole
        // minutes.
        val list = routes.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val lines = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("推荐路线", "距离最短", "时间最短"), lines.map { it.substringBefore("  ") })
        assertTrue(lines[0], lines[0].matches(Regex("推荐路线  \\d+\\.\\d公里  \\d+分钟")))
    }
}
