/*
 * Base of every data-binding fragment. The binding is inflated from the DB type argument when the
 * view is created and observes LiveData with the view's lifecycle; the view model comes from the
 * VM type argument through ViewModelProvider(this). Once the view exists the fragment gets
 * initView, then createObserver, then initData. replaceFragment does not swap fragments here: it
 * opens the given fragment in its own FragmentHostActivity, since each such fragment closes
 * itself with mActivity.finish().
 */
package com.garrilix.mvvm.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {
    /** The host activity, set on attach. */
    lateinit var mActivity: AppCompatActivity

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDatabind = typeArgument<DB>(BaseDbFragment::class.java, 1).inflateBinding(inflater, container)
        mDatabind.setLifecycleOwner(viewLifecycleOwner)
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this).get(typeArgument<VM>(BaseDbFragment::class.java, 0))
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    /** True once the view is gone (or was never made) or the host activity is destroyed. */
    fun isFragmentDestroy(): Boolean = view == null || mActivity.isDestroyed

    fun replaceFragment(fragment: Fragment) {
        FragmentHostActivity.start(mActivity, fragment)
    }
}
