/*
 * State of a speed-test screen: whether measuring is running (observed by the screen), the
 * distance gathered in metres and the start time of the run in milliseconds.
 */
package com.gallalor.nav.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class CsViewModel : BaseViewModel() {
    private val obtainSpeed = MutableLiveData<Boolean>()

    fun isObtainSpeed(): MutableLiveData<Boolean> = obtainSpeed

    var csDistance: Double = 0.0
    var csStartTime: Long = 0L
}
