/*
 * Stand-in for ShapeView's com.hjq.shape.layout.ShapeConstraintLayout (not served): a plain
 * ConstraintLayout. The library draws shapes (corners, fills, strokes) from layout attributes;
 * nothing here reads them, so the view looks like a plain ConstraintLayout. The (Context,
 * AttributeSet?) constructor is the one layout inflation uses.
 */
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class ShapeConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
