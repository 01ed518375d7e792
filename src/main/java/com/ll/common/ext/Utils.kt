/*
 * Gathers small helpers: dp-to-pixel conversion, coroutine launching tied to a lifecycle with
 * toast-on-error handling, seconds-to-clock text, and screen scaling that rewrites display
 * density. setCustomDensity changes the application's and the activity's metrics, but dp2px reads
 * the system metrics. Conversions from dp2px therefore keep the device's own density, not the
 * scaled one.
 */
package com.ll.common.ext

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import android.util.TypedValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

//dp转px
fun Float.dp2px(): Float {
    // Uses the system display metrics, so the result is not affected by setCustomDensity.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,this,  Resources.getSystem().displayMetrics)
}

//dp转px
fun Int.dp2px():Float{
    return  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,this.toFloat(),Resources.getSystem().displayMetrics)
}

//启动协程
fun LifecycleOwner.launch(
        block: suspend () -> Unit,
        error: (suspend (Exception) -> Unit)? = null,
        cancel: (suspend (Exception) -> Unit)? = null
): Job {
    // The job runs in the owner's lifecycleScope and is cancelled when the owner is destroyed.
    return lifecycleScope.launch {
        try {
            block()
        } catch (e: Exception) {
            // Cancellation goes only to cancel, with no toast. Any other exception first shows its
            // message as a short toast, then goes to error. Nothing is rethrown.
            when (e) {
                is CancellationException -> {
                    cancel?.invoke(e)
                }
                else -> {
                    ToastUtils.showShort(e.message);
                    error?.invoke(e)
                }
            }
        }
    }

}

/**
 * Formats seconds as hh:mm:ss. For example, 3725 gives minute 62, so hours 62/60%60 = 1, minutes
 * 62%60 = 2 and seconds 5, which makes "01:02:05".
 */
fun secToTime(time: Long): String {
    fun unitFormat(i: Long): String {
        var retStr: String
        // Pads only values 0 to 9 to two digits.
        if (i in 0..9) {
            retStr = "0$i"
        } else {
            retStr = "" + i
        }
        return retStr
    }

    val minute = time / 60
    return unitFormat(minute / 60 % 60) + ":" + unitFormat(minute % 60) + ":" + unitFormat(time % 60)
}


/**
 * 设置界面尺寸
 */
fun setCustomDensity(activity: Activity, application: Application) {
    /**
     * 屏幕适配
     */
    val appDisplayMetrics = application.resources.displayMetrics
    //以宽度360dp为基准来设置缩放比。
    val targetDensity = appDisplayMetrics.widthPixels / 360.0f
    //屏幕密度=densityDpi/160
    val targetDensityDpi = (160 * targetDensity).toInt()
    //此属性表示字体的大小缩放比，默认为1，相当于乘以density。一般来说仅需要修改density属性即可。
    val targetScaleDensity = targetDensity * (appDisplayMetrics.scaledDensity / appDisplayMetrics.density)

    // These metrics are changed in place, so later resource lookups in the app use the new
    // density.
    appDisplayMetrics.scaledDensity = targetScaleDensity
    appDisplayMetrics.density = targetDensity
    appDisplayMetrics.densityDpi = targetDensityDpi

    // The activity keeps its own metrics, so they are set too. Views inflated before this call
    // keep sizes from the old density.
    val activityDisplayMetrics = activity.resources.displayMetrics
    activityDisplayMetrics.scaledDensity = targetScaleDensity
    activityDisplayMetrics.density = targetDensity
    activityDisplayMetrics.densityDpi = targetDensityDpi
}
