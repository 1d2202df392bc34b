/*
 * Status-bar helpers. translucent lets the content draw under a transparent status bar (the
 * screens then pad themselves with a spacer of getStatusbarHeight). setStatusBarLightMode gives
 * dark status-bar text and icons, for light pages; setStatusBarDarkMode gives light ones (both
 * from Android 6 on; earlier the call does nothing). getStatusbarHeight reads the system dimen
 * status_bar_height, 0 when it is missing.
 */
package com.garrilix.mvvm.utils.qmui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

@Suppress("DEPRECATION")
object QMUIStatusBarHelper {
    fun translucent(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    fun setStatusBarLightMode(activity: Activity) {
        setLightStatusBar(activity, true)
    }

    fun setStatusBarDarkMode(activity: Activity) {
        setLightStatusBar(activity, false)
    }

    private fun setLightStatusBar(activity: Activity, light: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = if (light) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    fun getStatusbarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }
}
