/*
 * Stand-in for JetpackMvvm's me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel (not served): the
 * open, no-argument ViewModel that every screen's view model extends. The base screens create it
 * (or a subclass) through ViewModelProvider, which needs the no-argument constructor.
 */
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
