/*
 * Loads an image url into an ImageView through Glide; loadCircleImage crops it to a circle (the
 * avatar).
 */
package com.garrilix.mvvm.utils.ui

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object GlideUtils {
    fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    fun loadCircleImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).circleCrop().into(imageView)
    }
}
