/*
 * The main screen: tabs from the shipped config, bar and pager in step, the appViewModel
 * events, recreation from saved state and the page-change interstitial ad rules.
 */
package com.gallalor.splash.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gallalor.nav.ui.fragment.FeedDhFragment
import com.gallalor.nav.ui.fragment.FeedUserCenterFragment
import com.gallalor.splash.R
import com.garrilix.ad.util.AdTimesUtils
import com.garrilix.common.app.TabCustomEvent
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.model.AppConfigModel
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

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Runs before and after every test and reloads the shipped app_config.json into the shared
     * AppConfigModel, so edits one test makes (tab_list, isNewConfig, ad settings) cannot leak
     * into the next.
     */
    @Before @After
    fun resetConfig() {
        AppConfigModel.mAppConfigBean = RuntimeEnvironment.getApplication().assets.open("app_config.json")
            .reader().use { Gson().fromJson(it, AppConfigBean::class.java) }
    }

    /**
     * Robolectric's main looper is paused, so fragment transactions and other posted work run only
     * when it is idled here.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * single fails unless exactly one fragment is resumed, so each call also checks that the pager
     * shows one page at a time.
     */
    private fun resumedPage(a: MainActivity) = a.supportFragmentManager.fragments.single { it.isResumed }

    /**
     * Counts the children of the content frame whose first child is a TextView reading 广告; the ad
     * test expects each shown interstitial to add one such child.
     */
    private fun adCount(a: MainActivity): Int {
        val content = a.findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).count {
            (content.getChildAt(it) as? ViewGroup)?.getChildAt(0).let { v -> v is TextView && v.text == "广告" }
        }
    }

    @Test
    fun mainScreenKeepsBarAndPagerInStepAndFollowsAppEvents() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = a.mDatabind.bottomNavigation
        val pager = a.mDatabind.viewPager
        val menu = bar.menu
        // The tab titles and their order come from the tab list in the shipped config.
        assertEquals(listOf("步行导航", "驾车导航", "我的"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertEquals(listOf(R.id.navigation_dh, R.id.navigation_dq, R.id.navigation_wd), (0 until menu.size()).map { menu.getItem(it).itemId })
        assertEquals(3, pager.adapter!!.itemCount)
        assertTrue(resumedPage(a) is FeedDhFragment)
        // Tabs 0 and 1 both use FeedDhFragment; isWalk is true on the first and false on the
        // second, checked after the move to page 1.
        assertTrue((resumedPage(a) as FeedDhFragment).isWalk)

        // Choosing an item jumps straight to its page.
        bar.selectedItemId = R.id.navigation_wd
        // The pager is already on page 2 and idle, with scroll state 0, before the looper runs, so
        // choosing an item jumps without a smooth scroll.
        assertEquals(2, pager.currentItem)
        assertEquals(0, pager.scrollState)
        idle()
        assertTrue(resumedPage(a) is FeedUserCenterFragment)

        // A page change selects its item.
        pager.setCurrentItem(1, false)
        // After the looper is idled, the bar has followed the pager to the item of page 1.
        idle()
        assertEquals(R.id.navigation_dq, bar.selectedItemId)
        assertFalse((resumedPage(a) as FeedDhFragment).isWalk)

        // An id that matches a tab moves the pager; 12345 matches none and is ignored, so page 0
        // and its item stay.
        appViewModel.intentToPage.value = R.id.navigation_dh
        assertEquals(0, pager.currentItem)
        appViewModel.intentToPage.value = 12345
        assertEquals(0, pager.currentItem)
        assertEquals(R.id.navigation_dh, bar.selectedItemId)

        // Hiding the bar through tabCustomEvent also ties the pager's bottom to mainRoot and
        // paints the bar with the given colour; showing it again ties the pager to the bar.
        appViewModel.tabCustomEvent.value = TabCustomEvent(false, Color.RED)
        assertEquals(View.GONE, bar.visibility)
        assertEquals(R.id.mainRoot, (pager.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom)
        assertEquals(Color.RED, (bar.background as ColorDrawable).color)
        appViewModel.tabCustomEvent.value = TabCustomEvent(true)
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals(R.id.bottomNavigation, (pager.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom)

        // isShowTab changes only the bar's visibility.
        appViewModel.isShowTab.value = false
        assertEquals(View.GONE, bar.visibility)
        appViewModel.isShowTab.value = true
        assertEquals(View.VISIBLE, bar.visibility)
    }

    @Test
    fun recreateRestoresTabsFromSavedStateOrRelaunchesForAnOldConfig() {
        // The controller is kept so that the same activity can be recreated and its state saved.
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        c.get().mDatabind.bottomNavigation.selectedItemId = R.id.navigation_dq
        idle()
        // The config list is gone now: the tabs come back from the saved state.
        AppConfigModel.mAppConfigBean.tab_list = null
        c.recreate()
        idle()
        val a = c.get()
        val menu = a.mDatabind.bottomNavigation.menu
        assertEquals(listOf("步行导航", "驾车导航", "我的"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertEquals(1, a.mDatabind.viewPager.currentItem)
        assertEquals(R.id.navigation_dq, a.mDatabind.bottomNavigation.selectedItemId)
        // Exactly one page, the one at pager item 1, may be resumed after recreation.
        assertEquals(1, a.supportFragmentManager.fragments.count { it.isResumed })

        // An old config relaunches the app instead of restoring.
        val saved = Bundle().also { c.saveInstanceState(it) }
        // With isNewConfig false, creating from saved state finishes the activity and starts
        // MainActivity again instead of restoring it.
        AppConfigModel.mAppConfigBean.isNewConfig = false
        val old = Robolectric.buildActivity(MainActivity::class.java).create(saved).get()
        assertTrue(old.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(old).nextStartedActivity.component!!.className)
    }

    @Test
    fun pageChangeAdFollowsTheSceneMode() {
        // These two settings choose the scene mode this test checks: the launch shows no ad, and
        // the first move to the driving tab shows one.
        AppConfigModel.mAppConfigBean.appConf.dh_page_cqp_ad = "3"
        AppConfigModel.mAppConfigBean.appConf.my_page_open_cqp_ad_sd = "0"
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(0, adCount(a))
        a.mDatabind.bottomNavigation.selectedItemId = R.id.navigation_dq
        assertEquals(1, adCount(a))
        // The ad is recorded under the driving page's scene name, which AdTimesUtils checks per
        // day.
        assertTrue(AdTimesUtils.checkAdSceneTodayHasShow("驾车导航（首页）页面"))
        a.mDatabind.bottomNavigation.selectedItemId = R.id.navigation_wd
        a.mDatabind.bottomNavigation.selectedItemId = R.id.navigation_dq
        // Coming back to the driving tab on the same day adds no second ad, so the count stays at
        // 1.
        assertEquals(1, adCount(a))
    }
}
