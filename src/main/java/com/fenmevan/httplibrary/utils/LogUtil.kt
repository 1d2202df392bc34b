/*
 * Writes debug and error lines to the Android log.
 */
package com.fenmevan.httplibrary.utils

import android.util.Log

object LogUtil {

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
