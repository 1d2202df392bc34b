/*
 * Declares the Retrofit endpoint for the personal-center call.
 */
package com.gallalor.nav.net

import com.gallalor.nav.bean.PersonalCenter
import com.fenmevan.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface UserApiService {

    /**
     * 个人中心
     */
    @FormUrlEncoded
    @POST("/DaoHang/personalCenter")
    fun requestPersonalCenter(@Header("HEADER")
                              cacheFlag: String,
                              @FieldMap postData: Map<String, String>):
            Call<QdResponse<PersonalCenter>>


}
