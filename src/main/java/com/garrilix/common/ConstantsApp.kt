/*
 * App-wide constants sent with requests. USER_CENTER_VERSION goes into the personal-center form
 * as "tab_version".
 */
package com.garrilix.common

object ConstantsApp {
    const val USER_CENTER_VERSION = "1"
}
