/*
 * Stands in for the CSJ ad SDK: the view of its ready test ad. A TextView "广告" fills the view
 * and a "关闭" control sits in its top-right corner; onAdClick runs on a tap on the ad, onClose on
 * a tap on the close control.
 */
package com.bytedance.sdk.openadsdk

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

internal fun buildTestAdView(context: Context, onAdClick: () -> Unit, onClose: () -> Unit): View {
    val adView = FrameLayout(context)
    adView.isClickable = true
    val content = TextView(context).apply {
        text = "广告"
        textSize = 28f
        gravity = Gravity.CENTER
        setBackgroundColor(Color.LTGRAY)
        setOnClickListener { onAdClick() }
    }
    val close = TextView(context).apply {
        text = "关闭"
        textSize = 16f
        setPadding(24, 24, 24, 24)
        setOnClickListener { onClose() }
    }
    adView.addView(
        content,
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    )
    adView.addView(
        close,
        FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END
        )
    )
    return adView
}
