/*
 * Base of a data-binding activity. In onCreate the binding is inflated from the DB type argument,
 * observes LiveData with this activity's lifecycle and becomes the content view; the view model
 * comes from the VM type argument through ViewModelProvider(this). Then initView gets the state
 * passed to onCreate, and createObserver follows.
 */
package com.garrilix.mvvm.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {
    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    /** True from the start of onDestroy on. */
    val isDestroy: Boolean
        get() = isDestroyed

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = typeArgument<DB>(BaseDbActivity::class.java, 1).inflateBinding(layoutInflater, null)
        mDatabind.setLifecycleOwner(this)
        setContentView(mDatabind.root)
        mViewModel = ViewModelProvider(this).get(typeArgument<VM>(BaseDbActivity::class.java, 0))
        initView(savedInstanceState)
        createObserver()
    }
}
