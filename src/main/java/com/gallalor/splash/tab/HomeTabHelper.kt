/*
 * Builds the home screen's bottom-navigation tab entries from a list of tab beans. Each bean's id
 * selects a navigation item id, a content fragment and an icon, and beans with an unknown id are
 * dropped. Output keeps the input order, and an empty input gives an empty list.
 */
package com.gallalor.splash.tab

import androidx.fragment.app.Fragment

import com.gallalor.nav.ui.fragment.FeedDhFragment
import com.gallalor.nav.ui.fragment.FeedUserCenterFragment
import com.gallalor.splash.R
import com.garrilix.common.bean.TabBean
import com.garrilix.common.bean.TabData

object HomeTabHelper {
    fun createTabDataList(tabList: List<TabBean>): List<TabData> {
        val tabData = mutableListOf<TabData>()
        tabList.forEach {
            val data = createTabData(it)
            if (data != null) {
                tabData.add(data)
            }
        }
        return tabData
    }

    /**
     * Ids 54 and 55 both use FeedDhFragment, with only 54 passing true; each call makes a new
     * fragment instance.
     */
    private fun createTabData(tabBean: TabBean): TabData? = when (tabBean.id) {
        54 -> {
            tabBean.mapToTabData(R.id.navigation_dh, FeedDhFragment(true), R.drawable.bottom_navigation_dh)
        }
        55 -> {
            tabBean.mapToTabData(R.id.navigation_dq, FeedDhFragment(), R.drawable.bottom_navigation_dq)
        }
        56 -> {
            tabBean.mapToTabData(R.id.navigation_wd, FeedUserCenterFragment(), R.drawable.bottom_navigation_wd)
        }
        else -> null
    }

    /**
     * The qualified this is needed because plain this inside apply is the new TabData, not the
     * bean.
     */
    private fun TabBean.mapToTabData(navId: Int, contentFragment: Fragment, iconRes: Int): TabData = TabData(navId, this.id).apply {
        title = this@mapToTabData.name
        content = contentFragment
        icon = iconRes
    }
}
