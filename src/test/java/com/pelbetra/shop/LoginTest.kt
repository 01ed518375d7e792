/*
 * Drives LoginActivity against the API server that AppTest starts. It covers the privacy consent
 * dialog and its links, sending an SMS code with its countdown, a successful login, and each check
 * the login button makes before calling the API. Consent is stored under the isAgree key. agreed()
 * sets that key before the activity is built, while the other tests build the activity without it
 * and handle the consent dialog first.
 */
package com.pelbetra.shop

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.pelbetra.shop.ui.BrowserActivity
import com.pelbetra.shop.ui.LoginActivity
import com.pelbetra.shop.ui.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {

    private fun agreed(): LoginActivity {
        SPUtils.getInstance().put("isAgree", true)
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    /**
     * Both fields are set every time, and the code is cleared unless one is passed, so no earlier
     * input carries over.
     */
    private fun LoginActivity.type(phone: String, code: String = "") {
        findViewById<EditText>(R.id.etPhone).setText(phone)
        findViewById<EditText>(R.id.etSmsCode).setText(code)
    }

    @Test
    fun `privacy consent dialog, its links and the policy link`() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val checkBox = activity.findViewById<CheckBox>(R.id.cbAgreePolicy)
        val agree = windowView<TextView>(R.id.tvConfirm)
        agree.performClick()
        // The dialog closes through the looper, so this polls until the confirm button is no
        // longer shown.
        waitFor { agree.takeIf { !it.isShown } }
        assertTrue(checkBox.isChecked)
        assertTrue(SPUtils.getInstance().getBoolean("isAgree"))

        // Unchecking the box brings the dialog back. Its text has two clickable spans, the user
        // agreement first and the privacy policy second.
        checkBox.isChecked = false
        val text = windowView<TextView>(R.id.tvText)
        val spans = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, spans.size)
        spans[0].onClick(text)
        assertEquals("https://www.shop.example/user-protocol", nextStarted().getStringExtra(BrowserActivity.EXTRA_URL))
        spans[1].onClick(text)
        assertEquals("https://www.shop.example/privacy.html", nextStarted().getStringExtra(BrowserActivity.EXTRA_URL))
        activity.findViewById<TextView>(R.id.tvUserServicePolicy).performClick()
        // The policy link under the form opens a different privacy page from the dialog's second
        // span.
        assertEquals("https://www.store.example/privacy.html", nextStarted().getStringExtra(BrowserActivity.EXTRA_URL))

        // Cancelling the dialog clears the stored consent and finishes the activity.
        windowView<TextView>(R.id.tvCancel).performClick()
        assertFalse(SPUtils.getInstance().getBoolean("isAgree"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `an SMS code is sent and the button counts down 60 s`() {
        val activity = agreed()
        val button = activity.findViewById<TextView>(R.id.tvRequestSms)
        activity.type("1380000")
        button.performClick()
        assertEquals("请输入正确手机号", toast())

        activity.type("13800000001")
        button.performClick()
        // The server holds a code only after the request has reached it, so polling for the code
        // waits for the HTTP call to finish.
        waitFor { api.smsCode("13800000001") }
        waitFor { button.text.takeIf { it == "60s倒计时" } }
        assertFalse(button.isEnabled)
        // Moving the looper's clock past 60 s lets the countdown end, which restores the button's
        // text and re-enables it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("获取验证码", button.text)
        assertTrue(button.isEnabled)
    }

    @Test
    fun `login saves the token, opens main and closes login`() {
        val activity = agreed()
        activity.type("13900000002")
        activity.findViewById<TextView>(R.id.tvRequestSms).performClick()
        // The code typed in is the one the server issued for this number, read back from the
        // server.
        activity.type("13900000002", waitFor { api.smsCode("13900000002") })
        activity.findViewById<TextView>(R.id.tvLogin).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component?.className)
        assertTrue(SPUtils.getInstance().getString("token").isNotEmpty())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `login checks agreement, phone and code, and shows a refused login's message`() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val login = activity.findViewById<TextView>(R.id.tvLogin)
        activity.type("13800000001", "123456")
        // The checks run in a fixed order: consent first, then the phone number, then the code.
        // Each failure shows its own toast.
        login.performClick()
        assertEquals("请先阅读并同意用户隐私协议", toast())

        // Confirming the dialog gives consent, so the next press gets as far as the phone check.
        windowView<TextView>(R.id.tvConfirm).performClick()
        activity.type("138", "123456")
        login.performClick()
        assertEquals("请输入正确手机号", toast())
        activity.type("13800000001")
        login.performClick()
        assertEquals("请输入验证码", toast())

        // A well-formed but wrong code does reach the server. Its refusal message comes back as a
        // toast, no token is saved and the activity stays open.
        activity.type("13800000001", "000000")
        login.performClick()
        waitFor { toast()?.takeIf { it == "验证码错误" } }
        assertEquals("", SPUtils.getInstance().getString("token"))
        assertFalse(activity.isFinishing)
    }
}
