/*
 * Stands in for the CSJ ad SDK: a loaded full-screen ad. The stand-in is an ad service that is
 * not rebuilt here, so the ad is made directly, ready, with a test ecpm: TTFullScreenVideoAd().
 * showFullScreenVideoAd lays the test ad view over the activity's content and reports the show;
 * a tap on its close control removes the view and reports the close.
 */
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

class TTFullScreenVideoAd(ecpm: String = "10.0") {

    interface FullScreenVideoAdInteractionListener {
        fun onAdShow()
        fun onAdClose()
    }

    val showEcpm = MediationAdEcpmInfo(ecpm)

    private var listener: FullScreenVideoAdInteractionListener? = null

    fun setFullScreenVideoAdInteractionListener(listener: FullScreenVideoAdInteractionListener?) {
        this.listener = listener
    }

    fun showFullScreenVideoAd(activity: Activity) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        lateinit var adView: View
        adView = buildTestAdView(
            activity,
            onAdClick = {},
            onClose = {
                content.removeView(adView)
                listener?.onAdClose()
            }
        )
        content.addView(
            adView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        listener?.onAdShow()
    }
}
