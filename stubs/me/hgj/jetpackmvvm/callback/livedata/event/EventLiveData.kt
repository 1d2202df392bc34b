/*
 * Stand-in for JetpackMvvm's me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData (not
 * served): a LiveData for one-off events. An observer added with observeInActivity gets only the
 * values set after it registered, never the one already held, so a screen that starts later does
 * not replay an old event. Each value is counted as it is set; an observer remembers the count at
 * registration and lets through only values with a higher count (LiveData itself keeps a value
 * from reaching the same observer twice).
 */
package me.hgj.jetpackmvvm.callback.livedata.event

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

open class EventLiveData<T> : MutableLiveData<T>() {
    private var setCount = 0

    /** postValue ends here too, on the main thread. */
    override fun setValue(value: T?) {
        setCount++
        super.setValue(value)
    }

    /** Observes for the activity's lifecycle, skipping the value held at registration. */
    fun observeInActivity(activity: AppCompatActivity, observer: Observer<in T>) {
        val countAtRegistration = setCount
        observe(activity) { value ->
            if (setCount > countAtRegistration) {
                observer.onChanged(value)
            }
        }
    }
}
