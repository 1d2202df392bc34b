/*
 * Base of an activity without data binding: onCreate sets the layout named by layoutId as the
 * content view, takes the view model from the VM type argument through ViewModelProvider(this)
 * and then calls initView with the state passed to onCreate.
 */
package com.garrilix.mvvm.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseNoDbActivity<VM : BaseViewModel> : AppCompatActivity() {
    lateinit var mViewModel: VM

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        mViewModel = ViewModelProvider(this).get(typeArgument<VM>(BaseNoDbActivity::class.java, 0))
        initView(savedInstanceState)
    }
}
