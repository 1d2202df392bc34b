/*
 * Hears that an ad was shown: the mode it was shown with and its ecpm.
 */
package com.garrilix.ad.msdk.presenter

interface IBestAdCallback {
    fun success(type: Int, ecpm: String)
}
