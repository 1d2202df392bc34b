/*
 * Stand-in for ShapeView's com.hjq.shape.layout.ShapeLinearLayout (not served): a plain
 * LinearLayout. The library draws shapes (corners, fills, strokes) from layout attributes; nothing
 * here reads them, so the view looks like a plain LinearLayout. The (Context, AttributeSet?)
 * constructor is the one layout inflation uses.
 */
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class ShapeLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
