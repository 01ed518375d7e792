package com.pelbetra.shop

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [value] gives a result: the app's work ends on background threads
 * (the start delay, HTTP calls) and comes back to the main thread.
 */
fun <T> waitFor(timeoutMillis: Long = 5000, value: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        if (System.currentTimeMillis() > end) throw AssertionError("nothing came within $timeoutMillis ms")
        Thread.sleep(10)
    }
}
