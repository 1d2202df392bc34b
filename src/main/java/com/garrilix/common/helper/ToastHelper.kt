/*
 * Shows a short toast with the application context, so no Activity is needed.
 */
package com.garrilix.common.helper

import android.widget.Toast
import com.garrilix.common.app.JlApp

object ToastHelper {
    fun show(msg: String) {
        Toast.makeText(JlApp.mApp, msg, Toast.LENGTH_SHORT).show()
    }
}
