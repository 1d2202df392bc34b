/*
 * Reads this app's label and launcher icon from its application info.
 */
package com.garrilix.common.utils

import android.content.Context
import android.graphics.drawable.Drawable

object ApkUtils {

    fun obtainAppName(context: Context): CharSequence? =
        context.applicationInfo.loadLabel(context.packageManager)

    fun obtainAppIcon(context: Context): Drawable? =
        context.applicationInfo.loadIcon(context.packageManager)
}
