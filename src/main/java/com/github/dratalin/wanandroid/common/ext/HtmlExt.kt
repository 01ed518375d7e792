/*
 * Renders nullable HTML as styled text, giving empty text for null or empty input.
 */
package com.github.dratalin.wanandroid.common.ext

import androidx.core.text.HtmlCompat

fun String?.htmlToSpanned(): CharSequence {
    return if (isNullOrEmpty()) "" else HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
