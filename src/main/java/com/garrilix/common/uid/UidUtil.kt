/*
 * The user id sent to the server. It is made once, as a random UUID, and then kept in the app's
 * SharedPreferences, so every later read returns the same value.
 */
package com.garrilix.common.uid

import android.content.Context
import com.garrilix.common.app.JlApp
import java.util.UUID

class UidUtil private constructor() {

    companion object {
        private const val PREFS_NAME = "uid"
        private const val KEY_UID = "uid"

        private val sInstance by lazy { UidUtil() }

        @JvmStatic
        fun getInstance(): UidUtil = sInstance
    }

    @Synchronized
    fun readUid(): String {
        val prefs = JlApp.mApp.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.getString(KEY_UID, null)?.let { return it }
        val uid = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_UID, uid).apply()
        return uid
    }
}
