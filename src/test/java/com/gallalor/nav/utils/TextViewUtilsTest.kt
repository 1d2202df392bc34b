/*
 * The text helpers: an image between two strings, and the endless marquee.
 */
package com.gallalor.nav.utils

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.widget.TextView
import com.garrilix.common.app.JlApp
import com.garrilix.mvvm.utils.calculate.DensityUtils
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each run builds a fresh TextView on JlApp.mApp, so the text and span checks below start from an
 * empty view with no spans.
 */
@RunWith(RobolectricTestRunner::class)
class TextViewUtilsTest {
    @Test
    fun insertImagePutsTheImageOnTheSpaceOrJoinsTheTextsWithoutOne() {
        val tv = TextView(JlApp.mApp)
        val image = ColorDrawable()
        TextViewUtils.insertImageToTextView(tv, "A", image, "B")
        val text = tv.text as Spanned
        // With an image the helper joins the two texts with one space and lays the ImageSpan over
        // that single character, so in "A B" the span runs from 1 to 2.
        assertEquals("A B", text.toString())
        val span = text.getSpans(0, text.length, ImageSpan::class.java).single()
        assertEquals(1, text.getSpanStart(span))
        assertEquals(2, text.getSpanEnd(span))
        assertSame(image, span.drawable)
        // The drawable is given bounds of 12 by 8 dp through DensityUtils.dip2px, so the expected
        // Rect follows the test device's density.
        assertEquals(Rect(0, 0, DensityUtils.dip2px(12f), DensityUtils.dip2px(8f)), image.bounds)

        // With a null image on the same TextView the texts are joined with no space, and no
        // ImageSpan from the previous call may remain.
        TextViewUtils.insertImageToTextView(tv, "A", null, "B")
        assertEquals("AB", tv.text.toString())
        // The as? cast and the ?: 0 let this pass whether the new text is a Spanned or plain text.
        assertEquals(0, (tv.text as? Spanned)?.getSpans(0, 2, ImageSpan::class.java)?.size ?: 0)
    }

    @Test
    fun marqueeModeMakesASelectedFocusableSingleLineThatRepeatsForever() {
        val tv = TextView(JlApp.mApp)
        TextViewUtils.setMarqueeMode(tv)
        assertTrue(tv.isSingleLine)
        assertTrue(tv.isSelected)
        assertTrue(tv.isFocusable)
        assertTrue(tv.isFocusableInTouchMode)
        assertEquals(TextUtils.TruncateAt.MARQUEE, tv.ellipsize)
        // A marqueeRepeatLimit of -1 is the TextView value for repeating without end.
        assertEquals(-1, tv.marqueeRepeatLimit)
    }
}
