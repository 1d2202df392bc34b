/*
 * Holds the personal-center data for its screen: requestPersonalCenter asks UserRequest to fetch
 * it, and the RequestManagerKT callback posts the result into personalCenterValue for observers.
 */
package com.gallalor.nav.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gallalor.nav.bean.PersonalCenter
import com.gallalor.nav.net.UserRequest
import com.garrilix.common.network.mvvm.RequestManagerKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class UserCenterViewModel : BaseViewModel() {

    val personalCenterValue = MutableLiveData<PersonalCenter>()

    fun requestPersonalCenter() {
        UserRequest.instance.requestPersonalCenter(RequestManagerKT<PersonalCenter> {
            personalCenterValue.value = it
        })
    }

}
