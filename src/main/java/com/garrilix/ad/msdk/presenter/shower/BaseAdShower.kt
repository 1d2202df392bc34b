/*
 * The base of an ad shower: it says whether its ad is ready, gives the best and the shown ecpm,
 * shows the ad for a module and releases it. showerListener hears that the ad showed, failed to
 * show (with a code and a message) or closed.
 */
package com.garrilix.ad.msdk.presenter.shower

import android.app.Activity

abstract class BaseAdShower {

    interface ShowerListener {
        fun onAdShowFail(code: Int, msg: String)
        fun onAdShow()
        fun onAdClose(closed: Boolean)
    }

    var showerListener: ShowerListener? = null

    abstract fun isReady(): Boolean

    abstract fun getBestEcpm(): Double

    abstract fun getShowEcpm(): String

    abstract fun showAd(activity: Activity, moduleType: String)

    abstract fun destroyAd()
}
