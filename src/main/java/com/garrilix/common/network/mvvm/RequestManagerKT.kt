/*
 * A request callback that hands the data of a successful response to block. A failure is only
 * logged, so the screen keeps what it shows.
 */
package com.garrilix.common.network.mvvm

import com.fenmevan.httplibrary.utils.LogUtil

class RequestManagerKT<T>(private val block: (T?) -> Unit) : ExcuteRequest.IRequestCallback<T> {

    override fun onSuccess(data: T?) {
        block(data)
    }

    override fun onFail(code: Int, msg: String?) {
        LogUtil.e("RequestManagerKT", "request failed: $code $msg")
    }
}
