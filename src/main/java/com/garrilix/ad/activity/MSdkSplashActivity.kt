/*
 * A screen of its own for a splash ad that has no container. startActivity hands the shower over
 * in this process and starts the screen; onCreate puts a full-screen FrameLayout in place, makes
 * it the shower's splashContainer and shows the ad there. The shower's listener is wrapped so
 * that everything still reaches it, and the screen finishes when the ad closes or fails to show.
 * Started without a shower, the screen finishes at once.
 */
package com.garrilix.ad.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.shower.BaseAdShower
import com.garrilix.ad.msdk.presenter.shower.SplashAdShower
import java.lang.ref.WeakReference

class MSdkSplashActivity : Activity() {

    companion object {
        private const val EXTRA_MODULE_TYPE = "module_type"

        /**
         * The shower waiting for the next MSdkSplashActivity; taken (and cleared) by its onCreate.
         */
        private var pendingShower: SplashAdShower? = null

        fun startActivity(activity: Activity, shower: SplashAdShower, moduleType: String) {
            pendingShower = shower
            activity.startActivity(
                Intent(activity, MSdkSplashActivity::class.java).putExtra(EXTRA_MODULE_TYPE, moduleType)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val shower = pendingShower
        pendingShower = null
        if (shower == null) {
            finish()
            return
        }
        val container = FrameLayout(this)
        setContentView(
            container,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        shower.splashContainer = WeakReference(container)
        val listener = shower.showerListener
        shower.showerListener = object : BaseAdShower.ShowerListener {
            override fun onAdShowFail(code: Int, msg: String) {
                listener?.onAdShowFail(code, msg)
                finish()
            }

            override fun onAdShow() {
                listener?.onAdShow()
            }

            override fun onAdClose(closed: Boolean) {
                listener?.onAdClose(closed)
                finish()
            }
        }
        shower.showAd(this, intent.getStringExtra(EXTRA_MODULE_TYPE) ?: "")
    }
}
