/*
 * Checks the shared base classes: a view-model activity receives its view model and repository,
 * the progress dialog shows and hides, and launch routes failures. The nested ViewModel opens up
 * launch, getErrorMsg and cancelJob. It records every exception that reaches the error or cancel
 * callback, so the tests can count those callbacks next to the toasts ShadowToast recorded.
 */
package com.ll.common

import android.widget.TextView
import com.google.gson.JsonParseException
import com.ll.common.api.ApiException
import com.ll.common.base.BaseRepViewModel
import com.ll.common.base.BaseViewModel
import com.ll.common.base.BaseVmActivity
import com.pelbetra.shop.AppTest
import com.pelbetra.shop.waitFor
import com.pelbetra.shop.ui.LoginActivity
import java.net.ConnectException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class CommonTest : AppTest() {

    class Repository

    class ViewModel : BaseRepViewModel<Repository>() {
        val errors = mutableListOf<Exception>()
        val cancels = mutableListOf<Exception>()
        fun run(block: suspend () -> Unit): Job = launch(block, { errors += it }, { cancels += it })
        fun message(e: Exception) = getErrorMsg(e)
        fun stop(job: Job) = cancelJob(job)
    }

    class VmActivity : BaseVmActivity<ViewModel>() {
        override fun getLayoutResId() = com.pelbetra.shop.R.layout.activity_start
        fun viewModel() = mViewModel
    }

    @Test
    fun `view model activity, its repository and the progress dialog`() {
        val viewModel = Robolectric.buildActivity(VmActivity::class.java).setup().get().viewModel()
        // The view model is declared as BaseRepViewModel<Repository>, so its repository is
        // expected to be an instance of that type argument.
        assertTrue(viewModel.repository is Repository)

        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.showProgressDialog(0)
        val first = windowView<TextView>(R.id.tvMsg)
        assertEquals("加载中…", first.text)
        // A second call while a dialog is already up opens another window with its own tvMsg. That
        // view is found as a tvMsg that is not the first one, and hideProgressDialog must hide
        // both.
        activity.showProgressDialog(0)
        val second = windowView<TextView> { it.id == R.id.tvMsg && it !== first }
        activity.hideProgressDialog()
        // Hiding takes effect through the looper, so this polls until neither message view is
        // shown.
        waitFor { listOf(first, second).takeIf { shown -> shown.none { it.isShown } } }
    }

    @Test
    fun `launch maps each kind of failure to its toast and getErrorMsg to its text`() {
        val viewModel = ViewModel()
        // Each pair is a failure and the text expected both as its toast and from getErrorMsg. An
        // API error keeps its own message, a connection error gets a fixed network text, and a
        // parse error gets a prefix followed by its message.
        val cases = listOf(
            ApiException(7, "余额不足") to "余额不足",
            ConnectException() to "网络请求失败",
            JsonParseException("bad") to "数据解析错误:bad")
        for ((error, text) in cases) {
            viewModel.run { throw error }
            assertEquals(text, toast())
            assertEquals(text, viewModel.message(error))
        }
        val shown = ShadowToast.shownToastCount()
        // An ApiException with code -100 and an exception of an unlisted kind show no toast. They
        // still reach the error callback, so the three cases above plus these two give the five
        // errors counted below.
        viewModel.run { throw ApiException(-100, "quiet") }
        viewModel.run { throw IllegalStateException() }
        assertEquals(shown, ShadowToast.shownToastCount())
        // getErrorMsg falls back to the network text for an exception of an unlisted kind.
        assertEquals("网络请求失败", viewModel.message(IllegalStateException()))
        assertEquals(5, viewModel.errors.size)
    }

    @Test
    fun `a cancelled job goes to cancel only`() {
        val viewModel = ViewModel()
        // The long delay keeps the job suspended, so cancelJob finds it still running.
        val job = viewModel.run { delay(60_000) }
        viewModel.stop(job)
        assertTrue(job.isCancelled)
        // A cancellation reaches only the cancel callback: no error is recorded and no toast is
        // shown.
        assertTrue(viewModel.cancels.single() is CancellationException)
        assertTrue(viewModel.errors.isEmpty())
        assertEquals(0, ShadowToast.shownToastCount())
    }
}
