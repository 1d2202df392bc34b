/*
 * Reads this app's version name from the package manager; an app without one gives "".
 */
package com.garrilix.common.utils

import android.content.Context

object PhoneUtil {

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
