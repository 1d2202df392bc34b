/*
 * Stands in for the CSJ ad SDK (mediation): the manager of one splash ad. The stand-in's ad is
 * ready until destroy is called; its best and shown ecpm are both the ecpm it was made with.
 */
package com.bytedance.sdk.openadsdk.mediation.manager

class MediationSplashManager(ecpm: String = "10.0") {

    var isReady: Boolean = true
        private set

    val bestEcpm = MediationAdEcpmInfo(ecpm)

    val showEcpm = MediationAdEcpmInfo(ecpm)

    fun destroy() {
        isReady = false
    }
}
