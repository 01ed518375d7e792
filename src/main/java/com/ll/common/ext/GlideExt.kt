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
    // A thumbnail request built from errorImage, shown while imageUrl loads.
    var thumbnail = Glide
        .with(Utils.a())
        .k(errorImage)
        .a(RequestOptions().l())
    // Utils.a() is used as the Glide context, not this view's context, so the request is not tied
    // to the screen's lifecycle.
    Glide.with(Utils.a())
        .t(imageUrl)
        .a(RequestOptions.W0())
        .y(errorImage)
        .x0(placeholderImage)
        .C1(thumbnail)
        .j1(this)
}

fun ImageView.loadRoundConnerImage(
    imageUrl: String,
    @Px
    roundingRadius: Int,
    @DrawableRes
    errorImage: Int = R.drawable.img_default,
    @DrawableRes
    placeholderImage: Int = R.drawable.img_default
) {
    // The thumbnail gets the same RoundedCorners as the main image, so the placeholder shape
    // matches.
    var thumbnail = Glide
        .with(Utils.a())
        .k(errorImage)
        .a(RequestOptions.T0(RoundedCorners(roundingRadius)))
    // roundingRadius is in pixels, not dp; convert with dp2px first if needed.
    Glide.with(Utils.a())
        .t(imageUrl)
        .a(RequestOptions.T0(RoundedCorners(roundingRadius)))
        .y(errorImage)
        .x0(placeholderImage)
        .C1(thumbnail)
        .j1(this)
}
