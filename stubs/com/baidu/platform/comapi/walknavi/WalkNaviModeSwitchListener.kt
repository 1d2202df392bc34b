// Stand-in for the walk-navigation SDK's mode-switch result listener.
package com.baidu.platform.comapi.walknavi

interface WalkNaviModeSwitchListener {
    fun onSuccess()
    fun onFailed()
}
