/*
 * Stand-in for ShapeView's com.hjq.shape.view.ShapeEditText (not served): a plain EditText. The
 * library draws shapes (corners, fills, strokes) from layout attributes; nothing here reads them,
 * so the view looks like a plain EditText. The (Context, AttributeSet?) constructor is the one
 * layout inflation uses.
 */
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

open class ShapeEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs)
