/*
 * Builds what a request sends. makePostData gives the form fields: the given fields in key
 * order. makeHeader gives the value of the "HEADER" request header: the two flags as "1"/"0",
 * joined by a comma (for example "1,0").
 */
package com.garrilix.common.network

import java.util.TreeMap

open class QdRequestUtil {

    companion object {
        @JvmStatic
        fun makeHeader(cacheFlag: Boolean, secondFlag: Boolean): String =
            "${if (cacheFlag) 1 else 0},${if (secondFlag) 1 else 0}"
    }

    fun makePostData(map: Map<String, String>): MutableMap<String, String> = TreeMap(map)
}
