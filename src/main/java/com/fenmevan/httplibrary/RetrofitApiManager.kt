/*
 * Makes Retrofit services that read and write JSON with Gson. The base URL is the system
 * property nav.server.url (default http://127.0.0.1:8080/), read on every getApiService call: a
 * changed value builds a new Retrofit on that call. A missing trailing "/" is added.
 */
package com.fenmevan.httplibrary

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitApiManager private constructor() {

    companion object {
        const val SERVER_URL_PROPERTY = "nav.server.url"
        const val DEFAULT_SERVER_URL = "http://127.0.0.1:8080/"

        private val sInstance by lazy { RetrofitApiManager() }

        @JvmStatic
        fun getInstance(): RetrofitApiManager = sInstance
    }

    private var retrofit: Retrofit? = null
    private var baseUrl: String? = null

    @Synchronized
    fun <T> getApiService(cls: Class<T>): T {
        val url = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL)
            .let { if (it.endsWith("/")) it else "$it/" }
        val current = retrofit
        val r = if (current != null && url == baseUrl) current else Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .also {
                retrofit = it
                baseUrl = url
            }
        return r.create(cls)
    }
}
