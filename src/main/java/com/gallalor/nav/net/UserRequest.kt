/*
 * Sends the personal-center request by combining UserQdRequestUtil fields, a makeHeader value and
 * the UserApiService call, then running it through excuteBbzRequest.
 */
package com.gallalor.nav.net

import com.garrilix.common.network.QdRequestUtil
import com.garrilix.common.network.mvvm.ExcuteRequest
import com.fenmevan.httplibrary.RetrofitApiManager

class UserRequest : ExcuteRequest() {
    companion object {
        /**
         * Created once, on first access, and shared by all callers.
         */
        val instance by lazy { UserRequest() }
    }


    fun requestPersonalCenter(callback: ExcuteRequest.IRequestCallback<*>) {
        val data = UserQdRequestUtil.makeUserCenter()
        val apiService = RetrofitApiManager.getInstance().getApiService(UserApiService::class.java)
        val call = apiService.requestPersonalCenter(QdRequestUtil.makeHeader(true, false), data)
        excuteBbzRequest(call, callback)
    }


}
