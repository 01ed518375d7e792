/*
 * Runs requests in viewModelScope through launch. launch catches failures, sends them to onError
 * for optional toasts and then to an error callback, while cancellation goes only to the cancel
 * callback. getErrorMsg maps the same exception kinds to text for callers that display it
 * themselves. loginStatusInvalid is the LiveData that BaseVmActivity observes.
 */
package com.ll.common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.JsonParseException
import com.ll.common.R
import com.ll.common.api.ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.HttpException

open class BaseViewModel : ViewModel() {

    val loginStatusInvalid = MutableLiveData<Boolean>()

    /**
     * 统一处理异常，并根据 showErrorToast 确定是否给予用户提示
     */
    internal fun onError(e: Exception, showErrorToast: Boolean) {
        // The exception kind picks the text: ApiException uses its own message, network failures
        // share one string, and parse errors get a prefix plus detail.
        when (e) {
            is ApiException -> {
                when (e.code) {
                    // 该错误码不提示
                    -100 -> {
                    }
                    // Code 0 and every other code except -100 toast the server message the same
                    // way.
                    0 -> {
                        if (showErrorToast) ToastUtils.showShort(e.message)
                    }
                    else -> {
                        if (showErrorToast) ToastUtils.showShort(e.message)
                    }
                }
            }
            is ConnectException, is SocketTimeoutException, is UnknownHostException, is HttpException -> {
                if (showErrorToast) ToastUtils.showShort(R.string.network_request_failed)
            }
            is JsonParseException -> {
                if (showErrorToast) ToastUtils.showShort(StringUtils.getString(R.string.api_data_parse_error) + ":" + e.message)
            }
            else -> {
                // With a null message the elvis returns from onError, so nothing is shown.
                if (showErrorToast) ToastUtils.showShort(e.message ?: return)
            }
        }
    }

    /**
     * 处理异常时如果要处理返回值则需获取异常信息，调用该方法即可拿到对应的信息
     */
    protected fun getErrorMsg(e: Exception): String {
        // Unlike onError, an ApiException falls to the last branch and yields its own message; a
        // null message defaults to the network failure text.
        return when (e) {
            is ConnectException, is SocketTimeoutException, is UnknownHostException, is HttpException ->
                StringUtils.getString(R.string.network_request_failed)
            is JsonParseException -> StringUtils.getString(R.string.api_data_parse_error) + ":" + e.message
            else -> e.message ?: StringUtils.getString(R.string.network_request_failed)
        }
    }

    /**
     * 使用网络请求的话需使用此方法来执行请求，这样可以统一捕获网络错误以便处理
     */
    protected fun launch(
        block: suspend () -> Unit,
        error: (suspend (Exception) -> Unit)? = null,
        cancel: (suspend (Exception) -> Unit)? = null,
        showErrorToast: Boolean = true
    ): Job {
        // Exceptions from block are caught inside the coroutine; for example, a
        // SocketTimeoutException with showErrorToast true shows the network toast and then calls
        // error.
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                when (e) {
                    is CancellationException -> {
                        cancel?.invoke(e)
                    }
                    else -> {
                        onError(e, showErrorToast)
                        error?.invoke(e)
                    }
                }
            }
        }
    }

    /**
     * Unlike launch, nothing is caught here; a failure in block surfaces when the Deferred is
     * awaited.
     */
    protected fun <T> async(block: suspend () -> T): Deferred<T> =
        viewModelScope.async { block() }

    /**
     * 取消仍在运行的job
     */
    protected fun cancelJob(job: Job?) {
        job?.run {
            // Cancels only a job still running; a null, finished or already cancelled job is left
            // alone.
            if (isActive && !isCompleted && !isCancelled) {
                cancel()
            }
        }
    }
}
