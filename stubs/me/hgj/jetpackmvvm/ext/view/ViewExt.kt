/*
 * Stand-in for JetpackMvvm's view extensions in me.hgj.jetpackmvvm.ext.view (not served): short
 * names for setting a view's visibility.
 */
package me.hgj.jetpackmvvm.ext.view

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** VISIBLE when flag is true, GONE otherwise. */
fun View.visibleOrGone(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.GONE
}
