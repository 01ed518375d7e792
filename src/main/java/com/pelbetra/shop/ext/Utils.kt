/*
 * Converts money, dimensions, timestamps and URL parameters for display, and tunes screen density.
 * Money helpers turn the number's decimal string into a BigDecimal rounded half-up to two places,
 * and some then strip trailing zeros. launch runs a suspending block in the owner's lifecycle
 * scope and sends failures to optional callbacks. setCustomDensity writes the same metrics to the
 * application and then to the activity.
 */
package com.pelbetra.shop.ext

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import android.util.TypedValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun Float.to2HalfUp(): BigDecimal {
    // Building from the string rather than the float keeps the shown digits: 1.005f becomes
    // "1.005" and rounds to 1.01.
    return BigDecimal(this.toString()).setScale(2, RoundingMode.HALF_UP)
}

fun Float.to2HalfUpAndStripTrailingZeros(): BigDecimal {
    return BigDecimal(this.toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros()
}

fun Int.div100To2HalfUpAndStripTrailingZeros(): BigDecimal {
    return BigDecimal((this * 1.0f / 100).toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros()
}


/**
 * dp 转换为 px
 */
fun Float.dp2px() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

/**
 * dp 转换为 px
 */
fun Int.dp2px() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)


/**
 * 给url追加参数
 */
inline fun String.addParameter(key: String, value: String): String {
    return if (this.contains("?")) {
        "$this&$key=$value"
    } else {
        "$this?$key=$value"
    }
}

/**
 * 分转元
 */
fun Int.fenToYuan(): String {
    // toPlainString undoes the exponent form that stripping can produce: 10000 fen gives 100.00,
    // then 1E+2, and finally "100"; 1250 gives "12.5".
    return BigDecimal((this * 1.0f / 100).toString()).setScale(2, RoundingMode.HALF_UP)
        .stripTrailingZeros().toPlainString()
}

fun Long.secondTimestampToMinuteString(): String {
    return TimeUtils.millis2String(this * 1000, "yyyy-MM-dd HH:mm")
}

fun Int.toMoney(): String {
    return "${this}元"
}

fun Int.toWorkingTypeStr(): String {
    return when (this) {
        1 -> "小时"
        2 -> "天"
        3 -> "次"
        else -> ""
    }
}


/**
 * 协程分装函数
 */
fun LifecycleOwner.launch(
    block: suspend () -> Unit,
    error: (suspend (e: Exception) -> Unit)? = null,
    cancel: (suspend (e: Exception) -> Unit)? = null,
): Job {
    return lifecycleScope.launch {
        try {
            block.invoke()
        } catch (e: Exception) {
            //捕获异常需要对异常进行处理
            when (e) {
                is CancellationException -> {
                    // Cancellation, including the owner being destroyed, reaches only the cancel
                    // callback and shows no toast.
                    cancel?.invoke(e)
                }
                else -> {
                    // Any other Exception is shown as a short toast with its message before the
                    // error callback runs; neither branch rethrows.
                    ToastUtils.showShort(e.message)
                    error?.invoke(e)
                }
            }
        }
    }
}


//url参数工具

fun getValueFormUrl(url: String, key: String): String {
    // The escaped key must follow "?" or "&", so "xid" does not match key "id". The start is the
    // index just past "=" in the first match, and the function returns "" if the key is absent.
    // For "a?x=1&y=2" and key "y", the start points at "2".
    var paramValuePostionBegin = Regex("[?&]${Regex.escape(key)}=").find(url)?.range?.last?.plus(1) ?: return ""
    val urlSize = url.length
    // A key with an empty value at the end, such as "a?y=", leaves the start equal to the length
    // and returns "".
    if (paramValuePostionBegin < urlSize) {
        var paramValuePostionEnd = url.indexOf("&", paramValuePostionBegin)
        if (paramValuePostionEnd == -1) {
            paramValuePostionEnd = url.length
        }
        if (paramValuePostionEnd <= url.length) {
            return url.subSequence(paramValuePostionBegin, paramValuePostionEnd).toString()
        }
    }
    return ""
}

/**
 * 秒转时间
 */
fun secToTime(time: Long): String {
    fun unitFormat(i: Long): String {
        return if (i in 0..9) "0$i" else "" + i
    }

    // For 3725 seconds, minute is 62, giving hours 1, minutes 2 and seconds 5, formatted as
    // "01:02:05".
    val minute = time / 60
    return unitFormat(minute / 60 % 60) + ":" + unitFormat(minute % 60) + ":" + unitFormat(time % 60)
}



/**
 * 设置自定义dpi
 */
fun setCustomDensity(activity: Activity, application: Application){
    //获取当前屏幕的密度
    val displayMetrics = application.resources.displayMetrics

    // The width is fixed at 360 dp: a screen 1080 pixels wide gets density 3.0 and densityDpi 480.
    val targetDensity = displayMetrics.widthPixels / 360f
    // Keeping the ratio of scaled density to density keeps the user's font scale.
    val targetScaledDensity = targetDensity * (displayMetrics.scaledDensity / displayMetrics.density)
    val targetDensityDpi = (targetDensity * 160).toInt()

    //设置自定义的密度
    displayMetrics.scaledDensity = targetScaledDensity
    displayMetrics.density = targetDensity
    displayMetrics.densityDpi = targetDensityDpi

    //设置自定义的界面尺寸设置给当前的Activity
    val activityDisplayMetrics = activity.resources.displayMetrics

    activityDisplayMetrics.scaledDensity = targetScaledDensity
    activityDisplayMetrics.density = targetDensity
    activityDisplayMetrics.densityDpi = targetDensityDpi
}
