package com.pelbetra.shop.ui.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.JsPromptResult
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.pelbetra.shop.AppTest
import com.pelbetra.shop.R
import com.pelbetra.shop.ui.BrowserActivity
import com.pelbetra.shop.ui.MainActivity
import com.pelbetra.shop.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class WebTest : AppTest() {

    @Test
    fun `browser opens the url with the token and closes on wushuang close`() {
        // start is expected to append this token as "?token=Bearer abc", with the space left as it
        // is.
        SPUtils.getInstance().put("token", "abc")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        BrowserActivity.start("https://mall.shop.example/orders", true)
        val intent = nextStarted()
        assertEquals("https://mall.shop.example/orders?token=Bearer abc", intent.getStringExtra(BrowserActivity.EXTRA_URL))

        // The started intent is fed back in, so the browser loads exactly the url that start
        // built.
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        val web = browser.findViewById<MyWebView>(R.id.browserWebView)
        assertEquals("https://mall.shop.example/orders?token=Bearer abc", shadowOf(web).lastLoadedUrl)
        // Only the close link finishes the browser; another wushuang link leaves it open.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "wushuang://other")
        assertFalse(browser.isFinishing)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "wushuang://close")
        assertTrue(browser.isFinishing)
    }

    /**
     * Builds a new MainActivity on each call, so every test gets its own web view and installed
     * clients.
     */
    private fun shopWebView() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .findViewById<MyWebView>(R.id.shopWebView)

    /** Shows the page's question, then presses the dialog's button; gives the page's result. */
    private fun answer(ask: (JsPromptResult) -> Unit, button: Int, input: String? = null): JsPromptResult {
        // The receiver does nothing; the outcome is read back from the result object and its
        // shadow.
        val result = JsPromptResult {}
        ask(result)
        // The dialog that ask just showed is taken to be the latest one recorded.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Only the prompt dialog has the input field; for alert and confirm, input is null and
        // this step is skipped.
        input?.let { dialog.findViewById<EditText>(R.id.prompt_input_field).setText(it) }
        dialog.getButton(button).performClick()
        // Runs queued main-looper work so that the button's effect on the result is complete
        // before it is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun `the page's alert, confirm and prompt get dialogs`() {
        val web = shopWebView()
        val chrome = shadowOf(web).webChromeClient
        assertTrue(answer({ chrome.onJsAlert(web, "", "hello", it) }, DialogInterface.BUTTON_POSITIVE).result)
        assertEquals("hello", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // Pressing the negative button on a confirm must cancel the result rather than confirm it.
        assertTrue(shadowOf(answer({ chrome.onJsConfirm(web, "", "sure?", it) }, DialogInterface.BUTTON_NEGATIVE)).wasCancelled())
        // Typing "you" over the default "me" and pressing OK makes "you" the prompt's string
        // result.
        val prompt = answer({ chrome.onJsPrompt(web, "", "name?", "me", it) }, DialogInterface.BUTTON_POSITIVE, "you")
        assertEquals("you", prompt.stringResult)
        assertEquals("name?", ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.prompt_message_text).text)
        // Cancelling the dialog instead of pressing a button must also cancel the result, for both
        // confirm and prompt.
        for (ask in listOf<(JsPromptResult) -> Unit>({ chrome.onJsConfirm(web, "", "sure?", it) }, { chrome.onJsPrompt(web, "", "name?", "me", it) })) {
            val result = JsPromptResult {}
            ask(result)
            ShadowAlertDialog.getLatestAlertDialog().cancel()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(shadowOf(result).wasCancelled())
        }
    }

    @Test
    fun `pay links go to PayTask, which answers unpaid, other links to the callback`() {
        val web = shopWebView()
        var payResult: Any? = null
        // Captures the obj of whatever message reaches the view's handler, which is where the pay
        // result is expected to arrive.
        web.messageHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                payResult = msg.obj
            }
        }
        val jumps = mutableListOf<String>()
        web.setPageJump { jumps += it }
        val client = shadowOf(web).webViewClient
        // PayTask in this build answers every order with resultStatus "4000", and that map is what
        // the handler should receive.
        client.shouldOverrideUrlLoading(web, "wushuang://pay?body=order=1")
        client.shouldOverrideUrlLoading(web, "wushuang://share")
        // A plain https link returns false, so the WebView loads it itself, and it does not reach
        // the page jump.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://mall.shop.example/"))
        // The pay answer is awaited with waitFor instead of read at once, because it arrives
        // through the handler.
        assertEquals("4000", (waitFor { payResult } as Map<*, *>)["resultStatus"])
        assertEquals(listOf("wushuang://share"), jumps)
    }
}
