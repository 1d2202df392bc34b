/*
 * Keeps a ViewPager2 of tab pages in step with a bottom navigation bar, both built from the tab
 * list in the app config. On create it removes leftover fragments, and it relaunches the app
 * instead of restoring state when the config's isNewConfig flag is false. initView picks the tab
 * list, builds TabData from it, then fills the pager and the menu. Each menu item's order is its
 * pager index, which is how a tap moves the pager and a page change finds its item. Observers on
 * appViewModel hide the bar, recolour it or select an item, and page changes may show a
 * config-driven interstitial ad.
 */
package com.gallalor.splash.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.gallalor.splash.R
import com.gallalor.splash.databinding.ActivityMainBinding
import com.gallalor.splash.ext.initMain
import com.gallalor.splash.tab.HomeTabHelper
import com.gallalor.splash.utils.BottomNavigationHelper
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.garrilix.ad.msdk.presenter.IBestAdCallback
import com.garrilix.ad.msdk.presenter.InterFullAdPresenter
import com.garrilix.ad.util.AdTimesUtils
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.TabBean
import com.garrilix.common.bean.TabData
import com.garrilix.common.model.AppConfigModel
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.mvvm.ext.interceptLongClick
import com.garrilix.mvvm.utils.qmui.QMUIStatusBarHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class MainActivity : BaseDbActivity<BaseViewModel, ActivityMainBinding>() {

    /**
     * Order of the last selected menu item, which is also its pager index; it is read back from
     * the saved bundle in initView.
     */
    private var selectedPosition = 0

    /**
     * The tab list in use, saved as JSON with selectedPosition in onSaveInstanceState.
     */
    private var tabBeanList: List<TabBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate; any exception here is printed and ignored, so startup
        // continues.
        clearAllOldFragment(supportFragmentManager)
        if (!AppConfigModel.mAppConfigBean.isNewConfig && savedInstanceState != null) {
            //已经执行过onSaveInstanceState方法，需要重新启动
            startActivity(packageManager.getLaunchIntentForPackage(packageName))
            finish()
            // super.onCreate must still be called even though the activity is finishing; passing
            // null keeps the stale bundle from being restored.
            super.onCreate(null)
        } else {
            super.onCreate(savedInstanceState)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        savedInstanceState?.apply {
            //恢复保存过的数据
            selectedPosition = getInt("tab_checked_position_for_flow", 0)
        }
        // With no tab list from config or saved state, a single tab with id 54 is used so the
        // pager and bar are never empty.
        var tabList = getTabList(savedInstanceState)
        if (tabList.isNullOrEmpty()) {
            val defaultTab = TabBean()
            defaultTab.id = 54
            defaultTab.name = "导航"
            tabList = mutableListOf(defaultTab)
        }
        tabBeanList = tabList
        val tabDataList = initTabs(tabList)
        initViewPager(tabDataList)
        initBottomMaxNavigation(tabDataList)
    }

    override fun createObserver() {
        super.createObserver()
        // Events that arrive while the activity is finishing or destroyed are dropped, because the
        // binding views may no longer be usable.
        appViewModel.tabCustomEvent.observeInActivity(this) {
            if (isFinishing || isDestroy) {
                return@observeInActivity
            }
            showTab(it.isShow)
            changeTabColor(it.backgroundColor)
        }
        appViewModel.intentToPage.observeInActivity(this) {
            if (isFinishing || isDestroy) {
                return@observeInActivity
            }
            val menu = mDatabind.bottomNavigation.menu
            // findItem returns null for an id that is not in the menu, and such requests are
            // ignored; setting selectedItemId runs the item-selected listener, which then moves
            // the pager.
            val item = menu.findItem(it)
            if (item == null) {
                return@observeInActivity
            } else {
                mDatabind.bottomNavigation.selectedItemId = it
            }
        }
        // Unlike the other observers, this one only checks isDestroy and not isFinishing.
        appViewModel.isShowTab.observe(this) {
            if (isDestroy) {
                return@observe
            }
            //主页显示/隐藏底部导航
            if (it) {
                mDatabind.bottomNavigation.visible()
            } else {
                mDatabind.bottomNavigation.gone()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("tab_checked_position_for_flow", selectedPosition)
        outState.putString("bottom_tab_list_info", GsonBuilder().create().toJson(tabBeanList))
    }

    private fun clearAllOldFragment(fm: FragmentManager) {
        try {
            fm.fragments.apply {
                if (isNotEmpty()) {
                    fm.beginTransaction().apply {
                        forEach {
                            remove(it)
                        }
                        commitNowAllowingStateLoss()
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun changeTabColor(color: Int?) {
        try {
            // A null colour leaves the current background unchanged, and any failure while setting
            // it is silently ignored.
            color?.apply {
                mDatabind.bottomNavigation.setBackgroundColor(this)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * 显示/隐藏底部导航
     */
    private fun showTab(isShow: Boolean) {
        mDatabind.bottomNavigation.visibleOrGone(isShow)
        // Re-anchors the pager's bottom to the bar when it is shown and to the root when it is
        // hidden, so the pages fill the space the bar leaves.
        val params = mDatabind.viewPager.layoutParams as ConstraintLayout.LayoutParams
        params.apply {
            bottomToBottom =
                if (isShow) mDatabind.bottomNavigation.id else mDatabind.root.id
        }
        mDatabind.viewPager.layoutParams = params
        mDatabind.viewPager.requestLayout()
    }

    private fun getTabList(savedInstanceState: Bundle?): List<TabBean>? {
        var tabBeanList = AppConfigModel.mAppConfigBean.tab_list
        if (savedInstanceState != null) {
            // The config list always wins; the JSON saved under "bottom_tab_list_info" is only
            // used when there is saved state and the config list is null or empty.
            if (tabBeanList.isNullOrEmpty()) {
                //恢复保存过的数据
                savedInstanceState.getString("bottom_tab_list_info", "")?.apply {
                    tabBeanList = GsonBuilder().create().fromJson(
                        this,
                        object : TypeToken<List<TabBean>>() {}.type
                    )
                }

            }
        }
        return tabBeanList
    }

    private fun initTabs(tabList: List<TabBean>?): List<TabData> {
        if (tabList.isNullOrEmpty()) {
            return emptyList()
        }
        return HomeTabHelper.createTabDataList(tabList)
    }

    private fun initViewPager(tabDataList: List<TabData>) {
        // Only tabs with non-null content become pages.
        mDatabind.viewPager.initMain(this, tabDataList.mapNotNull {
            it.content
        })
        mDatabind.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Assumes menu index equals pager position, since items are added in tab order.
                val item = mDatabind.bottomNavigation.menu.getItem(position)
                item.isChecked = true
                checkIntoPagePlayAd(item)
                appViewModel.tabSelectedEvent.postValue(item.itemId)
            }
        })
    }

    private fun initBottomMaxNavigation(tabDataList: List<TabData>) {
        mDatabind.bottomNavigation.apply {
            // A null tint keeps each icon's own colours instead of tinting them.
            itemIconTintList = null
            tabDataList.forEachIndexed { index, tabData ->
                val menuItem = menu.add(
                    0, tabData.id,
                    index,
                    tabData.title
                )
                // An icon value of -1 means the tab has no drawable.
                if (tabData.icon != -1) {
                    menuItem.icon = getDrawable(tabData.icon)
                }
            }
            setOnItemSelectedListener {
                // order was set to the tab's index when the item was added; for example, the third
                // tab has order 2, and the pager jumps to page 2 without a smooth scroll.
                // Returning false for an out-of-range order leaves the selection unchanged.
                selectedPosition = it.order
                if (selectedPosition < 0 || selectedPosition >= tabDataList.size) {
                    return@setOnItemSelectedListener false
                }
                mDatabind.viewPager.setCurrentItem(selectedPosition, false)
                return@setOnItemSelectedListener true
            }
            interceptLongClick(tabDataList.map {
                it.id
            })
            BottomNavigationHelper.removeIcons(this)
        }
    }

    private fun checkIntoPagePlayAd(item: MenuItem) {
        val appConfig = AppConfigModel.mAppConfigBean.appConf ?: return
        // The first value is the ad mode string from config, with a missing value treated as "0",
        // and the second is the scene label passed to the ad calls.
        val adPair = when (item.itemId) {
            R.id.navigation_dq -> {
                (appConfig.dh_page_cqp_ad ?: "0") to "驾车导航（首页）页面"
            }
            R.id.navigation_wd -> {
                (appConfig.my_page_open_cqp_ad_sd ?: "0") to "进入个人中心页面"
            }
            else -> "0" to ""
        }
        // Mode "3" means once per day for that scene: if it has not shown today, the ad plays as
        // mode "1", otherwise nothing happens.
        if (adPair.first == "3") {
            if (!AdTimesUtils.checkAdSceneTodayHasShow(adPair.second)) {
                playInterAd("1", adPair.second)
            }
        } else {
            playInterAd(adPair.first, adPair.second)
        }
    }

    private fun playInterAd(config: String, mt: String) {
        if (config == "0") {
            return
        }
        // A mode that is not numeric is passed as 0, and the success callback does nothing with
        // its result.
        InterFullAdPresenter.showMixAd(mt, config.toIntOrNull() ?: 0,this,object : IBestAdCallback {

            override fun success(type: Int, ecpm: String) {

            }

        })
    }

}
