/*
 * Applies shared show and dismiss animations to razerdp popups in two forms. The builder forms on
 * QuickPopupConfig return the config for chaining, and the others set the animations directly on a
 * BasePopupWindow. The bottom variants also set bottom gravity. The two defaultDialogConfig
 * functions share a name but differ: the builder one slides in from the bottom, while the window
 * one scales from the centre and fades.
 */
package com.ll.common.ext

import android.view.Gravity
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.TranslationConfig

/**
 * Pins the popup to the bottom, using the same TranslationConfig.FROM_BOTTOM show and TO_BOTTOM dismiss
 * as defaultDialogConfig; only the gravity differs.
 */
fun QuickPopupConfig.bottomDialogConfig(): QuickPopupConfig {
    gravity(Gravity.BOTTOM)
    withShowAnimation(
        AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    )
    // The config returned by withDismissAnimation is handed back so more builder calls can follow.
    return withDismissAnimation(
        AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    )
}


/**
 * This leaves gravity as the caller set it, so a centred popup still slides up from the bottom
 * edge.
 */
fun QuickPopupConfig.defaultDialogConfig(): QuickPopupConfig {
    withShowAnimation(
        AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    )
    return withDismissAnimation(
        AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    )
}


/**
 * The show animation combines scale and default effects; the dismiss uses only AlphaConfig.OUT.
 */
fun BasePopupWindow.defaultDialogConfig() {
    // The window scales from its centre while fading in, then on dismiss only fades out, without
    // scaling back.
    setShowAnimation(
        AnimationHelper.asAnimation()
            .withScale(ScaleConfig.CENTER)
            .withAlpha(AlphaConfig.IN)
            .toShow()
    )
    setDismissAnimation(AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss())
}

fun BasePopupWindow.bottomDialogConfig() {
    // Gravity is set here, so the popup sits at the bottom and slides in and out vertically.
    setPopupGravity(Gravity.BOTTOM)
    setShowAnimation(
        AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    )
    setDismissAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss())
}
