/*
 * Holds the app config. It is read once, on first use, with Gson from the app_config.json asset
 * of the Application; the file itself is never written. The bean may be changed in memory, or
 * replaced as a whole.
 */
package com.garrilix.common.model

import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.AppConfigBean
import com.google.gson.Gson

object AppConfigModel {

    private var configBean: AppConfigBean? = null

    var mAppConfigBean: AppConfigBean
        get() = configBean ?: load().also { configBean = it }
        set(value) {
            configBean = value
        }

    private fun load(): AppConfigBean =
        JlApp.mApp.assets.open("app_config.json").reader(Charsets.UTF_8).use {
            Gson().fromJson(it, AppConfigBean::class.java)
        }
}
