/*
 * App-wide events shared by the screens, reached through the top-level appViewModel.
 * tabCustomEvent shows or hides the bottom bar and recolours it, intentToPage selects the tab
 * with the given menu item id, isShowTab shows or hides the bar, and tabSelectedEvent carries
 * the menu item id of the page just selected. The two event LiveDatas deliver to an observer
 * only values set after it registered.
 */
package com.garrilix.common.app

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * One instance for the whole process.
 */
val appViewModel: AppViewModel by lazy { AppViewModel() }

class AppViewModel : BaseViewModel() {
    val tabCustomEvent = EventLiveData<TabCustomEvent>()
    val intentToPage = EventLiveData<Int>()
    val isShowTab = MutableLiveData<Boolean>()
    val tabSelectedEvent = EventLiveData<Int>()
}

/**
 * A null backgroundColor leaves the bar's colour to the receiver.
 */
data class TabCustomEvent(val isShow: Boolean, val backgroundColor: Int? = null)
