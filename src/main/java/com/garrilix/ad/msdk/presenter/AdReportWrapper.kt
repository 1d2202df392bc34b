/*
 * Reports an ad event: the ecpm, the module it showed in and the action ("1" a show, "2" a
 * click). The report is written to the log.
 */
package com.garrilix.ad.msdk.presenter

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.fenmevan.httplibrary.utils.LogUtil

class AdReportWrapper {

    fun adReport(ecpm: MediationAdEcpmInfo, moduleType: String, action: String) {
        LogUtil.d("AdReportWrapper", "adReport moduleType=$moduleType action=$action ecpm=${ecpm.ecpm}")
    }
}
