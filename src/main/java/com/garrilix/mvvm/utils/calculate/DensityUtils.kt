/*
 * Converts density-independent pixels to pixels with the display density of the system
 * resources, rounding to the nearest pixel (2f on a density of 3 gives 6).
 */
package com.garrilix.mvvm.utils.calculate

import android.content.res.Resources

object DensityUtils {
    fun dip2px(dpValue: Float): Int =
        (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
