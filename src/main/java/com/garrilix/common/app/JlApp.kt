/*
 * The Application. onCreate keeps the instance in mApp, the context that code without an
 * Activity at hand uses. It also holds two app flags that the splash ad sets before it shows:
 * the video type and disableSplash.
 */
package com.garrilix.common.app

import android.app.Application
import com.blankj.utilcode.util.Utils

class JlApp : Application() {

    companion object {
        lateinit var mApp: JlApp
    }

    /**
     * Set to true once a splash ad has been put on screen.
     */
    var disableSplash: Boolean = false

    private var videoType = 0

    override fun onCreate() {
        super.onCreate()
        mApp = this
        // utilcode finds the app through this (its own start-up provider is not merged here)
        Utils.init(this)
    }

    fun setVideoType(type: Int) {
        videoType = type
    }
}
