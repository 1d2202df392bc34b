/*
 * An activity is invalid once it is finishing or destroyed.
 */
package com.garrilix.ad.util

import android.app.Activity

fun Activity.isInvalid(): Boolean = isFinishing || isDestroyed
