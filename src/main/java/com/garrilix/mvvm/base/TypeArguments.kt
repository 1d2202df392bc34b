/*
 * How the base screens find their view model and binding classes: from the type arguments a
 * screen gives its base class (MainActivity : BaseDbActivity<BaseViewModel, ActivityMainBinding>
 * gives BaseViewModel at index 0 and ActivityMainBinding at index 1). A binding class is then
 * inflated through its static inflate(LayoutInflater, ViewGroup?, boolean), the method every
 * binding class declares.
 */
package com.garrilix.mvvm.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

/** The class given as type argument [index] to [base] somewhere above this object's class. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.typeArgument(base: Class<*>, index: Int): Class<T> {
    var type: Class<*> = javaClass
    while (type.superclass != base) {
        type = type.superclass!!
    }
    return (type.genericSuperclass as ParameterizedType).actualTypeArguments[index] as Class<T>
}

/** Inflates this binding class's layout, not attached to [parent]. */
@Suppress("UNCHECKED_CAST")
internal fun <DB : ViewDataBinding> Class<DB>.inflateBinding(
    inflater: LayoutInflater,
    parent: ViewGroup?
): DB = getMethod(
    "inflate",
    LayoutInflater::class.java,
    ViewGroup::class.java,
    Boolean::class.javaPrimitiveType
).invoke(null, inflater, parent, false) as DB
