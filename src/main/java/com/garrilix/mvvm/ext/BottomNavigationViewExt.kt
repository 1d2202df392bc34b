/*
 * Consumes long taps on the bottom bar's items with the given menu ids, so a long press does
 * nothing (no tooltip) instead of acting like a tap. Each item view carries its menu item's id,
 * so it is found with findViewById; an id with no item view is skipped.
 */
package com.garrilix.mvvm.ext

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView

fun BottomNavigationView.interceptLongClick(ids: List<Int>) {
    ids.forEach { id ->
        findViewById<View>(id)?.setOnLongClickListener { true }
    }
}
