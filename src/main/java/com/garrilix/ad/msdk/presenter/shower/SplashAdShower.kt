/*
 * Displays a loaded CSJSplashAd inside a view container, or starts MSdkSplashActivity to show it
 * when no usable container exists. showAd checks the config switch, then the container, then
 * whether the ad is ready, and only then attaches a listener and shows the ad. That listener is
 * built fresh for each show. It passes the first show and first close on to showerListener,
 * reports shows and clicks through AdReportWrapper tagged with moduleType, and keeps showEcpm up
 * to date. Set splashContainer before calling showAd, or the ad always goes to the fallback
 * activity.
 */
package com.garrilix.ad.msdk.presenter.shower

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.garrilix.ad.activity.MSdkSplashActivity
import com.garrilix.ad.msdk.presenter.AdReportWrapper
import com.garrilix.ad.util.isInvalid
import com.garrilix.common.app.JlApp
import com.garrilix.common.model.AppConfigModel
import com.garrilix.mvvm.utils.data.MMKVUtils
import com.fenmevan.httplibrary.utils.LogUtil
import me.hgj.jetpackmvvm.ext.view.visible
import java.lang.ref.WeakReference

/**
 * 穿山甲开屏广告
 * 没有可用的广告容器时，重开一个开屏activity来展示
 */
class SplashAdShower(val ad: CSJSplashAd?) : BaseAdShower() {
    private val TAG: String = "Msdk_${SplashAdShower::class.java.simpleName}"

    private val adReportWrapper: AdReportWrapper by lazy { AdReportWrapper() }

    // 开屏模块
    private var moduleType = ""
    // 开屏展示的ecpm
    private var showEcpm: String = "0.0"

    /**
     * Held weakly, so once the view is collected get() returns null and showAd takes the fallback
     * path.
     */
    var splashContainer: WeakReference<ViewGroup>? = null

    override fun isReady(): Boolean {
        // True only when both the ad and its mediationManager exist and report ready.
        return ad?.mediationManager?.isReady == true
    }

    override fun getBestEcpm(): Double {
        // Yields -1.0 when the ad, manager or ecpm is missing, or when the ecpm string does not
        // parse as a number.
        return ad?.mediationManager?.bestEcpm?.ecpm?.toDoubleOrNull() ?: -1.0
    }

    override fun getShowEcpm(): String {
        return showEcpm
    }

    override fun showAd(activity: Activity, moduleType: String) {
        // Only a show_kp_ad value of exactly 1 allows showing; a missing config also ends here
        // with code -2.
        if (AppConfigModel.mAppConfigBean.adConf?.conf?.show_kp_ad != 1) {
            loge("showSplashAd 广告已到达限制")
            showerListener?.onAdShowFail(-2, "广告已到达限制")
            return
        }

        val container = splashContainer?.get()
        // isHostActivityInvalid is true when the container's activity is invalid, so both a missing
        // container and a dead host lead to the fallback. Inside MSdkSplashActivity the call fails
        // with -5, so that activity never starts another copy of itself.
        if (container == null || container.isHostActivityInvalid()) {
            if (activity !is MSdkSplashActivity) {
                MSdkSplashActivity.startActivity(activity, this, moduleType)
            } else {
                showerListener?.onAdShowFail(-5, "没有设置广告容器")
            }
            return
        }
        activity.isInvalid()

        logd("showSplashAd isReady = ${ad?.mediationManager?.isReady}")

        JlApp.mApp.setVideoType(0)
        // These app flags are set before the readiness check, so they stay set even when the show
        // then fails with -1.
        JlApp.mApp.disableSplash = true
        val validAd = ad?.takeIf { it.mediationManager?.isReady == true } ?: kotlin.run {
            loge("showSplashAd 无效广告")
            showerListener?.onAdShowFail(-1, "无效广告")
            return
        }
        loge("showSplashAd 展示")
        container.visible()
        // Stored before showing because reportShow and reportClick read it later, from the
        // listener callbacks.
        this.moduleType = moduleType
        // The listener is attached before showSplashView, so the first show callback reaches it.
        validAd.setSplashAdListener(createAdInteractionListener(validAd))
        validAd.showSplashView(container)
    }

    override fun destroyAd() {
        kotlin.runCatching { ad?.mediationManager?.destroy() }
    }

    /**
     * 创建广告交互监听
     */
    private fun createAdInteractionListener(splashAd: CSJSplashAd): CSJSplashAd.SplashAdListener {
        return object : CSJSplashAd.SplashAdListener {
            /**
             * These flags belong to one listener, and so to one showAd call; repeated callbacks
             * from the SDK are forwarded only once.
             */
            private var isCallShow = false
            private var isCallClose = false

            override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {
                logd("onSplashAdShow $csjSplashAd")
                // 展示只回调一次
                if (!isCallShow) {
                    isCallShow = true
                    reportShow(csjSplashAd)
                    showerListener?.onAdShow()
                }
                // Updated on every show callback, not only the first, and falls back to "0.0" when
                // the SDK gives no value.
                showEcpm = csjSplashAd?.mediationManager?.showEcpm?.ecpm ?: "0.0"
            }

            override fun onSplashAdClick(csjSplashAd: CSJSplashAd?) {
                logd("onSplashAdClick $csjSplashAd")
                // A persistent count that grows on every click, repeated clicks included.
                MMKVUtils.put("KEY_SPLASH_CLICK_TIMES", MMKVUtils.getInt("KEY_SPLASH_CLICK_TIMES", 0) + 1) // 开屏广告点击数
                reportClick(csjSplashAd)
            }

            override fun onSplashAdClose(csjSplashAd: CSJSplashAd?, i: Int) {
                logd("onSplashAdClose $csjSplashAd")
                if (!isCallClose) {
                    isCallClose = true
                    showerListener?.onAdClose(true)
                }
                // Every close releases the mediation manager; any exception from destroy is
                // swallowed.
                kotlin.runCatching { splashAd.mediationManager?.destroy() }
            }
        }
    }

    private fun reportShow(csjSplashAd: CSJSplashAd?) {
        // Nothing is reported when the SDK has no show ecpm; action "1" marks a show here and "2"
        // marks a click in reportClick.
        csjSplashAd?.mediationManager?.showEcpm?.let { showEcpm ->
            adReportWrapper.adReport(showEcpm, moduleType, "1")
        }
    }

    private fun reportClick(csjSplashAd: CSJSplashAd?) {
        csjSplashAd?.mediationManager?.showEcpm?.let { showEcpm ->
            adReportWrapper.adReport(showEcpm, moduleType, "2")
        }
    }

    private fun logd(msg: String) {
        LogUtil.d(TAG, msg)
    }

    private fun loge(msg: String) {
        LogUtil.e(TAG, msg)
    }

    /**
     * 检查容器所在的Activity是否已失效
     */
    private fun View?.isHostActivityInvalid(): Boolean {
        // A null view counts as valid.
        if (this == null) return false

        // 检查View关联的Activity
        // 检查Context和其父级
        if (context is Activity) {
            return (context as Activity).isInvalid()
        }
        return kotlin.runCatching {
            var context = this.context
            // Walks down the ContextWrapper chain to find the Activity. The loop stops on a null
            // or self-referencing base, so it cannot spin forever, and any exception makes the
            // result false.
            while (context is ContextWrapper && context !is Activity) {
                if (context.baseContext == null || context.baseContext == context) {
                    break
                }
                context = context.baseContext
            }
            context is Activity && context.isInvalid()
        }.getOrElse {
            false
        }
    }
}
