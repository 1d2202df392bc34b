/*
 * Stand-in for ShapeView's com.hjq.shape.view.ShapeView (not served): a plain View. The library
 * draws shapes (corners, fills, strokes) from layout attributes; nothing here reads them, so the
 * view looks like a plain View. The (Context, AttributeSet?) constructor is the one layout
 * inflation uses.
 */
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class ShapeView(context: Context, attrs: AttributeSet?) : View(context, attrs)
