/*
 * Declares a view model with no state or behaviour beyond BaseViewModel.
 */
package com.gallalor.nav.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class DhViewModel : BaseViewModel()
