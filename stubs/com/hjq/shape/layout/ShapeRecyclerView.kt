/*
 * Stand-in for ShapeView's com.hjq.shape.layout.ShapeRecyclerView (not served): a plain
 * RecyclerView. The library draws shapes (corners, fills, strokes) from layout attributes; nothing
 * here reads them, so the view looks like a plain RecyclerView. The (Context, AttributeSet?)
 * constructor is the one layout inflation uses.
 */
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class ShapeRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
