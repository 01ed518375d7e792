@file:JvmName("MyUtilKt")

package com.ll.common.util

import com.blankj.utilcode.util.TimeUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The value is appended without encoding, so "a?x=1" gives "a?x=1&k=v".
 */
fun String.addParameter(key: String, value: String): String {
    return if (this.contains("?")) "$this&$key=${value}" else "$this?$key=${value}"
}

/**
 * Reads from just past the parameter "key=" up to the next "&", so ("a?k=v&z=1", "k") gives "v";
 * a url without that parameter gives "".
 */
fun getValueFormUrl(url: String, key: String): String {
    val from = Regex("[?&]${Regex.escape(key)}=").find(url)?.range?.last?.plus(1) ?: return ""
    if (from >= url.length) return ""
    var toIndex = url.indexOf("&", from)
    if (toIndex == -1) {
        toIndex = url.length
    }
    if (toIndex > url.length) return ""
    return url.subSequence(from, toIndex).toString()
}

/**
 * The input is in seconds and is scaled to milliseconds.
 */
fun Long.secondTimestampToMinuteString(): String =
    TimeUtils.millis2String(this * 1000, "yyyy-MM-dd HH:mm")

/**
 * Rounding uses the float's decimal text, not its binary value.
 */
fun Float.to2HalfUp() =
    BigDecimal(this.toString()).setScale(2, RoundingMode.HALF_UP)

fun Int.toMoney() = "${this}元"

fun Int.toWorkingTypeStr() = when (this) {
    1 -> "小时"
    2 -> "天"
    3 -> "次"
    else -> ""
}
