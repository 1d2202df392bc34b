/*
 * Shows a full-screen (interstitial) ad for a scene. A mode of 0 or less, or an activity that is
 * finishing or destroyed, shows nothing. Otherwise the ad is put over the activity; when it
 * shows, the scene is recorded with AdTimesUtils.addAdShowTimes (which also marks the scene as
 * shown today) and the callback hears the mode and the ad's ecpm.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.garrilix.ad.util.AdTimesUtils
import com.garrilix.ad.util.isInvalid

object InterFullAdPresenter {

    fun showMixAd(mt: String, mode: Int, activity: Activity, callback: IBestAdCallback) {
        if (mode <= 0 || activity.isInvalid()) return
        val ad = TTFullScreenVideoAd()
        ad.setFullScreenVideoAdInteractionListener(object :
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                AdTimesUtils.addAdShowTimes(mt)
                callback.success(mode, ad.showEcpm.ecpm)
            }

            override fun onAdClose() {
            }
        })
        ad.showFullScreenVideoAd(activity)
    }
}
