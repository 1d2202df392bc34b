/*
 * A small key-value store under the name of MMKV, kept in the application's SharedPreferences
 * (MMKV's native library does not load on the JVM). The application comes from utilcode's
 * Utils.getApp and is looked up on every call, so no context has to be handed in first. Writes
 * are applied at once in memory and saved in the background.
 */
package com.garrilix.mvvm.utils.data

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

object MMKVUtils {
    private fun prefs(): SharedPreferences =
        Utils.getApp().getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    fun getLong(key: String, defaultValue: Long): Long = prefs().getLong(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = prefs().getInt(key, defaultValue)

    fun put(key: String, value: Int) {
        prefs().edit().putInt(key, value).apply()
    }

    fun put(key: String, value: Long) {
        prefs().edit().putLong(key, value).apply()
    }
}
