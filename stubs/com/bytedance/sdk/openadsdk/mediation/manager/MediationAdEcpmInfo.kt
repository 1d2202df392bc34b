/*
 * Stands in for the CSJ ad SDK (mediation): the ecpm of an ad, as a decimal string.
 */
package com.bytedance.sdk.openadsdk.mediation.manager

class MediationAdEcpmInfo(val ecpm: String)
