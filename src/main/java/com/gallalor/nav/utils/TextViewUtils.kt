/*
 * Helpers for building TextView content: one composes text with an inline image placed between two
 * strings, and the other turns a TextView into a single-line marquee that scrolls without end.
 */
package com.gallalor.nav.utils

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.widget.TextView
import com.garrilix.mvvm.utils.calculate.DensityUtils

object TextViewUtils {
    /**
     * 将指定的字符串和图片插入到TextView中
     *
     * @param textView 需要插入字符串和图片的TextView
     * @param startString 插入图片前的字符串
     * @param centerImage 要插入的图片的Drawable资源
     * @param endString 插入图片后的字符串
     * @param bounds 要插入的图片的显示范围
     */
    fun insertImageToTextView(
        textView: TextView,
        startString: String,
        centerImage: Drawable?,
        endString: String,
        bounds: Rect = Rect(0, 0, DensityUtils.dip2px(12f), DensityUtils.dip2px(8f))
    ) {
        // For "A", an image and "B", the resulting text is "A B", with the space drawn as the
        // image.
        val spannableStringBuilder = SpannableStringBuilder()
        // 将第一个字符串添加到SpannableStringBuilder中
        spannableStringBuilder.append(startString)

        // 创建一个ImageSpan，插入到两个字符串之间
        if (centerImage != null) {
            //设置宽度 和 高度 否则显示不出来，
            centerImage.bounds = bounds
            // Baseline alignment puts the bottom of the image on the text baseline.
            val imageSpan = ImageSpan(centerImage, ImageSpan.ALIGN_BASELINE)
            // For example, a startString of "Price" has length 5, so the span covers index 5 to 6,
            // the placeholder space.
            val imageStart = spannableStringBuilder.length
            spannableStringBuilder.append(" ")
            // Because the span is exclusive at its end, endString appended afterwards falls
            // outside it.
            spannableStringBuilder.setSpan(
                imageSpan,
                imageStart,
                imageStart + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // 将第二个字符串添加到SpannableStringBuilder中
        spannableStringBuilder.append(endString)
        // 将SpannableStringBuilder设置为TextView的文本内容
        textView.text = spannableStringBuilder
    }

    /**
     * 设置跑马灯
     */
    fun setMarqueeMode(textView: TextView) {
        textView.run {
            // A marquee scrolls only while the view is selected or focused, and setting it
            // selected starts scrolling without needing focus.
            isSelected = true
            setSingleLine()
            // 设置滚动模式
            setEllipsize(TextUtils.TruncateAt.MARQUEE)
            // -1表示一直滚动
            setMarqueeRepeatLimit(-1)
            //获取焦点
            setFocusable(true)
            // Making the view focusable also lets it scroll while it holds focus.
            setFocusableInTouchMode(true)
        }
    }
}
