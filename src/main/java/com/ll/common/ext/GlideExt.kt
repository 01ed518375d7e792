/*
 * Loads a URL into an ImageView with Glide, cropped to a circle or to rounded corners. Both share
 * one pattern. A copy of the error drawable, given the same transform, is requested as a
 * thumbnail. The main request shows the untransformed placeholder, then the thumbnail, then the
 * image or the error drawable.
 */
package com.ll.common.ext

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ll.common.R

fun ImageView.loadCircleImage(
    imageUrl: String,
    @DrawableRes
    errorImage: Int = R.drawable.img_default,
    @DrawableRes
    placeholderImage: Int = R.drawable.img_default,
) {
    // Cropping the fallback to a circle lets it match the final image's shape while the URL loads.
    var thumbnail = Glide
        .with(Utils.getApp())
        .load(errorImage)
        .apply(RequestOptions().circleCrop())
    // Utils.getApp() is used as the Glide context, not this view's context, so the request is not tied
    // to the screen's lifecycle.
    Glide.with(Utils.getApp())
        .load(imageUrl)
        .apply(RequestOptions.circleCropTransform())
        .error(errorImage)
        .placeholder(placeholderImage)
        .thumbnail(thumbnail)
        .into(this)
}

/**
 * roundingRadius is in pixels, so dp values must be converted first, for example with dp2px.
 */
fun ImageView.loadRoundConnerImage(
    imageUrl: String,
    @Px
    roundingRadius: Int,
    @DrawableRes
    errorImage: Int = R.drawable.img_default,
    @DrawableRes
    placeholderImage: Int = R.drawable.img_default
) {
    // The fallback gets the same corner radius as the main image, so the shapes line up.
    var thumbnail = Glide
        .with(Utils.getApp())
        .load(errorImage)
        .apply(RequestOptions.bitmapTransform(RoundedCorners(roundingRadius)))
    Glide.with(Utils.getApp())
        .load(imageUrl)
        .apply(RequestOptions.bitmapTransform(RoundedCorners(roundingRadius)))
        .error(errorImage)
        .placeholder(placeholderImage)
        .thumbnail(thumbnail)
        .into(this)
}
