/*
 * Guards against repeated clicks. enableClick allows a key, and then refuses the same key until
 * the given interval has passed since that allowed click; keys are independent. Times are taken
 * from SystemClock.elapsedRealtime. The record belongs to one Application instance, so a new
 * application (a new process, or a new test application) starts with none.
 */
package com.garrilix.common.utils

import android.os.SystemClock
import com.garrilix.common.app.JlApp

object ClickUtil {

    private val lastClickTimes = HashMap<String, Long>()
    private var owner: Any? = null

    @Synchronized
    fun enableClick(key: String, intervalMs: Int): Boolean {
        val app = JlApp.mApp
        if (owner !== app) {
            owner = app
            lastClickTimes.clear()
        }
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTimes[key]
        if (last != null && now - last < intervalMs) {
            return false
        }
        lastClickTimes[key] = now
        return true
    }
}
