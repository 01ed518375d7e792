package com.pelbetra.shop

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import apiserver.ShopApiServer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.ll.common.api.RetrofitClient
import com.pelbetra.shop.bean.LoginRequestBean
import com.pelbetra.shop.bean.SendSmsRequestBean
import com.pelbetra.shop.ext.apiService
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/**
 * Runs each test against the API stand-in started in this JVM on a free port, with nothing saved.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var api: ShopApiServer

    /** On a device utilcode's provider runs Utils.init at start; Robolectric creates no providers. */
    @Before
    fun startApi() {
        Utils.init(application)
        // Committed at once, so no token or flag from a previous test survives.
        SPUtils.getInstance().clear(true)
        // Port 0 lets the server pick a free port.
        api = ShopApiServer.start(0, Paths.get("stubs/users.json"))
        // Every service built afterwards points at this server instead of its BASE_URL.
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, api.url())
    }

    /** utilcode keeps its activity list in statics, which outlive a test's application. */
    @After
    fun stopApi() {
        api.stop()
        // Activities left open would otherwise stay in utilcode's list for the next test.
        ActivityUtils.finishAllActivities()
    }

    val application get() = RuntimeEnvironment.getApplication()

    /** Logs in as the user of the example data through the app's own ApiService; gives the token. */
    fun signIn(phone: String = "13800000001"): String = runBlocking {
        // The code is read back from the server, so the SMS request has to come first.
        apiService().sendSms(SendSmsRequestBean(phone)).apiData()
        // apiData throws on any non-200, so a failed sign-in fails the test there.
        apiService().login(LoginRequestBean(phone, api.smsCode(phone))).apiData().apiToken
    }.also { SPUtils.getInstance().put("token", it, true) }

    /**
     * Fails after five seconds if no activity was started.
     */
    fun nextStarted(): Intent = waitFor { shadowOf(application).nextStartedActivity }

    /** The latest toast's text; ToastUtils shows it in a view of its own. */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * The newest shown view that matches, in any window, the newest window first (popups,
     * dialogs); searched child by child, since BasePopup's window does not pass findViewById on.
     */
    fun <T : View> windowView(match: (View) -> Boolean): T = waitFor {
        // Newest window first, so a dialog's view wins over a same-id view beneath it.
        windows().asReversed().firstNotNullOfOrNull { find<T>(it, match) }
    }

    /** The root view of every window, the oldest first. */
    fun windows(): List<View> = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews")

    fun <T : View> windowView(id: Int): T = windowView { it.id == id }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> find(view: View, match: (View) -> Boolean): T? = when {
        // A hidden view is skipped with its whole subtree.
        !view.isShown -> null
        match(view) -> view as T
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find<T>(view.getChildAt(it), match) }
        else -> null
    }
}

/**
 * Runs the main looper until [value] gives a result: the app's work ends on background threads
 * (the start delay, HTTP calls) and comes back to the main thread.
 */
fun <T> waitFor(timeoutMillis: Long = 5000, value: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        // Checked after each idle, so a result posted by that idle is seen before timing out.
        value()?.let { return it }
        // The timeout is only checked after a failed attempt, so at least one attempt always runs.
        if (System.currentTimeMillis() > end) throw AssertionError("nothing came within $timeoutMillis ms")
        // The short sleep lets background threads progress between idles.
        Thread.sleep(10)
    }
}
