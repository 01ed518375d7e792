package com.pelbetra.shop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelbetra.shop.ui.StartActivity
import java.io.File
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: the README's start command. Starts the API stand-in, then does the host's part for
 * the app from StartActivity on: creates each activity it is asked to start, runs the looper and
 * clock until the screen settles, prints the screen's visible texts and writes target/screen-N.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {

    @Test
    fun start() {
        // The loop ends when no further activity is started within two seconds.
        var intent: Intent? = Intent(application, StartActivity::class.java)
        val running = mutableListOf<ActivityController<out Activity>>()
        var screen = 0
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            running += Robolectric.buildActivity(type, intent).setup()
            intent = settle { shadowOf(application).nextStartedActivity }
            show(type.simpleName, ++screen)
            // filter makes a copy, so removing from running inside forEach leaves the iteration
            // intact.
            running.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); running.remove(it) }
        }
    }

    /** Runs the main looper for up to two seconds, or until value gives a result. */
    private fun <T> settle(value: () -> T?): T? = try {
        // A timeout is not a failure here; it means the screen settled with nothing more started.
        waitFor(2000, value)
    } catch (e: AssertionError) {
        null
    }

    private fun show(name: String, screen: Int) {
        val windows = windows().filter { it.isShown }
        // The oldest shown window sizes the bitmap; later windows such as dialogs draw over it.
        val root = windows.first()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        println("== screen $screen: $name")
        for (window in windows) {
            window.draw(canvas)
            printTexts(window)
        }
        // The target directory must exist; the screen number gives one file per step.
        File("target/screen-$screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        // Empty text falls back to the hint; an empty result is not printed.
        if (view is TextView) (view.text.ifEmpty { view.hint })?.let { if (it.isNotEmpty()) println("  $it") }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
