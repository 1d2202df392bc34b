/*
 * Runs a Retrofit call whose body is a QdResponse and reports the outcome on the main thread.
 * A response with HTTP success, a body and code SUCCESS_CODE (200) is a success and hands its
 * data on; anything else is a failure with the body's code and msg (or the HTTP code and
 * message when there is no body), and a call that does not complete fails with FAIL_CODE (-1).
 */
package com.garrilix.common.network.mvvm

import android.os.Handler
import android.os.Looper
import com.fenmevan.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class ExcuteRequest {

    companion object {
        const val SUCCESS_CODE = 200
        const val FAIL_CODE = -1
    }

    interface IRequestCallback<T> {
        fun onSuccess(data: T?)
        fun onFail(code: Int, msg: String?)
    }

    fun <T> excuteBbzRequest(call: Call<QdResponse<T>>, callback: IRequestCallback<*>) {
        // The callback's type argument is not tied to the call's, so the data is handed on as is.
        @Suppress("UNCHECKED_CAST")
        val cb = callback as IRequestCallback<T>
        val mainHandler = Handler(Looper.getMainLooper())
        call.enqueue(object : Callback<QdResponse<T>> {
            override fun onResponse(call: Call<QdResponse<T>>, response: Response<QdResponse<T>>) {
                val body = response.body()
                mainHandler.post {
                    if (response.isSuccessful && body != null && body.code == SUCCESS_CODE) {
                        cb.onSuccess(body.data)
                    } else if (body != null) {
                        cb.onFail(body.code, body.msg)
                    } else {
                        cb.onFail(response.code(), response.message())
                    }
                }
            }

            override fun onFailure(call: Call<QdResponse<T>>, t: Throwable) {
                mainHandler.post { cb.onFail(FAIL_CODE, t.message) }
            }
        })
    }
}
