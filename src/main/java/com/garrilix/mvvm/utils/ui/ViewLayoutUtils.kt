/*
 * Sets a view's height in pixels through its layout params (the status-bar spacers are sized
 * with it). A view without layout params gets full-width params of that height.
 */
package com.garrilix.mvvm.utils.ui

import android.view.View
import android.view.ViewGroup

object ViewLayoutUtils {
    fun setHeight(view: View, height: Int) {
        val params = view.layoutParams
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        params.height = height
        view.layoutParams = params
    }
}
