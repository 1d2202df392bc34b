/*
 * One built bottom tab: id is the menu item id, tabId the config's tab id, with the title, the
 * page fragment and the icon drawable. An icon of -1 means no drawable.
 */
package com.garrilix.common.bean

import androidx.fragment.app.Fragment

class TabData(val id: Int, val tabId: Int) {
    var title: String? = null
    var content: Fragment? = null
    var icon: Int = -1
}
