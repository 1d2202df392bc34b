/*
 * Registers a back-press handler on an activity and returns its callback, which the caller
 * removes when done. When the handler returns true the press is consumed; when it returns false
 * the press goes on as if the callback were absent (the next callback, or finishing the activity).
 */
package com.gallalor.nav.utils

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

fun ComponentActivity.addOnBackPressed(onBack: () -> Boolean): OnBackPressedCallback {
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (onBack()) return
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }
    onBackPressedDispatcher.addCallback(callback)
    return callback
}
