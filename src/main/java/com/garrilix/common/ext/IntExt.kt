/*
 * Converts a dp value to whole pixels with the screen density, rounded to the nearest pixel.
 */
package com.garrilix.common.ext

import android.content.res.Resources

val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
