/*
 * Sets a text on a TextView with every occurrence of each given key drawn in that key's colour.
 * A null or empty key colours nothing, and a null text shows as empty.
 */
package com.gallalor.nav.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

object TextSpanUtils {
    fun setSpanColorText(textView: TextView, text: String?, vararg pair: Pair<String?, Int>) {
        val span = SpannableString(text ?: "")
        pair.forEach { (key, color) ->
            if (key.isNullOrEmpty()) return@forEach
            var start = span.indexOf(key)
            while (start >= 0) {
                span.setSpan(ForegroundColorSpan(color), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = span.indexOf(key, start + key.length)
            }
        }
        textView.text = span
    }
}
