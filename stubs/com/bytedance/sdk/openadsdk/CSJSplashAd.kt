/*
 * Stands in for the CSJ ad SDK: a loaded splash ad. The stand-in is an ad service that is not
 * rebuilt here, so a splash ad is made directly, ready, with a test ecpm: CSJSplashAd().
 * showSplashView puts the test ad view into the container and reports the show; a tap on the ad
 * reports a click, and a tap on its close control removes the view and reports the close.
 */
package com.bytedance.sdk.openadsdk

import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager

class CSJSplashAd(val mediationManager: MediationSplashManager? = MediationSplashManager()) {

    companion object {
        /**
         * The close type reported when the close control is tapped.
         */
        const val CLOSE_TYPE_CLICK_SKIP = 1
    }

    interface SplashAdListener {
        fun onSplashAdShow(csjSplashAd: CSJSplashAd?)
        fun onSplashAdClick(csjSplashAd: CSJSplashAd?)
        fun onSplashAdClose(csjSplashAd: CSJSplashAd?, closeType: Int)
    }

    private var listener: SplashAdListener? = null

    fun setSplashAdListener(listener: SplashAdListener?) {
        this.listener = listener
    }

    fun showSplashView(container: ViewGroup) {
        lateinit var adView: android.view.View
        adView = buildTestAdView(
            container.context,
            onAdClick = { listener?.onSplashAdClick(this) },
            onClose = {
                container.removeView(adView)
                listener?.onSplashAdClose(this, CLOSE_TYPE_CLICK_SKIP)
            }
        )
        container.addView(
            adView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        listener?.onSplashAdShow(this)
    }
}
