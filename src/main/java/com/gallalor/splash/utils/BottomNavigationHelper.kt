/*
 * Hides or re-centers parts of a Material BottomNavigationView by reaching into its child views by
 * position. Both methods depend on the library's internal view layout: the menu view must be child
 * 0, and each item's label layout must be child 1. A failed cast or a missing view is caught and
 * only printed.
 */
package com.gallalor.splash.utils

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

import com.gallalor.splash.R
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.internal.BaselineLayout

import me.hgj.jetpackmvvm.ext.view.gone

object BottomNavigationHelper {
    fun hideImage(view: BottomNavigationView) {
        // An exception on any item ends the whole loop, so the items after it keep their icons.
        runCatching {
            val menuView = view.getChildAt(0) as BottomNavigationMenuView
            for (i in 0 until menuView.childCount) {
                val itemView = menuView.getChildAt(i) as BottomNavigationItemView
                //设置图标不可见
                val iconView = itemView.findViewById<ImageView>(R.id.navigation_bar_item_icon_view)
                iconView.gone()
            }
        }.exceptionOrNull()?.printStackTrace()
    }
    fun removeIcons(view: BottomNavigationView) {
        runCatching {
            // A zero icon size shrinks the icons, and the loop below centers each item's label
            // layout within its item.
            view.itemIconSize = 0
            val menuView = view.getChildAt(0) as BottomNavigationMenuView
            for (i in 0 until menuView.childCount) {
                val itemView = menuView.getChildAt(i) as BottomNavigationItemView
                // Index 1 is assumed to be the label's BaselineLayout; any other view type throws
                // a ClassCastException here.
                val labelLayout = itemView.getChildAt(1) as BaselineLayout

                val params = labelLayout.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.CENTER
                // Assigning the params back makes the view request a new layout, so the gravity
                // change takes effect.
                labelLayout.layoutParams = params
            }
        }.exceptionOrNull()?.printStackTrace()
    }
}
