// Stand-in for the panorama SDK's BMapManager / MKGeneralListener. The key check stands for a licence
// server that is not here: init ALWAYS refuses, reporting a non-zero code on the main thread
// (PERMISSION_PRIVACY_NOT_AGREED without privacy consent, else PERMISSION_KEY_REFUSED);
// isIllegalPanoSDKUser() is always true.
package com.baidu.lbsapi

import android.content.Context
import android.os.Handler
import android.os.Looper

fun interface MKGeneralListener {
    fun onGetPermissionState(error: Int)
}

class BMapManager(context: Context) {
    private var privacyAgreed = false

    fun setAgreePrivacy(context: Context, agree: Boolean) { privacyAgreed = agree }

    fun init(listener: MKGeneralListener?): Boolean {
        val code = if (privacyAgreed) PERMISSION_KEY_REFUSED else PERMISSION_PRIVACY_NOT_AGREED
        Handler(Looper.getMainLooper()).post { listener?.onGetPermissionState(code) }
        return false
    }

    companion object {
        const val PERMISSION_PRIVACY_NOT_AGREED = -2
        const val PERMISSION_KEY_REFUSED = -300
        @JvmStatic fun isIllegalPanoSDKUser() = true
    }
}
