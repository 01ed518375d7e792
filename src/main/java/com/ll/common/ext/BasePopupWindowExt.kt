package com.ll.common.ext

import android.view.Gravity
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.DefaultAnimation
import razerdp.util.animation.ScaleAnimation
import razerdp.util.animation.SlideAnimation

/**
 * Pins the popup to the bottom, using the same SlideAnimation.z show and SlideAnimation.D dismiss
 * as defaultDialogConfig; only the gravity differs.
 */
fun QuickPopupConfig.bottomDialogConfig(): QuickPopupConfig {
    gravity(Gravity.BOTTOM)
    withShowAnimation(
        AnimationHelper.a()
            .e(SlideAnimation.z)
            .h()
    )
    // The dismiss call's result is returned, so the config can keep chaining.
    return withDismissAnimation(
        AnimationHelper.a()
            .e(SlideAnimation.D)
            .h()
    )
}


fun QuickPopupConfig.defaultDialogConfig(): QuickPopupConfig {
    withShowAnimation(
        AnimationHelper.a()
            .e(SlideAnimation.z)
            .h()
    )
    return withDismissAnimation(
        AnimationHelper.a()
            .e(SlideAnimation.D)
            .h()
    )
}


/**
 * The show animation combines scale and default effects; the dismiss uses only DefaultAnimation.r.
 */
fun BasePopupWindow.defaultDialogConfig() {
    setShowAnimation(
        AnimationHelper.a()
            .d(ScaleAnimation.x)
            .b(DefaultAnimation.q)
            .h()
    )
    setDismissAnimation(AnimationHelper.a().b(DefaultAnimation.r).h())
}

/**
 * Gravity is set before the animations; the setup matches the QuickPopupConfig bottom variant.
 */
fun BasePopupWindow.bottomDialogConfig() {
    setPopupGravity(Gravity.BOTTOM)
    setShowAnimation(
        AnimationHelper.a()
            .e(SlideAnimation.z)
            .h()
    )
    setDismissAnimation(AnimationHelper.a().e(SlideAnimation.D).h())
}
